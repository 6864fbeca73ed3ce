package com.valbetra.core.shared.data;

/**
 * Whether a filter element compares with values given by the user (ABSOLUTE) or with a period
 * relative to today (RELATIVE).
 */
public enum FilterElementType {

    ABSOLUTE,

    RELATIVE;
}
