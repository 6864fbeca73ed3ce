package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

/**
 * Enum representing the type of new operation on a loan account
 * 
 */
public enum LoanAccountOperationType implements FieldAuditableEntity {
    /**
     * The numbers are exposed through getValue, so changing them changes what callers receive.
     */
    APPLY_INTEREST(1), APPLY_FEES(2), APPLY_PENALTIES(3);

    private int value;

    private LoanAccountOperationType(final int level) {
        this.value = level;
    }

    @Override
    public String getEntityKey() {
        // The entity key, entity name and dynamic field name all come from the constant name, so
        // renaming a constant changes all three.
        return this.toString();
    }

    @Override
    public String getEntityName() {
        return this.toString();
    }

    @Override
    public String getDynamicFieldNameKey() {
        return this.toString();
    }

    /**
     * The enum value
     * 
     * @return the numeric value of this operation type
     */
    public int getValue() {
        return value;
    }

}
