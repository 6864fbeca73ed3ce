package com.valbetra.core.shared.helper.dataitem;

/**
 * Provides the label(s) for an object.
 */
public interface LabelProvider<T> {
    /**
     * Returns the display text for the given item.
     */
    String getLabel(T item);
}
