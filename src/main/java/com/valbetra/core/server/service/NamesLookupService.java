package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.helper.NamesLookup;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.rpc.MappedResult;

import java.util.Map;

import javax.jdo.PersistenceManager;

/**
 * Finds the display names of stored entities, through {@link NamesLookup}.
 */
@Singleton
public class NamesLookupService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public NamesLookupService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * Adds to the result the name of each key, looked up as the entity of its key type.
     */
    @Transactional
    public void getNamesForKeys(Map<String, KeyType> keys, MappedResult mappedResult) {
        // One persistence manager serves every lookup, so all names are read within the same
        // transaction.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // Each entry maps an entity key to its key type, which is why the arguments below are
        // swapped. An empty map adds nothing to the result.
        for (Map.Entry<String, KeyType> key : keys.entrySet()) {
            NamesLookup.getNamesForKey(key.getValue(), key.getKey(), mappedResult, pm);
        }
    }
}
