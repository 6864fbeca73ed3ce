package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored transaction channels of the tenant the calling thread acts for.
 */
@Singleton
public class GetTransactionChannelService {

    private final PMFProvider pmfProvider;

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetTransactionChannelService(PMFProvider pmfProvider, TransactionContextManager transactionContextManager) {
        this.pmfProvider = pmfProvider;
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @param encodedKey the encoded key of the channel
     * @return a detached copy of the stored channel, or null when there is none with that key
     */
    @Transactional
    @SuppressWarnings("unchecked")
    public TransactionChannel getTransactionChannelDetached(String encodedKey) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(TransactionChannel.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        List<TransactionChannel> channels = (List<TransactionChannel>) query.execute(encodedKey);
        return channels.isEmpty() ? null : pm.detachCopy(channels.get(0));
    }
}
