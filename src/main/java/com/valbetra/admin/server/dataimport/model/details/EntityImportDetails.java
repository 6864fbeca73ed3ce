package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;

/**
 * Common contract for objects managed by the Importer.
 */
public interface EntityImportDetails {

    /**
     * Implementations start valid; setInvalid is one-way with no way to restore validity.
     */
    boolean isValid();

    void setInvalid();

    void setSheetRow(int sheetRow);

    int getSheetRow();

    /**
     * Key used to match and report this row; may be null when the identifying data is missing.
     */
    String getImportIdentifier();

    ImportEntityType getEntityType();

}
