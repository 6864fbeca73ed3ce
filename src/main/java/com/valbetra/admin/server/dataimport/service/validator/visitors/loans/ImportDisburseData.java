package com.valbetra.admin.server.dataimport.service.validator.visitors.loans;

import java.util.Date;

/**
 * The disbursement of a loan being imported: its date, and whether the transactions sheet holds
 * it.
 */
public class ImportDisburseData {

    private final Date date;

    private final boolean foundInTransactionSheet;

    /**
     * The Date is kept, not copied. It is mutable, so later changes to the caller's object show
     * through getDate.
     */
    public ImportDisburseData(Date date, boolean foundInTransactionSheet) {
        this.date = date;
        this.foundInTransactionSheet = foundInTransactionSheet;
    }

    public Date getDate() {
        return date;
    }

    public boolean isFoundInTransactionSheet() {
        return foundInTransactionSheet;
    }
}
