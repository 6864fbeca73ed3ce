package com.valbetra.api.domain.dto.transactions;

/**
 * A request that may name its transaction channel by id, by key, or both.
 */
public interface HasTransactionChannelIdAndKey {

    String getTransactionChannelId();

    /**
     * Only the id can be set through this interface; the key is read-only here.
     */
    void setTransactionChannelId(String transactionChannelId);

    String getTransactionChannelKey();
}
