package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;
import com.valbetra.core.shared.helper.BeanUtils;

import java.io.Serializable;
import java.util.Arrays;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Class which holds information linking custom field sets and between them. Used to reuse custom fields sets in different products or client/group roles.
 */
@PersistenceCapable(detachable = "true")
public class CustomFieldLink implements ClonableEntity, Serializable {

    /**
     * Kind of entity that entityLinkedKey points at; it is stored as its name in a column of at
     * most 32 characters.
     */
    public static enum LinkType {
        PRODUCT,
        CLIENT_ROLE,
        CHANNEL
    }

    private static final long serialVersionUID = 1L;

    /** encodedKey value of every valbetra entity */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** the type of entity of this link */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private LinkType linkType;

    /** The linked entity */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @SerializedName("productKey")
    private String entityLinkedKey;

    /**
     * Boxed flags default to false, but the constructor and the setters store null as given, so
     * isDefault() and isRequired() can return null and callers that unbox them must check first.
     */
    @Persistent
    private Boolean isDefault = false;

    @Persistent
    private Boolean isRequired = false;

    public CustomFieldLink() {
    }

    /**
     * Custom Field Set link constructor
     * 
     * @param entityLinkedKey the encodedKey of the linked entity
     * @param type the type of entity of this link
     */
    public CustomFieldLink(String entityLinkedKey, LinkType type, final Boolean isDefault, final Boolean isRequiered) {
        // No argument is checked; null Boolean arguments replace the false defaults.
        this.entityLinkedKey = entityLinkedKey;
        this.linkType = type;
        this.isDefault = isDefault;
        this.isRequired = isRequiered;
    }

    /**
     * @return the entityLinkedKey
     */
    public String getEntityLinkedKey() {
        return entityLinkedKey;
    }

    /**
     * @param entityKey the entityLinkedKey to set
     */
    public void setEntityLinkedKey(final String entityKey) {
        this.entityLinkedKey = entityKey;
    }

    /**
     * True if the link was set to be default for the linked entity
     * 
     * @return the isDefault
     */
    public Boolean isDefault() {
        return isDefault;
    }

    /**
     * True if the link was set to be default for the linked entity
     * 
     * @param isDefault the isDefault to set
     */
    public void setIsDefault(final Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * True if the link was set to be required for the linked entity
     * 
     * @return the isRequired
     */
    public Boolean isRequired() {
        return isRequired;
    }

    /**
     * True if the link was set to be required for the linked entity
     * 
     * @param isRequired the isRequired to set
     */
    public void setIsRequired(final Boolean isRequired) {
        this.isRequired = isRequired;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(final LinkType linkType) {
        this.linkType = linkType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClonableEntity makeTransient() {
        // Clears the detached state, the primary key and the linked entity's key by field name, so
        // the persistence layer sees this object as new. Renaming any listed field needs its string changed here too.
        // Returns this object, not a copy.
        for (String fieldToReset : Arrays.asList("jdoDetachedState", "encodedKey", "entityLinkedKey")) {
            BeanUtils.setFieldByNameRecursive(this, fieldToReset, null, null);
        }

        return this;
    }
}
