package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.GeneralSettings;

import java.util.List;

import javax.jdo.PersistenceManager;

/**
 * Reads the general settings of the tenant that the calling thread acts for.
 */
@Singleton
public class GetGeneralSettingsService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetGeneralSettingsService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return the key of the tenant's default transaction channel, or null if no settings are stored
     */
    public String getDefaultTransactionChannelKey() {
        // A tenant without stored settings gives null here, so a missing default channel also
        // comes back as null.
        GeneralSettings settings = getSettingsDetached();
        return settings == null ? null : settings.getDefaultTransactionChannelKey();
    }

    /**
     * @return the tenant's general settings, detached, or null if none are stored
     */
    @Transactional
    public GeneralSettings getSettingsDetached() {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // The query has no filter and no ordering. If more than one settings object is stored,
        // which one comes first is not fixed.
        List<GeneralSettings> settings = pm.newQuery(GeneralSettings.class).executeList();
        return settings.isEmpty() ? null : pm.detachCopy(settings.get(0));
    }
}
