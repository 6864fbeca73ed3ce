package com.valbetra.core.client.helpers;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Map;

/**
 * Holds the dependency information of a set of custom fields: the dependency info per custom field
 * key, the selection each composed custom field key depends on, and the selection chosen for each
 * composed custom field key.
 */
public class CustomFieldDependencyInfoWrapper implements IsSerializable {

    private Map<String, String> customFieldSelectionDependencyMap;

    private Map<String, CustomFieldDependencyInfo> customFieldDependencyInfoMap;

    private Map<String, String> keysToCustomFieldSelections;

    /**
     * The getters return the maps as set, not copies, and null until a setter is called.
     */
    public Map<String, String> getCustomFieldSelectionDependencyMap() {
        return customFieldSelectionDependencyMap;
    }

    /**
     * The map is kept as passed, so later changes made by the caller show through the getter.
     */
    public void setCustomFieldSelectionDependencyMap(Map<String, String> customFieldSelectionDependencyMap) {
        this.customFieldSelectionDependencyMap = customFieldSelectionDependencyMap;
    }

    public Map<String, CustomFieldDependencyInfo> getCustomFieldDependencyInfoMap() {
        return customFieldDependencyInfoMap;
    }

    public void setCustomFieldDependencyInfoMap(Map<String, CustomFieldDependencyInfo> customFieldDependencyInfoMap) {
        this.customFieldDependencyInfoMap = customFieldDependencyInfoMap;
    }

    public void setKeysToCustomFieldSelections(Map<String, String> keysToCustomFieldSelections) {
        this.keysToCustomFieldSelections = keysToCustomFieldSelections;
    }
}
