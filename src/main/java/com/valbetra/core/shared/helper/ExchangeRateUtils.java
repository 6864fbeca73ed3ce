package com.valbetra.core.shared.helper;

/**
 * Exchange rate helpers usable on client and server.
 */
public final class ExchangeRateUtils {

    /**
     * The class only holds the nested enum.
     */
    private ExchangeRateUtils() {
        // it is not allowed to instantiate helper classes
    }

    /**
     * The side of an exchange rate: the rate at which the organization buys or sells a currency.
     */
    public enum ExchangeRateType {
        /**
         * Only these two sides exist, so a switch over the type needs just two cases.
         */
        BUY, SELL
    }
}
