package com.valbetra.loans.shared.model;

/**
 * Whether a loan accepts payments made ahead of their due date.
 */
public enum PrepaymentAcceptance {

    ACCEPT_PREPAYMENTS, NO_PREPAYMENTS;

    /**
     * Only ACCEPT_PREPAYMENTS gives true; any constant added later gives false.
     */
    public boolean acceptPrepayments() {
        return this == ACCEPT_PREPAYMENTS;
    }
}
