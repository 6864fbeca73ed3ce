/*
 * Filters custom field lookups by entity key, custom field type, set key, set group index and
 * state, adding these to BaseFilter's paging settings. All of them except the group index start
 * null.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

public class CustomFieldFilter extends BaseFilter implements Serializable {

    private static final long serialVersionUID = 1551286813558204328L;

    private String entityKey;
    private CustomFieldType type;

    private String customFieldSetKey;
    /**
     * Starts at CustomFieldValue.MISSING_SET_GROUP_INDEX instead of null, and the setter accepts
     * any Integer, including null.
     */
    private Integer customFieldSetGroupIndex = CustomFieldValue.MISSING_SET_GROUP_INDEX;
    
    private CustomField.State state;

    public void setEntityKey(final String entityKey) {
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

    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

	public CustomField.State getState() {
		return state;
	}

	public void setState(CustomField.State state) {
		this.state = state;
	}
}
