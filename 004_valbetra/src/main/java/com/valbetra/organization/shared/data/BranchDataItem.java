/*
 * Holds one branch's values keyed by BranchDataField or by custom field, plus an edit flag and the
 * branch's holidays, which are kept outside the keyed values. put sends names that start with CFV
 * to the custom field store and parses every other name into a BranchDataField. getValue answers
 * only for custom fields and BranchDataField keys.
 */
package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.organization.shared.model.Holiday;

import java.util.List;

/**
 * Data item holding the values of a branch.
 */
public class BranchDataItem extends DataItem {

    private static final long serialVersionUID = -3781183392163757549L;

    private boolean canBeEdited;

    // holidays of the current branch
    private List<Holiday> branchHolidays;

    public BranchDataItem() {
        super(DataItemType.BRANCH);
    }

    @Override
    public Object getValue(final DataField sortableColumn) {
        if (sortableColumn instanceof CustomDataField) {
            return super.getValue(sortableColumn);
        }
        // Any other field type, such as a CentreDataField, yields null instead of reaching the
        // parent lookup.
        if (!(sortableColumn instanceof BranchDataField)) {
            return null;
        }

        BranchDataField column = (BranchDataField) sortableColumn;

        return super.getValue(column);
    }

    @Override
    public String getEncodedKey() {
        return (String) getValue(BranchDataField.ENCODED_KEY);
    }

    /**
     * @param branchHolidays the branchHolidays to set
     */
    public void setBranchHolidays(final List<Holiday> branchHolidays) {
        this.branchHolidays = branchHolidays;
    }

    /**
     * @return the branchHolidays
     */
    public List<Holiday> getBranchHolidays() {
        return branchHolidays;
    }

    public void setCanBeEdited(final boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    public boolean canBeEdited() {
        return canBeEdited;
    }

    @Override
    public void put(final Object column, final Object value) {
        // columns prefixed with "CFV" hold custom field values
        if (column.toString().startsWith("CFV")) {
            // The cast requires a column that starts with CFV to be a String.
            putCustomFieldValue((String) column, value);
        } else {
            // valueOf throws IllegalArgumentException when the name matches no constant; for
            // example, put("PHONE", v) fails because the constant is PHONE_NUMBER.
            super.put(BranchDataField.valueOf(column.toString()), value);
        }
    }

}
