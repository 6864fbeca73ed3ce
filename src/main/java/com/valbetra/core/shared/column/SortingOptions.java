package com.valbetra.core.shared.column;

/**
 * Whether a list can be sorted by a column.
 */
public enum SortingOptions {
    SORTABLE,
    UNSORTABLE;
}
