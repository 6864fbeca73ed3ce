package com.valbetra.core.shared.data;

/**
 * Whether a data field can be shown as a column.
 */
public enum DisplayingCapabilities {

    DISPLAYABLE,

    UNDISPLAYABLE,

    /**
     * Kept for stored references only: not shown and not totalled.
     */
    DEPRECATED;

    /**
     * Only DISPLAYABLE counts, so DEPRECATED fields are treated like UNDISPLAYABLE here.
     */
    public boolean isDisplayable() {
        return this == DISPLAYABLE;
    }
}
