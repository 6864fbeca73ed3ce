package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.GeneralSettings;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored general settings.
 */
@Singleton
public class GetGeneralSettingsService {

    private final PMFProvider pmfProvider;

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetGeneralSettingsService(PMFProvider pmfProvider, TransactionContextManager transactionContextManager) {
        this.pmfProvider = pmfProvider;
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return a detached copy of the tenant's general settings
     */
    @Transactional
    public GeneralSettings getSettingsDetached() {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(GeneralSettings.class);
        query.setUnique(true);
        return pm.detachCopy((GeneralSettings) query.execute());
    }
}
