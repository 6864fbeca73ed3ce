package com.valbetra.core.shared.data;

/**
 * How a custom view shows its data items; LIST is the default of views and user preferences.
 */
public enum CustomViewMode {
    LIST;
}
