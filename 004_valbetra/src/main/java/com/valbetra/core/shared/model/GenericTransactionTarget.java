package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Target for {@link GenericTransaction} - defines the type of entity that is target of the causing action and the
 * encoded key of the entity.
 */
public class GenericTransactionTarget implements Serializable {

    /**
     * Once implemented Serializable methods, the serial version UID will help detect whether
     * potential changes performed on the objet between serialization and deserialization will be
     * accepted.
     */
    private static final long serialVersionUID = -3762910518069337959L;

    /**
     * Both type and key start null. The pair identifies an entity only when both are set, and
     * nothing here checks that they match.
     */
    private TargetType type;

    /**
     * An enumeration of possible target types (affected entity).
     */
    public static enum TargetType {
        /**
         * This class is Serializable with a fixed serialVersionUID. Enum constants serialize by
         * name, so renaming one breaks reading older serialized forms; appending a new one does
         * not.
         */
        CLIENT, GROUP, BRANCH, LOAN_PRODUCT, LOAN_ACCOUNT, SAVINGS_PRODUCT, SAVINGS_ACCOUNT, 
        USER, CENTRE, TASK, DOCUMENT, GLACCOUNT, GLACCOUNTSCLOSURE, LOAN_GROUP, AUDITABLE_ENTITY,
        PREDEFINED_FEE, LOAN_TRANCHE, HOLIDAY
    };

    /**
     * The encoded key of the entity named by type.
     */
    private String key;

    /**
     * Retrieves the type of the activity target.
     * 
     * @return the type of the target
     */
    public TargetType getType() {
        return type;
    }

    /**
     * Sets the type of the activity target.
     * 
     * @param type
     *            the type of the target
     */
    public void setType(TargetType type) {
        this.type = type;
    }

    /**
     * The key(id) of the activity target.
     * 
     * @return encodedKey of activity target
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the key(id) of the activity target.
     * 
     * @param key
     *            encodedKey of activity target
     */
    public void setKey(String key) {
        this.key = key;
    }

}
