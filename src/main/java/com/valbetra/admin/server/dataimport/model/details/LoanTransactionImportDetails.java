package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.loans.shared.model.LoanTransactionType;

/**
 * A historical loan transaction row of an import sheet.
 */
public class LoanTransactionImportDetails {

    /**
     * Null until setType is called; there is no default transaction type.
     */
    private LoanTransactionType type;

    public LoanTransactionType getType() {
        return type;
    }

    public void setType(LoanTransactionType type) {
        this.type = type;
    }
}
