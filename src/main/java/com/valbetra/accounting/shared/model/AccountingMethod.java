package com.valbetra.accounting.shared.model;

/**
 * Defines which accounting method is used.
 */
public enum AccountingMethod {

    /**
     * Accounting methods are not activated in this organization
     */
    NONE,

    /**
     * Means accounting method is CASH
     */
    CASH,

    /**
     * Means accounting method is ACCRUAL
     */
    ACCRUAL;

    /**
     * Whether the accounting method is activated.
     */
    public boolean isActivated() {
        // NONE is the only value that counts as not activated, so a new constant added to this
        // enum is treated as activated by default.
        return this != NONE;
    }

    /**
     * Whether accounting method is accrual.
     */
    public boolean isAccrual() {
        return this == ACCRUAL;
    }

    /**
     * Whether accounting method is cash.
     */
    public boolean isCash() {
        return this == CASH;
    }

}
