/*
 * Enumerates the kinds of event recorded as the cause of a loan balance change.
 */
package com.valbetra.loans.shared.model;

public enum BalanceChangedSourceType {
    REPAYMENT,
    INTEREST_RATE_CHANGED,
    TERMS_CHANGED,
    DISBURSEMENT,
    TRANSFER,
    INTEREST_APPLIED,
    TRANCHE,
    OFFSET_PRINCIPAL_BALANCE,
    TAX_RATE_CHANGED
}
