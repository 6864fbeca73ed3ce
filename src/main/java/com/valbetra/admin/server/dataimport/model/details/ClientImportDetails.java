/*
 * Adds the importer's per-row state to the expanded client model: a validity flag that starts true
 * and can only be cleared, and the sheet row. The client's id is its import identifier.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.clients.shared.model.ClientExpanded;

public class ClientImportDetails extends ClientExpanded implements EntityImportDetails {

    private static final long serialVersionUID = 4573314005345852309L;

    private boolean validForImport = true;
    private int sheetRow;

    /**
     * Returns the first group key, or null when the list is null or empty. For keys [g1, g2] the
     * result is g1, and later keys are ignored.
     */
    public String getGroupId() {
        if (groupKeys != null && !groupKeys.isEmpty()) {
            return groupKeys.get(0);
        } else {
            return null;
        }
    }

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
        return ImportEntityType.CLIENT;
    }
}
