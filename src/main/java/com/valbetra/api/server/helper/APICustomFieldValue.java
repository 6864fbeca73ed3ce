package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.CustomFieldDataType;

/**
 * A custom field value as sent to the API: a plain value, or the key of a linked entity (client,
 * group, user) for fields that link to one.
 */
public class APICustomFieldValue {

    /**
     * Either field may be null. Which one is read depends on the data type passed to getValue.
     */
    private final String value;

    private final String linkedEntityKeyValue;

    public APICustomFieldValue(String value, String linkedEntityKeyValue) {
        this.value = value;
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

    public String getValue() {
        return value;
    }

    public String getLinkedEntityKeyValue() {
        return linkedEntityKeyValue;
    }

    /**
     * @return the linked entity key for a field that links to an entity, the plain value otherwise
     */
    public String getValue(CustomFieldDataType dataType) {
        // dataType must not be null. For a linked-entity type this returns linkedEntityKeyValue
        // even when it is null, without falling back to value.
        return dataType.isLinkedEntityTypeCustomField() ? linkedEntityKeyValue : value;
    }
}
