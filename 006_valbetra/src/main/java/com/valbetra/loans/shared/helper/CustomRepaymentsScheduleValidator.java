package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class used in custom repayments schedule usecase
 */
public class CustomRepaymentsScheduleValidator {

    /**
     * Some states of loan account does not allow editing of schedule
     */
    private static final Set<AccountState> EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE = EnumSet.of(
            AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS,
            AccountState.PARTIAL_APPLICATION, AccountState.PENDING_APPROVAL);

    /**
     * Some sub-states of loan account does not allow editing of schedule
     */
    private static final Set<AccountState> DISALLOWED_ACCOUNT_SUBSTATES = EnumSet.of(
            AccountState.LOCKED, AccountState.PARTIALLY_DISBURSED);

    /**
     * Fails with an exception on an empty schedule when a first repayment date is given, because
     * element 0 is read.
     */
    public boolean validateFirstDueDate(List<Repayment> customSchedule, Date firstRepaymentDate) {

        if (firstRepaymentDate == null) {
            // without a first repayment date there is nothing to validate against
            return true;
        }

        // Compares with Date.equals, so the time of day must match exactly as well as the calendar
        // day.
        return customSchedule.get(0).getDueDate().equals(firstRepaymentDate);
    }

    /**
     * Go through the due dates and make sure they are all valid ascending dates.
     * 
     * @param customSchedule list of repayments with custom due dates
     * @param firstRepaymentDate first repayment date (should be added in front of the repayments
     *        dates list)
     * @return true, if the due dates for custom repayments are valid ascending dates
     */
    public boolean validateDueDatesAscending(List<Repayment> customSchedule,
            Date firstRepaymentDate) {
        // Without a first repayment date, the first due date is compared with itself, so a null
        // first due date makes before throw instead of returning false.
        Date previousDueDate = firstRepaymentDate != null ? firstRepaymentDate
                : customSchedule.get(0).getDueDate();

        for (Repayment repayment : customSchedule) {
            // Equal consecutive dates pass, so the check allows non-decreasing dates, not only
            // strictly ascending ones.
            if (repayment.getDueDate() == null ||
                    repayment.getDueDate().before(previousDueDate)) {
                return false;
            }

            previousDueDate = repayment.getDueDate();
        }
        return true;
    }

    /**
     * Validate that the total principal amount in the schedule is equal with the amount received as
     * parameter
     * 
     * @param customSchedule list of repayments with custom amounts
     * @param referenceAmount the amount used to validate the total principal
     */
    public boolean validateTotalPrincipalAmount(List<Repayment> customSchedule,
            Money referenceAmount) {
        Money totalSchedulePrincipalAmount = new LoanRepayments(customSchedule)
                .getTotalPrincipalDue();

        // Uses isEqual so that amounts are compared by value rather than by object identity.
        return totalSchedulePrincipalAmount.isEqual(referenceAmount);
    }

    /**
     * Validate that the principal amount in the schedule take in account the decimal rules
     * 
     * @param customSchedule list of repayments with custom amounts
     * @param loanProduct products used to validate the principal user input
     */
    public boolean validatePrincipalAmountsForDecimals(List<Repayment> customSchedule,
            LoanProduct loanProduct) {
        for (Repayment repayment : customSchedule) {
            if (!LoanValidator.loanAmountDecimalsWithRoundingIsValid(loanProduct,
                    Money.from(repayment.getPrincipalDue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Verify the number of grace installments from first repayments in schedule against allowed
     * number of grace installments
     * 
     * @param customSchedule the repayments for which the number of grace installments is verified
     * @param numberOfGraceInstallments number of grace installments set for a loan
     * @return true If the number of grace installments found is valid, otherwise false
     */
    public boolean hasValidNumberOfGraceInstallments(List<Repayment> customSchedule,
            Integer numberOfGraceInstallments) {

        // Counts every zero-principal repayment anywhere in the schedule, not only leading ones,
        // so zero-principal installments later in the schedule also count toward the grace total.
        int numberOfGraceInstallmentsOnSchedule = 0;
        for (Repayment repayment : customSchedule) {
            if (repayment.getPrincipalDue().isZero()) {
                numberOfGraceInstallmentsOnSchedule++;
            }
        }

        // Only a shortage fails: with 2 required and 3 zero-principal installments found the check
        // passes. Unboxing throws NullPointerException if the count is null.
        if (numberOfGraceInstallments > numberOfGraceInstallmentsOnSchedule) {
            return false;
        }

        return true;
    }

    /**
     * Orders Money values by amount
     */
    private static class MoneyComparator implements Comparator<Money> {

        @Override
        public int compare(Money o1, Money o2) {
            // Equality is checked first, so amounts that isEqual treats as equal compare as 0 even
            // if isLessThan would order them.
            if (!o1.isEqual(o2)) {
                if (o1.isLessThan(o2)) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return 0;
            }
        }

    }

    /**
     * Comparator used to match two repayments
     */
    private static class EditRepaymentComparator implements Comparator<Repayment> {

        @Override
        public int compare(Repayment o1, Repayment o2) {
            MoneyComparator mc = new MoneyComparator();
            int value = 0;
            // Orders by due date, then principal, interest, fees and penalty; it is used only to
            // test whether two repayments are equal, where 0 means no field differs.
            if ((value = o1.getDueDate().compareTo(o2.getDueDate())) != 0) {
                return value;
            }
            if ((value = mc.compare(o1.getPrincipalDue(), o2.getPrincipalDue())) != 0) {
                return value;
            }
            if ((value = mc.compare(o1.getInterestDue(), o2.getInterestDue())) != 0) {
                return value;
            }
            if ((value = mc.compare(o1.getFeesDue(), o2.getFeesDue())) != 0) {
                return value;
            }
            if ((value = mc.compare(o1.getPenaltyDue(), o2.getPenaltyDue())) != 0) {
                return value;
            }
            return value;
        }
    }

    /**
     * Validate that the installment which has interest applied does not have edited fields. This
     * works for installments which overlap the last interest applied date.
     * 
     * @param loan the loan account from which the installment was generated
     */
    public boolean validateInstallmentsWithInterestApplied(Repayment repayment,
            Repayment oldRepayment, LoanAccount loan) {
        // Repayments due after the last interest application date, or any repayment on a loan with
        // no interest applied yet, may be edited freely. A repayment due exactly on that date is
        // treated as already applied.
        if (loan.getLastInterestAppliedDate() == null
                || loan.getLastInterestAppliedDate().before(repayment.getDueDate())) {
            return true;
        }

        return new EditRepaymentComparator().compare(repayment, oldRepayment) == 0;
    }

    /**
     * Check whether a repayment is a grace installment (no principal due, no interest due,
     * principal grace period). Deletion of grace installments is not allowed.
     * 
     * @return true if is allowed to delete the repayment
     */
    public boolean validateIsNotPureGraceInstallment(Repayment repayment) {
        // Only a GRACE installment with nothing due is protected; a grace installment that still
        // carries some due amount may be deleted.
        if (repayment.getState() == Repayment.State.GRACE && repayment.getTotalDue().isZero()) {
            return false;
        }
        return true;
    }

    /**
     * Check whether a repayment has been paid or not. Deletion of paid repayments is not allowed.
     * 
     * @return true if is allowed to delete the repayment
     */
    public boolean validateIsNotPaidInstallment(Repayment repayment) {
        Set<Repayment.State> deleteNotAllowedStates =
                EnumSet.of(Repayment.State.PAID, Repayment.State.PARTIALLY_PAID);

        // Both the state and the paid total are checked, so a repayment in another state that has
        // any amount paid still cannot be deleted.
        return !deleteNotAllowedStates.contains(repayment.getState()) &&
                repayment.getTotalPaid().isZero();
    }

    /**
     * Check whether account state and substate allows editing of schedule
     * 
     * @return true if account state and substate allows editing of schedule
     */
    public boolean validateEditingScheduleAgainstLoanState(AccountState state, AccountState substate) {
        // The state must be in the allowed set and the substate must not be in the disallowed set;
        // a null substate is not in that set and so passes.
        return EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE.contains(state)
                && !DISALLOWED_ACCOUNT_SUBSTATES.contains(substate);
    }

    public boolean validateCustomPrincipalBalanceIsLessThan(List<Repayment> repayments, Money maxPrincipalBalance) {
        Money balance = Money.zero();
        for (Repayment repayment : repayments) {
            // only unpaid repayments with a custom principal are counted
            if (repayment.getState() != Repayment.State.PAID &&
                    repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL)) {
                // Sums remaining principal balance, not principal due, and the limit is inclusive.
                balance = balance.add(repayment.getPrincipalBalance());
            }
        }
        return balance.isLessOrEqual(maxPrincipalBalance);
    }

}
