package com.valbetra.savings.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * All types of savings transactions possible
 */
public enum SavingsTransactionType
{
    CREATION,
    IMPORT, // represents the import date and original state of the account
    EDIT,
    STATE_CHANGE,
    DEPOSIT,
    ADJUSTMENT,

    WITHDRAWAL,
    WITHDRAWAL_ADJUSTMENT,
    @Deprecated // - unused
    TRANSFER(FieldUsage.UNUSED),
    FEE_APPLIED,
    FEE_ADJUSTED,
    INTEREST_APPLIED,
    BEGIN_MATURITY_PERIOD,
    UNDO_BEGIN_MATURITY_PERIOD,
    ;

    private FieldUsage columnUsage;

    /**
     * @return the non reversal types
     */
    public static List<SavingsTransactionType> getNonReversalTypes() {
        // Returns a fresh list in declaration order. It holds 11 of the 14 constants, including
        // IMPORT, TRANSFER and UNDO_BEGIN_MATURITY_PERIOD.
        List<SavingsTransactionType> types = new ArrayList<SavingsTransactionType>();
        for (SavingsTransactionType type : SavingsTransactionType.values()) {
            if (!type.isReversal()) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Return an array of SavingsTransactionType for the transactions that can actually change the balance
     *
     * @return array of SavingsTransactionType types that change the balance
     */
    public static SavingsTransactionType[] getBalanceChangingTypes() {
        // A new array is built on every call, so callers may modify it. The three adjustment types
        // are absent even though they count as money transactions.
        return new SavingsTransactionType[] {
                // CREATION the balance starts as zero and it is not changed at this event
                SavingsTransactionType.DEPOSIT,
                SavingsTransactionType.WITHDRAWAL,
                SavingsTransactionType.FEE_APPLIED,
                SavingsTransactionType.INTEREST_APPLIED
                };
    }

    /**
     * Return if the action is reversal
     *
     * @return if the action is reversal
     */
    public boolean isReversal() {
        // Only the three adjustment types qualify here; UNDO_BEGIN_MATURITY_PERIOD does not.
        return this == ADJUSTMENT || this == WITHDRAWAL_ADJUSTMENT || this == FEE_ADJUSTED;
    }

    /** @return true if this type of transaction can be reversed. */
    public boolean isReversible() {
        // INTEREST_APPLIED changes the balance but is not reversible.
        switch (this) {
            case DEPOSIT:
            case WITHDRAWAL:
            case FEE_APPLIED:
                return true;
            case CREATION:
            case TRANSFER:
            case STATE_CHANGE:
            default:
                return false;
        }
    }

    /**
     * constructor with the given column usage
     */
    private SavingsTransactionType(FieldUsage columnUsage) {
        this.columnUsage = columnUsage;
    }

    /** default constructor */
    private SavingsTransactionType() {
        // Every constant declared without an argument is ACTIVE.
        this.columnUsage = FieldUsage.ACTIVE;
    }

    /** Return the list of SavingsTransactionType constants whose column usage is ACTIVE.
     *
     * @return List of SavingsTransactionType
     */
    public static List<SavingsTransactionType> getActiveValues() {
        // Returns a fresh list in declaration order. With only TRANSFER marked UNUSED, it holds
        // the other 13 constants.
        List<SavingsTransactionType> activeValues = new ArrayList<SavingsTransactionType>();
        for (SavingsTransactionType type : SavingsTransactionType.values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }
        return activeValues;
    }

    /**
     * Return the status of the columnUsage.
     *
     * @return             The status of the column usage, true if active, false if not
     */
    public boolean isActive() {
        return this.columnUsage == FieldUsage.ACTIVE;
    }
}
