package com.valbetra.core.shared.model;

/**
 * Whether a client may hold several loans.
 */
public enum MultipleLoans {
    /**
     * UNLIMITED is the only constant, so a non-null value is always this one.
     */
    UNLIMITED;
}
