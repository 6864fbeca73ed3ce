package com.valbetra.admin.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.CustomField;

import java.util.List;

import javax.jdo.FetchPlan;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the tenant's stored custom fields.
 */
@Singleton
public class GetCustomFieldsService {

    /** From a field: its set and the set's fields, its selections and their constraints. */
    private static final int FETCH_DEPTH = 2;

    private final PMFProvider pmfProvider;

    @Inject
    public GetCustomFieldsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @return a detached copy of the tenant's custom field with this id (with its set and the set's
     *         fields, and its selections with their constraints), or null if there is none
     */
    @SuppressWarnings("unchecked")
    public CustomField getCustomFieldById(String tenantId, String customFieldId) {
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        try {
            // If several fields share the id, only the first match is returned.
            Query query = pm.newQuery(CustomField.class, "id == p");
            query.declareParameters("String p");
            List<CustomField> fields = (List<CustomField>) query.execute(customFieldId);
            if (fields.isEmpty()) {
                return null;
            }
            // Set after the query and before detachCopy, because detachCopy copies the graph by
            // this plan.
            pm.getFetchPlan().setMaxFetchDepth(FETCH_DEPTH);
            pm.getFetchPlan().setGroup(FetchPlan.ALL);
            return pm.detachCopy(fields.get(0));
        } finally {
            // Runs on every path, including the empty result and exceptions. The detached copy
            // stays usable after the close.
            pm.close();
        }
    }
}
