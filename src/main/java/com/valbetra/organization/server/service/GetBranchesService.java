package com.valbetra.organization.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.organization.shared.model.Branch;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the branches of the tenant that the calling thread acts for.
 */
@Singleton
public class GetBranchesService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetBranchesService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return the branch with the given id, detached, or null if there is none
     */
    @Transactional
    public Branch getBranchByIdDetached(String branchId) {
        // Takes the persistence manager of the transaction opened for this call, so the query runs
        // inside that transaction.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<Branch> query = pm.newQuery(Branch.class, "id == idParam");
        query.declareParameters("String idParam");
        // Makes execute return a single Branch or null instead of a collection. Since id is
        // unique, at most one row can match.
        query.setUnique(true);
        Branch branch = (Branch) query.execute(branchId);
        // The copy carries only the default fetch group, so notes and holidays are not loaded on
        // it.
        return branch == null ? null : pm.detachCopy(branch);
    }
}
