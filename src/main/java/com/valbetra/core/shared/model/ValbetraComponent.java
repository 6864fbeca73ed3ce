package com.valbetra.core.shared.model;

/**
 * An enum describing a Valbetra component. Valbetra components are high-level functional areas of
 * Valbetra.
 * 
 */
public enum ValbetraComponent implements SecurityElement {

    /**
     * ACCOUNTING and CREDIT_OFFICERS are built as UNUSED; every other constant uses the ACTIVE
     * default.
     */
    LOANS, DEPOSITS, BRANCHES, CENTRES, CLIENTS, GROUPS, ACCOUNTING(FieldUsage.UNUSED),
    CREDIT_OFFICERS(FieldUsage.UNUSED);

    /**
     * Defaults to ACTIVE; only the one-argument constructor overrides it.
     */
    private FieldUsage usage = FieldUsage.ACTIVE;

    private ValbetraComponent() {
        // Empty private constructor
    }

    /**
     * Private constructor which accepts a {@link FieldUsage}
     * 
     * @param usage
     *            the {@link FieldUsage} of a given {@link ValbetraComponent}
     */
    private ValbetraComponent(FieldUsage usage) {
        this.usage = usage;
    }

    /**
     * Every component reports the same type, so security code tells components apart by constant
     * only.
     */
    @Override
    public SecurityElementType getType() {
        return SecurityElementType.VALBETRA_COMPONENT;
    }

    /**
     * Tells whether this {@link ValbetraComponent} is used
     * 
     * @return true unless the usage is {@link FieldUsage#UNUSED}
     */
    public boolean isUsed() {
        // Any usage other than UNUSED counts as used, including values added to FieldUsage later.
        return usage == FieldUsage.UNUSED ? false : true;
    }
}
