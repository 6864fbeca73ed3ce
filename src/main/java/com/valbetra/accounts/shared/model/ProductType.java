package com.valbetra.accounts.shared.model;

/**
 * Types of accounts or fee, e.g. for selecting account types or for fee triggers.
 * At the moment the only two types of accounts are loan and savings.
 * 
 */
public enum ProductType {

    LOAN, SAVINGS;

    /**
     * Any value other than LOAN maps to SAVINGS.
     */
    public Account.Type getAccountType() {
        return (this == LOAN ? Account.Type.LOAN : Account.Type.SAVINGS);
    }
}
