package com.valbetra.admin.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.User;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the users of the tenant that the calling thread acts for.
 */
@Singleton
public class UsersService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public UsersService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return the user with the given username, detached, or null if there is none
     */
    @Transactional
    public User getUserByUserNameDetached(String username) {
        // This manager belongs to the transaction opened for @Transactional, so it is not closed
        // here.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<User> query = pm.newQuery(User.class, "username == nameParam");
        query.declareParameters("String nameParam");
        // With unique set, execute returns one object or null. More than one match makes it throw.
        query.setUnique(true);
        User user = (User) query.execute(username);
        return user == null ? null : pm.detachCopy(user);
    }

    /**
     * @return the user that the calling thread acts for, detached with its role and permissions,
     *         which the access checks read, or null if it acts for none
     */
    @Transactional
    public User getCurrentUser() {
        TransactionInfo info = transactionContextManager.getTransactionInfo();
        // Without transaction info or a user key, no one is acting, so no query is run.
        if (info == null || info.getUserKey() == null) {
            return null;
        }
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query<User> query = pm.newQuery(User.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        User user = (User) query.execute(info.getUserKey());
        // Added before detachCopy so that the role and permissions are copied. The groups stay on
        // this transaction's fetch plan afterwards.
        pm.getFetchPlan().addGroup(User.ROLE).addGroup(User.PERMISSIONS);
        return user == null ? null : pm.detachCopy(user);
    }
}
