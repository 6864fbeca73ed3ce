package com.valbetra.core.shared.model;

/**
 * How a field is used on a form: shown and active, shown but inactive, or not used.
 */
public enum FieldUsage {
    ACTIVE,
    /**
     * Not active, yet still available according to isAvailable.
     */
    INACTIVE,
    UNUSED;

    /**
     * @return true for ACTIVE
     */
    public boolean isActive() {
        return this == ACTIVE;
    }

    /**
     * @return true unless UNUSED: the field is still offered, active or not
     */
    public boolean isAvailable() {
        return this != UNUSED;
    }
}
