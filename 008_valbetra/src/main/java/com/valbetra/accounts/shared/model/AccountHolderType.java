package com.valbetra.accounts.shared.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.model.IsAccountHolder;
import com.valbetra.docs.shared.model.OwnerType;

/**
 * Represents loan/saving account holder types. Enum can be used as identifier of holder type.
 *
 */
public enum AccountHolderType {

    /**
     * Each constant carries the IsAccountHolder implementation it identifies: CLIENT maps to
     * Client, GROUP to Group.
     */
    CLIENT(Client.class),
    GROUP(Group.class);

    private final Class<? extends IsAccountHolder> associatedClazz;

    AccountHolderType(final Class<? extends IsAccountHolder> associatedClazz) {
        this.associatedClazz = associatedClazz;
    }

    /**
     * Check if account {@link AccountHolderType#CLIENT}.
     */
    public boolean isClient() {
        return this == CLIENT;
    }

    /**
     * Check if account {@link AccountHolderType#GROUP}.
     */
    public boolean isGroup() {
        return this == GROUP;
    }

    /**
     * Retrieves the class associated with this account holder type
     * 
     * @return the IsAccountHolder implementation class for this account holder type
     */
    public Class<? extends IsAccountHolder> getAssociatedClazz() {
        return associatedClazz;
    }

    /**
     * @return {@link OwnerType} used for this account holder type at account level. Returns null if no owner type
     *         matches this one
     */
    public OwnerType getOwnerType() {
        if (isClient()) {
            return OwnerType.CLIENT;
        } else if (isGroup()) {
            return OwnerType.GROUP;
        }

        // Reached only by a constant with no branch above, which none of the two shown has;
        // callers must still allow for null.
        return null;
    }

}
