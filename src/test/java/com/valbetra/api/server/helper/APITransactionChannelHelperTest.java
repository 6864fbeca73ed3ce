/*
 * Tests APITransactionChannelHelper resolving a channel id to the encoded key of a stored channel.
 * Two channels, and settings naming cash as the default, are stored for a tenant, and the tenant
 * is set in the TransactionContextManager. The helper then gives bank's key for "bank" and cash's
 * key for null, and throws for an id that is not stored.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.GeneralSettings;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class APITransactionChannelHelperTest {

    private static final String TENANT = "channels";

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void givesTheChannelKeyOfTheParameterOrTheDefaultOneAndRefusesAnUnknownOne() throws Exception {
        TransactionChannel cash = new TransactionChannel();
        cash.setId("cash");
        TransactionChannel bank = new TransactionChannel();
        bank.setId("bank");
        GeneralSettings settings = new GeneralSettings();
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistentAll(cash, bank);
            // The default key is read after the channels are persisted and is stored in the same
            // transaction, so it points at the stored cash channel.
            settings.setDefaultTransactionChannelKey(cash.getEncodedKey());
            pm.makePersistent(settings);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        // The helper's method takes no tenant, so the tenant is set here, through the same
        // injector, before any call.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        APITransactionChannelHelper helper = injector.getInstance(APITransactionChannelHelper.class);

        assertEquals(bank.getEncodedKey(), helper.getTransactionChannelKeyForParameterOrDefaultOne("bank"));
        assertEquals(cash.getEncodedKey(), helper.getTransactionChannelKeyForParameterOrDefaultOne(null));
        // No channel with id "card" is stored, so the call fails with the
        // INVALID_TRANSACTION_CHANNEL_ID reason instead of falling back to the default.
        InvalidTransactionChannelException unknown = assertThrows(InvalidTransactionChannelException.class,
                () -> helper.getTransactionChannelKeyForParameterOrDefaultOne("card"));
        assertEquals(InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID, unknown.getReason());
    }
}
