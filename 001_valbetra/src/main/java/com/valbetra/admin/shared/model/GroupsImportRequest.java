/*
 * Import request for groups: the groups, migration event and import status go to the base class,
 * and a separate list of all available centres, needed by group import, is stored alongside and
 * returned by its getter.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.admin.shared.model.importstatus.DataImportStatus;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

public class GroupsImportRequest extends BaseImportRequest<GroupExpanded> {

    /**
     * The list of all centers, required for group import
     */
    private List<Centre> availableCenters;

    public GroupsImportRequest(List<GroupExpanded> entities, List<Centre> availableCenters, DataMigrationEvent event,
                               DataImportStatus dataImportStatus) {
        super(entities, event, dataImportStatus);
        this.availableCenters = availableCenters;
    }

    public List<Centre> getAvailableCenters() {
        return availableCenters;
    }
}
