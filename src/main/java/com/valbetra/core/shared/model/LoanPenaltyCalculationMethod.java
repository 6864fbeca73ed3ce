package com.valbetra.core.shared.model;

/**
 * Indicates the penalty calculation methods for loans.
 * 
 */
public enum LoanPenaltyCalculationMethod {

    NONE, OVERDUE_BALANCE, OVERDUE_BALANCE_AND_INTEREST, OUTSTANDING_PRINCIPAL;

    /**
     * @return true if method is OVERDUE_BALANCE or OVERDUE_BALANCE_AND_INTEREST
     */
    public boolean isOverduePrincipalBalanceMethod() {
        // Both overdue methods count as overdue-principal methods; NONE matches neither helper.
        return this == OVERDUE_BALANCE || this == OVERDUE_BALANCE_AND_INTEREST;
    }

    /**
     * @return true if method is OUTSTANDING_PRINCIPAL
     */
    public boolean isOutstandingPrincipalMethod() {
        return this == OUTSTANDING_PRINCIPAL;
    }
}
