/*
 * Adds the importer's per-row state to the expanded group model: a validity flag that starts true
 * and can only be cleared by setInvalid, and the sheet row the group was read from. Its import
 * identifier is the group's id, and it reports itself as a GROUP entity.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.clients.shared.model.GroupExpanded;

public class GroupImportDetails extends GroupExpanded implements EntityImportDetails {

    private static final long serialVersionUID = -7957232792817886513L;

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
        return ImportEntityType.GROUP;
    }
}
