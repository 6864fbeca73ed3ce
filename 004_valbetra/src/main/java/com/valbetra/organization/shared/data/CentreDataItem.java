/*
 * Holds one centre's values keyed by CentreDataField or by custom field, with separate edit and
 * delete flags kept outside the keyed values. put sends names with the CFV prefix to the custom
 * field store and parses all others into a CentreDataField. getValue answers only for custom
 * fields and CentreDataField keys. getEnumValue turns stored MEETING_DAY values into DayOfWeek
 * constants.
 */
package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.DayOfWeek;

/**
 * Data item holding the values of a centre.
 */
public class CentreDataItem extends DataItem {

    private static final long serialVersionUID = -3781183392163757549L;

    private boolean canBeEdited;
    private boolean canBeDeleted;

    public CentreDataItem() {
        super(DataItemType.CENTRE);
    }

    @Override
    public Object getValue(final DataField sortableColumn) {
        if (sortableColumn instanceof CustomDataField) {
            return super.getValue(sortableColumn);
        }
        // Any other field type, such as a BranchDataField, yields null.
        if (!(sortableColumn instanceof CentreDataField)) {
            return null;
        }

        CentreDataField column = (CentreDataField) sortableColumn;

        return super.getValue(column);
    }

    @Override
    public String getEncodedKey() {
        // Uses toString rather than a cast, so the stored key does not have to be a String object.
        return getValue(CentreDataField.ENCODED_KEY).toString();
    }

    /**
     * @param canBeEdited the canBeEdited to set
     */
    public void setCanBeEdited(final boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    /**
     * @return the canBeEdited
     */
    public boolean canBeEdited() {
        return canBeEdited;
    }

    /**
     * @param canBeDeleted the canBeDeleted to set
     */
    public void setCanBeDeleted(final boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    /**
     * @return the canBeDeleted
     */
    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    @Override
    public void put(final Object column, final Object value) {
        // columns prefixed with "CFV" hold custom field values
        if (column.toString().startsWith("CFV")) {
            putCustomFieldValue((String) column, value);
        } else {
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            super.put(CentreDataField.valueOf(column.toString()), value);
        }
    }

    @Override
    public Object getEnumValue(final DataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        // The cast requires dataField to be a CentreDataField; a null value returns before the
        // cast is reached.
        switch ((CentreDataField) dataField) {
            case MEETING_DAY:
                // The value's text must exactly match the name of a DayOfWeek constant, or valueOf
                // throws IllegalArgumentException.
                return DayOfWeek.valueOf(value.toString());
            default:
                return super.getEnumValue(dataField, value);
        }
    }

}
