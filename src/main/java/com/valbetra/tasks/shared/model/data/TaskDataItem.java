/*
 * Holds the values of one task as a TASK data item, keyed by TaskDataField constants.
 */
package com.valbetra.tasks.shared.model.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 *
 * Task data item
 *
 */
public class TaskDataItem extends DataItem {

    private static final long serialVersionUID = 1L;

    public TaskDataItem() {
        super(DataItemType.TASK);
    }

    @Override
    public String getEncodedKey() {
        // Uses the string form of the ENCODED_KEY value.
        return getValue(TaskDataField.ENCODED_KEY).toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        // Maps any key to the TaskDataField of the same name, so "DUE_DATE" and DUE_DATE store
        // alike; a name with no matching constant makes valueOf throw IllegalArgumentException.
        super.put(TaskDataField.valueOf(dataField.toString()), value);
    }
}
