package com.valbetra.savings.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.savings.shared.model.SavingsAccount;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored savings accounts of the tenant that the calling thread acts for.
 */
@Singleton
public class GetSavingsAccountService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetSavingsAccountService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return a detached copy of the savings account with the given id or encoded key, or null if
     *         there is none
     */
    @Transactional
    public SavingsAccount getSavingsAccountByIdDetach(String savingsAccountId) {
        // Uses the persistence manager of the current transaction, which the @Transactional
        // annotation provides.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // The same parameter is compared with both id and encodedKey, so callers can pass either.
        Query<SavingsAccount> query = pm.newQuery(SavingsAccount.class, "id == param || encodedKey == param");
        query.declareParameters("String param");
        // If more than one account matches, a unique query throws instead of picking one.
        query.setUnique(true);
        SavingsAccount savingsAccount = (SavingsAccount) query.execute(savingsAccountId);
        // The detached copy stays usable after the transaction's persistence manager is closed.
        return savingsAccount == null ? null : pm.detachCopy(savingsAccount);
    }
}
