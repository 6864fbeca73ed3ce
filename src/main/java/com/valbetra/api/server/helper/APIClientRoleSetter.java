package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.server.service.GetClientRolesService;
import com.valbetra.clients.shared.rpc.validator.HasClientRole;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.User;

/**
 * Base API class to simplify client role settings
 */
@Singleton
public class APIClientRoleSetter {

    private final GetClientRolesService getClientRolesService;

    @Inject
    public APIClientRoleSetter(GetClientRolesService getClientRolesService) {
        this.getClientRolesService = getClientRolesService;
    }

    /**
     * Update the client role of an entity. If client role parameter is not set, then default one will be retrieved.
     */
    public void populateClientRole(String tenantId, User user, HasClientRole entityWithClientRole,
            AccountHolderType accountHolderType) {

        ClientRole clientRole = null;
        // A role already on the entity is treated only as a reference: it is reloaded by its
        // encoded key, so the stored copy replaces whatever the caller supplied.
        if (entityWithClientRole.getClientRole() == null) {
            clientRole = getClientRolesService.getDefaultClientRole(accountHolderType,
                    new TransactionInfo(tenantId, user.getEncodedKey()));
        }
        else {
            clientRole = getClientRolesService.getClientRoleById(
                    entityWithClientRole.getClientRole().getEncodedKey(),
                    new TransactionInfo(tenantId, user.getEncodedKey()));
        }

        // Whatever the lookup returns is written back as is, so a null result clears the role.
        entityWithClientRole.setClientRole(clientRole);
    }

    /**
     * Update the client role of an entity based on Id
     */
    public void populateClientRoleByRoleId(String tenantId, String roleId, User user,
            HasClientRole entityWithClientRole) {

        // No null check on the result, so an unknown role id leaves the entity without a role.
        ClientRole clientRole = getClientRolesService.getClientRoleById(roleId, new TransactionInfo(tenantId, user.getEncodedKey()));

        entityWithClientRole.setClientRole(clientRole);
    }
}
