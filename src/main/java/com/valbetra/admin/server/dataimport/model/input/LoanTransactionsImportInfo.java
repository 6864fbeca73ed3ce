package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.helper.Spreadsheet;

/**
 * The import info object is used as a container for all information needed for a task to import
 * loan transactions, except the available spreadsheets
 * 
 */
public class LoanTransactionsImportInfo extends BaseImportInfo<Spreadsheet> {

    /**
     * Private, so only the nested Builder can create an instance.
     */
    private LoanTransactionsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * A builder class to construct the loan transaction import information container.
     */
    public static class Builder extends BaseImportInfo.Builder<LoanTransactionsImportInfo, Spreadsheet> {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        @Override
        protected LoanTransactionsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            // Only the spreadsheet is set here. Loan transaction imports carry no other inputs.
            return new LoanTransactionsImportInfo( spreadsheet );
        }
    }
}
