/*
 * Checks two things on the model types themselves. LoanProductType flags each type as either fixed
 * or dynamic and says which types can accrue interest after maturity.
 * RepaymentScheduleEditOption.getValues gives the editable schedule elements for a product type,
 * its interest method, a DecliningBalancePrepaymentRecalculation and the amortization method.
 */
package com.valbetra.loans.shared.model;

import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_FEE_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PENALTY_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ProductTypeEditOptionsTest {

    /**
     * Fixes the amortization method to STANDARD_PAYMENTS. EnumSet.copyOf needs a non-empty list
     * here, so the helper only suits cases that return at least one option.
     */
    private static EnumSet<RepaymentScheduleEditOption> values(LoanProductType type, InterestCalculationMethod interest,
            DecliningBalancePrepaymentRecalculation prepayment) {
        return EnumSet.copyOf(RepaymentScheduleEditOption.getValues(type, interest, prepayment, AmortizationMethod.STANDARD_PAYMENTS));
    }

    @Test
    void everyProductTypeIsEitherFixedOrDynamic() {
        for (LoanProductType type : LoanProductType.values()) {
            // assertNotEquals on the two booleans means exactly one of them is true for each type,
            // and the type's name is the message if a check fails.
            assertNotEquals(type.isFixed(), type.isDynamic(), type.name());
        }
        assertTrue(LoanProductType.FIXED_TERM_LOAN.canHaveAccrueInterestAfterMaturityOption());
        // A fixed term loan can have the accrue-after-maturity option, while an interest-free loan
        // cannot.
        assertEquals(false, LoanProductType.INTEREST_FREE_LOAN.canHaveAccrueInterestAfterMaturityOption());
    }

    @Test
    void interestFreeLoansEditEverythingButInterestAndTheNumberOfInstalments() {
        // Interest-free loans get four options: payment dates, principal, fees and penalties.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_FEE_PAYMENT_SCHEDULE,
                ADJUST_PENALTY_PAYMENT_SCHEDULE), values(LoanProductType.INTEREST_FREE_LOAN, null, null));
    }

    @Test
    void discountedDynamicLoansKeepPrincipalEditingOnlyForSomeRecalculations() {
        // On a discounted dynamic loan, RESCHEDULE_NEXT_REPAYMENTS keeps principal editing.
        // RESCHEDULE_REMAINING_REPAYMENTS drops it but keeps the number of instalments.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS),
                values(LoanProductType.DYNAMIC_TERM_LOAN, InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                        DecliningBalancePrepaymentRecalculation.RESCHEDULE_NEXT_REPAYMENTS));
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS),
                values(LoanProductType.DYNAMIC_TERM_LOAN, InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                        DecliningBalancePrepaymentRecalculation.RESCHEDULE_REMAINING_REPAYMENTS));
        // Revolving credit with null settings gets only payment dates.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), values(LoanProductType.REVOLVING_CREDIT, null, null));
    }
}
