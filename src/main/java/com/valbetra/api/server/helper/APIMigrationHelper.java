package com.valbetra.api.server.helper;

import com.google.gwt.i18n.client.Messages;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.i18n.ValbetraLocaleProxy;
import com.valbetra.core.shared.model.Language;

import java.util.List;

import javax.jdo.Query;
import javax.jdo.Transaction;

import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Helps with stuff related to the API migration.
 */
@Singleton
public class APIMigrationHelper {

    @Inject
    public APIMigrationHelper() {
    }

    /**
     * Used to get the messages from the user configured language in locale proxy.
     * In this method the proxy is initialized into the provided language
     * !!Please ensure to clear the locale proxy afterwards!!
     *
     * @param messageClass the message class
     * @param language the language to start with
     * @param <T> the message type
     * @return the corresponding locale messages
     */
    public static <T extends Messages> T getMessageByLanguage(Class<T> messageClass, Language language) {

        // This starts the locale proxy and leaves it running; callers must pair it with
        // clearLocaleProxy once the messages have been read.
        ValbetraLocaleProxy.start(language);
        return LocaleFactory.get(messageClass);
    }

    /**
     * Used to clear the locale proxy used in the {@code getMessageByLanguage} method
     */
    public static void clearLocaleProxy() {
        ValbetraLocaleProxy.stop();
    }

    /**
     * Must be called inside a transaction. Search the most used language in the db. If the user table is empty ENGLISH is returned.
     *
     * @param tx the transaction
     * @return the most used language among users.
     */
    public static Language getMostUsedLanguage(Transaction tx) {
        final StringBuilder queryStr = new StringBuilder();

        queryStr.append(" SELECT LANGUAGE, COUNT(LANGUAGE) ");
        queryStr.append(" FROM USER ");
        queryStr.append(" GROUP BY LANGUAGE ");
        queryStr.append(" ORDER BY COUNT(LANGUAGE) DESC ");

        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStr.toString());
        List<Object[]> usedLanguages = (List<Object[]>)query.execute();

        // An empty USER table yields no rows, so ENGLISH is the fallback.
        if(usedLanguages.isEmpty()) {
            return Language.ENGLISH;
        } else {
            // Only the first row counts because the query orders by count descending, so ties are
            // broken by whatever order the database returns; a stored language not matching a
            // constant makes valueOf throw.
            return Language.valueOf((String)usedLanguages.get(0)[0]);
        }

    }
}
