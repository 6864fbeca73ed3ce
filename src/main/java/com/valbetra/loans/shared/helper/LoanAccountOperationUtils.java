/*
 * Works out which lock operations are relevant to a loan account and turns a requested list of
 * types into lock or unlock operations. getLoanOperations asks getAvalaibleLockOperations for the
 * candidate types and hands each one to processOperation. A requested type that the account has
 * not locked becomes a lock operation (flag true). A type that is not requested but is locked
 * becomes an unlock operation (flag false). Every other candidate yields null and is dropped.
 * containsLockOperation treats a null locked list as empty.
 */
package com.valbetra.loans.shared.helper;

import com.google.inject.Inject;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.dto.LoanAccountOperation;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implementation of helpers for <code>LoanAccountOperation</code>s.
 */
public final class LoanAccountOperationUtils {

    /**
     * The constructor is private, and every member is static.
     */
    @Inject
    private LoanAccountOperationUtils() {
        
    }

    /**
     * Returns list of available lock operation types based on loan account and associate product
     * parameters.
     */
    public static List<LoanAccountOperationType> getAvalaibleLockOperations(LoanAccount account,
            LoanProduct product) {
        // A set keeps a type that is both already locked and derived from product rules from
        // appearing twice.
        Set<LoanAccountOperationType> lockOperations = new HashSet<LoanAccountOperationType>();

        // The flag becomes true if any product fee has the late-repayment trigger. A null fee list
        // leaves it false.
        boolean hasLateRepaymentFees = false;
        if (product.getFees() != null) {
            for (PredefinedFee fee : product.getFees()) {
                if (fee.getTrigger().equals(PredefinedFee.Trigger.LATE_REPAYMENT)) {
                    hasLateRepaymentFees = true;
                }
            }
        }

        // Types already locked on the account stay candidates even when no product rule produces
        // them, so getLoanOperations can still emit an unlock for them.
        if (account.getLockedOperations() != null) {
            lockOperations.addAll(account.getLockedOperations());
        }

        // Interest locking is offered only when the account applies interest on repayment.
        if (account.getInterestApplicationMethod().equals(
                InterestApplicationMethod.ON_REPAYMENT)) {
            lockOperations.add(LoanAccountOperationType.APPLY_INTEREST);
        }

        if (hasLateRepaymentFees) {
            lockOperations.add(LoanAccountOperationType.APPLY_FEES);
        }

        // Penalty locking is offered if either the product or the account uses a penalty method
        // other than NONE.
        if (!product.getLoanPenaltyCalculationMethod().equals(
                LoanPenaltyCalculationMethod.NONE)
                || !account.getLoanPenaltyCalculationMethod().equals(
                        LoanPenaltyCalculationMethod.NONE)) {
            lockOperations.add(LoanAccountOperationType.APPLY_PENALTIES);
        }

        List<LoanAccountOperationType> lockedOperations = new ArrayList<>();
        lockedOperations.addAll(lockOperations);
        // Sorting by enum declaration order gives a fixed result, because HashSet iteration order
        // is unspecified.
        Collections.sort(lockedOperations);
        return lockedOperations;
    }

    /**
     * Checks if loan account contains lock operation type.
     */
    public static boolean containsLockOperation(final LoanAccount account,
            final LoanAccountOperationType operationType) {
        // A null locked list counts as containing nothing.
        return account.getLockedOperations() != null
                && account.getLockedOperations().contains(operationType);
    }

    /**
     * Creates and returns list of <code>LoanAccountOperation</code>.
     */
    public static List<LoanAccountOperation> getLoanOperations(final LoanAccount account,
            List<LoanAccountOperationType> loanAccountOperationTypes, final LoanProduct product) {
        List<LoanAccountOperation> operations = new ArrayList<LoanAccountOperation>();
        // Requested types that are not candidates are ignored. For example, suppose the account
        // has locked APPLY_INTEREST and the request is [APPLY_FEES], with both as candidates.
        // APPLY_FEES becomes a lock operation, and APPLY_INTEREST becomes an unlock operation.
        for (LoanAccountOperationType loanAccountOperationType : getAvalaibleLockOperations(
                account, product)) {

            final LoanAccountOperation loanAccountOperation = processOperation(account,
                    loanAccountOperationTypes, loanAccountOperationType);
            if(loanAccountOperation != null){
                operations.add(loanAccountOperation);
            }
        }
        return operations;
    }

    /**
     * Decides which operation should be triggered.
     */
    private static LoanAccountOperation processOperation(LoanAccount account,
            List<LoanAccountOperationType> loanAccountOperations,
            LoanAccountOperationType loanAccountOperationType) {

        // Membership in the requested list picks the direction, so lock and unlock checks never
        // run for the same type.
        if (loanAccountOperations.contains(loanAccountOperationType)) {
            return checkAccountForLockAndWrapOperation(account, loanAccountOperationType);
        } else {
            return checkAccountForUnlockAndWrapOperation(account, loanAccountOperationType);
        }
    }

    /**
     * When lock operation is under consideration this method validates if it already added.
     * 
     * @return null If operation is already there. Otherwise the operation.
     */
    private static LoanAccountOperation checkAccountForLockAndWrapOperation(LoanAccount account,
            LoanAccountOperationType loanAccountOperationType) {

        // Emits a lock only when the type is not locked yet, so re-requesting a locked type
        // produces nothing.
        if (!containsLockOperation(account, loanAccountOperationType)) {
            return new LoanAccountOperation(loanAccountOperationType, true);
        }

        return null;
    }

    /**
     * When unlock operation is under consideration this method makes sure only locked one's are
     * returned.
     * 
     * @return null If operation is not on locked list. Otherwise the operation.
     */
    private static LoanAccountOperation checkAccountForUnlockAndWrapOperation(LoanAccount account,
            LoanAccountOperationType loanAccountOperationType) {

        // Emits an unlock only for a type that is currently locked.
        if (containsLockOperation(account, loanAccountOperationType)) {
            return new LoanAccountOperation(loanAccountOperationType, false);
        }

        return null;
    }
}
