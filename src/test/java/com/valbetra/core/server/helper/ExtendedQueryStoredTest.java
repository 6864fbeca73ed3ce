/*
 * Stores four loan accounts through a real persistence manager and runs ExtendedQuery over them
 * twice. The first run counts them with a string filter and a multi-value enum filter, and the
 * second reads an ordered page. Everything happens in one transaction that is rolled back in
 * finally, so the queries see the loans before any commit and nothing stays in the store.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class ExtendedQueryStoredTest {

    @Test
    void countsTheStoredEntitiesThatMatchItsStringAndEnumFiltersAndReadsAPageOfThem() {
        PersistenceManager pm = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class).getPM("query");
        pm.currentTransaction().begin();
        try {
            // Each row is id, account holder key and state; only L1 (c1, ACTIVE) and L3 (c1,
            // APPROVED) pass both filters below, so the count is 2.
            String[][] loans = { { "L1", "c1", "ACTIVE" }, { "L2", "c1", "CLOSED" }, { "L3", "c1", "APPROVED" }, { "L4", "c2", "ACTIVE" } };
            for (String[] values : loans) {
                LoanAccount loan = new LoanAccount();
                loan.setId(values[0]);
                loan.setAccountHolderType(AccountHolderType.CLIENT);
                loan.setAccountHolderKey(values[1]);
                loan.setAccountState(AccountState.valueOf(values[2]));
                pm.makePersistent(loan);
            }
            ExtendedQuery query = new ExtendedQuery(pm.newQuery(LoanAccount.class));
            query.addStringFilter("accountHolderKey", "c1");
            query.addEnumFilter("accountState", AccountState.ACTIVE, AccountState.APPROVED);
            // In count mode execute returns a Long, hence 2L rather than a list of loans.
            query.setToCount();

            assertEquals(2L, query.execute());

            ExtendedQuery page = new ExtendedQuery(pm.newQuery(LoanAccount.class));
            page.setOrdering("id ascending");
            // With no filters, all four loans are ordered by id; the range is expected to skip one
            // and return the next two, L2 and L3.
            page.setRange(1, 2);
            assertEquals(Arrays.asList("L2", "L3"), ((List<LoanAccount>) page.execute()).stream()
                    .map(LoanAccount::getId).collect(Collectors.toList()));
        } finally {
            pm.currentTransaction().rollback();
            pm.close();
        }
    }
}
