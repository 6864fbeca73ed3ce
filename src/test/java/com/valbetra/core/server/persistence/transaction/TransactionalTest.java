/*
 * Checks that a method marked @Transactional, called on an instance created by a Guice injector,
 * commits its writes when it returns and rolls them back when it throws. The nested Branches class
 * writes through the TransactionContextManager's current transaction, so its writes depend on the
 * transaction set up for the annotated call. The test saves one branch and makes a second call
 * throw after its write. It then reads the same datastore directly through PMFProvider and expects
 * only the first branch.
 */
package com.valbetra.core.server.persistence.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.organization.shared.model.Branch;

import java.util.List;
import java.util.stream.Collectors;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class TransactionalTest {

    static class Branches {

        @Inject
        TransactionContextManager transactions;

        /**
         * The TransactionInfo argument names the datastore; the check below reads the same name
         * through PMFProvider.
         */
        @Transactional
        void add(TransactionInfo info, String name, boolean fail) {
            // The branch is made persistent before the failure check, so the failing call leaves
            // an uncommitted write that must be discarded.
            transactions.getTransaction().getPersistenceManager().makePersistent(new Branch(name, name));
            if (fail) {
                throw new IllegalStateException("refused");
            }
        }
    }

    @Test
    void aCallThatReturnsIsCommittedAndOneThatThrowsIsRolledBack() {
        Injector injector = Guice.createInjector(new PersistenceModule());
        Branches branches = injector.getInstance(Branches.class);

        branches.add(new TransactionInfo("transactional"), "Kept", false);
        // The exception must reach the caller unchanged; assertThrows only passes for
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> branches.add(new TransactionInfo("transactional"), "Dropped", true));

        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM("transactional");
        try {
            @SuppressWarnings("unchecked")
            List<Branch> stored = (List<Branch>) pm.newQuery(Branch.class).execute();
            // Only Kept remains: Dropped was made persistent, but its call threw, so it is
            // expected to be gone.
            assertEquals(List.of("Kept"), stored.stream().map(Branch::getName).collect(Collectors.toList()));
        } finally {
            pm.close();
        }
    }
}
