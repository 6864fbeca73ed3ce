package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PeriodicPayment;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.IntegerUtils;
import com.valbetra.loans.shared.rpc.exception.PaymentPlanException;

import java.math.BigDecimal;
import java.util.List;

/**
 * Validation utility for loan account periodic payment plans. It performs the following validations:
 *
 *  - The payment plan should contain at least one entry. ( see {@link PaymentPlanException.Reason#AT_LEAST_ONE_PERIODIC_PAYMENT_PLAN_MANDATORY} )
 *  - Each step must contain a non null Ending Installment Position. ( see {@link PaymentPlanException.Reason#ENDING_INSTALLMENT_POSITION_IS_NULL} )
 *  - The Ending Installment Position  must be a positive number. ( see {@link PaymentPlanException.Reason#ENDING_POSITION_SHOULD_BE_POSITIVE} )
 *  - Each step must contain a non null PMT amount. ( see {@link PaymentPlanException.Reason#PMT_IS_NULL} )
 *  - The PMT amount must be positive or zero.  ( see {@link PaymentPlanException.Reason#PMT_AMOUNT_SHOULD_BE_POSITIVE_OR_ZERO} )
 *  - The Ending Installment Position should be greater than the one of the previous step. ( see {@link PaymentPlanException.Reason#PAYMENT_PLAN_ENTRIES_NOT_ORDERED} )
 *  - The last Ending Installment Position must be equal to the account total number of installments. ( see {@link PaymentPlanException.Reason#LAST_ENDING_INSTALLMENT_POSITION_DIFFERENT_THAN_ACCOUNTS_TOTAL_NO_OF_INSTALLMENTS} )
 *  - The sum of periodic payment plans should be greater than the loan amount. ( see {@link PaymentPlanException.Reason#SUM_OF_PERIODIC_PAYMENTS_LESS_OR_EQUAL_WITH_LOAN_AMOUNT} )
 *
 *
 */
public class FixedPaymentPlanAccountValidator {

    public static void validate(List<PeriodicPayment> paymentPlan,
            Integer numberOfInstallments, BigDecimal loanAmountWithCapitalizedFees) throws PaymentPlanException {

        // if the payment plan object was not sent
        if (paymentPlan == null) {
            throw new PaymentPlanException(PaymentPlanException.Reason.PERIODIC_PAYMENT_PLAN_NOT_AVALAIBLE);
        }

        // if the payment plan object contains no entries
        if (paymentPlan.isEmpty()) {
            throw new PaymentPlanException(PaymentPlanException.Reason.AT_LEAST_ONE_PERIODIC_PAYMENT_PLAN_MANDATORY);
        }

        validatePaymentPlan(paymentPlan, numberOfInstallments, loanAmountWithCapitalizedFees);

    }

    // validate periodic payment plans entries
    private static void validatePaymentPlan(List<PeriodicPayment> paymentPlan,
            Integer numberOfInstallments, BigDecimal loanAmountWithCapitalizedFees) throws PaymentPlanException {

        BigDecimal sumOfPMTs = BigDecimal.ZERO;
        // Starting at 0 makes the first entry's span equal to its own ending position.
        Integer previousEndingInstallmentPosition = 0;
        int paymentIndex = 0;

        for (PeriodicPayment periodicPaymentPlan : paymentPlan) {

            Integer endingInstallmentPosition = periodicPaymentPlan.getEndingInstallmentPosition();
            BigDecimal pmt = periodicPaymentPlan.getPmt();

            // the ending installment position should not be null
            if (endingInstallmentPosition == null) {
                throw new PaymentPlanException(PaymentPlanException.Reason.ENDING_INSTALLMENT_POSITION_IS_NULL, paymentIndex);
            }

            // the ending installment position should be positive number
            if (endingInstallmentPosition < 1) {
                throw new PaymentPlanException(PaymentPlanException.Reason.ENDING_POSITION_SHOULD_BE_POSITIVE, paymentIndex);
            }

            // pmt should not be null
            if (pmt == null) {
                throw new PaymentPlanException(PaymentPlanException.Reason.PMT_IS_NULL, paymentIndex);
            }

            // pmt should not be negative
            if (BigDecimalUtils.isNegative(pmt)) {
                throw new PaymentPlanException(PaymentPlanException.Reason.PMT_AMOUNT_SHOULD_BE_POSITIVE_OR_ZERO, paymentIndex);
            }

            // the ending installment position of each step must be greater than the previous one
            if (endingInstallmentPosition <= previousEndingInstallmentPosition) {
                throw new PaymentPlanException(PaymentPlanException.Reason.PAYMENT_PLAN_ENTRIES_NOT_ORDERED, paymentIndex);
            }

            // Each step pays its PMT for every installment since the previous step's end, e.g.
            // ends 3 and 5 with PMTs 100 and 200 give 3*100 + 2*200 = 700.
            BigDecimal installmentsPeriod = BigDecimal.valueOf(endingInstallmentPosition - previousEndingInstallmentPosition);
            sumOfPMTs = sumOfPMTs.add(pmt.multiply(installmentsPeriod));
            previousEndingInstallmentPosition = endingInstallmentPosition;
            paymentIndex++;
        }

        // the check is skipped when no number of installments is given
        if (numberOfInstallments != null) {
            // The last ending installment position for the payment plan
            // must be the same as the total number of installments
            if (!IntegerUtils.areEqual(previousEndingInstallmentPosition, numberOfInstallments)) {
                throw new PaymentPlanException(PaymentPlanException.Reason.LAST_ENDING_INSTALLMENT_POSITION_DIFFERENT_THAN_ACCOUNTS_TOTAL_NO_OF_INSTALLMENTS);
            }
        }

        // periodic payment plan should have sum of PMTs * number of installments > amount
        if (BigDecimalUtils.isLessOrEqual(sumOfPMTs, loanAmountWithCapitalizedFees)) {
            throw new PaymentPlanException(PaymentPlanException.Reason.SUM_OF_PERIODIC_PAYMENTS_LESS_OR_EQUAL_WITH_LOAN_AMOUNT);
        }
    }

}
