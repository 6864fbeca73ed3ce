/*
 * Names the kinds of recipient a notification template can target and maps an account holder type
 * to its one matching kind, which NotificationTemplatesListFilter.setAccountHolderType uses to
 * narrow its recipient set.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.HashSet;
import java.util.Set;

/**
 * types of notification template recipients (used for filtering)
 */
public enum RecipientType {

    CLIENT, GROUP, LOANS, SAVINGS, BACKGROUND_PROCESS;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isGroup() {
        return this == GROUP;
    }

    /**
     * Builds a new one-element set; any type other than CLIENT or GROUP throws
     * IllegalStateException, and a null type fails at the switch with NullPointerException.
     */
    public static Set<RecipientType> forAccountHolderType(AccountHolderType type) {

        Set<RecipientType> result = new HashSet<RecipientType>();

        switch (type) {
        case CLIENT:
            result.add(CLIENT);
            break;

        case GROUP:
            result.add(GROUP);
            break;

        default:
            throw new IllegalStateException(type + " was not handled");
        }

        return result;
    }

}
