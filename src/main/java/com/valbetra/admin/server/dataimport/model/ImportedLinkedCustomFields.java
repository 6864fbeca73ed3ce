/*
 * Carries custom field values from import data in three maps, for clients, centres and groups,
 * each mapping a string key to a list of values. The constructor routes its arguments through the
 * setters. The getters return the same map objects that were stored, so changes a caller makes
 * through either side show on the other.
 */
package com.valbetra.admin.server.dataimport.model;

import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;
import java.util.Map;

/**
 * Encapsulates Linked Custom Fields values from the import data
 * 
 */
public class ImportedLinkedCustomFields {
    
    private Map<String, List<CustomFieldValue>> clientLinkedCustomFields;
    private Map<String, List<CustomFieldValue>> centresLinkedCustomFields;
    private Map<String, List<CustomFieldValue>> groupsLinkedCustomFields;

    /**
     * Arguments arrive in the order clients, groups, centres, which differs from the field order,
     * so callers must pass the groups map second; null is stored as is.
     */
    public ImportedLinkedCustomFields(Map<String, List<CustomFieldValue>> clientLinkedCustomFields,
            Map<String, List<CustomFieldValue>> groupsLinkedCustomFields,
            Map<String, List<CustomFieldValue>> centresLinkedCustomFields) {
        setClientLinkedCustomFields(clientLinkedCustomFields);
        setGroupsLinkedCustomFields(groupsLinkedCustomFields);
        setCentresLinkedCustomFields(centresLinkedCustomFields);
    }

    public Map<String, List<CustomFieldValue>> getClientLinkedCustomFields() {
        return clientLinkedCustomFields;
    }

    public void setClientLinkedCustomFields(Map<String, List<CustomFieldValue>> clientLinkedCustomFields) {
        this.clientLinkedCustomFields = clientLinkedCustomFields;
    }

    public Map<String, List<CustomFieldValue>> getCentresLinkedCustomFields() {
        return centresLinkedCustomFields;
    }

    public void setCentresLinkedCustomFields(Map<String, List<CustomFieldValue>> centresLinkedCustomFields) {
        this.centresLinkedCustomFields = centresLinkedCustomFields;
    }

    public Map<String, List<CustomFieldValue>> getGroupsLinkedCustomFields() {
        return groupsLinkedCustomFields;
    }

    public void setGroupsLinkedCustomFields(Map<String, List<CustomFieldValue>> groupsLinkedCustomFields) {
        this.groupsLinkedCustomFields = groupsLinkedCustomFields;
    }
}
