package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

/**
 * Money utilities
 * 
 */
public class MoneyUtils {

    /**
     * Checks if given amount is positive
     * 
     * @param amount
     *            the amount that needs to be checked
     * 
     * @return true if the given amount is positive, otherwise false
     */
    public static boolean isPositive(Money amount) {
        // Null counts as not positive, so callers need no separate null check.
        return amount != null && amount.isPositive();
    }
}
