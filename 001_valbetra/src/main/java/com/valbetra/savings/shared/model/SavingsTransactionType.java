/*
 * Lists the kinds of savings account transactions and tags each one with a FieldUsage. Constants
 * declared without arguments get ACTIVE; the five deprecated ones get UNUSED. getActiveValues
 * filters on that tag. isReversal and isReversible split the types into adjustments and the
 * originals they can undo. For the TransactionType interface, every constant reports SAVINGS as
 * its product type and ACCOUNT_TRANSACTION as its scope.
 */
package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Representation of a transaction type which belongs to a {@link SavingsAccount}
 */
public enum SavingsTransactionType implements TransactionType {

    IMPORT,

    WRITE_OFF,

    WRITE_OFF_ADJUSTMENT,

    DEPOSIT,

    ADJUSTMENT,

    WITHDRAWAL,

    WITHDRAWAL_ADJUSTMENT,

    TRANSFER,

    TRANSFER_ADJUSTMENT,

    FEE_APPLIED,

    FEE_ADJUSTED,

    FEES_DUE_REDUCED,

    INTEREST_APPLIED,

    INTEREST_APPLIED_ADJUSTMENT,

    FEE_REDUCTION_ADJUSTMENT,

    WITHHOLDING_TAX,

    WITHHOLDING_TAX_ADJUSTMENT,

    OVERDRAFT_INTEREST_RATE_CHANGED,

    BRANCH_CHANGED,

    LOAN_FUNDED,

    LOAN_FUNDED_ADJUSTMENT,

    LOAN_REPAID,

    LOAN_REPAID_ADJUSTMENT,

    /**
     * @deprecated unused
     */
    @Deprecated
    CREATION(FieldUsage.UNUSED),

    /**
     * @deprecated unused
     */
    @Deprecated
    EDIT(FieldUsage.UNUSED),

    /**
     * @deprecated unused
     */
    @Deprecated
    STATE_CHANGE(FieldUsage.UNUSED),

    /**
     * @deprecated unused
     */
    @Deprecated
    BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED),

    /**
     * @deprecated unused
     */
    @Deprecated
    UNDO_BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED);

    /**
     * Set once by one of the two constructors and read only by isActive.
     */
    private FieldUsage columnUsage;

    /**
     * Builds a new array on each call, so callers can modify it freely. It holds nine
     * non-adjustment types; WRITE_OFF, IMPORT and BRANCH_CHANGED are not among them.
     */
    public static SavingsTransactionType[] getBalanceChangingTypes() {
        return new SavingsTransactionType[] { DEPOSIT, WITHDRAWAL, FEE_APPLIED, INTEREST_APPLIED, TRANSFER, FEES_DUE_REDUCED,
                WITHHOLDING_TAX, LOAN_FUNDED, LOAN_REPAID };
    }

    /**
     * Returns a new two-element array on each call.
     */
    public static SavingsTransactionType[] getActivationTransactionTypes() {
        return new SavingsTransactionType[] { DEPOSIT, WITHDRAWAL };
    }

    @Override
    public boolean isReversal() {
        // Exactly ten adjustment types answer true. Everything else falls through to false,
        // including IMPORT, BRANCH_CHANGED, OVERDRAFT_INTEREST_RATE_CHANGED, the deprecated
        // constants and any constant added later without a case here.
        switch (this) {
            case ADJUSTMENT:
            case WITHDRAWAL_ADJUSTMENT:
            case FEE_ADJUSTED:
            case TRANSFER_ADJUSTMENT:
            case FEE_REDUCTION_ADJUSTMENT:
            case WRITE_OFF_ADJUSTMENT:
            case INTEREST_APPLIED_ADJUSTMENT:
            case WITHHOLDING_TAX_ADJUSTMENT:
            case LOAN_FUNDED_ADJUSTMENT:
            case LOAN_REPAID_ADJUSTMENT:
                return true;
            default:
                return false;

        }
    }

    public boolean isReversible() {
        // Ten original types answer true. No constant appears in both this switch and isReversal,
        // so an adjustment is never itself reversible.
        switch (this) {
            case WITHDRAWAL:
            case DEPOSIT:
            case FEE_APPLIED:
            case FEES_DUE_REDUCED:
            case TRANSFER:
            case WRITE_OFF:
            case INTEREST_APPLIED:
            case WITHHOLDING_TAX:
            case LOAN_FUNDED:
            case LOAN_REPAID:
                return true;
            default:
                return false;
        }
    }

    /**
     * Construct a new Savings Transaction type.
     */
    SavingsTransactionType(FieldUsage columnUsage) {
        // Only the five deprecated constants call this, each passing FieldUsage.UNUSED.
        this.columnUsage = columnUsage;
    }

    /**
     * Construct a new Savings Transaction type with the {@link FieldUsage#ACTIVE} column usage.
     */
    SavingsTransactionType() {
        // Every constant from IMPORT through LOAN_REPAID_ADJUSTMENT is declared without arguments
        // and so takes this path.
        this.columnUsage = FieldUsage.ACTIVE;
    }

    /**
     * The active types known to the system. The others are kept for backwards compatibility.
     */
    public static List<SavingsTransactionType> getActiveValues() {
        List<SavingsTransactionType> activeValues = new ArrayList<SavingsTransactionType>();
        // values() gives declaration order, so the result keeps that order. With 28 constants and
        // five of them UNUSED, it holds 23 entries.
        for (SavingsTransactionType type : SavingsTransactionType.values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }
        return activeValues;
    }

    /**
     * True when the column usage is {@link FieldUsage#ACTIVE}.
     */
    public boolean isActive() {
        // Any FieldUsage other than ACTIVE, not just UNUSED, makes a type inactive.
        return columnUsage == FieldUsage.ACTIVE;
    }

    @Override
    public ProductType getType() {
        return ProductType.SAVINGS;
    }

    public boolean isWithdrawalType() {
        // Counts WITHDRAWAL_ADJUSTMENT as a withdrawal type, while isDepositType below accepts
        // DEPOSIT alone and not ADJUSTMENT.
        switch (this) {
            case WITHDRAWAL_ADJUSTMENT:
            case WITHDRAWAL:
                return true;

            default:
                return false;
        }
    }

    public boolean isDepositType() {
        return this == DEPOSIT;
    }

    @Override
    public TransactionType.Scope getScope() {
        // The same scope is returned for every constant.
        return Scope.ACCOUNT_TRANSACTION;
    }
}
