/*
 * Reads tenant ids from the master datastore. Each call gets its own persistence manager from the
 * injected PMFProvider. The query selects only the id column in ascending order, the results are
 * copied into a list, and the manager is closed.
 */
package com.valbetra.infrastructure.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.model.DatabaseType;
import com.valbetra.core.server.persistence.model.Tenant;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the tenants, which are listed on the master datastore.
 */
@Singleton
public class GetTenantsService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetTenantsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @return the ids of all tenants, in id order
     */
    public List<String> getAllTenantIDs() {
        PersistenceManager pm = pmfProvider.getPM(DatabaseType.MASTER);
        try {
            Query<Tenant> query = pm.newQuery(Tenant.class);
            query.setResult("id");
            query.setOrdering("id ascending");
            // Copies the results into an ArrayList before the finally block closes the manager, so
            // the returned list can still be used after the close.
            return new ArrayList<>(query.executeResultList(String.class));
        } finally {
            // Runs even when the query throws, so each call closes the manager it opened.
            pm.close();
        }
    }
}
