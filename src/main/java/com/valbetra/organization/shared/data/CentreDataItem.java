package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.CentreState;

/**
 * A centre data item.
 * 
 * @see DataItem
 * @see CentreDataField
 */
public class CentreDataItem extends DataItem {
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -3781183392163757549L;

    /** Flag denoting whether a centre can be edited. */
    private boolean canBeEdited;

    /** Flag denoting whether a centre can be deleted. */
    private boolean canBeDeleted;
    
    /** Flag denoting whether a centre can be activated/deactivated. */
    private boolean canBeActivatedDeactivated;

    /**
     * Default constructor.
     */
    public CentreDataItem() {
        super(DataItemType.CENTRE);
    }

    /**
     * Only custom fields and centre columns are looked up; a column of any other kind yields null.
     */
    @Override
    public Object getValue(DataField sortableColumn) {
        final Object value;
        if (sortableColumn instanceof CustomDataField) {
            value = super.getValue(sortableColumn);
        } else if (sortableColumn instanceof CentreDataField) {
            CentreDataField column = (CentreDataField) sortableColumn;
            value = super.getValue(column);
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException when no encoded key has been put.
        return getValue(CentreDataField.ENCODED_KEY).toString();
    }

    /**
     * Sets the flag denoting whether a centre can be edited.
     * 
     * @param canBeEdited set flag
     */
    public void setCanBeEdited(boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    /**
     * Checks whether a centre can be edited.
     * 
     * @return true if a centre can be edited, false otherwise
     */
    public boolean canBeEdited() {
        return canBeEdited;
    }

    /**
     * Sets the flag denoting whether a centre can be deleted.
     * 
     * @param canBeDeleted set flag
     */
    public void setCanBeDeleted(boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    /**
     * Checks whether a centre can be deleted.
     * 
     * @return true if a centre can be deleted, false otherwise
     */
    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    /**
     * Sets the flag denoting whether a centre can be activated/deactivated.
     * 
     * @param canBeActivatedDeactivated set flag
     */
    public void setCanBeActivatedDeactivated(boolean canBeActivatedDeactivated) {
        this.canBeActivatedDeactivated = canBeActivatedDeactivated;
    }

    /**
     * Checks whether a centre can change state (be activated or deactivated).
     * 
     * @return true if a centre can be activated/deactivated, false otherwise
     */
    public boolean canChangeState() {
        return canBeActivatedDeactivated;
    }
    
    /**
     * Check if a centre has the ACTIVE status
     *
     * @return a boolean
     */
    public boolean isActive() {
        // Enum identity comparison; a missing state gives false.
        return (CentreState) this.getValue(CentreDataField.STATE) == CentreState.ACTIVE;
    }
    
    @Override
    public void put(Object column, Object value) {
        // Custom field value columns are recognised by name first; everything else must name a
        // CentreDataField constant or valueOf throws IllegalArgumentException.
        if (DataFieldUtils.isCustomFieldValueColumn(column.toString())) {
            // The cast requires custom field columns to be passed as Strings.
            putCustomFieldValue((String) column, value);
        } else {
            super.put(CentreDataField.valueOf(column.toString()), value);
        }
    }
}
