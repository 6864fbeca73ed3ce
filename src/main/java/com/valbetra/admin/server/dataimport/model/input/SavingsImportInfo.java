package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.dataimport.model.details.ClientImportDetails;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;
import com.valbetra.admin.server.helper.Spreadsheet;

import java.util.List;

/**
 * The import info object is used as a container for all information needed for a task to import
 * savings accounts, except the available spreadsheets
 * 
 */
public class SavingsImportInfo extends BaseImportInfo<Spreadsheet> {

    /**
     * Both lists stay null unless the matching builder method is called. Callers must handle null
     * as well as empty.
     */
    private List<GroupImportDetails>  groups;
    private List<ClientImportDetails> clients;

    private SavingsImportInfo( Spreadsheet spreadsheet ) {
        super( spreadsheet );
    }

    /**
     * The groups to be imported
     */
    public List<GroupImportDetails> getGroups() {

        return groups;
    }

    /**
     * Private, so only the Builder can set it. The list is stored as given, not copied.
     */
    private void setGroups( List<GroupImportDetails> groups ) {

        this.groups = groups;
    }

    /**
     * The clients to be imported
     */
    public List<ClientImportDetails> getClients() {

        return clients;
    }

    private void setClients( List<ClientImportDetails> clients ) {

        this.clients = clients;
    }

    /**
     * A builder class to construct the deposit import information container
     */
    public static class Builder extends BaseImportInfo.Builder<SavingsImportInfo, Spreadsheet> {

        public Builder( Spreadsheet spreadsheet ) {
            super( spreadsheet );
        }

        /**
         * Access to the available import information for the clients
         */
        public SavingsImportInfo.Builder withClients( List<ClientImportDetails> clients ) {

            // Replaces any earlier value. Calling this twice keeps only the last list.
            importInfo.setClients( clients );
            return this;
        }

        /**
         * Access to the available import information for the groups
         */
        public SavingsImportInfo.Builder withGroups( List<GroupImportDetails> groups ) {

            importInfo.setGroups( groups );
            return this;
        }

        @Override
        protected SavingsImportInfo createBuildeeInstance( Spreadsheet spreadsheet ) {

            return new SavingsImportInfo( spreadsheet );
        }
    }
}
