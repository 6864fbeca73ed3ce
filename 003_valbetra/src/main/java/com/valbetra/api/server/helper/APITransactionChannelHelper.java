package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetTransactionChannelService;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.GetGeneralSettingsService;

/**
 * Helper class for {@link TransactionChannel} for the APIs
 */
@Singleton
public class APITransactionChannelHelper {

    private final GetTransactionChannelService getTransactionChannelService;
    private final GetGeneralSettingsService    getGeneralSettingsService;

    @Inject
    public APITransactionChannelHelper(GetTransactionChannelService getTransactionChannelService,
            GetGeneralSettingsService getGeneralSettingsService) {
        this.getTransactionChannelService = getTransactionChannelService;
        this.getGeneralSettingsService = getGeneralSettingsService;
    }

    /**
     * Gets the transaction channel with given id. If the id is null, gets the default transaction
     * channel instead.
     * 
     * @param tenantId The tenant id of the provided customer
     * @param transactionChannelId The transaction channel id
     * @return The transaction channel
     */
    public TransactionChannel getTransactionChannelForParameterOrDefaultOne(String tenantId, String transactionChannelId)
            throws InvalidTransactionChannelException {

        // Null is the only value that selects the default; an empty string still goes through the
        // id lookup and can fail.
        if (transactionChannelId == null) {
            return getDefaultTransactionChannel(tenantId);
        }

        return getTransactionChannelForParameter(tenantId, transactionChannelId);

    }

    /**
     * Gets the default transaction channel
     * 
     * @param tenantId The tenant id of the provided client
     * @return The default transaction channel
     */
    public TransactionChannel getDefaultTransactionChannel(String tenantId) {

        return getGeneralSettingsService.getDefaultTransactionChannel(tenantId);
    }

    /**
     * Gets the transaction channel based on the provided transaction channel id. Assumes that id is
     * not null
     * 
     * @param tenantId The Tenant Id
     * @param transactionChannelId the transaction channel id
     * @return The transaction channel
     */
    public TransactionChannel getTransactionChannelForParameter(String tenantId, String transactionChannelId)
            throws InvalidTransactionChannelException {

        // The lookup runs with no user key in the transaction info, as the id alone identifies the
        // channel.
        TransactionChannel transactionChannel = getTransactionChannelService.getTransactionChannelById(
                transactionChannelId,
                new TransactionInfo(tenantId, null));

        // An unknown id fails with INVALID_TRANSACTION_CHANNEL_ID instead of falling back to the
        // default channel.
        if (transactionChannel == null) {
            throw new InvalidTransactionChannelException(InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID);
        }

        return transactionChannel;
    }

}
