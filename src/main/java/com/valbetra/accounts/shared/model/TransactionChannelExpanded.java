package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Class holding the result of retrieving a {@link TransactionChannel}
 * 
 * @see TransactionChannel
 * 
 */
public class TransactionChannelExpanded implements Serializable {

    /**
     * The fields are final and set only from a TransactionChannel through Builder, so instances
     * cannot change after they are built.
     */
    private static final long serialVersionUID = 8197315305193792334L;
    /** The id of the transaction channel */
    private final String id;

    /** A unique encoded key that identifies this transaction channel */
    private final String encodedKey;

    /** Name of the transaction channel */
    private final String name;

    /** Key of the user who created the transaction channel */
    private final String createdByUserKey;
    /** Creation date */
    private final Date creationDate;
    /** Index within the list of transaction channels */

    private final int index;
    /** Whether or not the channel has been activated */
    private final boolean activated;

    /** List of all custom field values belonging to the transaction channel */
    private final List<CustomField> customInformation;

    /**
     * Private constructor used only by the builder object.
     * 
     * @param transaction {@link TransactionChannel} to retrieve its fields from.
     */
    private TransactionChannelExpanded(TransactionChannel transaction, List<CustomField> customFieldValue) {
        // Every value is copied once at construction, so later changes to the channel are not
        // seen. A null channel throws NullPointerException here.
        id = transaction.getId();
        encodedKey = transaction.getEncodedKey();
        name = transaction.getName();
        createdByUserKey = transaction.getCreatedByUserKey();
        creationDate = transaction.getCreationDate();
        index = transaction.getIndex();
        activated = transaction.isActivated();
        // The caller's list is stored by reference, so changes made through that list are visible
        // here; it may be null.
        customInformation = customFieldValue;
    }

    /**
     * Builder for TransactionChannelExpanded
     * 
     */
    public static class Builder {

        private TransactionChannel transaction;
        private List<CustomField> customFieldValue;

        public Builder withTransactionChannel(TransactionChannel transaction) {
            this.transaction = transaction;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFieldValue = customFields;
            return this;
        }

        /**
         * Calling build before withTransactionChannel throws NullPointerException in the
         * constructor. Custom fields are optional and stay null if not set.
         */
        public TransactionChannelExpanded build() {
            return new TransactionChannelExpanded(transaction, customFieldValue);
        }
    }
}
