package com.valbetra.core.shared.column;

/**
 * The kind of value a list column holds.
 */
public enum ColumnDataType {
    KEY,
    DATE,
    ENUM,
    STRING;
}
