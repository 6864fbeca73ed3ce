package com.valbetra.loans.shared.model;

/**
 * Ways a loan's repayments are spread over its schedule.
 */
public enum AmortizationMethod {
    STANDARD_PAYMENTS, 
    BALLOON_PAYMENTS, 
    OPTIMIZED_PAYMENTS, 
    PAYMENT_PLAN;
    /**
     * Checks if is balloon payment.
     * 
     * @return true, if is balloon payment
     */
    public boolean isBalloonPayment() {
        // Identity compare is safe for enum constants and never throws.
        return this == BALLOON_PAYMENTS;
    }

    /**
     * Checks if is optimized payments.
     * 
     * @return true, if is optimized payments
     */
    public boolean isOptimizedPayments() {
        return this == OPTIMIZED_PAYMENTS;
    }
}
