/*
 * Checks that getMostUsedLanguage reports the language held by the most stored users. It reads
 * through the open transaction, so users that are persisted but not yet committed still count. The
 * transaction is rolled back at the end, so nothing stays in the "languages" tenant.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.User;

import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class MostUsedLanguageTest {

    @Test
    void theLanguageMostStoredUsersHaveIsFoundByTheGivenSql() {
        PersistenceManager pm = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class).getPM("languages");
        pm.currentTransaction().begin();
        try {
            // Before any user is added in this transaction, the helper is expected to give
            // ENGLISH.
            assertEquals(Language.ENGLISH, APIMigrationHelper.getMostUsedLanguage(pm.currentTransaction()));
            // Two Spanish users against one French user make Spanish the most used.
            List<Language> languages = List.of(Language.SPANISH, Language.FRENCH, Language.SPANISH);
            for (int i = 0; i < languages.size(); i++) {
                User user = new User("Ana", "Lee", "user" + i, "secret");
                user.setLanguage(languages.get(i));
                pm.makePersistent(user);
            }

            assertEquals(Language.SPANISH, APIMigrationHelper.getMostUsedLanguage(pm.currentTransaction()));
        } finally {
            pm.currentTransaction().rollback();
            pm.close();
        }
    }
}
