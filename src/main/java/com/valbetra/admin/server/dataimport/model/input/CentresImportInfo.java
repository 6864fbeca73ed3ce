package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.helper.Spreadsheet;

/**
 * The import info object is used as a container for all information needed
 * for a task to import centres, except the available spreadsheets
 * 
 */
public class CentresImportInfo extends BaseImportInfo< Spreadsheet > {

    /**
     * Private, so only the nested Builder can create an instance.
     */
    private CentresImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * A builder class to construct the centre import information container.
     */
    public static class Builder extends BaseImportInfo.Builder< CentresImportInfo, Spreadsheet > {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        @Override
        protected CentresImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            // Only the spreadsheet is set here. Centres imports carry no other inputs.
            return new CentresImportInfo( spreadsheet );
        }
    }
}
