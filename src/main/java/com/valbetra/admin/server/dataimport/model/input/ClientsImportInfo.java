package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.dataimport.model.details.CentreImportDetails;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;
import com.valbetra.admin.server.helper.Spreadsheet;

import java.util.List;

/**
 * The import info object is used as a container for all information needed for
 * a task to import clients, except the available spreadsheets
 * 
 */
public class ClientsImportInfo extends BaseImportInfo< Spreadsheet > {

    /**
     * Both lists stay null unless the matching builder method is called. Callers must handle null
     * as well as empty.
     */
    private List< CentreImportDetails >     centres;
    private List< GroupImportDetails >     groups;

    private ClientsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * The centers to be imported
     */
    public List< CentreImportDetails > getCentres() {

        return centres;
    }

    /**
     * Private, so only the Builder can set it. The list is stored as given, not copied.
     */
    private void setCentres( List< CentreImportDetails > centres ) {

        this.centres = centres;
    }

    /**
     * The groups to be imported
     */
    public List< GroupImportDetails > getGroups() {

        return groups;
    }

    /**
     * Private, so only the Builder can set it. The list is stored as given, not copied.
     */
    private void setGroups( List< GroupImportDetails > groups ) {

        this.groups = groups;
    }

    /**
     * A builder class to construct the client import information container
     */
    public static class Builder extends BaseImportInfo.Builder< ClientsImportInfo, Spreadsheet > {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        /**
         * Access to the available import information for the centres
         * 
         * @param centres which need to be imported
         */
        public ClientsImportInfo.Builder withCenters( List< CentreImportDetails > centres ) {

            // Replaces any earlier value. Calling withCenters twice keeps only the last list.
            importInfo.setCentres( centres );
            return this;
        }

        /**
         * Access to the available import information for the groups
         * 
         * @param groups which need to be imported
         */
        public ClientsImportInfo.Builder withGroups( List< GroupImportDetails > groups ) {

            importInfo.setGroups( groups );
            return this;
        }

        @Override
        protected ClientsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            return new ClientsImportInfo( spreadsheet );
        }
    }
}
