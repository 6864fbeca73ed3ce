/*
 * Checks how empty data field values are resolved and how messages are read in a given language.
 * The factory hands out the notification-specific resolver for notification messages and the
 * default resolver for other item types. The locale that the message lookup sets stays on the
 * locale proxy until it is cleared, so each test stops the proxy afterwards.
 */
package com.valbetra.core.server.data.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valbetra.api.server.helper.APIMigrationHelper;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.server.i18n.ValbetraLocaleProxy;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Language;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;

import net.lightoze.gwt.i18n.server.LocaleProxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EmptyDataFieldValuesTest {

    /**
     * Built by hand from its two resolvers, with no injector involved.
     */
    private final EmptyDataFieldValueResolverFactory factory = new EmptyDataFieldValueResolverFactory(
            new EmptyNotificationMessageDataFieldValueResolver(), new DefaultEmptyDataFieldValueResolver());

    @AfterEach
    void endLanguage() {
        // Runs after every test so that a language set by one test does not carry into the next.
        ValbetraLocaleProxy.stop();
    }

    @Test
    void anEmptySenderOfANotificationMessageIsTheSystem() {
        IsEmptyDataFieldValueResolver resolver = factory.get(DataItemType.NOTIFICATION_MESSAGE);
        // Only the sender field of a notification gets a substitute value; the sent date, shown
        // next, stays null.
        assertEquals("Valbetra", resolver.resolveValue(NotificationMessageDataField.SENT_BY, Language.ENGLISH));
        assertNull(resolver.resolveValue(NotificationMessageDataField.SENT_DATE, Language.ENGLISH));
    }

    @Test
    void otherItemTypesResolveEmptyFieldsToNothing() {
        IsEmptyDataFieldValueResolver resolver = factory.get(DataItemType.CLIENT);
        // Any other item type falls back to the default resolver, which returns null.
        assertSame(DefaultEmptyDataFieldValueResolver.class, resolver.getClass());
        assertNull(resolver.resolveValue(ClientsDataField.FIRST_NAME, Language.ENGLISH));
    }

    @Test
    void messagesAreReadInTheRequestedLanguageUntilCleared() {
        // Fetching messages for Portuguese also switches the shared locale to pt, as the next
        // assertion shows.
        CoreMessage messages = APIMigrationHelper.getMessageByLanguage(CoreMessage.class, Language.PORTUGESE);
        assertEquals("pt", LocaleProxy.getLocale().getLanguage());
        assertEquals("Yes", messages.yes());
        APIMigrationHelper.clearLocaleProxy();
        // After clearing, the locale reports an empty language.
        assertEquals("", LocaleProxy.getLocale().getLanguage());
    }
}
