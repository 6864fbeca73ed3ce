package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Simple filter for custom fields
 */
public class CustomFieldFilter implements Serializable {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1551286813558204328L;

    /** the encoded key of the entity that owns all the searched custom fields */
    private String entityKey;
    /** the type of the searched custom fields */
    private CustomFieldType type;

    /**
     * Restricts the search to the custom field set with this encoded key.
     */
    private String customFieldSetKey;

    /** the set group index to filter by */
    private Integer customFieldSetGroupIndex = CustomFieldValue.NO_SET_GROUP_INDEX;

    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    public String getEntityKey() {
        return entityKey;
    }

    public void setType(CustomFieldType type) {
        this.type = type;
    }

    public CustomFieldType getType() {
        return type;
    }

    public String getCustomFieldSetKey() {
        return customFieldSetKey;
    }

    public void setCustomFieldSetKey(String customFieldSetKey) {
        this.customFieldSetKey = customFieldSetKey;
    }

    /**
     * @return the customFieldSetGroupIndex
     */
    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    /**
     * @param customFieldSetGroupIndex
     *            the customFieldSetGroupIndex to set
     */
    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }
}
