package com.valbetra.core.shared.data;

/**
 * Why a filter constraint is part of a query: to filter the items, or only to compute the data of a
 * report selection.
 */
public enum FilterConstraintPurpose {

    FILTER,

    COMPUTE_DATA;
}
