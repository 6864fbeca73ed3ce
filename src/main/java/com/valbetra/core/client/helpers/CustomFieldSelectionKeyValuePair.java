package com.valbetra.core.client.helpers;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * A custom field selection given by its custom field key and its selection key.
 */
public class CustomFieldSelectionKeyValuePair implements IsSerializable {

    private String key;

    private String value;

    /**
     * No-argument constructor for GWT RPC serialization; both fields stay null until it fills
     * them.
     */
    private CustomFieldSelectionKeyValuePair() {
    }

    public CustomFieldSelectionKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
