package com.valbetra.admin.server.dataimport.model.filter;

import com.google.inject.Singleton;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;

/**
 * Class that filters the group import data based on existing import statuses of the parent entity
 */
@Singleton
public class GroupEntityValidParentFilter extends ImportEntityValidParentsBaseFilter<GroupImportDetails> {
}
