package com.valbetra.core.shared.column;

import com.valbetra.core.shared.model.FieldUsage;

/**
 * A column of a list: the list it belongs to, the kind of value it holds, how it is used, the
 * column its value is read through, and whether the list can be sorted by it.
 */
public interface ListColumn {

    ListType getListType();

    ColumnDataType getColumnType();

    FieldUsage getFieldUsage();

    /**
     * The column that provides the values shown in this one, or null.
     */
    ListColumn getLinkedColumn();

    /**
     * True when the list can be sorted by this column.
     */
    boolean isSortable();
}
