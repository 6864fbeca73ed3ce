package com.valbetra.core.client.helpers;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;

/**
 * What is known about the dependencies of one custom field: whether it depends on another custom
 * field, and the keys of the custom fields that depend on it.
 */
public class CustomFieldDependencyInfo implements IsSerializable {

    private boolean dependent;

    private List<String> dependentCustomFieldKeys;

    /**
     * No-argument constructor for GWT RPC serialization, which fills the fields itself.
     */
    private CustomFieldDependencyInfo() {
    }

    public CustomFieldDependencyInfo(boolean dependent, List<String> dependentCustomFieldKeys) {
        this.dependent = dependent;
        this.dependentCustomFieldKeys = dependentCustomFieldKeys;
    }

    public boolean isDependent() {
        return dependent;
    }

    /**
     * The list passed to the constructor, not a copy. It may be null.
     */
    public List<String> getDependentCustomFieldKeys() {
        return dependentCustomFieldKeys;
    }
}
