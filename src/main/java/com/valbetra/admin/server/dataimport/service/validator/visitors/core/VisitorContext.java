package com.valbetra.admin.server.dataimport.service.validator.visitors.core;

import com.valbetra.admin.server.dataimport.DataImportError;

import java.util.List;

/**
 * What the validators of one sheet share: the sheet's index and the lists their errors go to.
 */
public class VisitorContext {

    private final int sheetIndex;

    /**
     * The errors found in the cells of this sheet; the caller's list, filled in place.
     */
    private final List<DataImportError> errors;

    /**
     * The errors found about other entities than this sheet's rows; the caller's list, filled in
     * place.
     */
    private final List<DataImportError> externalErrors;

    /**
     * Both lists are kept, not copied. A null list only fails when the first error is added to it.
     */
    public VisitorContext(int sheetIndex, List<DataImportError> errors, List<DataImportError> externalErrors) {
        this.sheetIndex = sheetIndex;
        this.errors = errors;
        this.externalErrors = externalErrors;
    }

    public int getSheetIndex() {
        return sheetIndex;
    }

    /**
     * Appends in call order. Duplicates are kept.
     */
    public void addError(DataImportError error) {
        errors.add(error);
    }

    /**
     * Goes to the external list, never to the sheet's own errors.
     */
    public void addExternalError(DataImportError error) {
        externalErrors.add(error);
    }
}
