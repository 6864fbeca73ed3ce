package com.valbetra.admin.server.dataimport.model.filter;

import com.google.inject.Singleton;
import com.valbetra.admin.server.dataimport.model.details.ClientImportDetails;

/**
 * Class that filters the client import data based on existing import statuses of the parent entity
 */
@Singleton
public class ClientEntityValidParentsFilter extends ImportEntityValidParentsBaseFilter<ClientImportDetails> {
}
