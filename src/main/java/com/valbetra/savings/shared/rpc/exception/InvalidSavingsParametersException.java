/*
 * Savings field-edit exception carrying an optional Reason and field name. The constructor used
 * decides the message: none, the reason's name, or that name followed by ": " and the field name.
 */
package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a savings account parameter is not valid, with the reason and, where it matters, the
 * name of the field.
 */
public class InvalidSavingsParametersException extends FieldEditException {

    private static final long serialVersionUID = 1L;

    /**
     * Why the parameter is not valid.
     */
    public enum Reason {
        ACCOUNT_DOES_NOT_ALLOW_MAX_WITHDRAWL_AMOUNT,
        ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT,
        ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT,
        ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT,
        FIELD_CANNOT_BE_NEGATIVE,
        FIELD_CANNOT_BE_NULL,
        INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES,
        INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES,
        INTEREST_RATE_OUTSIDE_CONSTRAINTS,
        INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES,
        INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES,
        INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE,
        MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS,
        OVERDRAFT_OUTSIDE_CONSTRAINTS,
        PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE
    }

    private Reason reason;

    private String fieldName;

    /**
     * Leaves reason and field name null, so callers must null-check both getters.
     */
    public InvalidSavingsParametersException() {
        super();
    }

    public InvalidSavingsParametersException(Reason reason) {
        // Unlike String.valueOf, name() throws NullPointerException when the reason is null.
        super(reason.name());
        this.reason = reason;
    }

    public InvalidSavingsParametersException(Reason reason, String fieldName) {
        // For example, OVERDRAFT_OUTSIDE_CONSTRAINTS with the field overdraftLimit gives
        // "OVERDRAFT_OUTSIDE_CONSTRAINTS: overdraftLimit"; a null field name appears as "null".
        super(reason.name() + ": " + fieldName);
        this.reason = reason;
        this.fieldName = fieldName;
    }

    public Reason getReason() {
        return reason;
    }

    public String getFieldName() {
        return fieldName;
    }
}
