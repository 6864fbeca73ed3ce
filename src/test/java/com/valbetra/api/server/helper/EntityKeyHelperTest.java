package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.organization.shared.model.Branch;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class EntityKeyHelperTest {

    private static final String TENANT = "entitykeys";

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void anEntityIsFoundByItsIdOrItsKeyAndAnUnknownOneGivesNoKey() {
        Branch branch = new Branch("Main", "B1");
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.makePersistent(branch);
        } finally {
            pm.close();
        }
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        EntityKeyHelper helper = injector.getInstance(EntityKeyHelper.class);

        assertEquals(branch.getEncodedKey(), helper.getEntityKey("B1", Branch.class));
        assertEquals(branch.getEncodedKey(), helper.getEntityKey(branch.getEncodedKey(), Branch.class));
        assertNull(helper.getEntityKey("B2", Branch.class));
    }
}
