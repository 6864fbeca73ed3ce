package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.CustomPredefinedFee;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountInfo;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class that contains static methods to help handle with LoanAccount
 * 
 */
public class LoanAccountUtils {

    /**
     * Hides the default constructor
     */
    private LoanAccountUtils() {
    }

    /**
     * Copies all the settings from product onto loan account
     * 
     * @param product
     * @param loanAccount
     */
    public static void copyProductSettingsToAccount(LoanProduct product, LoanAccount loanAccount) {
        // Overwrites these eight account settings unconditionally, including with null values from
        // the product; other account fields are left untouched.
        loanAccount.setGracePeriodType(product.getGracePeriodType());
        loanAccount.setLoanPenaltyCalculationMethod(product.getLoanPenaltyCalculationMethod());
        // Uses the product's account-facing schedule method, not its own stored one.
        loanAccount.setRepaymentScheduleMethod(product.getRepaymentScheduleMethodForAccount());
        loanAccount.setInterestApplicationMethod(product.getInterestApplicationMethod());
        loanAccount.setPaymentMethod(product.getPaymentMethod());
        loanAccount.setScheduleDueDatesMethod(product.getScheduleDueDatesMethod());
        loanAccount.setShortMonthHandlingMethod(product.getShortMonthHandlingMethod());
        loanAccount.setDefaultFirstRepaymentDueDateOffset(product.getDefaultFirstRepaymentDueDateOffset());
    }

    /**
     * Updates the due amount for the loan account if it is locked. Only applies for
     * principal/interest/fees/penalty
     * 
     * @return A set containing the updated elements
     */
    public static Set<RepaymentAllocationElement> updateLockedAccountDueAmounts(LoanAccount loanAccount) {
        // Empty set when the account is not locked, so callers can call this freely without
        // checking the lock first.
        Set<RepaymentAllocationElement> updatedElements = new HashSet<RepaymentAllocationElement>();
        if (loanAccount.isLocked()) {
            // Principal is always updated on a locked account; interest, fees and penalties only
            // when the matching lock operation exists. An EnumSet iterates in enum declaration
            // order.
            Set<RepaymentAllocationElement> elementsToUpdate = EnumSet.of(RepaymentAllocationElement.PRINCIPAL,
                    RepaymentAllocationElement.INTEREST, RepaymentAllocationElement.FEE,
                    RepaymentAllocationElement.PENALTY);

            for (RepaymentAllocationElement repaymentAllocationElement : elementsToUpdate) {
                if (updateLockedAccountDueAmount(loanAccount, repaymentAllocationElement)) {
                    updatedElements.add(repaymentAllocationElement);
                }
            }
        }
        return updatedElements;
    }

    /**
     * Updates the due amount for the loan account. This method should only be called if the loan
     * is locked. <b>Note : This applies only for principal/interest/fees/penalty</b>
     * 
     * @param loanAccount
     * @param element
     * @return true if the due amount of the element was updated, false otherwise
     */
    public static boolean updateLockedAccountDueAmount(LoanAccount loanAccount,
            RepaymentAllocationElement element) {

        // Guard for direct callers; the bulk method above only calls this after checking the lock
        // itself.
        if (!loanAccount.isLocked()) {
            throw new RuntimeException(
                    "Only locked accounts should have the balance amounts set as due amounts");
        }

        boolean shouldUpdate = false;
        switch (element) {
            case PRINCIPAL:
                shouldUpdate = true;
                break;
            case INTEREST:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(loanAccount,
                        LoanAccountOperationType.APPLY_INTEREST);
                break;
            case FEE:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(loanAccount,
                        LoanAccountOperationType.APPLY_FEES);
                break;
            case PENALTY:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(loanAccount,
                        LoanAccountOperationType.APPLY_PENALTIES);
                break;
            // Any other element is left alone and reported as not updated.
            default:
                break;
        }
        if (shouldUpdate) {
            // On a locked account the due amount becomes the whole current balance of that
            // element.
            loanAccount.setDueAmount(element, loanAccount.getBalance(element));
        }
        return shouldUpdate;
    }

    /**
     * Create a {@link LoanAccountInfo} from a given loan account
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount) {

        // The list of selected product fees
        List<PredefinedFeeInfo> feesInfos = getLoanAccountPredefinedFeesInfos(loanAccount);

        // This overload derives fees from disbursement details and includes the repayment
        // installments; the overload below sets no installments.
        LoanAccountInfo loanAccountInfo = new LoanAccountInfo.Builder()
                .withAccountKey(loanAccount.getEncodedKey())
                .withLoanType(loanAccount.getLoanType())
                .withProductKey(loanAccount.getProductTypeKey())
                .withLoanAmount(loanAccount.getLoanAmount())
                .withTopUpAmount(loanAccount.getTopUpAmount())
                .withRepaymentInstallments(loanAccount.getRepaymentInstallments())
                .withTaxRate(loanAccount.getTaxRate())
                .withSelectedDisbursementFees(feesInfos)
                .setClosed(loanAccount.isClosed())
                .setDynamic(loanAccount.isDynamic())
                .setFixed(loanAccount.isFixed())
                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed()).build();

        return loanAccountInfo;
    }

    /**
     * Get a list of {@link PredefinedFeeInfo} from a given loan account
     */
    public static List<PredefinedFeeInfo> getLoanAccountPredefinedFeesInfos(LoanAccount loanAccount) {

        // The list of selected product fees
        List<PredefinedFeeInfo> feesInfos = new ArrayList<>();

        DisbursementDetails disbursementDetails = loanAccount.getDisbursementDetails();

        if (disbursementDetails != null) {
            // Missing disbursement details or a null fee list give an empty list, never null.
            List<CustomPredefinedFee> customFees = disbursementDetails.getFees();

            if (customFees != null) {
                for (CustomPredefinedFee customFee : customFees) {
                    // A fee entry without a fee throws here; the amount is taken from the custom
                    // entry, not the fee.
                    PredefinedFee fee = customFee.getFee();

                    PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(),
                            customFee.getMoneyAmount());
                    feesInfos.add(feeInfo);
                }
            }
        }

        return feesInfos;
    }

    /**
     * Create a {@link LoanAccountInfo} from a given loan account and with the given
     * selected fees {@link PredefinedFeeInfo}s
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount,
            List<PredefinedFeeInfo> selectedFeesInfos) {

        // Repayment installments are not set here, unlike in the single-argument overload.
        LoanAccountInfo loanAccountInfo = new LoanAccountInfo.Builder()
                .withAccountKey(loanAccount.getEncodedKey())
                .withLoanType(loanAccount.getLoanType())
                .withProductKey(loanAccount.getProductTypeKey())
                .withLoanAmount(loanAccount.getLoanAmount())
                .withTopUpAmount(loanAccount.getTopUpAmount())
                .withTaxRate(loanAccount.getTaxRate())
                .withSelectedDisbursementFees(selectedFeesInfos)
                .setClosed(loanAccount.isClosed())
                .setDynamic(loanAccount.isDynamic())
                .setFixed(loanAccount.isFixed())
                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed()).build();

        return loanAccountInfo;
    }

    public static boolean canSpecifyTransactionDetailsOrFeesForLoanAccount(
            LoanProduct loanProduct) {
        return canHaveDisbursementDetails(loanProduct);
    }

    /**
     * Tells if the account created with the given product can have disbursement details
     * 
     * @param loanProduct
     * @return true if the account can have disbursement details, false otherwise
     */
    public static boolean canHaveDisbursementDetails(LoanProduct loanProduct) {

        // We can have disbursement details only if the product
        // - is not RC
        // - does not have multiple tranches enabled
        if (!loanProduct.isRevolvingCredit() && !loanProduct.hasMultipleDisbursementTranches()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the balance of the given element for a dynamic pay off
     * 
     * @param account
     * @return the balance without accrued amounts if the account is locked capping, the balance
     *         with the accrued amount otherwise
     */
    public static Money getBalanceForDynamicPayOff(LoanAccount account,
            RepaymentAllocationElement element) {
        // Locked capping excludes accrued amounts from the pay-off; otherwise accruals are added
        // to the balance.
        if (account.isLockedCapping()) {
            return account.getBalance(element);
        } else {
            return account.getBalanceWithAccruedAmount(element);
        }
    }

    /**
     * Returns the account balance for a dynamic pay off
     * 
     * @param account
     * @return the balance without accrued amounts if the account is locked capping, the balance
     *         with the accrued amounts otherwise
     */
    public static Money getAccountBalanceForDynamicPayOff(LoanAccount account) {
        Money balanceForPayOff;
        if (account.isLockedCapping()) {
            balanceForPayOff = account.getBalance();
        } else {
            balanceForPayOff = account.getBalanceWithAccruedAmounts();
        }
        return balanceForPayOff;
    }
}
