package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Class which groups all methods used for validations of custom repayment objects.
 *
 * All the repayments passed to this class should also have CustomRepaymentSettings assigned as this data is needed for validation which
 * are performed.
 */
public class CustomRepaymentsScheduleValidator {

    /**
     * Classes for sorting repayments by their due date in ascending order
     *
     *
     */
    private static class RepaymentDueDateComparator implements Comparator<Repayment> {

        @Override
        public int compare(Repayment o1, Repayment o2) {
            // Both due dates must be present; a null on either side throws instead of ordering.
            if (o1.getDueDate() != null && o2.getDueDate() != null) {
                return o1.getDueDate().compareTo(o2.getDueDate());
            }
            throw new RuntimeException("CustomRepaymentsScheduleValidator.RepaymentDueDateComparator: Null due date!");
        }
    }

    /**
     * Verifies that all the repayments are defined in ascending dates order
     *
     * @param customSchedule -
     * list of repayments that should be verified
     * @param allowEqualDates - whether repayments with equal due dates are accepted
     * @return true if all repayments are defined in ascending order, false otherwise
     */
    public boolean validateDueDatesAscending(List<Repayment> customSchedule, boolean allowEqualDates) {

        RepaymentsDueDateHelper repaymentsDueDateHelper = new RepaymentsDueDateHelper();
        return repaymentsDueDateHelper.areDueDatesAscending(customSchedule, allowEqualDates);

    }

    /**
     * Verifies that total amount of principal due is equal to provided reference amount.
     * The reference amount is taken as the amount which is expected to be ammortised in custom schedule
     * by the principal due amount of customSchedule parameter.
     *
     * Accounts with capitalized interest are always considered valid.
     *
     * @param customSchedule -
     * list of repayments that should be verified
     * @param referenceAmount -
     * amount which should be ammortised by the principal due amount of all the repayments
     * @return true if referenceAmount value is equal to sum of principal due for all the repayments,
     * false otherwise
     */
    public boolean validateTotalPrincipalAmount(List<Repayment> customSchedule, Money referenceAmount, LoanAccount account) {

        // Accounts with capitalized interest skip the principal total check altogether.
        if (account.hasCapitalizedInterest()) {
            return true;
        }

        Money totalSchedulePrincipalAmount = new LoanRepayments(customSchedule).getTotalPrincipalDue();

        return totalSchedulePrincipalAmount.isEqual(referenceAmount);
    }

    /**
     * Verifies if decimals input for each repayment respects the validation settings of the product
     * @param customSchedule - the repayments list used for setting new schedule to an account
     * @param loanProduct - the product of the account to apply the repayments list to
     * @return true if amounts of principal due in all the repayments respect the rounding settings
     */
    public boolean validatePrincipalAmountsForDecimals(List<Repayment> customSchedule, LoanProduct loanProduct) {

        for (Repayment repayment : customSchedule) {
            if (!LoanValidator.amountDecimalsWithRoundingIsValid(loanProduct, Money.from(repayment.getPrincipalDue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if the repayment list for the account has the correct amount of pure grace installments
     * (with 0 principal and interest due) already with the number of grace installments for the account
     * as argument.
     * The check for pure/principal grace installments is performed only if the provided gracePeriodType is INTEREST_FORGIVENESS/PAY_INTEREST_ONLY
     * @param customSchedule - the repayments list used for setting new schedule to an account
     * @param gracePeriodType - the enum that contains the information about the type of
     * repayment schedule type configured
     * @param expectedNumberOfGraceInstallments - the number of grace period for the account
     * @return true if the number of grace period for the repayments list that would be set to the account
     * matches the product configuration
     */
    public boolean hasValidNumberOfGraceInstallments(List<Repayment> customSchedule,  GracePeriodType gracePeriodType,
            Integer expectedNumberOfGraceInstallments){

        // Missing grace type, NONE, or missing expected count means nothing to check.
        if (gracePeriodType == null
                || gracePeriodType == GracePeriodType.NONE
                || expectedNumberOfGraceInstallments == null) {
            return true;
        }

        switch (gracePeriodType) {
        case INTEREST_FORGIVENESS:
            // Interest forgiveness requires an exact count of installments with zero principal and
            // zero interest.
            return hasValidNumberOfPureGraceInstallments(expectedNumberOfGraceInstallments, customSchedule);
        case PAY_INTEREST_ONLY:
            // Interest-only grace allows up to the expected count of zero-principal installments.
            return hasValidNumberOfPrincipalGraceInstallments(expectedNumberOfGraceInstallments, customSchedule);
        default:
            return true;
        }
    }

    /**
     * Verifies if number of pure grace installments in all of account's repayments corresponds to default value read from account's
     * parent loan product.
     *
     * @param numberOfPureGraceInstallmentsOnAccount - number of pure gace installments on an account to be validated.
     * @param repayments - list of repayments used for calculation of pure installments.
     * @return true if number of pure grace installments corresponds to default value
     */
    private boolean hasValidNumberOfPureGraceInstallments(Integer numberOfPureGraceInstallmentsOnAccount, List<Repayment> repayments) {

        int numberOfPureGrace = 0;
        for (Repayment repayment : repayments) {
            if (repayment.getPrincipalDue().isZero() && repayment.getInterestDue().isZero()) {
                // Installments graced non-natively are excluded from the count.
                if (!isNonNativeGraceInstallment(repayment)) {
                    numberOfPureGrace++;
                }
            }
        }

        if (numberOfPureGraceInstallmentsOnAccount.intValue() != numberOfPureGrace) {
            return false;
        }

        return true;
    }

    /**
     * Verifies if number of principal grace installments in all of account's repayments is less than default value read from account's
     * parent loan product.
     *
     * @param maxNumberOfPrincipalGraceInstallments - maximum number of principal grace installments on account's parent product
     * @param repayments - list of repayments used for calculation of principal grace installments.
     * @return true if number of principal grace installments is less than the account's parent product's number of grace installments
     */
    private boolean hasValidNumberOfPrincipalGraceInstallments(Integer maxNumberOfPrincipalGraceInstallments, List<Repayment> repayments) {
        int numberOfPrincipalGrace = 0;
        for (Repayment repayment : repayments) {
            if (repayment.getPrincipalDue().isZero()) {
                if (!isNonNativeGraceInstallment(repayment)) {
                    numberOfPrincipalGrace++;
                }
            }
        }

        // Only exceeding the maximum fails; fewer principal grace installments is accepted.
        if (maxNumberOfPrincipalGraceInstallments.intValue() < numberOfPrincipalGrace) {
            return false;
        }
        return true;
    }

    /**
     * Checks whether the new values of repayment coinside with their old state. The check is performed to prevent
     * grace periods being edited by user.
     *
     * @param repayment
     * @param oldRepayment
     * @return
     */
    public boolean validateNonNativeGraceInstallments(Repayment repayment, Repayment oldRepayment) {

        // Only non-natively graced installments are locked; any other repayment may be edited
        // freely.
        if (!isNonNativeGraceInstallment(repayment)){
            return true;
        }else if (!repaymentDueDateWasEdited(repayment, oldRepayment) && !repaymentPrincipalWasEdited(repayment, oldRepayment)){
            return true;
        }

        return false;
    }

    /**
     * Checks whether repayments due dates are the same.
     *
     * @param repayment - currently edited repayment
     * @param oldRepayment -  repayment to check with
     * @return <code>true</code> if it was changed, otherwise - <code>false</code>
     */
    protected boolean repaymentDueDateWasEdited(Repayment repayment, Repayment oldRepayment) {
        // Throws if either repayment has no due date.
        return new RepaymentDueDateComparator().compare(repayment, oldRepayment) != 0;
    }

    /**
     * Checks whether repayments principal due are the same.
     *
     * @param repayment - currently edited repayment
     * @param oldRepayment -  repayment to check with
     * @return <code>true</code> if it was changed, otherwise - <code>false</code>
     */
    protected boolean repaymentPrincipalWasEdited(Repayment repayment, Repayment oldRepayment) {
        // Uses equals on the principal values, so this depends on how that type defines equality.
        return !repayment.getPrincipalDue().equals(oldRepayment.getPrincipalDue());
    }

    /**
     * Checks that the repayment is not a "pure grace" installment.
     *
     * @param repayment - repayment to assess
     * @return <code>true</code> if repayment due amount is greater than zero, otherwise - <code>false</code>
     */
    public boolean validateIsNotPureGraceInstallment(Repayment repayment){
        // A grace installment passes only when it still has some amount due.
        return !repayment.isGrace() || !repayment.getTotalDue().isZero();
    }

    /**
     * Checks whether the repayment is not in paid state and has total paid amount equal to 0.
     *
     * @param repayment
     * @return
     */
    public boolean validateIsNotPaidInstallment(Repayment repayment) {

        // Both fully and partially paid states count as paid, and any paid amount also fails.
        Set<Repayment.State> paidStates = EnumSet.of(Repayment.State.PAID, Repayment.State.PARTIALLY_PAID);
        return !paidStates.contains(repayment.getState()) && repayment.getTotalPaid().isZero();
    }

    public boolean isNonNativeGraceInstallment(Repayment repayment){
        return repayment.hasCustomPrincipal(CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY);
    }

    /**
     * The loans states in which a custom repayment schedule can be edited
     * only for dynamic accounts
     */
    private static final Set<AccountState> EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE
            = EnumSet.of(AccountState.ACTIVE,
                         AccountState.ACTIVE_IN_ARREARS,
                         AccountState.PARTIAL_APPLICATION,
                         AccountState.PENDING_APPROVAL);

    /**
     * The loans substates for which a custom repayment schedule cannot be edited
     */
    private static final Set<AccountState> DISALLOWED_ACCOUNT_SUBSTATES
            = EnumSet.of(AccountState.LOCKED,
                         AccountState.LOCKED_CAPPING,
                         AccountState.PARTIALLY_DISBURSED);

    /**
     * Validates that the account's state is suitable for editing the dynamic custom schedule
     *
     * @param state the state of the account to validate
     * @param subState the substate of the loan to check if the account is completely disbursed
     * @return true if the account is in the correct state, false otherwise
     */
    public boolean validateEditingScheduleAgainstLoanState(final AccountState state, final AccountState subState) {
        // The state must be editable and the substate must not be one of the locked or partially
        // disbursed ones; a null substate is not in the set and so passes.
        return EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE.contains(state)
                && !DISALLOWED_ACCOUNT_SUBSTATES.contains(subState);
    }

    /**
     * Evaluates if sum of principal balances for non-paid repayments marked with custom principal is less than or
     * equal to given value
     */
    public boolean validateCustomPrincipalBalanceIsLessThan(List<Repayment> repayments, Money maxPrincipalBalance) {

        Money balance = Money.zero();

        for (Repayment repayment : repayments) {
            // Only unpaid repayments carrying a custom principal contribute to the sum.
            if (repayment.getState() != Repayment.State.PAID && repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL)) {
                balance = balance.add(repayment.getPrincipalBalance());
            }
        }

        // Equality with the limit passes.
        return balance.isLessOrEqual(maxPrincipalBalance);
    }

    /**
     * Validation for newly added repayments having principal due
     *
     * @param repayments - the repayments list used for setting new schedule to an account
     * @return true if every repayment that is not stored yet (has no key) has principal due
     */
    public boolean validateNewRepaymentsHavePrincipalDue(List<Repayment> repayments) {

        boolean isValid = true;
        for (Repayment repayment : repayments) {
            if (repayment.getEncodedKey() == null && repayment.getPrincipalDue().isZero()) {
                isValid = false;
            }
        }

        return isValid;
    }
}
