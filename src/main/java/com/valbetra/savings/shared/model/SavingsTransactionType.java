package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Transaction types supported by savings
 */
public enum SavingsTransactionType implements TransactionType {

    // type is not to be used
    @Deprecated
    CREATION(FieldUsage.UNUSED),

    /**
     * Active by default through the no-arg constructor; deprecated constants pass UNUSED and are
     * left out of getActiveValues.
     */
    IMPORT,

    // type is not to be used
    @Deprecated
    EDIT(FieldUsage.UNUSED),

    // type is not to be used
    @Deprecated
    STATE_CHANGE(FieldUsage.UNUSED),

    WRITE_OFF,
    WRITE_OFF_ADJUSTMENT,

    DEPOSIT,
    /**
     * This plain ADJUSTMENT is the reversal of DEPOSIT, as isReversal shows.
     */
    ADJUSTMENT,

    WITHDRAWAL,
    WITHDRAWAL_ADJUSTMENT,

    TRANSFER,
    TRANSFER_ADJUSTMENT,

    FEE_APPLIED,
    FEE_ADJUSTED,
    FEES_DUE_REDUCED,

    INTEREST_APPLIED,

    // type is not to be used
    @Deprecated
    BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED),

    // type is not to be used
    @Deprecated
    UNDO_BEGIN_MATURITY_PERIOD(FieldUsage.UNUSED),

    FEE_REDUCTION_ADJUSTMENT,

    WITHHOLDING_TAX,
    WITHHOLDING_TAX_ADJUSTMENT,

    LOAN_FUNDED,
    LOAN_FUNDED_ADJUSTMENT,
    LOAN_FRACTION_BOUGHT,
    LOAN_FRACTION_BOUGHT_ADJUSTMENT,
    LOAN_FRACTION_SOLD,
    LOAN_FRACTION_SOLD_ADJUSTMENT,
    LOAN_REPAID,
    LOAN_REPAID_ADJUSTMENT,

    /**
     * Neither reversal nor reversible, so it appears in getNonReversalTypes but cannot be reversed
     * itself.
     */
    OVERDRAFT_INTEREST_RATE_CHANGED;

    @SuppressWarnings("PMD.AvoidFieldNameMatchingMethodName")
    private FieldUsage   columnUsage;

    /**
     * @return the non-reversal types of transactions from SavingsTransactionType
     */
    public static List<SavingsTransactionType> getNonReversalTypes(){
        // Inactive deprecated types are included too, since only isReversal is checked.
        List<SavingsTransactionType> types = new ArrayList<SavingsTransactionType>();
        for(SavingsTransactionType type : values()){
            if(!type.isReversal()){
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Return the transaction types which will result in balance change
     * 
     * @return the balance changing transaction types
     */
    static public SavingsTransactionType[] getBalanceChangingTypes() {
        // A fresh array on every call, so changing it never affects later callers.
        return new SavingsTransactionType[] { DEPOSIT, WITHDRAWAL, FEE_APPLIED, INTEREST_APPLIED, TRANSFER,
                FEES_DUE_REDUCED, WITHHOLDING_TAX };
    }

    /**
     * Return the transaction types used on activation
     * 
     * @return the activation transaction types
     */
    static public SavingsTransactionType[] getActivationTransactionTypes() {
        // Only deposits and withdrawals may be posted while activating an account.
        return new SavingsTransactionType[] { DEPOSIT, WITHDRAWAL };
    }

    @Override
    public boolean isReversal() {
        // Reversal types must stay disjoint from isReversible so an adjustment is never adjusted
        // again.
        switch (this) {
            case ADJUSTMENT:
            case WITHDRAWAL_ADJUSTMENT:
            case FEE_ADJUSTED:
            case TRANSFER_ADJUSTMENT:
            case FEE_REDUCTION_ADJUSTMENT:
            case WRITE_OFF_ADJUSTMENT:
                return true;
            default:
                return false;
        }
    }

    /**
     * @return true if the transaction can be reversed
     */
    public boolean isReversible() {
        // Each type here has a matching reversal in isReversal; adding one here without an
        // adjustment type leaves nothing to post when reversing.
        switch (this) {
            case WITHDRAWAL:
            case DEPOSIT:
            case FEE_APPLIED:
            case FEES_DUE_REDUCED:
            case TRANSFER:
            case WRITE_OFF:
                return true;
            default:
                return false;
        }
    }

    /**
     * Package-private rather than private, though an enum constructor is private either way.
     */
    SavingsTransactionType(FieldUsage columnUsage) {
        this.columnUsage = columnUsage;
    }

    // default constructor for marking active values
    private SavingsTransactionType() {
        columnUsage = FieldUsage.ACTIVE;
    }

    /**
     * Get the list of active values.
     * 
     * @return all the active values for {@link SavingsTransactionType}
     */
    public static List<SavingsTransactionType> getActiveValues() {
        List<SavingsTransactionType> activeValues = new ArrayList<SavingsTransactionType>();

        for (SavingsTransactionType type : values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }

        return activeValues;
    }

    /**
     * Whether this selectable option is active.
     */
    public boolean isActive() {
        return columnUsage == FieldUsage.ACTIVE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductType getType() {
        return ProductType.SAVINGS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Scope getScope() {
        return Scope.ACCOUNT_TRANSACTION;
    }


}
