/*
 * Pairs a savings transaction with its custom field values, built through the nested Builder, and
 * answers key and id lookups by delegating to the wrapped transaction. Callers read the field
 * values through a getter that hands out copies.
 */
package com.valbetra.savings.shared.model;

import com.google.common.collect.ImmutableList;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.HasCustomFields;

import java.io.Serializable;
import java.util.List;

public class SavingsTransactionExpanded implements Serializable, HasCustomFields, EntityWithCustomFields {

    private static final long serialVersionUID = 8197315305193792314L;
    private SavingsTransaction transaction;
    private List<CustomFieldValue> customInformation;

    /**
     * Keeps the given list by reference, so later changes to the builder caller's list still show
     * in the values returned by getCustomFieldValues.
     */
    private SavingsTransactionExpanded(SavingsTransaction transaction,
            List<CustomFieldValue> customFieldValue) {
        this.transaction = transaction;
        this.customInformation = customFieldValue;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Guava's copyOf throws NullPointerException for a null list, so clearing the values needs
        // an empty list.
        this.customInformation = ImmutableList.copyOf(customFieldValues);
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns a fresh immutable copy on each call, so callers cannot change the stored list.
        // Guava's copyOf throws NullPointerException when any element is null.
        if (this.customInformation == null) {
            return ImmutableList.of();
        }
        return ImmutableList.copyOf(this.customInformation);
    }

    public SavingsTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(SavingsTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if no transaction was set.
        return transaction.getEncodedKey();
    }

    @Override
    public String getId() {
        // Converts the transaction's id to text, so an id of 42 becomes "42".
        return String.valueOf(transaction.getTransactionId());
    }

    public static class Builder {

        private SavingsTransaction transaction;
        private List<CustomFieldValue> customFieldValue;

        public Builder withSavingsTransaction(SavingsTransaction transaction) {
            this.transaction = transaction;
            return this;
        }

        public Builder withCustomFields(List<CustomFieldValue> customFieldValue) {
            this.customFieldValue = customFieldValue;
            return this;
        }

        /**
         * Does no checks: unset fields stay null, and a null field list later reads back as empty.
         */
        public SavingsTransactionExpanded build() {
            return new SavingsTransactionExpanded(transaction, customFieldValue);
        }
    }

}
