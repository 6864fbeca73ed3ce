/*
 * Shared string constants: a custom field value prefix and two column suffixes.
 */
package com.valbetra.core.shared.helper;

public class ListColumnsUtil {

    public static final String CUSTOM_FIELD_VALUE_PREFIX = "CFV";
    public static final String VALUE_COLUMN = ".value";
    public static final String CUSTOM_FIELD_LINK_VALUE_COLUMN = ".linkedEntityKeyValue";
}
