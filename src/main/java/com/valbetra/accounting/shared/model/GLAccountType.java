package com.valbetra.accounting.shared.model;

/**
 * The type of a general ledger account.
 */
public enum GLAccountType {
    /**
     * Reordering these constants changes their ordinal() values and the order values() lists them
     * in.
     */
    ASSET, LIABILITY, EQUITY, INCOME, EXPENSE
}
