package com.valbetra.core.shared.data;

/**
 * How many values are affected by a certain filter constraint
 * 
 */
public enum FilterConstraintValues {
    /**
     * A filter constraint that affects one value
     */
    ONE_VALUE,

    /**
     * A filter constraint that affects two values
     */
    TWO_VALUES,

    /**
     * A filter constraint that affects no value
     */
    NO_VALUE,

    /**
     * A filter constraint that affects a list of values
     */
    LIST;

    /**
     * @return true if this constraint should have a value
     */
    public boolean hasValues() {
        // ONE_VALUE and TWO_VALUES both count as having values; only NO_VALUE returns false.
        return this != NO_VALUE;
    }
}
