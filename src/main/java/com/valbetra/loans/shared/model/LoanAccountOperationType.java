package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

/**
 * Defines the types of operations that can be performed on a loan account.
 *
 * @see LoanAccount
 */
public enum LoanAccountOperationType implements FieldAuditableEntity {
    /**
     * The number passed to each constant is kept separately from its position, so reordering the
     * constants changes ordinal() but leaves getValue() unchanged.
     */
    APPLY_INTEREST(1),
    APPLY_FEES(2),
    APPLY_PENALTIES(3);

    private int order;

    LoanAccountOperationType(int value) {
        this.order = value;
    }

    /**
     * The key, name and dynamic field name key are all the constant's name, so renaming a constant
     * changes all three of them at once.
     */
    @Override
    public String getEntityKey() {
        return toString();
    }

    @Override
    public String getEntityName() {
        return toString();
    }

    @Override
    public String getDynamicFieldNameKey() {
        return toString();
    }

    public int getValue() {
        return order;
    }
}
