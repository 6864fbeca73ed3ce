package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.docs.shared.model.OwnerType;

import java.util.HashSet;
import java.util.Set;

/**
 * possible types of target that message templates can be configured for.
 */
public enum MessageTemplateTargetType {

    /**
     * for use with individual clients
     */
    CLIENT,

    /**
     * for use with groups
     */
    GROUP,

    /**
     * for use with loans
     */
    LOANS,

    /**
     * for use with savings
     */
    SAVINGS,

    /**
     * for use with background processes
     */
    BACKGROUND_PROCESS,

    /**
     * The lone semicolon ends the constant list, letting methods follow and new constants be added
     * above without other edits.
     */
    ;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isGroup() {
        return this == GROUP;
    }

    /**
     * Returns a new mutable set holding exactly one value for client or group; callers may add to
     * it.
     */
    public static Set<MessageTemplateTargetType> forAccountHolderType(AccountHolderType type) {
        Set<MessageTemplateTargetType> result = new HashSet<>();
        switch (type) {
            case CLIENT:
                result.add(CLIENT);
                break;
            case GROUP:
                result.add(GROUP);
                break;
            default:
                // Any holder type other than client or group fails at once rather than returning
                // an empty set.
                throw new IllegalStateException(type + " was not handled");
        }
        return result;

    }

    public static Set<MessageTemplateTargetType> forOwnerType(OwnerType type) {

        Set<MessageTemplateTargetType> result = new HashSet<>();
        switch (type) {
            case CLIENT:
                result.add(CLIENT);
                break;
            case GROUP:
                result.add(GROUP);
                break;
            default:
                // Owner types other than client or group are rejected, so templates are never
                // looked up for them.
                throw new IllegalStateException(type + " was not handled");
        }
        return result;
    }
}
