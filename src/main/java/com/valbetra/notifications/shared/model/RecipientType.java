package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.HashSet;
import java.util.Set;

/**
 * The list of allowed recipient types for a message template.
 */
public enum RecipientType {

    /**
     * This means that the recipient of the message can be any type of account holder.
     */
    ALL,

    /**
     * This means that the recipient of the message might be ONLY a client.
     */
    CLIENT,

    /**
     * This means that the recipient of the message might be ONLY a group.
     */
    GROUP;

    /**
     * @return <code>true</code> if this recipient type is for a notification to clients
     */
    public boolean isClient() {
        return this == CLIENT;
    }

    /**
     * @return <code>true</code> if this recipient type is for a notification to groups
     */
    public boolean isGroup() {
        return this == GROUP;
    }

    /**
     * Gets the recipient types that may be used when notifying account holders of the given account holder type
     */
    public static Set<RecipientType> forAccountHolderType(final AccountHolderType type) {
        // ALL is always included, since a template for all holders applies to clients and groups
        // alike.
        final Set<RecipientType> result = new HashSet<>();
        result.add(ALL);
        // A null type throws NullPointerException from the switch.
        switch (type) {
            case CLIENT:
                result.add(CLIENT);
                break;
            case GROUP:
                result.add(GROUP);
                break;
            default:
                // Any account holder type other than CLIENT or GROUP fails here, so a new holder
                // type must be added to this switch.
                throw new IllegalStateException(type + " was not handled");
        }
        return result;
    }

}
