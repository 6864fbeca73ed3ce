/*
 * The two ways a prepayment may be spread across installments.
 */
package com.valbetra.loans.shared.model;

/**
 * Prepayment allocation methods
 * 
 */
public enum PrepaymentAllocationMethod {

    ON_UPCOMING_PENDING_INSTALLMENT_ONLY

    , ON_NEXT_INSTALLMENTS
}
