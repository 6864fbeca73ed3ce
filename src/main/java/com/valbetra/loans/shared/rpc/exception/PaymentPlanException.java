package com.valbetra.loans.shared.rpc.exception;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Thrown when a payment plan (the periodic payments of a loan) is not valid: the reason, and the
 * index of the plan entry at fault when one entry is.
 */
public class PaymentPlanException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        PERIODIC_PAYMENT_PLAN_NOT_AVALAIBLE,
        AT_LEAST_ONE_PERIODIC_PAYMENT_PLAN_MANDATORY,
        ENDING_INSTALLMENT_POSITION_IS_NULL,
        ENDING_POSITION_SHOULD_BE_POSITIVE,
        ENDING_POSITION_NOT_GR_OR_EQ_THAN_STARTING_POSITION,
        PMT_IS_NULL,
        PMT_AMOUNT_SHOULD_BE_POSITIVE_OR_ZERO,
        PAYMENT_PLAN_ENTRIES_NOT_ORDERED,
        LAST_ENDING_INSTALLMENT_POSITION_DIFFERENT_THAN_ACCOUNTS_TOTAL_NO_OF_INSTALLMENTS,
        SUM_OF_PERIODIC_PAYMENTS_LESS_OR_EQUAL_WITH_LOAN_AMOUNT
    }

    private Reason reason;

    /**
     * Null for faults of the whole plan; only the two-argument constructor or valueOf sets it.
     */
    private Integer index;

    public PaymentPlanException() {
    }

    public PaymentPlanException(Reason reason) {
        // The message is the reason name; the index is not part of it.
        super(reason.name());
        this.reason = reason;
    }

    public PaymentPlanException(Reason reason, Integer index) {
        this(reason);
        this.index = index;
    }

    /**
     * Same as the two-argument constructor; the index may be null.
     */
    public static PaymentPlanException valueOf(Reason reason, Integer index) {
        return new PaymentPlanException(reason, index);
    }

    public Reason getReason() {
        return reason;
    }

    /**
     * @return the index of the plan entry at fault, or null when the whole plan is
     */
    public Integer getIndex() {
        return index;
    }
}
