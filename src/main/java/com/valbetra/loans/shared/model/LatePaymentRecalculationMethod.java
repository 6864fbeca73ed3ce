package com.valbetra.loans.shared.model;

/**
 * How the schedule is recalculated when a payment comes late.
 */
public enum LatePaymentRecalculationMethod {

    /**
     * Only INCREASE_LAST_INSTALLMENT turns on LoanAccount's declining-balance late-payment
     * interest check.
     */
    INCREASE_OVERDUE_INSTALLMENTS, INCREASE_LAST_INSTALLMENT
}
