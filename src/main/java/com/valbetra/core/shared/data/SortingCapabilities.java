package com.valbetra.core.shared.data;

/**
 * Whether a data field can be used to sort.
 */
public enum SortingCapabilities {

    SORTABLE,

    UNSORTABLE;

    public boolean isSortable() {
        return this == SORTABLE;
    }
}
