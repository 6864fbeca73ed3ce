package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored transaction channels of the tenant that the calling thread acts for. A channel
 * is named by its id or by its encoded key.
 */
@Singleton
public class GetTransactionChannelService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetTransactionChannelService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return the encoded key of the channel with the given id or key, or null if there is none
     */
    @Transactional
    public String getTransactionChannelKeyById(String transactionChannelId) {
        TransactionChannel channel = findChannel(transactionChannelId);
        return channel == null ? null : channel.getEncodedKey();
    }

    /**
     * @return a detached copy of the channel with the given id or key, or null if there is none
     */
    @Transactional
    public TransactionChannel getTransactionChannelByIdDetached(String transactionChannelId) {
        TransactionChannel channel = findChannel(transactionChannelId);
        // Detached through the same persistence manager that ran the lookup.
        return channel == null ? null : transactionContextManager.getTransaction().getPersistenceManager()
                .detachCopy(channel);
    }

    private TransactionChannel findChannel(String idOrKey) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // One parameter is matched against both fields. A value that is one channel's id and
        // another channel's key finds two results, which the unique query rejects by throwing.
        Query<TransactionChannel> query = pm.newQuery(TransactionChannel.class, "id == param || encodedKey == param");
        query.declareParameters("String param");
        query.setUnique(true);
        return (TransactionChannel) query.execute(idOrKey);
    }

    /**
     * @param encodedKey the encoded key of the channel
     * @return a detached copy of the stored channel, or null when there is none with that key
     */
    @Transactional
    public TransactionChannel getTransactionChannelDetached(String encodedKey) {
        // The query also matches on encodedKey, so this delegates to the id method; an id passed
        // here finds the channel as well.
        return getTransactionChannelByIdDetached(encodedKey);
    }
}
