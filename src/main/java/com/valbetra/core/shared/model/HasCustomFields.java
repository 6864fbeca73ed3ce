package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface for entities that carry custom field values.
 */
public interface HasCustomFields {

    public List<CustomFieldValue> getCustomFieldValues();

    /**
     * Takes the full list of values; there is no setter for a single field.
     */
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues);
}
