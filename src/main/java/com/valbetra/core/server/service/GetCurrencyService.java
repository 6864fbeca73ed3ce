package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.Currency;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored currencies of the tenant the calling thread acts for.
 */
@Singleton
public class GetCurrencyService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetCurrencyService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @param code the currency code, for example EUR
     * @return a detached copy of the stored currency, or null when there is none with that code
     */
    @Transactional
    @SuppressWarnings("unchecked")
    public Currency getCurrency(String code) {
        // A call made inside a running transaction joins it instead of opening its own.
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(Currency.class, "code == codeParam");
        query.declareParameters("String codeParam");
        List<Currency> currencies = (List<Currency>) query.execute(code);
        // When several currencies share the code, only the first one returned is used. The
        // detached copy stays readable after the transaction ends.
        return currencies.isEmpty() ? null : pm.detachCopy(currencies.get(0));
    }
}
