/*
 * Checks, inside one JDO transaction that is always rolled back, that generated IDs avoid values
 * already stored. With the group ID format "#" and groups 0 to 9 stored except 7, the only free ID
 * is "7". A new investor fund ID is nine digits and differs from the fund ID stored earlier in the
 * same transaction.
 */
package com.valbetra.core.server.helper.idgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.model.GeneralSettings;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.jupiter.api.Test;

class RandomPatternIdGenerationTest {

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    private final RandomPatternIdGeneratorHelper helper = injector.getInstance(RandomPatternIdGeneratorHelper.class);

    @Test
    void givesAnIdThatNoStoredEntityHas() throws Exception {
        // Runs the whole test in this manager's current transaction.
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM("ids");
        Transaction tx = pm.currentTransaction();
        tx.begin();
        try {
            GeneralSettings settings = new GeneralSettings();
            // "#" allows one digit, so ten group IDs are possible.
            settings.setGroupIDFormat("#");
            pm.makePersistent(settings);
            for (int digit = 0; digit < 10; digit++) {
                // Leaves 7 as the only unused digit.
                if (digit != 7) {
                    pm.makePersistent(new Group("Group " + digit, String.valueOf(digit)));
                }
            }
            InvestorFund fund = new InvestorFund();
            // The fund's ID is generated and the fund is stored in this transaction before the
            // second fund ID is drawn.
            fund.setId(helper.generateId(tx, fund));
            pm.makePersistent(fund);

            assertEquals("7", helper.generateId(tx, new Group("New group")));
            String fundId = helper.generateId(tx, new InvestorFund());
            assertTrue(fundId.matches("[0-9]{9}"), fundId);
            assertNotEquals(fund.getId(), fundId);
        } finally {
            // Rolling back means nothing stored here outlives the test.
            tx.rollback();
            pm.close();
        }
    }
}
