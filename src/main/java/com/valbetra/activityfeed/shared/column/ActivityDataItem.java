/*
 * Stores one activity row in the DataItem base under ActivityDataField constants. put maps a
 * column's name to its constant, reads ignore other field kinds, and getEnumValue rebuilds enum
 * values.
 */
package com.valbetra.activityfeed.shared.column;

import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

public class ActivityDataItem extends DataItem {

    private static final long serialVersionUID = -3781183392163757549L;

    /**
     * Kept apart from the column values and reached only through its own accessors.
     */
    private GenericTransactionTarget.TargetType targetType;

    public ActivityDataItem() {
        super(DataItemType.ACTIVITY);
    }


    @Override
    public Object getValue(DataField column) {
        // Other DataField kinds yield null without reaching the base lookup.
        if (!(column instanceof ActivityDataField)) {
            return null;
        }
        return super.getValue(column);
    }


    @Override
    public String getEncodedKey() {
        return getValue(ActivityDataField.ENCODED_KEY).toString();
    }


    /**
     * The column's toString must equal a constant name exactly, such as "EVENT" or
     * ActivityDataField.EVENT itself; any other name makes valueOf throw IllegalArgumentException.
     */
    @Override
    public void put(Object column, Object value) {
        // columns are stored under the ActivityDataField constant of the same name
        super.put(ActivityDataField.valueOf(column.toString()), value);
    }


    @Override
    public Enum<?> getEnumValue(DataField column, Object value) {
        if (value == null) {
            return null;
        }
        // A column that is not an ActivityDataField throws ClassCastException. EVENT text must
        // match an ActivityType name, and the two type columns must already hold enum values.
        switch ((ActivityDataField) column) {
            case EVENT:
                return ActivityType.valueOf(value.toString());
            case AFFECTED_ITEM_TYPE:
            case AFFECTED_CLIENT_TYPE:
                return (Enum<?>) value;
            default:
                return null;
        }
    }


    public void setTargetType(GenericTransactionTarget.TargetType targetType) {
        this.targetType = targetType;
    }

    public GenericTransactionTarget.TargetType getTargetType() {
        return targetType;
    }
}
