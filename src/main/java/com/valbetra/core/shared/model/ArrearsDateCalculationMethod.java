package com.valbetra.core.shared.model;

/**
 * How the date from which arrears are counted is worked out.
 */
public enum ArrearsDateCalculationMethod {
    /**
     * The only constant, so no other calculation can be chosen.
     */
    DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;
}
