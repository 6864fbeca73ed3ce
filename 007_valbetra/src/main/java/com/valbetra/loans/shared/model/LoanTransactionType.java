/*
 * Enumerates the loan transaction types, each tagged with a FieldUsage. Constants declared without
 * arguments default to ACTIVE through the no-argument constructor, and only PAYMENT_RESCHEDULE is
 * built as UNUSED. getActiveValues filters values() through isActive, and isReversal returns true
 * for a fixed set of six adjustment constants.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Enumerate for transaction types for loan transactions as stored in database.
 */
public enum LoanTransactionType {

    CREATION,
    IMPORT,
    EDIT,

    STATE_CHANGE,

    DISBURSMENT,
    DISBURSMENT_ADJUSTMENT,

    REPAYMENT,

    FEE,
    FEE_CHARGED,
    FEE_ADJUSTMENT,

    PENALTY_APPLIED,
    PENALTY_ADJUSTMENT,

    /**
     * Still declared so stored values keep resolving, but marked UNUSED so getActiveValues leaves
     * it out.
     */
    @Deprecated
    PAYMENT_RESCHEDULE(FieldUsage.UNUSED),

    REPAYMENT_ADJUSTMENT,

    INTEREST_ADJUSTMENT,
    INTEREST_ADJUSTMENT_REVERSAL,

    INTEREST_RATE_CHANGED,
    INTEREST_APPLIED,
    INTEREST_APPLIED_ADJUSTMENT;

    private FieldUsage columnUsage;

    LoanTransactionType(FieldUsage columnUsage) {
        this.columnUsage = columnUsage;
    }

    /**
     * Every constant listed without arguments is built here and counts as active.
     */
    LoanTransactionType() {
        this.columnUsage = FieldUsage.ACTIVE;
    }

    /**
     * Builds a new list in declaration order on each call, so callers may change it without
     * affecting the enum.
     */
    public static List<LoanTransactionType> getActiveValues() {
        List<LoanTransactionType> activeValues = new ArrayList<LoanTransactionType>();
        for (LoanTransactionType type : LoanTransactionType.values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }
        return activeValues;
    }

    public boolean isActive() {
        return columnUsage == FieldUsage.ACTIVE;
    }

    public boolean isReversal() {
        switch (this) {
            case PENALTY_ADJUSTMENT:
            case FEE_ADJUSTMENT:
            case REPAYMENT_ADJUSTMENT:
            // INTEREST_ADJUSTMENT is not in this set; only its reversal is.
            case INTEREST_ADJUSTMENT_REVERSAL:
            case DISBURSMENT_ADJUSTMENT:
            case INTEREST_APPLIED_ADJUSTMENT:
                return true;
            default:
                return false;
        }
    }
}
