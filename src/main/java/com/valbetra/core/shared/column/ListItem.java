package com.valbetra.core.shared.column;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A row of a list of the given type: the values of its columns. The value map is created by the
 * first put, so it is null for a row with no values.
 */
public abstract class ListItem<T extends ListColumn> implements Serializable {

    private static final long serialVersionUID = 1L;

    private ListType listType;

    protected HashMap<T, Object> columnValues;

    protected ListItem(ListType listType) {
        this.listType = listType;
    }

    public void put(T column, Object value) {
        if (columnValues == null) {
            columnValues = new HashMap<T, Object>();
        }
        // Values are keyed by column, so a second put for the same column replaces the first.
        columnValues.put(column, value);
    }

    protected Object getColumnValue(T listColumn) {
        // A row with no values returns null for every column, just like a column that was never
        // set.
        return columnValues == null ? null : columnValues.get(listColumn);
    }
}
