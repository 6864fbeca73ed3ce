package com.valbetra.accounts.shared.model;

/**
 * This enum contains the possible interest calculation methods
 */
public enum InterestRateTerms {

    FIXED,
    TIERED,
    TIERED_PERIOD;

    /**
     * checks if term is fixed
     */
    public boolean isFixed() {
        return this == FIXED;
    }

    /**
     * checks if term is tiered
     */
    public boolean isTiered() {
        // TIERED_PERIOD counts as tiered, so isFixed and isTiered never both hold and together
        // cover every constant.
        return this == TIERED || this == TIERED_PERIOD;
    }

}
