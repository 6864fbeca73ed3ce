package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.dataimport.model.details.CentreImportDetails;
import com.valbetra.admin.server.helper.Spreadsheet;

import java.util.List;

/**
 * The import info object is used as a container for all information needed for a task to import
 * groups, except the available spreadsheets
 * 
 */
public class GroupsImportInfo extends BaseImportInfo< Spreadsheet > {

    /**
     * Null unless withCenters is called. The list is stored as given.
     */
    private List< CentreImportDetails > centres;

    private GroupsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * The centers to be imported
     */
    public List< CentreImportDetails > getCentres() {

        return centres;
    }

    private void setCentres( List< CentreImportDetails > centres ) {

        this.centres = centres;
    }

    /**
     * A builder class to construct the group import information container
     */
    public static class Builder extends BaseImportInfo.Builder< GroupsImportInfo, Spreadsheet > {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        /**
         * Access to the available import information for the centres
         */
        public GroupsImportInfo.Builder withCenters( List< CentreImportDetails > centres ) {

            // Replaces any earlier value. Calling this twice keeps only the last list.
            importInfo.setCentres( centres );
            return this;
        }

        @Override
        protected GroupsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            return new GroupsImportInfo( spreadsheet );
        }
    }
}
