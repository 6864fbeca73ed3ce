package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.helper.Spreadsheet;

/**
 * The import info object is used as a container for all information needed for
 * a task to import loan repayments, except the available spreadsheets
 * 
 */
public class RepaymentsImportInfo extends BaseImportInfo< Spreadsheet > {

    /**
     * Private, so only the nested Builder can create an instance.
     */
    private RepaymentsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * A builder class to construct the loan repayment import information container
     */
    public static class Builder extends BaseImportInfo.Builder< RepaymentsImportInfo, Spreadsheet > {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        @Override
        protected RepaymentsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            // Only the spreadsheet is set here. Repayment imports carry no other inputs.
            return new RepaymentsImportInfo( spreadsheet );
        }
    }
}
