/*
 * Supplies a value for notification message fields. Only SENT_BY gets a message text, fetched for
 * the requested language; every other field resolves to null.
 */
package com.valbetra.core.server.data.helper;

import com.google.inject.Singleton;
import com.valbetra.activityfeed.client.i18n.ActivityFeedMessage;
import com.valbetra.core.server.i18n.ValbetraLocaleProxy;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Language;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;

import net.lightoze.gwt.i18n.client.LocaleFactory;

@Singleton
public class EmptyNotificationMessageDataFieldValueResolver implements IsEmptyDataFieldValueResolver {

    @Override
    public Object resolveValue(DataField dataField, Language language) {
        // The language is handed to the locale proxy before LocaleFactory.get runs. The cast below
        // throws ClassCastException for any field that is not a NotificationMessageDataField.
        ValbetraLocaleProxy.startSafe(language);
        NotificationMessageDataField notificationMessageDataField = (NotificationMessageDataField) dataField;

        if (notificationMessageDataField == NotificationMessageDataField.SENT_BY) {
            ActivityFeedMessage activityFeedMessage = LocaleFactory.get(ActivityFeedMessage.class);
            return activityFeedMessage.valbetra();
        } else
            return null;
    }
}
