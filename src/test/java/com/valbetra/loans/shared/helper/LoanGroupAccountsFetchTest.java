/*
 * Saves a loan group with its group and two accounts. It then reads the group back with a
 * persistence manager that neither detaches on close nor fetches more than keys. The test checks
 * that LoanGroupUtils.lazyFetchAccounts loads the accounts while that manager is open, so both are
 * still readable after it closes.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanGroup;

import java.util.Arrays;
import java.util.Collections;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class LoanGroupAccountsFetchTest {

    /**
     * One PMFProvider, taken from a Guice injector over PersistenceModule, shared by every test in
     * the class.
     */
    private static final PMFProvider pmfProvider = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class);

    private static LoanAccount account(String id, LoanGroup loanGroup) {
        LoanAccount account = new LoanAccount();
        account.setId(id);
        account.setAccountHolderType(AccountHolderType.GROUP);
        // The holder key is the group's encoded key, so the group must already be persistent when
        // accounts are built.
        account.setAccountHolderKey(loanGroup.getGroup().getEncodedKey());
        account.setLoanGroup(loanGroup);
        return account;
    }

    /**
     * The datastore loads and detaches a group with all its accounts; this reader keeps its
     * entities attached and fetches nothing beyond their keys, so the accounts are there after it
     * closes only if they were read while it was open.
     */
    @Test
    void theAccountsAreLoadedWhileThePersistenceManagerIsOpen() {
        PersistenceManager pm = pmfProvider.getPM("loan-groups");
        pm.currentTransaction().begin();
        LoanGroup loanGroup = new LoanGroup();
        // The group is persisted first so that account() can read its encoded key.
        loanGroup.setGroup(pm.makePersistent(new Group("Market traders")));
        loanGroup.setAccounts(Arrays.asList(account("LG1", loanGroup), account("LG2", loanGroup)));
        pm.makePersistent(loanGroup);
        // The writer commits and closes, so the read below goes through a new persistence manager.
        pm.currentTransaction().commit();
        pm.close();

        PersistenceManager reader = pmfProvider.getPM("loan-groups");
        reader.setProperty("datanucleus.DetachOnClose", false);
        reader.getFetchPlan().setGroup("none");
        LoanGroup read = reader.getObjectById(LoanGroup.class, loanGroup.getEncodedKey());
        // This call must stay before reader.close(); moved after it, the size check below could
        // not count the two accounts.
        LoanGroupUtils.lazyFetchAccounts(Collections.singletonList(read));
        reader.close();

        assertEquals(2, read.getAccounts().size());
    }
}
