package com.valbetra.core.shared.helper.dataitem;

/**
 * A label provider that provides extra support for custom field values.
 *
 * @param <T>
 */
public interface CustomLabelProvider<T> extends LabelProvider<T> {
    /**
     * Returns {@code true} if the item should be processed and its value retrieved. Returns
     * {@code false} if the item should be ignored.
     */
    boolean shouldProcessItem(T item);
}
