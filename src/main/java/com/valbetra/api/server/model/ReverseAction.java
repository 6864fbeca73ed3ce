/*
 * Bundles what a savings-transaction reversal needs into one value object: the transaction,
 * notification details, booking date and notes. A Builder collects these through chained
 * with-methods, and build passes the builder to the constructor, which copies each field once. No
 * part is required, and any part not set stays null.
 */
package com.valbetra.api.server.model;

import com.valbetra.core.shared.model.NotificationDetails;
import com.valbetra.savings.shared.model.SavingsTransaction;

import org.joda.time.DateTime;

/**
 *
 * POJO class that holds the details for reversing a {@link SavingsTransaction}.
 *
 * It is modeled to be instantiated using the {@link ReverseAction.Builder} fluent API.
 *
 * Example usage:
 *
 * <code>
 *     ReverseAction action = new ReverseAction.Builder().withSavingsTransaction(transaction).withNotes(notes).build();
 * </code>
 *
 */
public class ReverseAction {

    private SavingsTransaction savingsTransaction;
    private NotificationDetails notificationDetails;
    private DateTime bookingDate;
    private String notes;

    /**
     * Public, so a Builder can also be passed here directly; it reads the builder's
     * package-private fields. References are copied at construction, so changing the builder
     * afterward does not alter this object.
     */
    public ReverseAction(Builder builder) {
        this.savingsTransaction = builder.savingsTransaction;
        this.notificationDetails = builder.notificationDetails;
        this.bookingDate = builder.bookingDate;
        this.notes = builder.notes;
    }

    public NotificationDetails getNotificationDetails() {
        return notificationDetails;
    }

    public String getNotes() {
        return notes;
    }

    public SavingsTransaction getSavingsTransaction() {
        return savingsTransaction;
    }

    public DateTime getBookingDate() {
        return bookingDate;
    }

    /**
     * A builder can be reused; each build call makes a new ReverseAction from its current values.
     */
    public static class Builder {

        /**
         * Package-private so the outer constructor can read them; other code in this package can
         * also set them directly.
         */
        SavingsTransaction savingsTransaction;
        NotificationDetails notificationDetails;
        DateTime bookingDate;
        String notes;

        public Builder withSavingsTransaction(SavingsTransaction savingsTransaction) {
            this.savingsTransaction = savingsTransaction;
            return this;
        }

        public Builder withNotificationDetails(NotificationDetails notificationDetails) {
            this.notificationDetails = notificationDetails;
            return this;
        }

        public Builder withBookingDate(DateTime bookingDate) {
            this.bookingDate = bookingDate;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public ReverseAction build() {
            return new ReverseAction(this);
        }

    }
}
