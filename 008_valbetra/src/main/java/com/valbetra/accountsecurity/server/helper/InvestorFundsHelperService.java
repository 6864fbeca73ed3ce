package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.PermissionCategory;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Tells whether the user that the calling thread acts for may see the investor funds of loan
 * accounts.
 */
@Singleton
public class InvestorFundsHelperService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public InvestorFundsHelperService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return true if the thread's user is stored and is an administrator or holds a permission of
     *         the investor funds category; false when the thread acts for no user
     */
    @Transactional
    public boolean canViewInvestorFunds() {
        TransactionInfo info = transactionContextManager.getTransactionInfo();
        if (info == null || info.getUserKey() == null) {
            return false;
        }
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<User> query = pm.newQuery(User.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        User user = (User) query.execute(info.getUserKey());
        return user != null && user.canAny(Permission.getPermissionsByCategory(PermissionCategory.INVESTOR_FUNDS));
    }
}
