package com.valbetra.loans.shared.helper;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accountsecurity.shared.helper.InvestorFundsCalculationUtils;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class for loans operations
 */
public final class LoansUtils {

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private LoansUtils() {
    }

    /**
     * Get a list of account states on an account's initial state. Referring to the initial states of an
     * account not pending creation anymore.
     * @return list of allowed initial new account states
     */
    public static List<AccountState> getNewAccountInitialStates() {
        // Returns a new fixed-size list on every call; callers may read it but adding or removing
        // throws UnsupportedOperationException.
        return Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.PARTIAL_APPLICATION);
    }

    /**
     * Returns if the loan account is in initial state. Used to detect the accounts not created
     * @param loanAccount to be processed
     * @return is account initial state or not
     */
    public static boolean isAccountInInitialState(LoanAccount loanAccount) {
        // Only PENDING_APPROVAL and PARTIAL_APPLICATION count as initial; every other state,
        // including a null state, gives false.
        return getNewAccountInitialStates().contains(loanAccount.getAccountState());
    }

    /**
     * Returns a default loan amount for a given loan product.
     * <p>
     * If the default loan amount is set on the product then it is returned from here.
     * <p/>
     * If not but the {@link LoanProduct#isLoanAmountIsFixed()} is checked then the minimum loan
     * amount is returned.
     * <p/>
     * Otherwise the return value is <code>null</code>.
     * @param loanProduct a loan product
     * @return a default loan amount
     */
    public static Money getDefaultLoanAmount(LoanProduct loanProduct) {
        // An explicit product default always wins, even when the amount is also marked fixed.
        if (loanProduct.getDefaultLoanAmount() != null) {
            return loanProduct.getDefaultLoanAmount();
        }
        // A fixed amount falls back to the minimum, so a fixed product with no minimum still
        // yields null.
        if (loanProduct.isLoanAmountIsFixed()) {
            return loanProduct.getMinLoanAmount();
        }
        // Callers must handle null here: no default and not fixed means there is no suggested
        // amount.
        return null;
    }

    /**
     * Returns the penalties charge frequency. Depending on the calculating method it returns the
     * chosen on {@code interestChargeFrequency}, {@link InterestChargeFrequencyMethod#EVERY_DAY} in other way
     * @param interestChargeFrequency the interest charge frequency
     * @param penaltyCalculationMethod the penalty calculation method
     * @return the charge frequency
     */
    public static InterestChargeFrequencyMethod getPenaltiesChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency, LoanPenaltyCalculationMethod penaltyCalculationMethod) {
        // Only outstanding-principal penalties follow the interest charge frequency; every other
        // method, including a null one, is charged every day.
        if (penaltyCalculationMethod == LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL) {
            return interestChargeFrequency;
        } else {
            return InterestChargeFrequencyMethod.EVERY_DAY;
        }
    }

    /**
     * Returns if the penalties are enabled on a loan product
     * @param product the loan product
     * @return are penalties are enabled or disabled
     */
    public static boolean hasPenaltiesEnabled(LoanProduct product) {
        // A null calculation method counts as enabled, since only NONE disables penalties.
        return product.getLoanPenaltyCalculationMethod() != LoanPenaltyCalculationMethod.NONE;
    }

    /**
     * @param loanProductType to fetch from
     * @return the repayment schedule method according to the loan product type parameter
     */
    public static RepaymentScheduleMethod getRepaymentScheduleMethodForLoanProductType(LoanProductType loanProductType) {

        // Order matters if a type answers true to more than one check: dynamic is tested before
        // fixed-term, and fixed-term before interest-free.
        if (loanProductType.isDynamic()) {
            return RepaymentScheduleMethod.DYNAMIC;
        } else if (loanProductType.isFixedTermLoan()) {
            return RepaymentScheduleMethod.FIXED;
        } else if (loanProductType.isInterestFreeLoan()) {
            return RepaymentScheduleMethod.NONE;
        } else {
            // A type matching none of the three checks is treated as a programming error rather
            // than given a default method.
            throw new RuntimeException("Unable to detect the RepaymentScheduleMethod for LoanProductType: " + loanProductType);
        }
    }

    /**
     * Used to detect if the interest accrued method should be available considering the parameters for this method
     */
    public static boolean isInterestAccruedMethodAvailable(AccountingMethod accountingMethod, InterestApplicationMethod interestApplicationMethod, LoanProductType loanProductType) {

        // All three conditions must hold: accrual accounting, interest applied on repayment, and a
        // product that carries interest. Any null argument throws NullPointerException.
        final boolean isAccrualAccounting = accountingMethod.isAccrual();
        final boolean isOnRepaymentApplication = interestApplicationMethod.isOnRepayment();
        final boolean hasInterest = ! loanProductType.isInterestFreeLoan();

        return isAccrualAccounting && isOnRepaymentApplication && hasInterest;
    }

    /**
     * Returns if the product is allowed to have principal payment accounting settings on account
     * level.
     * <p>
     * Some products are not allowed to have any settings for principal payment method.
     * @param product instance of {@link LoanProduct}
     * @return <code>true</code> if the product is allowed to have principal payment settings
     *         defined, false otherwise.
     */
    public static boolean canHavePrincipalPaymentSettings(LoanProduct product) {
        // Only revolving credit products may carry account-level principal payment settings.
        return product.isRevolvingCredit();
    }

    /**
     * Tells if the specified {@link LoanAccount} can edit the principal payment settings.
     * @param loanAccount to be processed
     * @return can edit these settings at account level
     */
    public static boolean canEditPrincipalPaymentSettings(LoanAccount loanAccount) {
        // Settings stay editable before creation (pending approval or partial application) and
        // while the account is active; any other state locks them.
        return isAccountInInitialState(loanAccount) || loanAccount.isActive();
    }

    /**
     * Returns if the number of installment can be adjusted for a loan product
     * @param loanProduct to be checked
     * @return <code>true</code> when the number of installments is adjustable.
     */
    public static boolean isNumberOfInstallmentAdjustable(LoanProduct loanProduct) {
        final List<RepaymentScheduleEditOption> repaymentScheduleEditOptions = loanProduct.getRepaymentScheduleEditOptions();

        // Only the ADJUST_NUMBER_OF_INSTALLMENTS option matters; the edit options list must not be
        // null.
        final boolean numberOfInstallmentsAdjustable = repaymentScheduleEditOptions.contains(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);

        return numberOfInstallmentsAdjustable;
    }

    /**
     * Determines if the interest rate should be populated on UI.
     * With a fixed funder interest commission it is populated only if all of the amount is covered by investors.
     * @param product the loan product
     * @param account the loan account
     * @return <code>true</code> if the interest rate should be populated otherwise <code>false</code>
     */
    public static boolean shouldBeInterestRatePopulated(LoanProduct product, LoanAccount account) {
        // Without a fixed funder interest commission the rate is always shown, and the investor
        // funds are not checked.
        if (!product.isFixedFunderInterestCommission()) {
            return true;
        }
        boolean isAllAmountCoveredByInvestors = InvestorFundsCalculationUtils.isAllAmountCovered(account.getLoanAmount(), account.getFunds());
        return isAllAmountCoveredByInvestors;
    }

    /**
     * @param loanProduct the product to check for redraw settings
     * @return true if the redraw option is allowed on loan accounts related to the given {@code loanProduct}
     */
    public static boolean isRedrawOptionEnabled(LoanProduct loanProduct) {
        // A missing product or missing redraw settings both mean redraw is not allowed, so this
        // never throws on null.
        if (loanProduct != null && loanProduct.getRedrawSettings() != null) {
            return loanProduct.getRedrawSettings().isAllowRedraw();
        }

        return false;
    }

    /**
     * @param product the product for the loan
     * @param loanAccount the loan account in question
     * @return true if the interest rate can be edited otherwise false
     */
    public static boolean canEditInterestRateOnLoanAccount(LoanProduct product, LoanAccount loanAccount) {
        boolean isRevolvingCredit = product.isRevolvingCredit();
        boolean isFixedInterestRate = loanAccount.getInterestRateSource().isFixed();

        // Both must hold; a non-revolving product never allows editing the rate, even when the
        // account's rate source is fixed.
        return isRevolvingCredit && isFixedInterestRate;
    }

}
