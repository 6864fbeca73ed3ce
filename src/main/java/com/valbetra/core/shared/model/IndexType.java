package com.valbetra.core.shared.model;

/**
 * Type of definitions inside an {@link IndexRateSource}
 */
public enum IndexType {
    /**
     * Stored in IndexRateSource.type to tell whether that source's rates are interest rates or tax
     * rates.
     */
    INTEREST_RATE, TAX_RATE
}
