package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.loans.shared.model.LoanAccount;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored links between loan and savings accounts of the tenant that the calling thread
 * acts for.
 */
@Singleton
public class GetAccountLinksService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetAccountLinksService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return a detached copy of the link of the loan account to its settlement savings account, or
     *         null if there is none
     */
    @Transactional
    public AccountLink getAccountLink(LoanAccount loanAccount) {
        // The persistence manager comes from the current transaction, so this read takes part in
        // that transaction.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<AccountLink> query = pm.newQuery(AccountLink.class, "loanAccountKey == keyParam");
        query.declareParameters("String keyParam");
        // With setUnique, execute returns one object or null rather than a collection; if more
        // than one link has the loan key, JDO throws.
        query.setUnique(true);
        AccountLink accountLink = (AccountLink) query.execute(loanAccount.getEncodedKey());
        // The detached copy can still be read after the persistence manager is closed.
        return accountLink == null ? null : pm.detachCopy(accountLink);
    }
}
