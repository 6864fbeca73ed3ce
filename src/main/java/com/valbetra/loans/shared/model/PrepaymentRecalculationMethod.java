/*
 * Lists the ways a loan schedule may be recalculated after a prepayment, with one helper that
 * groups the methods which reduce the number of remaining installments.
 */
package com.valbetra.loans.shared.model;

/**
 * Prepayment recalculation methods
 * 
 */
public enum PrepaymentRecalculationMethod {

    NO_RECALCULATION,

    RESCHEDULE_REMAINING_REPAYMENTS,

    RECALCULATE_SCHEDULE_KEEP_SAME_NUMBER_OF_TERMS,

    RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT,

    RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT,

    REDUCE_AMOUNT_PER_INSTALLMENT,

    REDUCE_NUMBER_OF_INSTALLMENTS,

    REDUCE_NUMBER_OF_INSTALLMENTS_NEW;

    /**
     * @return true if this method reduces the number of remaining installments
     */
    public boolean isReduceNumberOfInstallments() {
        // Four constants count as reducing installments, including both keep-same-principal and
        // keep-same-total recalculation. REDUCE_AMOUNT_PER_INSTALLMENT, NO_RECALCULATION and the
        // others return false.
        return this == REDUCE_NUMBER_OF_INSTALLMENTS_NEW || this == REDUCE_NUMBER_OF_INSTALLMENTS
                || this == RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT
                || this == RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT;
    }
}
