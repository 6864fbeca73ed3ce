package com.valbetra.loans.shared.model;

/**
 * Whether taxes are included in the amounts they apply to, or added on top of them.
 */
public enum TaxCalculationMethod {

    INCLUSIVE, EXCLUSIVE;

    /**
     * INCLUSIVE is the only other value, so false means taxes are included.
     */
    public boolean isExclusive() {
        return this == EXCLUSIVE;
    }
}
