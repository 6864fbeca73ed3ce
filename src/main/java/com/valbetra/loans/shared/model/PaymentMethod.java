package com.valbetra.loans.shared.model;

/**
 * How a payment is allocated over the instalments: element by element over each instalment
 * (horizontal), or instalment by instalment (vertical).
 */
public enum PaymentMethod {

    /**
     * Reordering these constants changes their ordinal values and compareTo order.
     */
    HORIZONTAL, VERTICAL
}
