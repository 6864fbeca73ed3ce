package com.valbetra.accounts.shared.model;

/**
 * All possible principal payment methods
 *
 */
public enum PrincipalPaymentMethod {
    /**
     * No behaviour attached; names and ordinals follow declaration order.
     */
    FLAT, OUTSTANDING_PRINCIPAL_PERCENTAGE, TOTAL_BALANCE_PERCENTAGE;
}
