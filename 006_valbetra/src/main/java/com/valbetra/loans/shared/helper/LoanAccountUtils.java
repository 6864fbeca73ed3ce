package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;

public class LoanAccountUtils {

    private LoanAccountUtils() {}

    /**
     * The repayment schedule method comes from the product's account-specific getter, not directly
     * from the product's own schedule method.
     */
    public static void copyProductSettingsToAccount(LoanProduct product, LoanAccount account) {
        account.setGracePeriodType(product.getGracePeriodType());
        account.setLoanPenaltyCalculationMethod(product.getLoanPenaltyCalculationMethod());
        account.setRepaymentScheduleMethod(product.getRepaymentScheduleMethodForAccount());
        account.setInterestApplicationMethod(product.getInterestApplicationMethod());
        account.setPaymentMethod(product.getPaymentMethod());
        account.setScheduleDueDatesMethod(product.getScheduleDueDatesMethod());
        account.setFixedDaysOfMonth(product.getFixedDaysOfMonth());
        account.setShortMonthHandlingMethod(product.getShortMonthHandlingMethod());
    }

    /**
     * Sets due amounts of loan account as current balance. Should be used on locked accounts
     * only.<br />
     * Elements of locked amounts which stays the same due to associated lock operation type
     * remains unchanged. For other one's, current account balance amounts are set.<br />
     * NOTE: The principal due is always set.
     */
    public static void updateLockedAccountDueAmounts(LoanAccount account) {
        // Principal is always updated; the other three elements are updated only when their
        // matching apply operation is locked.
        updateLockedAccountDueAmount(account, RepaymentAllocationElement.PRINCIPAL);
        updateLockedAccountDueAmount(account, RepaymentAllocationElement.INTEREST);
        updateLockedAccountDueAmount(account, RepaymentAllocationElement.FEE);
        updateLockedAccountDueAmount(account, RepaymentAllocationElement.PENALTY);
    }

    /**
     * Sets provided due amount of locked loan account as its current balance.
     * If there is no lock operation associated with this element's type, the amount won't be updated.
     * Only used on locked accounts
     */
    public static void updateLockedAccountDueAmount(LoanAccount account, RepaymentAllocationElement element) {
        // Checked before anything else, so calling this on an unlocked account changes nothing and
        // throws.
        if(!account.isLocked()) {
            throw new RuntimeException("Only locked accounts should have the balance amounts set as due amounts");
        }

        boolean shouldUpdate = false;

        switch (element) {
        case PRINCIPAL:
            shouldUpdate = true;
            break;
        case INTEREST:
            shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account,
                    LoanAccountOperationType.APPLY_INTEREST);
            break;
        case FEE:
            shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account,
                    LoanAccountOperationType.APPLY_FEES);
            break;
        case PENALTY:
            shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account,
                    LoanAccountOperationType.APPLY_PENALTIES);
            break;
        // Any other allocation element leaves shouldUpdate false, so its due amount is left
        // unchanged.
        default:
            // Not supported
            break;
        }

        if (shouldUpdate) {
            // Overwrites the due amount with the current balance of the same element.
            account.setDueAmount(element, account.getBalance(element));
        }
    }
}
