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

/** Adapter to centralize methods for API migrations to V2 */
@Singleton
public class APIMigrationHelper {

    /** Constructor for guice to instantiate */
    @Inject
    public APIMigrationHelper() {}

    /**
     * Get a Generic Messages object for doing Locale lookups, This is for formatting numbers,
     * amounts, etc in different languages The language passed in is used for setting the
     * {@link ValbetraLocaleProxy};
     *
     * @param language, used for getting the locale
     * @return an instance of {@link Messages} for locale information
     */
    public static <T extends Messages> T getMessageByLanguage(Class<T> messagesOfType, Language language) {

        // Starts the thread's locale proxy before the factory call so the returned messages use
        // this language; callers must pair it with clearLocaleProxy.
        ValbetraLocaleProxy.start(language);

        return LocaleFactory.get(messagesOfType);
    }

    /** Used to clear the {@link ValbetraLocaleProxy} after using the above method for any i18n methods */
    public static void clearLocaleProxy() {
        // Ends the locale started by getMessageByLanguage so a later request on the same thread
        // does not inherit it.
        ValbetraLocaleProxy.stop();
    }

    /**
     * Should only be used by administrative or admin services, large queries will have lock the
     * whole table and lead to upgrade outage.
     *
     * @param tx Instance of {@link Transaction} for connection to the DB
     * @return instance of the {@link Language} must used in the Org
     */
    public static Language getMostUsedLanguage(Transaction tx) {

        // Need to group by users and get the most common language
        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" SELECT LANGUAGE, COUNT(LANGUAGE) ");
        queryStr.append(" FROM USER ");
        queryStr.append(" GROUP BY LANGUAGE ");
        // Highest count first with LIMIT 1 leaves a single row; ties are resolved by the
        // database's row order.
        queryStr.append(" ORDER BY COUNT(LANGUAGE) DESC ");
        queryStr.append(" LIMIT 1 ");

        Query query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL",
                queryStr.toString());
        @SuppressWarnings("unchecked")
        List<Object[]> usedLanguages = (List<Object[]>) query.execute();
        // With no users there is no row, so English is the fallback.
        if (usedLanguages.isEmpty()) {
            return Language.ENGLISH;
        }

        // Convert the most used language (index 0) to its ENUM
        return Language.valueOf((String) usedLanguages.get(0)[0]);
    }
}
