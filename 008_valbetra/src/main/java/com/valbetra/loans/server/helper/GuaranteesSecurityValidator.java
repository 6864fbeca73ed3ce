package com.valbetra.loans.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import java.util.Arrays;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Tells whether the user that the calling thread acts for may see the securities (guarantees) of
 * loan accounts.
 */
@Singleton
public class GuaranteesSecurityValidator {

    /** A user who may create, edit or delete securities may see them. */
    private static final List<Permission> SECURITIES_PERMISSIONS = Arrays.asList(Permission.CREATE_SECURITIES,
            Permission.EDIT_SECURITIES, Permission.DELETE_SECURITIES);

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GuaranteesSecurityValidator(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return true if the thread's user is stored and is an administrator or holds a securities
     *         permission; false when the thread acts for no user
     */
    @Transactional
    public boolean canViewSecurities() {
        TransactionInfo info = transactionContextManager.getTransactionInfo();
        if (info == null || info.getUserKey() == null) {
            return false;
        }
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<User> query = pm.newQuery(User.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        User user = (User) query.execute(info.getUserKey());
        return user != null && user.canAny(SECURITIES_PERMISSIONS);
    }
}
