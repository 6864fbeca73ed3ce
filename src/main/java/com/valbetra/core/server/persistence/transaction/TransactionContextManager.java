package com.valbetra.core.server.persistence.transaction;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;

import java.util.Arrays;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Runs the {@link Transactional} methods: a call opens a transaction on the datastore of its
 * tenant, which {@link #getTransaction()} gives for the rest of the call on that thread. The tenant
 * is that of the call's {@link TransactionInfo} argument, else the one this thread acts for.
 */
@Singleton
public class TransactionContextManager implements MethodInterceptor {

    private final PMFProvider pmfProvider;

    private final ThreadLocal<TransactionInfo> threadInfo = new ThreadLocal<>();

    private final ThreadLocal<Transaction> transaction = new ThreadLocal<>();

    @Inject
    public TransactionContextManager(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @return the transaction of the running {@link Transactional} call, or null outside one
     */
    public Transaction getTransaction() {
        return transaction.get();
    }

    /**
     * @return the tenant and user that the calls of this thread act for, or null if none was set
     */
    public TransactionInfo getTransactionInfo() {
        return threadInfo.get();
    }

    /**
     * Sets the tenant and user that the calls of this thread act for.
     */
    public void setTransactionInfo(TransactionInfo transactionInfo) {
        threadInfo.set(transactionInfo);
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // Nested Transactional calls join the outer transaction, and their own TransactionInfo
        // argument is ignored.
        if (transaction.get() != null) {
            return invocation.proceed();
        }
        // A TransactionInfo argument wins over the thread's. With neither, info is null and the
        // next line throws before any transaction starts.
        TransactionInfo info = Arrays.stream(invocation.getArguments()).filter(TransactionInfo.class::isInstance)
                .map(TransactionInfo.class::cast).findFirst().orElse(threadInfo.get());
        PersistenceManager pm = pmfProvider.getPM(info.getTenantId());
        Transaction tx = pm.currentTransaction();
        // begin sits inside try, so the finally still closes the manager if begin throws.
        try {
            tx.begin();
            transaction.set(tx);
            Object result = invocation.proceed();
            tx.commit();
            return result;
        } finally {
            // Removed first, so the thread leaves the transaction even if rollback or close
            // throws.
            transaction.remove();
            // The transaction is still active only when the call did not commit. The original
            // exception propagates after the rollback.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }
}
