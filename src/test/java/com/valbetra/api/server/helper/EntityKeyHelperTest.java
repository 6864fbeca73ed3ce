/*
 * Checks how the entity key helper resolves a string to a stored entity's encoded key. That string
 * may be the entity's readable id, its encoded key, or, for loan transactions and activities, its
 * numeric transaction id. Each test writes its entities to one tenant, closes the manager, and
 * then sets that tenant in the transaction context before taking the helper from the injector.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.tasks.shared.model.Task;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class EntityKeyHelperTest {

    private static final String TENANT = "entitykeys";

    /**
     * Each test instance builds its own injector, so the transaction info set in one test does not
     * carry into the other.
     */
    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void anEntityIsFoundByItsIdOrItsKeyAndAnUnknownOneGivesNoKey() {
        Branch branch = new Branch("Main", "B1");
        Task task = new Task();
        task.setTitle("Call");
        task.setAssignedUser(new User("Ana", "Pop", "ana", "secret"));
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.makePersistent(branch);
            pm.makePersistent(task);
        } finally {
            pm.close();
        }
        // The transaction context is set before the helper is obtained, so its lookups read the
        // tenant written above.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        EntityKeyHelper helper = injector.getInstance(EntityKeyHelper.class);

        // The id and the encoded key resolve to the same key, so callers may pass either one.
        assertEquals(branch.getEncodedKey(), helper.getEntityKey("B1", Branch.class));
        assertEquals(branch.getEncodedKey(), helper.getEntityKey(branch.getEncodedKey(), Branch.class));
        // An id that matches nothing gives null rather than an exception.
        assertNull(helper.getEntityKey("B2", Branch.class));
        // A task is looked up here by encoded key only.
        assertEquals(task.getEncodedKey(), helper.getEntityKey(task.getEncodedKey(), Task.class));
    }

    @Test
    void aLoanTransactionOrAnActivityIsFoundByItsNumericTransactionId() {
        LoanTransaction repayment = new LoanTransaction(LoanTransactionType.REPAYMENT);
        Activity activity = new Activity("user");
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.makePersistentAll(repayment, activity);
        } finally {
            pm.close();
        }
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        EntityKeyHelper helper = injector.getInstance(EntityKeyHelper.class);

        // The numeric transaction id is passed as text. Its string form resolves to the entity's
        // encoded key, and the same holds for an activity.
        assertEquals(repayment.getEncodedKey(), helper.getEntityKey(repayment.getTransactionId().toString(), LoanTransaction.class));
        assertEquals(activity.getEncodedKey(), helper.getEntityKey(activity.getTransactionId().toString(), Activity.class));
    }
}
