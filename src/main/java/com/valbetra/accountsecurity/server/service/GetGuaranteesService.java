/*
 * Loads guarantees through the persistence manager of the current transaction and returns detached
 * copies of them. The returned copies can still be read after that manager is gone.
 */
package com.valbetra.accountsecurity.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored guarantees.
 */
@Singleton
public class GetGuaranteesService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetGuaranteesService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return detached copies of the guarantees in which the client stands as guarantor
     */
    @Transactional
    @SuppressWarnings("unchecked")
    public List<Guaranty> getGuaranteesMadeByClient(String clientKey) {
        // Takes the persistence manager from the transaction the context manager holds, so a
        // transaction must already be open when this runs.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // JDOQL filter on the stored guarantorKey field; clientKey here is a query parameter, not
        // the Java argument itself.
        Query query = pm.newQuery(Guaranty.class, "guarantorKey == clientKey");
        query.declareParameters("String clientKey");
        // Detaching lets callers read the loaded fields outside the transaction; the copy into an
        // ArrayList gives them a plain, changeable list.
        return new ArrayList<>(pm.detachCopyAll((Collection<Guaranty>) query.execute(clientKey)));
    }
}
