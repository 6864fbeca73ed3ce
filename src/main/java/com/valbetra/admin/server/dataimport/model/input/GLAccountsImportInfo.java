package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.helper.Spreadsheet;

/**
 * The import info object is used as a container for all information needed for
 * a task to import GL accounts, except the available spreadsheets
 * 
 */
public class GLAccountsImportInfo extends BaseImportInfo< Spreadsheet > {

    /**
     * Private, so only the nested Builder can create an instance.
     */
    private GLAccountsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * A builder class to construct the GL accounts import information container
     */
    public static class Builder extends BaseImportInfo.Builder< GLAccountsImportInfo, Spreadsheet > {

        public Builder( Spreadsheet spreadsheet ) {

            super( spreadsheet );
        }

        @Override
        protected GLAccountsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            // Only the spreadsheet is set here. GL account imports carry no other inputs.
            return new GLAccountsImportInfo( spreadsheet );
        }
    }
}
