package com.valbetra.core.shared.data;

/**
 * The kind of a data field: a native field of an entity or a custom field defined by the organization.
 */
public enum DataFieldType {

    NATIVE,

    CUSTOM;

    public boolean isNative() {
        return this == NATIVE;
    }

    public boolean isCustom() {
        return this == CUSTOM;
    }
}
