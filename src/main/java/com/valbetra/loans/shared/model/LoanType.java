package com.valbetra.loans.shared.model;

/**
 * Who holds a loan: one client, a group, or a hybrid group (a group whose members hold their own
 * shares).
 */
public enum LoanType {

    /**
     * Reordering these constants changes their ordinal values and compareTo order.
     */
    INDVIDUAL, PURE_GROUP, HYBRID_GROUP
}
