package com.valbetra.core.server.service.customfields;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

/**
 * Reads the custom field values of stored entities. The built files only take it in; none of
 * them calls a member yet.
 */
@Singleton
public class GetEntitiesWithCustomFieldsService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetEntitiesWithCustomFieldsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }
}
