package com.valbetra.loans.shared.model;

/**
 * Only REDUCE_NUMBER_OF_INSTALLMENTS leads
 * ElementsRecalculationMethod.getElementsRecalculationMethod to return a method; every other value
 * gives null.
 */
public enum DecliningBalancePrepaymentRecalculation {

    /**
     * Prevent recalculating value of a new set of repayments
     */
    NO_RECALCULATION,
    /**
     * Extend the loan term computing remaining repayments
     */
    RESCHEDULE_REMAINING_REPAYMENTS,
    /**
     * Extend the loan term computing next repayment
     */
    RESCHEDULE_NEXT_REPAYMENTS,
    /**
     * Computing the repayments and reducing the number of installments
     */
    REDUCE_NUMBER_OF_INSTALLMENTS;
}
