package com.valbetra.loans.shared.model;

/**
 * Contains statuses for paid principal within a particular installment
 * 
 */
public enum PrincipalPaidInstallmentStatus {

    /**
     * There is unpaid principal in it
     */
    PARTIALLY_PAID,

    /**
     * The principal in it is fully paid
     */
    PAID,

    /**
     * The installment's original total expected amount has been paid
     */
    ORIGINAL_TOTAL_EXPECTED_PAID;

}
