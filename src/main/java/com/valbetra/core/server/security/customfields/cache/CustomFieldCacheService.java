/*
 * Loads custom fields by key inside the transaction that the @Transactional interceptor opens for
 * the call's tenant, and returns detached copies mapped by encoded key.
 */
package com.valbetra.core.server.security.customfields.cache;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.CustomField;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored custom fields.
 */
@Singleton
public class CustomFieldCacheService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public CustomFieldCacheService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return detached copies of the custom fields with the keys, by key
     */
    @Transactional
    @SuppressWarnings("unchecked")
    public Map<String, CustomField> getCustomFieldMapByKeys(List<String> customFieldKeys) {
        // The interceptor has already begun the transaction, so this persistence manager is the
        // one opened for the call's tenant.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(CustomField.class, "keys.contains(encodedKey)");
        query.declareParameters("java.util.Collection keys");
        Map<String, CustomField> customFields = new HashMap<>();
        // Detached copies stay readable after the interceptor commits and closes the manager; keys
        // with no stored field are simply absent from the map.
        for (CustomField customField : pm.detachCopyAll((Collection<CustomField>) query.execute(customFieldKeys))) {
            customFields.put(customField.getEncodedKey(), customField);
        }
        return customFields;
    }
}
