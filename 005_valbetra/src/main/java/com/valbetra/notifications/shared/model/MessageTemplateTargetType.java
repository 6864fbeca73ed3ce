package com.valbetra.notifications.shared.model;

import com.valbetra.docs.shared.model.OwnerType;

import java.util.HashSet;
import java.util.Set;

/**
 * Indicates which type of users can the related custom message template be used for. The only
 * message templates which are not user specific are ones for background processes, thus this enum
 * also reflects these.
 *
 */
public enum MessageTemplateTargetType {
    CLIENT,
    GROUP,
    LOANS,
    SAVINGS,
    BACKGROUND_PROCESS;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isGroup() {
        return this == GROUP;
    }

    /**
     * Is this a custom message template used on a loan or savings account or not?
     */
    public boolean isAccount() {
        // BACKGROUND_PROCESS counts as neither account, client nor group.
        return this == MessageTemplateTargetType.LOANS || this == MessageTemplateTargetType.SAVINGS;
    }

    /**
     * Gets related types of message templates based on the specified owner type.
     *
     * @param type
     *            the owner type for which to get message template types
     * @return the types of message templates allowed for the owner type
     */
    public static Set<MessageTemplateTargetType> forOwnerType(OwnerType type) {
        // A new mutable set is built on each call. It holds exactly one element when the method
        // returns.
        Set<MessageTemplateTargetType> result = new HashSet<MessageTemplateTargetType>();
        // A null type throws NullPointerException here, before any case is checked.
        switch (type) {
            case CLIENT:
                result.add(CLIENT);
                break;
            case GROUP:
                result.add(GROUP);
                break;
            // Only CLIENT and GROUP owners are mapped. Any other owner type fails, so this method
            // never returns LOANS, SAVINGS or BACKGROUND_PROCESS.
            default:
                throw new IllegalStateException(type + " was not handled");
        }
        return result;
    }
}
