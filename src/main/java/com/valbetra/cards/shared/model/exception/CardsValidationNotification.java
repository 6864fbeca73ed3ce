/*
 * Serializable value that pairs a Reason code with an optional free-text details string to
 * describe why a card operation was rejected. It implements the same reason-and-details contract
 * as CardsException, so either one can be read the same way.
 */
package com.valbetra.cards.shared.model.exception;

import com.valbetra.accounts.shared.rpc.exception.HasReasonAndDetailsException;

import java.io.Serializable;

public class CardsValidationNotification implements HasReasonAndDetailsException, Serializable {

    private static final long serialVersionUID = 1476774795548016503L;

    /**
     * Java serializes enum constants by name, so renaming or removing a constant stops earlier
     * serialized notifications that use it from deserializing.
     */
    public enum Reason {

        NULL_REFERENCE_TOKEN,

        INVALID_REFERENCE_TOKEN_LENGTH,

        CARD_REFERENCE_HAS_ASSOCIATED_HOLDS_OR_TRANSACTIONS,

        REFERENCE_TOKEN_ALREADY_EXISTS,

        CARD_TOKEN_NOT_FOUND,

        CARD_TRANSACTION_NOT_FOUND,

        DUPLICATE_CARD_TRANSACTION,

        INVALID_ACCOUNT_STATE,

        INVALID_PRODUCT_TYPE,

        INVALID_ACCOUNT_HOLDER_STATE,

        INSUFFICIENT_AVAILABLE_AMOUNT,

        MAX_WITHDRAWAL_AMOUNT_EXCEEDED,

        MAX_REVERSAL_AMOUNT_EXCEEDED,

        DUPLICATE_AUTHORIZATION_HOLD,

        INVALID_MCC_EXPIRATION_ENTRY,

        MCC_ALREADY_EXISTS,

        MCC_EXPIRATION_ENTRY_NOT_FOUND,

        AUTHORIZATION_HOLD_NOT_FOUND,

        INVALID_AUTHORIZATION_HOLD_STATE,

        INVALID_AMOUNT,

        ACCOUNT_ACTIVATION_FAILED,

        TECHNICAL_OVERDRAFT_IS_NOT_ALLOWED_FOR_PRODUCT,

        CARD_TRANSACTION_REVERSAL_OPERATION_FAILED,

        INVALID_TRANSACTION_CHANNEL_ID

    }

    private String details;

    private Reason reason;

    /**
     * Leaves both reason and details null until the setters are called.
     */
    public CardsValidationNotification() {
    }

    public CardsValidationNotification(Reason reason, String details) {
        this.reason = reason;
        this.details = details;
    }

    /**
     * Use this when the reason alone explains the failure; details stays null, so getDetails
     * returns null.
     */
    public CardsValidationNotification(Reason reason) {
        this.reason = reason;
        this.details = null;
    }

    public String getDetails() {
        return details;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Reason getReason() {
        return reason;
    }

    public void setReason(Reason reason) {
        this.reason = reason;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
