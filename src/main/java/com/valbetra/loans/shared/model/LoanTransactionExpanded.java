/*
 * Pairs a loan transaction with a list of custom field values, built through the nested Builder,
 * whose build passes both straight to the private constructor. Key and id queries delegate to the
 * wrapped transaction, and the custom field getter hands out an immutable copy, or an empty list
 * when none was set.
 */
package com.valbetra.loans.shared.model;

import com.google.common.collect.ImmutableList;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.HasCustomFields;

import java.io.Serializable;
import java.util.List;

/**
 * Helper class used to return a loan transaction together with its custom field values.
 */
public class LoanTransactionExpanded implements Serializable, HasCustomFields, EntityWithCustomFields {

    private static final long serialVersionUID = 8197315305193792314L;

    private LoanTransaction transaction;
    private List<CustomFieldValue> customInformation;

    /**
     * Stores the given list as passed, without copying, so it may be null or a list the caller
     * still holds.
     */
    private LoanTransactionExpanded(LoanTransaction transaction, List<CustomFieldValue> customFieldValue) {
        this.transaction = transaction;
        this.customInformation = customFieldValue;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValue) {
        // Guava's copyOf throws NullPointerException for a null list or any null element, unlike
        // the constructor path.
        this.customInformation = ImmutableList.copyOf(customFieldValue);
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // A null list, as left by a builder never given withCustomFields, reads as empty.
        if (this.customInformation == null) {
            return ImmutableList.of();
        }
        // Copying on each call keeps callers from changing the stored list.
        return ImmutableList.copyOf(this.customInformation);
    }

    public LoanTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(LoanTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public String getEncodedKey() {
        // Needs a transaction to be set, else the call throws NullPointerException.
        return transaction.getEncodedKey();
    }

    @Override
    public String getId() {
        return String.valueOf(transaction.getTransactionId());
    }

    public static class Builder {
        private LoanTransaction transaction;
        private List<CustomFieldValue> customFieldValue;

        public Builder withLoanTransaction(LoanTransaction loanTransaction) {
            this.transaction = loanTransaction;
            return this;
        }

        public Builder withCustomFields(List<CustomFieldValue> customFields) {
            this.customFieldValue = customFields;
            return this;
        }

        /**
         * Any field left unset reaches the constructor as null.
         */
        public LoanTransactionExpanded build() {
            return new LoanTransactionExpanded(transaction, customFieldValue);
        }
    }


}
