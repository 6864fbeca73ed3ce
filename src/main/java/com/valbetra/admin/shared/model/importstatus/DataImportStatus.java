/*
 * Serializable carrier of one import return code, fixed at construction and read back through
 * getState.
 */
package com.valbetra.admin.shared.model.importstatus;

import com.valbetra.admin.shared.model.ImportReturnCode;

import java.io.Serializable;

public class DataImportStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    // state
    private ImportReturnCode state;

    /**
     * Leaves state null, and with no setter getState then returns null for this instance.
     */
    public DataImportStatus() {}

    public DataImportStatus(final ImportReturnCode state) {
        this.state = state;
    }

    /**
     * @return the state of the import task
     */
    public ImportReturnCode getState() {
        return state;
    }

}
