/*
 * Checks the three checks of RepaymentScheduleEditOptionHelper. getValues lists the schedule
 * elements that may be edited, given a product type and its interest method, amortization method,
 * prepayment recalculation, principal-paid instalment status and interest type.
 * getDependentOptions lists the further options that one chosen option brings with it.
 * productCanHaveRepaymentsScheduleEdited decides whether a schedule may be edited at all. Only the
 * dynamic term loan cases vary these settings; the other types are passed nulls, and their results
 * here depend on the type alone.
 */
package com.valbetra.loans.shared.helper;

import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_FEE_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_INTEREST_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PENALTY_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;
import com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ScheduleEditOptionsTest {

    /**
     * Calls getValues for DYNAMIC_TERM_LOAN and compares the result as a set, so order and repeats
     * do not matter. An empty list is turned into EnumSet.noneOf, because EnumSet.copyOf throws
     * IllegalArgumentException for an empty collection that is not an EnumSet.
     */
    private static Set<RepaymentScheduleEditOption> dynamic(InterestCalculationMethod interest, AmortizationMethod amortization,
            PrepaymentRecalculationMethod prepayment, PrincipalPaidInstallmentStatus status, InterestType type) {
        List<RepaymentScheduleEditOption> values = RepaymentScheduleEditOptionHelper.getValues(LoanProductType.DYNAMIC_TERM_LOAN,
                interest, amortization, prepayment, status, type);
        return values.isEmpty() ? EnumSet.noneOf(RepaymentScheduleEditOption.class) : EnumSet.copyOf(values);
    }

    @Test
    void aFixedLoanMayEditEveryElementButTheNumberOfInstalments() {
        // A fixed term loan with flat interest and standard payments gets all five options except
        // ADJUST_NUMBER_OF_INSTALLMENTS.
        List<RepaymentScheduleEditOption> fixed = RepaymentScheduleEditOptionHelper.getValues(LoanProductType.FIXED_TERM_LOAN,
                InterestCalculationMethod.FLAT, AmortizationMethod.STANDARD_PAYMENTS, null, null, null);
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_INTEREST_PAYMENT_SCHEDULE,
                ADJUST_FEE_PAYMENT_SCHEDULE, ADJUST_PENALTY_PAYMENT_SCHEDULE), EnumSet.copyOf(fixed));
        // Clearing the returned list and calling again still gives 5 options, even with every
        // setting null. So each call returns its own list, and a caller that changes one list does
        // not affect later calls.
        fixed.clear();
        assertEquals(5, RepaymentScheduleEditOptionHelper.getValues(LoanProductType.FIXED_TERM_LOAN, null, null, null, null, null).size());
    }

    @Test
    void eachProductTypeGetsItsOwnOptions() {
        // An interest-free loan never offers the interest schedule.
        assertFalse(RepaymentScheduleEditOptionHelper.getValues(LoanProductType.INTEREST_FREE_LOAN, null, null, null, null, null)
                .contains(ADJUST_INTEREST_PAYMENT_SCHEDULE));
        // Offset loans get payment dates, principal and number of instalments. Revolving credit
        // gets dates and number of instalments. A tranched loan gets an empty list.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS),
                EnumSet.copyOf(RepaymentScheduleEditOptionHelper.getValues(LoanProductType.OFFSET_LOAN, null, null, null, null, null)));
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS),
                EnumSet.copyOf(RepaymentScheduleEditOptionHelper.getValues(LoanProductType.REVOLVING_CREDIT, null, null, null, null, null)));
        assertTrue(RepaymentScheduleEditOptionHelper.getValues(LoanProductType.TRANCHED_LOAN, null, null, null, null, null).isEmpty());
    }

    @Test
    void dynamicLoansDependOnInterestMethodAmortizationAndPrepayments() {
        // Optimized payments limit a declining-balance dynamic loan to moving payment dates.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), dynamic(InterestCalculationMethod.DECLINING_BALANCE,
                AmortizationMethod.OPTIMIZED_PAYMENTS, null, null, null));
        // Capitalized interest limits the loan to payment dates too, even with standard payments.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), dynamic(InterestCalculationMethod.DECLINING_BALANCE,
                AmortizationMethod.STANDARD_PAYMENTS, null, null, InterestType.CAPITALIZED_INTEREST));
        // Declining balance with standard payments and no special interest type gets three
        // options: dates, principal and number of instalments.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS),
                dynamic(InterestCalculationMethod.DECLINING_BALANCE, AmortizationMethod.STANDARD_PAYMENTS, null, null, null));
        // For the discounted method the result depends on the prepayment recalculation.
        // NO_RECALCULATION with a PAID status leaves only the dates.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), dynamic(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                AmortizationMethod.STANDARD_PAYMENTS, PrepaymentRecalculationMethod.NO_RECALCULATION, PrincipalPaidInstallmentStatus.PAID, null));
        // REDUCE_AMOUNT_PER_INSTALLMENT with a PARTIALLY_PAID status gives all three options.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS),
                dynamic(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED, AmortizationMethod.STANDARD_PAYMENTS,
                        PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT, PrincipalPaidInstallmentStatus.PARTIALLY_PAID, null));
        // REDUCE_NUMBER_OF_INSTALLMENTS_NEW leaves only the dates, while
        // RESCHEDULE_REMAINING_REPAYMENTS adds the number of instalments but not principal.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), dynamic(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                AmortizationMethod.STANDARD_PAYMENTS, PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW, null, null));
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS), dynamic(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                AmortizationMethod.STANDARD_PAYMENTS, PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS, null, null));
        // Flat interest on a dynamic loan gives no options, which is the case the empty-list guard
        // in dynamic exists for.
        assertTrue(dynamic(InterestCalculationMethod.FLAT, AmortizationMethod.STANDARD_PAYMENTS, null, null, null).isEmpty());
    }

    @Test
    void aDiscountedDynamicLoanNeedsAPrepaymentMethod() {
        // The discounted method reads the prepayment recalculation, so passing null for it is
        // expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> dynamic(InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                AmortizationMethod.STANDARD_PAYMENTS, null, null, null));
    }

    @Test
    void onlyTheNumberOfInstalmentsPullsInOtherOptions() {
        // The argument order differs from getValues: option, interest method, prepayment,
        // amortization, then product type. On a declining-balance dynamic loan, the number of
        // instalments brings in payment dates and principal. On revolving credit, or on a
        // discounted loan that reschedules the remaining repayments, it brings in only the dates.
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE), RepaymentScheduleEditOptionHelper.getDependentOptions(
                ADJUST_NUMBER_OF_INSTALLMENTS, InterestCalculationMethod.DECLINING_BALANCE, null, null, LoanProductType.DYNAMIC_TERM_LOAN));
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), RepaymentScheduleEditOptionHelper.getDependentOptions(ADJUST_NUMBER_OF_INSTALLMENTS,
                InterestCalculationMethod.DECLINING_BALANCE, null, null, LoanProductType.REVOLVING_CREDIT));
        assertEquals(EnumSet.of(ADJUST_PAYMENT_DATES), RepaymentScheduleEditOptionHelper.getDependentOptions(ADJUST_NUMBER_OF_INSTALLMENTS,
                InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED, PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS,
                AmortizationMethod.STANDARD_PAYMENTS, LoanProductType.DYNAMIC_TERM_LOAN));
        // ADJUST_PAYMENT_DATES brings in nothing else.
        assertTrue(RepaymentScheduleEditOptionHelper.getDependentOptions(ADJUST_PAYMENT_DATES, InterestCalculationMethod.DECLINING_BALANCE,
                null, null, LoanProductType.DYNAMIC_TERM_LOAN).isEmpty());
    }

    @Test
    void scheduleEditingIsVetoedOrAllowedInOrder() {
        // The arguments are product type, a flag, interest method, prepayment, elements
        // recalculation, and a second flag. A fixed term loan is refused when the last flag is
        // true.
        assertFalse(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.FIXED_TERM_LOAN, false,
                null, null, null, true));
        // An offset loan is allowed when the first flag is true, but a tranched loan with flat
        // interest is refused even with that flag set.
        assertTrue(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.OFFSET_LOAN, true,
                null, null, null, false));
        assertFalse(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.TRANCHED_LOAN, true,
                InterestCalculationMethod.FLAT, null, null, false));
        // A declining-balance dynamic loan is allowed when it recalculates keeping the same
        // principal with fixed principal expected. It is refused when it reduces the amount per
        // instalment with no elements method. A discounted dynamic loan is allowed with no further
        // settings.
        assertTrue(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.DYNAMIC_TERM_LOAN, false,
                InterestCalculationMethod.DECLINING_BALANCE, PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT,
                ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED, false));
        assertFalse(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.DYNAMIC_TERM_LOAN, false,
                InterestCalculationMethod.DECLINING_BALANCE, PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT, null, false));
        assertTrue(RepaymentScheduleEditOptionHelper.productCanHaveRepaymentsScheduleEdited(LoanProductType.DYNAMIC_TERM_LOAN, false,
                InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED, null, null, false));
    }
}
