package com.valbetra.loans.shared.model;

/**
 * Enumeration for fixed payment amortization methods.
 */
public enum AmortizationMethod {

    STANDARD_PAYMENTS, BALLOON_PAYMENTS;

    /**
     * Only BALLOON_PAYMENTS returns true; STANDARD_PAYMENTS returns false.
     */
    public boolean isBalloonPayment() {
        return this == BALLOON_PAYMENTS;
    }

}
