package com.valbetra.loans.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored loan accounts of the tenant that the calling thread acts for.
 */
@Singleton
public class GetLoanAccountService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetLoanAccountService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @param fetchGroups the fetch groups detached besides the default one
     * @return a detached copy of the loan account with the given id, or null if there is none
     */
    @Transactional
    public LoanAccount getLoanAccountById(String loanAccountId, String[] fetchGroups) {
        // Uses the persistence manager of the transaction that is current for this call.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<LoanAccount> query = pm.newQuery(LoanAccount.class, "id == idParam");
        query.declareParameters("String idParam");
        // With setUnique, execute returns one object or null. More than one matching account
        // throws.
        query.setUnique(true);
        LoanAccount loanAccount = (LoanAccount) query.execute(loanAccountId);
        if (loanAccount == null) {
            return null;
        }
        // Fetch groups are added only when the account exists, and a null fetchGroups array throws
        // here. The groups are added to the manager's fetch plan, so later detaches through the
        // same manager also use them.
        for (String fetchGroup : fetchGroups) {
            pm.getFetchPlan().addGroup(fetchGroup);
        }
        // The copy is detached so the caller can use it after the transaction ends.
        return pm.detachCopy(loanAccount);
    }

    /**
     * @return detached copies of the loan accounts of the holder that are in one of the states
     */
    @Transactional
    @SuppressWarnings("unchecked")
    public List<LoanAccount> getLoanAccountsByAccountHolderKey(String accountHolderKey, AccountState[] states) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<LoanAccount> query = pm.newQuery(LoanAccount.class, "accountHolderKey == holderKey && states.contains(accountState)");
        // An empty states array matches no account, since contains on an empty collection is never
        // true.
        query.declareParameters("String holderKey, java.util.Collection states");
        // Wrapped in a new ArrayList, so the caller gets a modifiable list separate from the query
        // result.
        return new ArrayList<>(pm.detachCopyAll(
                (Collection<LoanAccount>) query.execute(accountHolderKey, Arrays.asList(states))));
    }

    /**
     * @return a detached copy of the loan account that holds the guarantee, or null if there is none
     */
    @Transactional
    public LoanAccount getLoanAccountForSecurity(Guaranty guaranty) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // security is a query variable bound to an element of guarantees. The match is on the
        // guaranty's encoded key, not on object identity.
        Query<LoanAccount> query = pm.newQuery(LoanAccount.class, "guarantees.contains(security) && security.encodedKey == securityKey");
        query.declareVariables(Guaranty.class.getName() + " security");
        query.declareParameters("String securityKey");
        // At most one account may hold a given guaranty; more than one match throws.
        query.setUnique(true);
        LoanAccount account = (LoanAccount) query.execute(guaranty.getEncodedKey());
        return account == null ? null : pm.detachCopy(account);
    }
}
