package com.valbetra.accounts.shared.model;

/**
 * Where an account's interest rate comes from: a fixed rate or an index rate.
 */
public enum InterestRateSource {
    FIXED_INTEREST_RATE, INDEX_INTEREST_RATE;

    /**
     * Each constant answers true to exactly one of isFixed and isIndex.
     */
    public boolean isFixed() {
        return this == FIXED_INTEREST_RATE;
    }

    public boolean isIndex() {
        return this == INDEX_INTEREST_RATE;
    }
}
