package com.valbetra.core.shared.data;

/**
 * Holds the data types to be used in search and column data fields for a {@link DataItemsInfo}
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

    /**
     * A data type for large objects.<br>
     *
     * <p>
     * <b>Warning!!</b><br>
     * Please use it in data grids with caution.<br>
     */
    JAVA_BLOB
     ;

    /*
     * Returns true if this is a numeric value type (big decimal, money or number)
     */
    public boolean isNumber(){
        // Only BIG_DECIMAL, MONEY and NUMBER count as numeric. LONG and PERCENT return false here
        // even though they hold numbers.
        return this == BIG_DECIMAL || this == MONEY ||
                this == NUMBER;
    }

    public boolean isMoney(){
        return this == MONEY;
    }

    public boolean isDate(){
        // Both the local DATE and the DATE_UTC variant count as dates.
        return this == DATE || this == DATE_UTC;
    }

    /*
     * Returns true if this is a string type (string or key)
     */
    public boolean isString(){
        // KEY counts as a string alongside STRING.
        return this == STRING || this == KEY;
    }
}
