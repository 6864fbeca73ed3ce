package com.valbetra.accounting.shared.model;

/**
 * Whether a general ledger account is a header grouping others or a detail account that takes
 * entries.
 */
public enum GLAccountUsage {
    /**
     * getDetailAccountsTotal adds up only DETAIL accounts.
     */
    HEADER, DETAIL
}
