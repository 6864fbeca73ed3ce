package com.valbetra.core.shared.data;

/**
 * Different types of data that can be stored in a data field
 * 
 */
public enum DataType {
    BIG_DECIMAL,
    DATE,
    DATE_UTC, 
    ENUM,
    KEY,
    LONG,
    MONEY,
    PERCENT,
    NUMBER,
    OBJECT,
    STRING,
    BOOLEAN,
    JAVA_BLOB;

    public boolean isNumber() {
        // PERCENT and LONG are not counted as numbers here.
        if (this == BIG_DECIMAL || this == MONEY || this == NUMBER) {
            return true;
        }
        return false;
    }

    public boolean isDate() {
        return (this == DATE || this == DATE_UTC);
    }
}
