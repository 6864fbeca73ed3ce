package com.valbetra.admin.server.dataimport.util;

/**
 * The kinds of entities a data import brings in.
 */
public enum ImportEntityType {
    /**
     * Reordering these constants changes their ordinal values and their natural ordering.
     */
    CENTRE,
    CLIENT,
    GROUP,
    GL_ACCOUNT,
    LOAN_ACCOUNT,
    LOAN_REPAYMENT,
    SAVINGS_ACCOUNT
}
