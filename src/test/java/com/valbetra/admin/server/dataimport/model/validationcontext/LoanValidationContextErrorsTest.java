/*
 * Tests that LoanValidationContext routes errors through the VisitorContext set on it and takes
 * the row index from the RowData set on it. A row error lands in the first list given to
 * VisitorContext and an external error in the second. Disbursement facts come from the
 * ImportDisburseData. Reading them, and adding an error, both throw until their source objects
 * have been set.
 */
package com.valbetra.admin.server.dataimport.model.validationcontext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.admin.server.dataimport.DataImportError;
import com.valbetra.admin.server.dataimport.service.validator.visitors.core.RowData;
import com.valbetra.admin.server.dataimport.service.validator.visitors.core.VisitorContext;
import com.valbetra.admin.server.dataimport.service.validator.visitors.loans.ImportDisburseData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoanValidationContextErrorsTest {

    @Test
    void rowErrorsAndExternalErrorsGoToTheirOwnLists() {
        List<DataImportError> errors = new ArrayList<>();
        List<DataImportError> externalErrors = new ArrayList<>();
        LoanValidationContext context = new LoanValidationContext();
        // errors receives row errors and externalErrors receives what addExternalError is given.
        context.setVisitorContext(new VisitorContext(1, errors, externalErrors));
        context.setRowData(new RowData(7));
        DataImportError external = new DataImportError(2, 3, 4, null);

        // One call to addError makes exactly one entry in errors, and the row index below is the 7
        // held by RowData.
        context.addError(3, null);
        context.addExternalError(external);

        assertEquals(7, context.getRowIndex());
        assertEquals(1, errors.size());
        assertEquals(List.of(external), externalErrors);
    }

    @Test
    void disbursementComesFromTheImportDisburseDataAndNeedsIt() {
        LoanValidationContext context = new LoanValidationContext();
        // With no ImportDisburseData and no VisitorContext set, both the disbursement check and
        // addError throw NullPointerException.
        assertThrows(NullPointerException.class, context::hasDisbursementTransaction);
        assertThrows(NullPointerException.class, () -> context.addError(0, null));

        Date date = new Date(0);
        context.setImportDisburseData(new ImportDisburseData(date, false));
        // A different date set from the account does not change getDisbursementDate, which still
        // returns the exact Date object held by ImportDisburseData.
        context.setDisbursementDateFromAccount(new Date(1));

        // The false passed to ImportDisburseData is what hasDisbursementTransaction reports.
        assertFalse(context.hasDisbursementTransaction());
        assertSame(date, context.getDisbursementDate());
    }
}
