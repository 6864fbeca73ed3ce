/*
 * Checks that PMFProvider keeps each tenant's data in a separate datastore, even for two tenant
 * ids that differ only by a hyphen against an underscore. A Guice injector built from
 * PersistenceModule supplies the provider. Each tenant first commits one repayment LoanTransaction
 * whose parent account key is its own id. A second pass then queries all LoanTransactions per
 * tenant and expects to find only that tenant's row.
 */
package com.valbetra.core.server.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.List;
import java.util.stream.Collectors;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class PMFProviderTest {

    @Test
    void eachTenantStoresInItsOwnDatastoreWhateverItsId() {
        PMFProvider provider = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class);
        // The two ids differ in a single character, so if both mapped to one datastore, each query
        // below would return two rows instead of one.
        for (String tenant : List.of("acme-bank", "acme_bank")) {
            PersistenceManager pm = provider.getPM(tenant);
            // Each write runs in its own committed transaction and the manager is closed
            // afterwards, so both rows are stored before any query runs.
            pm.currentTransaction().begin();
            LoanTransaction transaction = new LoanTransaction(LoanTransactionType.REPAYMENT);
            transaction.setParentAccountKey(tenant);
            pm.makePersistent(transaction);
            pm.currentTransaction().commit();
            pm.close();
        }
        // Reading happens in a separate loop, after both tenants have committed, so a shared
        // datastore would show up as the other tenant's row.
        for (String tenant : List.of("acme-bank", "acme_bank")) {
            PersistenceManager pm = provider.getPM(tenant);
            @SuppressWarnings("unchecked")
            List<LoanTransaction> stored = (List<LoanTransaction>) pm.newQuery(LoanTransaction.class).execute();
            // The parent account key was set to the tenant id, so the expected list holds exactly
            // that one id.
            assertEquals(List.of(tenant), stored.stream().map(LoanTransaction::getParentAccountKey).collect(Collectors.toList()));
            pm.close();
        }
    }
}
