package com.valbetra.core.shared.data;

/**
 * Whether a data field can be used in a filter.
 */
public enum FilteringCapabilities {

    FILTERABLE,

    UNFILTERABLE;
}
