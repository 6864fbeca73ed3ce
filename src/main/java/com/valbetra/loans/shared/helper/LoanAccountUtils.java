package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.CustomPredefinedFee;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountInfo;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;
import com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility class that offers helper methods for Loan Accounts.
 */
public class LoanAccountUtils
{

    // Hidden default constructor
    private LoanAccountUtils() {
    }

    /**
     * Copy the product settings to the loan account.
     * 
     * @param product
     *            the loan product from which to copy.
     * @param account
     *            the loan account to copy to.
     */
    public static void copyProductSettingsToAccount(LoanProduct product, LoanAccount account) {

        account.setGracePeriodType(product.getGracePeriodType());
        account.setLoanPenaltyCalculationMethod(product.getLoanPenaltyCalculationMethod());
        // The account takes the schedule method chosen for accounts, not necessarily the product's
        // own schedule method.
        account.setRepaymentScheduleMethod(product.getRepaymentScheduleMethodForAccount());
        account.setInterestApplicationMethod(product.getInterestApplicationMethod());
        account.setPaymentMethod(product.getPaymentMethod());
        account.setScheduleDueDatesMethod(product.getScheduleDueDatesMethod());
        account.setShortMonthHandlingMethod(product.getShortMonthHandlingMethod());
        account.setDefaultFirstRepaymentDueDateOffset(product.getDefaultFirstRepaymentDueDateOffset());
        account.setPrepaymentRecalculationMethod(product.getPrepaymentRecalculationMethod());
        account.setPrincipalPaidInstallmentStatus(product.getPrincipalPaidInstallmentStatus());

        // initialize prepayment status
        account.setPrepaymentAcceptance(product.getPrepaymentAcceptance());
        account.setFuturePaymentsAcceptance(product.getFuturePaymentsAcceptance());

        // Interest type is copied last; interest rate source and review settings are copied
        // separately by copyProductInterestSettingsToAccount.
        account.setInterestType(product.getInterestType());
    }

    /**
     * Updates the due amounts for given locked account and returns them, for balance amount elements on which an operation was performed.
     * Once these are set, we no longer need to use the LoanAccountOperations.
     * 
     * @param account
     *            the account for which we need to calculate the amounts due
     * @return all types of due amounts which were updated
     */
    public static Set<RepaymentAllocationElement> updateLockedAccountDueAmounts(LoanAccount account) {
        Set<RepaymentAllocationElement> updatedBalanceAmountElements = new HashSet<RepaymentAllocationElement>();

        // An unlocked account yields an empty set instead of the exception that
        // updateLockedAccountDueAmount throws for it.
        if (account.isLocked()) {
            // Every element is visited; only the ones whose due amount was overwritten end up in
            // the returned set.
            for (RepaymentAllocationElement balanceAmountElement : RepaymentAllocationElement.getEnumSet()) {
                if (updateLockedAccountDueAmount(account, balanceAmountElement)) {
                    updatedBalanceAmountElements.add(balanceAmountElement);
                }
            }
        }

        return updatedBalanceAmountElements;
    }

    /**
     * Updates the due amount for given account and balance amount element, based on the balance set for this field and if there was a
     * lock operation performed in the past.
     * 
     * @param account
     *            holds the balance and due amounts
     * @param balanceAmountElement
     *            the type of amount to update
     * @return true if this balance amount element was updated, false otherwise
     */
    public static boolean updateLockedAccountDueAmount(LoanAccount account,
            RepaymentAllocationElement balanceAmountElement) {
        // Precondition: callers must check isLocked first, since this method throws for unlocked
        // accounts.
        if (!account.isLocked()) {
            throw new RuntimeException("Only locked accounts should have the balance amounts set as due amounts");
        }

        boolean shouldUpdate = false;

        // if a fixed-total-expected based calculation operation is performed on this account,
        // it means that we should use the balance amounts as the due amounts.
        // if no fixed-total-expected based operation was performed
        // and this is a locked account, it means that the balances of balance amount elements are 0.
        switch (balanceAmountElement) {

            // Principal is always copied from balance to due on a locked account, with no lock
            // operation needed.
            case PRINCIPAL:
                shouldUpdate = true;
                break;
            case INTEREST:
                shouldUpdate = LoanAccountOperationUtils
                        .containsLockOperation(account, LoanAccountOperationType.APPLY_INTEREST);
                break;
            case FEE:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account,
                        LoanAccountOperationType.APPLY_FEES);
                break;
            case PENALTY:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account,
                        LoanAccountOperationType.APPLY_PENALTIES);
                break;
            // Any other element is left untouched and reported as not updated.
            default:
                break;
        }

        if (shouldUpdate) {
            // The due amount is replaced by the whole current balance of the element, not added to
            // it.
            account.setDueAmount(balanceAmountElement, account.getBalance(balanceAmountElement));
        }

        return shouldUpdate;

    }

    /**
     * Transfer loan account data to a loan account info.
     * 
     * @param loanAccount
     *            The loan account for which we sould get the details
     * @return loanAccountInfo
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount) {

        // Fees are read from the account's disbursement details; the two-argument overload takes
        // them from the caller instead.
        List<PredefinedFeeInfo> feesInfos = getLoanAccountPredefinedFeesInfos(loanAccount);
        LoanAccountInfo laInfo = new LoanAccountInfo.Builder().withAccountKey(loanAccount.getEncodedKey())
                .withLoanType(loanAccount.getLoanType()).withProductKey(loanAccount.getProductTypeKey())
                .withLoanAmount(loanAccount.getLoanAmount()) // loan amount
                .withTopUpAmount(loanAccount.getTopUpAmount()) // top up amount for revolving credit
                .withRepaymentInstallments(loanAccount.getRepaymentInstallments())
                .withTaxRate(loanAccount.getTaxRate()).withSelectedDisbursementFees(feesInfos).setClosed(loanAccount.isClosed())
                .setDynamic(loanAccount.isDynamic()).setFixed(loanAccount.isFixed())
                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed()).build();
        return laInfo;
    }

    /**
     * Gets list of predefined fees infos selected for disbursement for given loan account
     * 
     * @return list of predefined fee info's
     */
    public static List<PredefinedFeeInfo> getLoanAccountPredefinedFeesInfos(LoanAccount loanAccount) {
        List<PredefinedFeeInfo> feesInfos = new ArrayList<>();
        DisbursementDetails disbursementDetails = loanAccount.getDisbursementDetails();
        if (disbursementDetails != null) {
            // A missing disbursement details object or fee list gives an empty list, never null.
            List<CustomPredefinedFee> customFees = disbursementDetails.getFees();
            if (customFees != null) {
                for (CustomPredefinedFee customFee : customFees) {
                    PredefinedFee fee = customFee.getFee();
                    // Each fee must have a non-null predefined fee, otherwise this line throws a
                    // NullPointerException.
                    PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(), customFee.getMoneyAmount());
                    feesInfos.add(feeInfo);
                }
            }
        }
        return feesInfos;
    }

    /**
     * Transfer loan account data to a loan account info.
     * 
     * @param loanAccount
     *            The loan account for which we should get the details
     * @param selectedFeesInfos
     *            The list of fee info that will be used for loan account info fees
     * @return loanAccountInfo
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount,
            List<PredefinedFeeInfo> selectedFeesInfos) {

        LoanAccountInfo laInfo = new LoanAccountInfo.Builder().withAccountKey(loanAccount.getEncodedKey())
                .withLoanType(loanAccount.getLoanType()).withProductKey(loanAccount.getProductTypeKey())
                .withLoanAmount(loanAccount.getLoanAmount()) // loan amount
                .withTopUpAmount(loanAccount.getTopUpAmount()) // top up amount for revolving credit
                .withTaxRate(loanAccount.getTaxRate()).withSelectedDisbursementFees(selectedFeesInfos)
                .setClosed(loanAccount.isClosed()).setDynamic(loanAccount.isDynamic()).setFixed(loanAccount.isFixed())
                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed())
                .withRepaymentInstallments(loanAccount.getRepaymentInstallments()).build();

        return laInfo;
    }

    /**
     * Revolving credit and multi-tranche products cannot take transaction details or fees, because
     * they can have more than one disbursement.
     */
    public static boolean canSpecifyTransactionDetailsOrFeesForLoanAccount(LoanProduct product) {
        boolean accountCanHaveMultipleDisbursements = product.isRevolvingCredit()
                || product.hasMultipleDisbursementTranches();

        return !accountCanHaveMultipleDisbursements;
    }

    /**
     * Get the balance whose value should be used as dynamic payoff for given account and amount element combination.
     * 
     * @param account
     *            for which we need to get the balance
     * @param balanceAmountElement
     *            element for which we need to get the amount.
     * @return the balance for given amount element.
     */
    public static Money getBalanceForDynamicPayOff(LoanAccount account,
            RepaymentAllocationElement balanceAmountElement) {

        // With locked capping the plain balance is the payoff; otherwise accrued amounts not yet
        // applied are added on top.
        if (account.isLockedCapping()) {
            return account.getBalance(balanceAmountElement);
        } else {
            return account.getBalanceWithAccruedAmount(balanceAmountElement);
        }
    }

    /**
     * Get the balance whose value should be used as dynamic payoff for given account.
     * 
     * @param account
     * @return the balance for given dynamic loan account
     */
    public static Money getAccountBalanceForDynamicPayOff(LoanAccount account) {
        // Same rule as the per-element method, applied to the whole account balance.
        if (account.isLockedCapping()) {
            return account.getBalance();
        } else {
            return account.getBalanceWithAccruedAmounts();
        }
    }

    /**
     * Indicates hasPrincipalPaymentSettingsChanged
     * 
     * @param dbAccount
     * @param editedAccount
     * @return true if the settings were changed otherwise false
     */
    public static boolean hasPrincipalPaymentSettingsChanged(LoanAccount dbAccount, LoanAccount editedAccount) {

        boolean hasPrincipalPaymentSettingsChanges = false;

        PrincipalPaymentAccountSettings editedPrincipalPaymentSettings = editedAccount.getPrincipalPaymentSettings();
        Money editedAmount = editedPrincipalPaymentSettings.getAmount();
        BigDecimal editedPercentage = editedPrincipalPaymentSettings.getPercentage();

        PrincipalPaymentAccountSettings origPrincipalPaymentSettings = dbAccount.getPrincipalPaymentSettings();
        Money origAmount = origPrincipalPaymentSettings.getAmount();
        BigDecimal origPercentage = origPrincipalPaymentSettings.getPercentage();

        // The original account's method decides what is compared. A FLAT method compares only
        // amounts; any other method compares only percentages, so a change of method alone is not
        // reported.
        if (origPrincipalPaymentSettings.getPrincipalPaymentMethod() == PrincipalPaymentMethod.FLAT) {
            hasPrincipalPaymentSettingsChanges = !MoneyUtils.isEqual(editedAmount, origAmount);
        } else {
            hasPrincipalPaymentSettingsChanges = !BigDecimalUtils.isEqual(editedPercentage, origPercentage);
        }

        return hasPrincipalPaymentSettingsChanges;
    }

    /**
     * 
     * Whether an installment is allowed to be paid before due date for given account. This depends on the principal paid
     * installment status of the account.
     * 
     * @param account
     * @return true if it is allowed to pay in advance, false otherwise.
     */
    public static boolean canHavePaidInstallmentBeforeDueDate(LoanAccount account) {
        PrincipalPaidInstallmentStatus principalPaidInstallmentStatus = account.getPrincipalPaidInstallmentStatus();

        // A null status means installments cannot be paid before their due date.
        return principalPaidInstallmentStatus != null
                && (principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.PAID
                        || principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.ORIGINAL_TOTAL_EXPECTED_PAID);
    }

    /**
     * Determines if interest can be calculated for given account based on the principal balance
     * 
     * @param account
     * @param principalBalance
     * @return true if is possible, false otherwise
     */
    public static boolean canCalculateInterest(LoanAccount account, Money principalBalance) {
        // A negative principal balance blocks interest calculation only on offset-enabled
        // accounts; otherwise interest is always calculable.
        if (principalBalance.isNegative() && account.isAllowOffset())
            return false;
        return true;
    }

    /**
     * Returns true if the given account has a positive redraw balance
     * 
     * @param account
     *            the Loan Account for which to check the redraw balance
     */
    public static boolean hasRedrawBalance(LoanAccount account) {
        Money redrawBalance = account.getRedrawBalance();
        // A null or zero redraw balance counts as no redraw balance, going by the getRedrawBalance
        // fallback below.
        return MoneyUtils.isPositive(redrawBalance);
    }

    /**
     * Get the redraw balance
     * 
     * @param account
     *            the Loan Account for which to check the redraw balance
     */
    public static Money getRedrawBalance(LoanAccount account) {
        Money redrawBalance = account.getRedrawBalance();
        // Null is mapped to zero so callers can do arithmetic without null checks.
        return (redrawBalance == null) ? Money.zero() : redrawBalance;
    }

    /**
     * Checks if this is an offset loan account and the interest is capitalized.
     * 
     * @param product
     *            the product used for verification.
     * @param account
     *            - the account used for verification
     */
    public static boolean isOffsetWithCapitalizedInterest(LoanProduct product, LoanAccount account) {

        return product.isOffsetLoan() && account.hasCapitalizedInterest();
    }

    public static boolean isDecliningBalanceWithCapitalizedInterest(LoanAccount account) {
        // A null calculation method is treated as not declining balance.
        if (account.getInterestCalculationMethod() == null) {
            return false;
        }

        return account.getInterestCalculationMethod().isPureDecliningBalance() && account.hasCapitalizedInterest();
    }

    /**
     * 
     * @param account
     *            the account used for verification
     * @return true if it has principal payment method, TOTAL_BALANCE_PERCENTAGE, false otherwise
     */
    public static boolean isTotalBalancePercentage(LoanAccount account) {
        PrincipalPaymentAccountSettings principalPaymentAccountSettings = account.getPrincipalPaymentSettings();
        // The constant is the receiver of equals, so a null method gives false; null settings
        // still throw.
        return PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE.equals(principalPaymentAccountSettings
                .getPrincipalPaymentMethod());
    }

    /**
     * Copy the product interest settings to the loan account.
     * 
     * @param loanProduct
     *            , the loan product from which to copy
     * @param loanAccount
     *            , the loan account to copy to
     */
    public static void copyProductInterestSettingsToAccount(LoanProduct loanProduct, LoanAccount loanAccount) {

        InterestProductSettings interestRateSettings = loanProduct.getInterestRateSettings();

        // These three values are derived from the product's interest settings by
        // InterestProductSettingsUtils rather than copied field by field.
        loanAccount.setInterestRateSource(InterestProductSettingsUtils.getInterestRateSource(interestRateSettings));
        loanAccount.setInterestRateReviewCount(InterestProductSettingsUtils
                .getInterestRateReviewCount(interestRateSettings));
        loanAccount.setInterestRateReviewUnit(InterestProductSettingsUtils
                .getInterestRateReviewUnit(interestRateSettings));
    }

    /**
     * Indicates if the loan account have the ability to use the repayment fee details and the custom repayment settings or not.
     * 
     * @param repaymentScheduleMethod
     *            the repayment schedule method of loan account
     * @param hasAccruedInterestAfterMaturityDate
     *            the accrued interest after maturity field value.
     * @return true if the loan account can use the repayment fee details and the custom repayment settings, false otherwise
     */
    public static boolean canHaveRepaymentFeeDetailsAndCustomRepaymentSettings(
            RepaymentScheduleMethod repaymentScheduleMethod, boolean hasAccruedInterestAfterMaturityDate) {
        // && binds tighter than ||: DYNAMIC always qualifies, while FIXED qualifies only with
        // accrued interest after maturity.
        return RepaymentScheduleMethod.DYNAMIC == repaymentScheduleMethod
                || RepaymentScheduleMethod.FIXED == repaymentScheduleMethod && hasAccruedInterestAfterMaturityDate;
    }
}
