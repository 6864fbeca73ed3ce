package com.valbetra.loans.shared.rpc.exception;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Thrown when the availability chosen for a loan product (individuals, pure groups, hybrid groups) cannot be saved.
 */
public class LoanProductAvailabilityException extends Exception implements IsSerializable {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        NO_OPTION_SPECIFIED,
        /**
         * Hybrid groups cannot be combined with individuals or pure groups, nor offered for
         * tranched or offset loans.
         */
        HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP,
        HYBRID_GROUP_NOT_AVAILABLE_FOR_TRANCHED_LOAN,
        HYBRID_GROUP_NOT_AVAILABLE_FOR_OFFSET_LOAN
    }

    private Reason reason;

    /**
     * GWT RPC needs this constructor; the reason stays null.
     */
    public LoanProductAvailabilityException() {
    }

    public LoanProductAvailabilityException(Reason reason) {
        super(reason.name());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
