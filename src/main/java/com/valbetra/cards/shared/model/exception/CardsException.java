/*
 * Runtime exception for card operations that carries a CardsValidationNotification and exposes its
 * reason and details through the HasReasonAndDetailsException contract, so callers can read both
 * from the exception itself.
 */
package com.valbetra.cards.shared.model.exception;

import com.valbetra.accounts.shared.rpc.exception.HasReasonAndDetailsException;
import com.valbetra.core.shared.exception.ValbetraRuntimeException;

/**
 * Generic exception class for the Cards API.
 * 
 */
public class CardsException extends ValbetraRuntimeException implements HasReasonAndDetailsException {

    private static final long serialVersionUID = -5209754438424098025L;

    private CardsValidationNotification notification;

    public CardsException() {
        super();
    }

    public CardsException(CardsValidationNotification notification) {
        super();
        this.notification = notification;
    }

    /**
     * Delegates to the notification, so the notification must be set through the second
     * constructor or setNotification first; with the no-argument constructor alone, this and
     * getReason throw NullPointerException.
     */
    public String getDetails() {
        return notification.getDetails();
    }

    @Override
    public CardsValidationNotification.Reason getReason() {
        return notification.getReason();
    }

    public CardsValidationNotification getNotification() {
        return notification;
    }

    public void setNotification(CardsValidationNotification notification) {
        this.notification = notification;
    }
}
