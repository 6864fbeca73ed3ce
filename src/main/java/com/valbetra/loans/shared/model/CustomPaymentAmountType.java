/*
 * Classifies the parts of a custom loan payment and maps each to a repayment allocation element.
 * The four fee kinds all map to one FEE element. forTrigger turns a predefined fee's trigger into
 * its matching fee kind. Chaining the two, a DISBURSEMENT trigger gives UPFRONT_DISBURSEMENT_FEE,
 * which then gives RepaymentAllocationElement.FEE.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

public enum CustomPaymentAmountType {
        PRINCIPAL, INTEREST, MANUAL_FEE, UPFRONT_DISBURSEMENT_FEE, LATE_REPAYMENT_FEE, PAYMENT_DUE_FEE, PENALTY;

        /**
         * @return associated repayment allocation element for amount type.
         * 
         */
        public RepaymentAllocationElement getRepaymentAllocationElement() {
                switch (this) {
                        case PRINCIPAL:
                                return RepaymentAllocationElement.PRINCIPAL;
                        case INTEREST:
                                return RepaymentAllocationElement.INTEREST;

                        // The four fee kinds are kept apart in this enum but collapse into the
                        // single FEE allocation element here.
                        case MANUAL_FEE:
                        case UPFRONT_DISBURSEMENT_FEE:
                        case LATE_REPAYMENT_FEE:
                        case PAYMENT_DUE_FEE:
                                return RepaymentAllocationElement.FEE;

                        case PENALTY:
                                return RepaymentAllocationElement.PENALTY;
                        default:
                                break;
                }
                // Each current constant returns above, so this is reached only by a constant that
                // has no case in the switch.
                throw new RuntimeException("Couldn't obtain the value!");
        }

        /**
         * @return true if AmountType has fee type, else false.
         * 
         */
        public boolean isFeeAmountType() {
                // Returns true for exactly the four constants that getRepaymentAllocationElement
                // maps to FEE, so the two methods must be changed together.
                return this == CustomPaymentAmountType.MANUAL_FEE || this == CustomPaymentAmountType.UPFRONT_DISBURSEMENT_FEE || this == CustomPaymentAmountType.LATE_REPAYMENT_FEE
                                || this == CustomPaymentAmountType.PAYMENT_DUE_FEE;
        }

        /**
         * A null trigger makes the enum switch throw NullPointerException. Triggers not listed
         * fall through to the RuntimeException below.
         */
        public static CustomPaymentAmountType forTrigger(PredefinedFee.Trigger feeTrigger) {
                switch (feeTrigger) {

                        // MANUAL and ARBITRARY triggers are not told apart; both become
                        // MANUAL_FEE.
                        case MANUAL:
                        case ARBITRARY:
                                return CustomPaymentAmountType.MANUAL_FEE;

                        case DISBURSEMENT:
                                return UPFRONT_DISBURSEMENT_FEE;

                        case LATE_REPAYMENT:
                                return LATE_REPAYMENT_FEE;

                        case PAYMENT_DUE:
                                return PAYMENT_DUE_FEE;

                        default:
                                break;
                }
                throw new RuntimeException("Couldn't obtain the value!");
        }
}
