package com.valbetra.api.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.organization.shared.model.Centre;

import javax.jdo.FetchPlan;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the centres of the tenant that the calling thread acts for.
 */
@Singleton
public class GetCentresService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetCentresService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @param fetchAll whether all the centre's fields, not only its default ones, are detached
     * @return the centre with the given id, detached, or null if there is none
     */
    @Transactional
    public Centre getCentreDetached(String centreId, boolean fetchAll) {
        // This reads through the current transaction's persistence manager and does not close it.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<Centre> query = pm.newQuery(Centre.class, "id == idParam");
        query.declareParameters("String idParam");
        // With a unique result, two centres with the same id make execute throw instead of
        // returning one.
        query.setUnique(true);
        Centre centre = (Centre) query.execute(centreId);
        if (centre == null) {
            return null;
        }
        if (fetchAll) {
            // This is set before detaching because the fetch plan decides which fields detachCopy
            // fills; it stays set on this persistence manager afterwards.
            pm.getFetchPlan().setGroup(FetchPlan.ALL);
        }
        return pm.detachCopy(centre);
    }
}
