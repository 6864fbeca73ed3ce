package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.organization.shared.model.Holiday;

import java.util.List;

/**
 * A branch data item.
 * 
 * @see DataItem
 * @see BranchDataField
 */
public class BranchDataItem extends DataItem {
    /**
     * Changing this breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -3781183392163757549L;

    /** Flag denoting whether a branch can be edited. */
    private boolean canBeEdited;

    /** Flag denoting whether a branch can be activated/deactivated. */
    private boolean canBeActivatedDeactivated;

    /** The holidays of an activated branch. */
    private List<Holiday> branchHolidays;

    /**
     * Default constructor.
     */
    public BranchDataItem() {
        super(DataItemType.BRANCH);
    }

    /**
     * Only custom fields and branch columns are looked up; a column of any other kind yields null
     * rather than failing.
     */
    @Override
    public Object getValue(DataField sortableColumn) {
        final Object value;
        if (sortableColumn instanceof CustomDataField) {
            value = super.getValue(sortableColumn);
        } else if (sortableColumn instanceof BranchDataField) {
            BranchDataField column = (BranchDataField) sortableColumn;
            value = super.getValue(column);
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public String getEncodedKey() {
        // The cast fails if the stored key is not a String, and returns null when no key has been
        // put.
        return (String) getValue(BranchDataField.ENCODED_KEY);
    }

    /**
     * Sets the branch activated holidays.
     * 
     * @param branchHolidays the branch holidays
     */
    public void setBranchHolidays(List<Holiday> branchHolidays) {
        this.branchHolidays = branchHolidays;
    }

    /**
     * Gets the branch activated holidays.
     * 
     * @return the active branch holidays
     */
    public List<Holiday> getBranchHolidays() {
        return branchHolidays;
    }

    /**
     * Sets the flag denoting whether a branch can be edited.
     * 
     * @param canBeEdited set flag
     */
    public void setCanBeEdited(boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    /**
     * Checks whether a branch can be edited.
     * 
     * @return true if a branch can be edited, false otherwise
     */
    public boolean canBeEdited() {
        return canBeEdited;
    }

    /**
     * Sets the flag denoting whether a branch can be activated/deactivated.
     * 
     * @param canBeActivatedDeactivated set flag
     */
    public void setCanBeActivatedDeactivated(boolean canBeActivatedDeactivated) {
        this.canBeActivatedDeactivated = canBeActivatedDeactivated;
    }

    /**
     * Checks whether a branch can change state (be activated or deactivated).
     * 
     * @return true if a branch can be activated/deactivated, false otherwise
     */
    public boolean canChangeState() {
        return canBeActivatedDeactivated;
    }
    
    /**
     * Check if a branch has the ACTIVE status
     *
     * @return a boolean
     */
    public boolean isActive() {
        // Comparing by identity is valid because BranchState is an enum; a missing state gives
        // false.
        return (BranchState) this.getValue(BranchDataField.STATE) == BranchState.ACTIVE;
    }
    
    @Override
    public void put(Object column, Object value) {
        // Custom field value columns are recognised by name first; everything else must name a
        // BranchDataField constant or valueOf throws IllegalArgumentException.
        if (DataFieldUtils.isCustomFieldValueColumn(column.toString())) {
            // The cast requires custom field columns to be passed as Strings.
            putCustomFieldValue((String) column, value);
        } else {
            super.put(BranchDataField.valueOf(column.toString()), value);
        }
    }
}
