/*
 * Adds the importer's per-row state to a Centre: a validity flag that starts true and can only be
 * cleared, and the sheet row the centre was read from. The centre's id is its import identifier.
 * toCentre copies the business fields into a plain Centre.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.organization.shared.model.Centre;

public class CentreImportDetails extends Centre implements EntityImportDetails {

    private static final long serialVersionUID = 5544393622181063315L;

    private boolean validForImport = true;
    private int sheetRow;

    @Override
    public boolean isValid() {
        return validForImport;
    }

    @Override
    public void setInvalid() {
        this.validForImport = false;
    }

    @Override
    public int getSheetRow() {
        return sheetRow;
    }

    @Override
    public void setSheetRow(int sheetRow) {
        this.sheetRow = sheetRow;
    }

    @Override
    public String getImportIdentifier() {
        return getId();
    }

    @Override
    public ImportEntityType getEntityType() {
        return ImportEntityType.CENTRE;
    }

    /**
     * Builds a plain Centre without the validity flag and sheet row. Only these ten properties are
     * copied; any other Centre property keeps its default. A new Centre field must therefore be
     * added here to carry over. Values are passed on as the getters return them, with no copying
     * here.
     */
    public Centre toCentre() {
        Centre centre = new Centre();
        centre.setAddress(getAddress());
        centre.setAddresses(getAddresses());
        centre.setAssignedBranchKey(getAssignedBranchKey());
        centre.setCustomFieldValues(getCustomFieldValues());
        centre.setId(getId());
        centre.setMeetingDay(getMeetingDay());
        centre.setMigrationEvent(getMigrationEvent());
        centre.setName(getName());
        centre.setNotes(getNotes());
        centre.setState(getState());
        return centre;
    }
}
