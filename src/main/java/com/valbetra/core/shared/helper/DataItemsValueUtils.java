package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.HasDataFieldValues;

/**
 * Utilities for reading values of {@link HasDataFieldValues} items.
 */
public final class DataItemsValueUtils
{
    private DataItemsValueUtils()
    {}

    /**
     * Object converted to Long from {@link HasDataFieldValues#getValue(DataField)}
     * 
     * @return null if there is no value for the field or the field itself is missing
     * @param item the item with possible data fields
     * @param field the data field to return its value as long
     */
    public static Long getLongValue(HasDataFieldValues item, DataField field)
    {
        // A null item throws NullPointerException.
        Object value = item.getValue(field);
        if (value == null)
        {
            return null;
        }

        // Parsed from the string form, so any value, e.g. "42" or 42, becomes 42L; non-numeric
        // text, or a decimal such as "4.5", throws NumberFormatException.
        return Long.valueOf(value.toString());
    }

    /**
     * Object converted to Integer from {@link HasDataFieldValues#getValue(DataField)}
     * 
     * @return null if there is no value for the field or the field itself is missing
     * @param item the item with possible data fields
     * @param field the data field to return its value as integer
     */
    public static Integer getIntValue(HasDataFieldValues item, DataField field)
    {
        Object value = item.getValue(field);
        if (value == null)
        {
            return null;
        }

        // Same parsing as getLongValue; values beyond the int range throw NumberFormatException
        // instead of wrapping.
        return Integer.valueOf(value.toString());
    }
}
