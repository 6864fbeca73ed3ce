package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.tasks.shared.model.Task;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Resolves the encoded key of an entity given either its ID or its encoded key.
 */
@Singleton
public class EntityKeyHelper {

    private final TransactionContextManager transactionContextManager;

    /**
     * Classes whose id field ("id"; the transaction id of loan transactions and activities) is
     * numeric, plus User, whose numeric "id" is matched alongside its
     * username; an input that parses as a Long is bound as a Long parameter for these.
     */
    private static final List<?> longIdClasses = Arrays.asList(Activity.class, FieldChangeItem.class,
            User.class, LoanTransaction.class, Task.class);

    @Inject
    public EntityKeyHelper(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    @Transactional
    public String getEntityKey(final String idOrKey, final Class<?> theClass) {
        Transaction tx = transactionContextManager.getTransaction();
        return getEntityKey(tx, idOrKey, theClass);
    }

    /**
     * @param tx opened transaction in which the current query should run
     */
    private String getEntityKey(Transaction tx, final String idOrKey, final Class<?> theClass) {

        String key = null;
        String filter = null;
        String paramsString = null;
        String idFieldName = "id";

        Query<?> newQuery = tx.getPersistenceManager().newQuery(theClass);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("keyParam", idOrKey);
        if (theClass == User.class) {
            idFieldName = "username";
        } else if (theClass == LoanTransaction.class) {
            idFieldName = LoanTransaction.TRANSACTION_ID_COLUMN;
        } else if (theClass == Activity.class) {
            idFieldName = "transactionID";
        }

        Long longValueId = null;
        // For other classes the input is always bound as a String, so a numeric-looking value like
        // "42" is compared as text.
        if (longIdClasses.contains(theClass)) {
            try {
                // Long.valueOf accepts a leading sign, so "-5" counts as numeric; values beyond
                // the Long range throw and fall back to string matching.
                longValueId = Long.valueOf(idOrKey);
            } catch (NumberFormatException e) {
                // not a numeric id, match it as a string instead
            }
        }

        if (longValueId != null) {
            params.put("idParam", longValueId);
            // A numeric string may be a username, an encoded key or a numeric id, so all three are
            // tried in one query.
            if (theClass == User.class) {
                params.put("userParam", idOrKey);
                paramsString = "String userParam, String keyParam, Long idParam";
                filter = idFieldName + " == userParam  || encodedKey == keyParam || id == idParam";
                newQuery.declareParameters(paramsString);
            } else {
                paramsString = "String keyParam, Long idParam";
                filter = idFieldName + " == idParam  || encodedKey == keyParam";
                newQuery.declareParameters(paramsString);
            }
        } else if (theClass != User.class && longIdClasses.contains(theClass)) {
            // text that is not a number can only be an encoded key of a class with a numeric id
            filter = "encodedKey == keyParam";
            newQuery.declareParameters("String keyParam");
        } else {
            params.put("idParam", idOrKey);
            paramsString = "String keyParam, String idParam";
            filter = idFieldName + " == idParam  || encodedKey == keyParam";
            newQuery.declareParameters(paramsString);
        }
        newQuery.setFilter(filter);
        newQuery.setResult("encodedKey");
        // Unique result: the query returns the single matching encodedKey or null when nothing
        // matches; more than one match makes JDO throw.
        newQuery.setUnique(true);

        key = (String) newQuery.executeWithMap(params);
        return key;
    }

}
