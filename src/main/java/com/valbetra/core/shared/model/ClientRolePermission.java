package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.ArrayList;
import java.util.List;

public enum ClientRolePermission {

    /**
     * Constants built with no type have a null restriction, so they apply to every account holder
     * type.
     */
    OPENING_ACCOUNTS(),
    /**
     * Restricted to CLIENT, so this permission is left out for any other holder type.
     */
    GUARANTEE(AccountHolderType.CLIENT),
    REQUIRE_ID(AccountHolderType.CLIENT),
    USE_DEFAULT_ADDRESS();

    /**
     * If <code>null</code>, it's available for any {@link AccountHolderType}.
     */
    private AccountHolderType restrictedForType;


    ClientRolePermission() {}

    ClientRolePermission(final AccountHolderType restrictedForType) {
        this.restrictedForType = restrictedForType;
    }


    /**
     * Some {@link ClientRolePermission}s are not applicable to {@link Group}
     * {@link ClientRole} instances, and should be possible to separate those.
     * 
     * @param clientType
     * @return <code>true</code> if this {@link ClientRolePermission} is
     *         applicable to {@link ClientRole}s of the specified
     *         {@link AccountHolderType}.
     */
    public boolean isAvailableFor(final AccountHolderType clientType) {
        // A null clientType matches only the unrestricted constants.
        return restrictedForType == null || restrictedForType == clientType;
    }


    /**
     * Generate a list of {@link ClientRolePermission}s applicable for a
     * {@link ClientRole} of the passed {@link AccountHolderType}.
     * 
     * @param clientType
     * @return the list of {@link ClientRolePermission}s for the
     *         {@link ClientRole}s of the passed {@link AccountHolderType}.
     */
    public static List<ClientRolePermission> getPermissionsAvailableFor(final AccountHolderType clientType) {
        List<ClientRolePermission> availablePermissions = new ArrayList<ClientRolePermission>();
        // The list keeps declaration order, so the constant order decides the order returned to
        // callers.
        for (ClientRolePermission permission : ClientRolePermission.values()) {
            if (permission.isAvailableFor(clientType)) {
                availablePermissions.add(permission);
            }
        }
        return availablePermissions;
    }
}
