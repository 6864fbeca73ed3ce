/*
 * Chooses a resolver by data item type. Notification messages get the notification resolver, and
 * every other type gets the default one, which yields null.
 */
package com.valbetra.core.server.data.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.data.DataItemType;

@Singleton
public class EmptyDataFieldValueResolverFactory {

    private final EmptyNotificationMessageDataFieldValueResolver   notificationMessageDataFieldValueResolver;
    private final DefaultEmptyDataFieldValueResolver               defaultEmptyDataFieldValueResolver;

    @Inject
    public EmptyDataFieldValueResolverFactory(EmptyNotificationMessageDataFieldValueResolver notificationMessageDataFieldValueResolver,
            DefaultEmptyDataFieldValueResolver defaultEmptyDataFieldValueResolver) {
        this.notificationMessageDataFieldValueResolver = notificationMessageDataFieldValueResolver;
        this.defaultEmptyDataFieldValueResolver = defaultEmptyDataFieldValueResolver;
    }

    /**
     * Both resolvers are injected singletons, so repeated calls return the same instances. A null
     * type throws NullPointerException, because a switch on an enum dereferences it.
     */
    public IsEmptyDataFieldValueResolver get(DataItemType dataItemType) {
        switch (dataItemType) {
            case NOTIFICATION_MESSAGE:
                return notificationMessageDataFieldValueResolver;
            default:
                return defaultEmptyDataFieldValueResolver;
        }
    }
}
