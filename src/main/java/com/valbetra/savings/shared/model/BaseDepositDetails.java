package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.BaseTransactionDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.FinancialTransactionDetails;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Base class for DepositDetails
 */
public abstract class BaseDepositDetails extends BaseTransactionDetails implements HasCustomFields,
        Serializable, FinancialTransactionDetails, HasAccountKey {


    /**
     * For Serializable class
     */
    private static final long serialVersionUID = 314215877631984502L;

    /**
     * Account key
     */
    private String               accountKey;

    /**
     * Amount
     */
    private Money                amount;

    /**
     * Transaction details
     */
    private TransactionDetails   details;

    /**
     * Notes
     */
    private String               notes;

    /**
     * List of custom field values
     */
    private List<CustomFieldValue> customFieldValues = new ArrayList<>();

    /**
     * The value date used to represent the date when this payment was performed in real world.
     */
    private DateDTO              valueDate;

    /**
     * The booking date.
     */
    private DateDTO              bookingDate;

    /**
     * Default constructor
     */
    public BaseDepositDetails() {
        // The custom field list starts as an empty ArrayList, while every other field starts null
        // until it is set.
        super();
    }

    /**
     * Constructor using builder pattern.
     * 
     * @param builder
     */
    public BaseDepositDetails(final BaseBuilder<?, ?> builder) {
        // The builder's fields are copied by reference, so the custom field list is shared with
        // the builder, and later edits through either object show up in both. A builder that never
        // had withCustomFieldValues called passes its own empty list here.
        this.accountKey = builder.accountKey;
        this.amount = builder.amount;
        this.details = builder.details;
        this.notes = builder.notes;
        // A null list set on the builder is stored as it is, replacing the empty list the field
        // initializer creates.
        this.customFieldValues = builder.customFieldValues;
        this.valueDate = builder.valueDate;
        this.bookingDate = builder.bookingDate;

    }

    @Override
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    @Override
    public String getAccountKey() {
        return this.accountKey;
    }

    /**
     * @param amount
     *            the amount to set
     */
    public void setAmount(final Money amount) {
        this.amount = amount;
    }

    /**
     * @return the amount of this savings transaction
     */
    public Money getAmount() {
        return amount;
    }

    @Override
    public void setTransactionDetails(TransactionDetails details) {
        this.details = details;
    }

    @Override
    public TransactionDetails getTransactionDetails() {
        return details;
    }

    /**
     * @param notes
     *            the notes to set
     */
    public void setNotes(final String notes) {
        this.notes = notes;
    }

    /**
     * @return the notes for this transaction
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @param valueDate
     *            the valueDate to set
     */
    public void setValueDate(final DateDTO valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * @return the value date for this transaction
     */
    public DateDTO getValueDate() {
        return valueDate;
    }

    @Override
    public DateDTO getBookingDate() {
        return this.bookingDate;
    }

    @Override
    public void setBookingDate(final DateDTO bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * This is an alias for setAmount, so the transaction amount and the deposit amount are always
     * the same field.
     */
    @Override
    public void setTransactionAmount(final Money amount) {
        setAmount(amount);
    }

    /**
     * The generic transaction date maps to the value date, not the booking date, so callers going
     * through FinancialTransactionDetails never set bookingDate.
     */
    @Override
    public void setTransactionDate(final DateDTO dateDTO) {
        setValueDate(dateDTO);
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customCustomFieldValues) {
        // The list is stored by reference and may be null. getCustomFieldValues then returns null
        // rather than an empty list.
        this.customFieldValues = customCustomFieldValues;
    }
    
    /**
     * Abstract Builder class
     * 
     *
     * @param <T>
     * @param <B>
     */
    public static abstract class BaseBuilder<T extends BaseDepositDetails, B extends BaseBuilder<T, B>> {

        /**
         * Account key
         */
        private String                 accountKey;
        
        /**
         * Amount
         */
        private Money                  amount;
        
        /**
         * Transaction details
         */
        private TransactionDetails     details;
        
        /**
         * Notes
         */
        private String                 notes;
        
        /**
         * List of custom field values
         */
        private List<CustomFieldValue> customFieldValues = new ArrayList<>();

        /**
         * The value date used to represent the date when this transaction was performed in real
         * world.
         */
        private DateDTO                valueDate;
        
        /**
         * The booking date.
         */
        private DateDTO                bookingDate;     
        

        /**
         * The unchecked cast to B lets chained calls keep the concrete builder type. It only holds
         * when each subclass binds B to itself, as DepositDetails.Builder does.
         */
        public B withAccountKey(final String accountKey) {
            this.accountKey = accountKey;
            return (B) this;
        }

        /**
         * @param amount
         *            the amount to set
         */
        public B withAmount(final Money amount) {
            this.amount = amount;
            return (B) this;
        }

        public B withTransactionDetails(final TransactionDetails transactionDetails) {
            this.details = transactionDetails;
            return (B) this;
        }

        /**
         * @param notes
         *            the notes to set
         */
        public B withNotes(final String notes) {
            this.notes = notes;
            return (B) this;
        }

        /**
         * @param customFieldValues
         *            the custom field values to set
         */
        public B withCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
            // The list is kept by reference, and build passes that same instance on to the details
            // object.
            this.customFieldValues = customFieldValues;
            return (B) this;
        }

        public B withValueDate(final DateDTO valueDate) {
            this.valueDate = valueDate;
            return (B) this;
        }

        public B withBookingDate(final DateDTO bookingDate) {
            this.bookingDate = bookingDate;
            return (B) this;
        }

        /**
         * Abstract build method. This needs to be implemented by each of the respective builders to
         * construct the Deposit details.
         */
        public abstract T build();
    }
    
}
