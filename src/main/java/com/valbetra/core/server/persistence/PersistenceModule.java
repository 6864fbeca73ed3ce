/*
 * Builds one PMFProvider and one TransactionContextManager by hand, binds each as an instance, and
 * makes the manager intercept every @Transactional method of any class the injector creates.
 */
package com.valbetra.core.server.persistence;

import com.google.inject.AbstractModule;
import com.google.inject.matcher.Matchers;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;

/**
 * Binds the datastore access and runs {@link Transactional} methods in transactions.
 */
public class PersistenceModule extends AbstractModule {

    @Override
    protected void configure() {
        PMFProvider pmfProvider = new PMFProvider();
        // The manager gets the very provider bound below, so intercepted calls and injected code
        // share one cache of per-tenant factories.
        TransactionContextManager transactionContextManager = new TransactionContextManager(pmfProvider);
        bind(PMFProvider.class).toInstance(pmfProvider);
        bind(TransactionContextManager.class).toInstance(transactionContextManager);
        bindInterceptor(Matchers.any(), Matchers.annotatedWith(Transactional.class), transactionContextManager);
    }
}
