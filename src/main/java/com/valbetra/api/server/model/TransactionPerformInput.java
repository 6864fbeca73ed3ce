/*
 * Collects the input for a transaction on an account chosen by its key: amount, backdate, booking
 * date, transaction and deposit details, notes and custom field values. Instances come only from
 * the nested Builder, whose build copies all eight fields into a new object through the private
 * constructor. There are no setters, so values stay as built, and anything not set is null because
 * nothing is checked.
 */
package com.valbetra.api.server.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.DepositDetails;

import java.util.List;

/**
 * Input for performing a transaction on an account identified by the account key.
 * <p>
 * It is modeled to be instantiated using the {@link TransactionPerformInput.Builder} fluent API.
 *
 */
public class TransactionPerformInput {

    private String accountKey;
    private Money amount;
    /**
     * Set through the builder's withDateTime, separately from bookingDate.
     */
    private DateDTO backdate;
    private DateDTO bookingDate;
    private TransactionDetails transactionDetails;
    private String notes;
    /**
     * Held by reference, so changes the caller makes to the list show through here.
     */
    private List<CustomFieldValue> customInformation;
    private DepositDetails depositDetails;

    /**
     * Private, so the nested Builder is the only way to create an instance.
     */
    private TransactionPerformInput(Builder builder) {
        accountKey = builder.accountKey;
        amount = builder.amount;
        backdate = builder.backdate;
        bookingDate = builder.bookingDate;
        transactionDetails = builder.transactionDetails;
        notes = builder.notes;
        customInformation = builder.customInformation;
        depositDetails = builder.depositDetails;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public Money getAmount() {
        return amount;
    }

    public DepositDetails getDepositDetails() {
        return depositDetails;
    }

    public DateDTO getBackdate() {
        return backdate;
    }

    public DateDTO getBookingDate() {
        return bookingDate;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public String getNotes() {
        return notes;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    public static class Builder {

        private String accountKey;
        private Money amount;
        private DateDTO backdate;
        private DateDTO bookingDate;
        private TransactionDetails transactionDetails;
        private String notes;
        private List<CustomFieldValue> customInformation;
        private DepositDetails depositDetails;

        public Builder withAccountKey(String accountKey) {
            this.accountKey = accountKey;
            return this;
        }

        public Builder withDepositDetails(DepositDetails depositDetails) {
            this.depositDetails = depositDetails;
            return this;
        }

        public Builder withAmount(Money amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Despite its name, this sets the backdate, the value getBackdate returns.
         */
        public Builder withDateTime(DateDTO backdate) {
            this.backdate = backdate;
            return this;
        }

        public Builder withBookingDate(DateDTO bookingDate) {
            this.bookingDate = bookingDate;
            return this;
        }

        public Builder withTransactionDetails(TransactionDetails transactionDetails) {
            this.transactionDetails = transactionDetails;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder withCustomInformation(List<CustomFieldValue> customInformation) {
            this.customInformation = customInformation;
            return this;
        }

        /**
         * Each call creates a separate instance that shares the builder's current field
         * references; with nothing set, every getter returns null.
         */
        public TransactionPerformInput build() {
            return new TransactionPerformInput(this);
        }

    }

}
