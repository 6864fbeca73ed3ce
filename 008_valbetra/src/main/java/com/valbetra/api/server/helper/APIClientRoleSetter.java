/*
 * Fills in the client role on an entity that carries one by resolving it through
 * GetClientRolesService. A missing role becomes the default role for the given account holder
 * type. A present role is swapped for the role looked up by its encoded key. Both lookups run
 * under a TransactionInfo built from the tenant id and the user's encoded key, so user must not be
 * null.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.server.service.GetClientRolesService;
import com.valbetra.clients.shared.rpc.validator.HasClientRole;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.User;

@Singleton
public class APIClientRoleSetter {

    
    private final GetClientRolesService getClientRolesService;
    

    @Inject
    public APIClientRoleSetter(GetClientRolesService getClientRolesService) {
        this.getClientRolesService = getClientRolesService;
    }
    
    
    public void populateClientRole(String tenantId, User user, HasClientRole entityWithClientRole, AccountHolderType accountHolderType){
        ClientRole clientRole;
        if(entityWithClientRole.getClientRole() == null){
            clientRole = getClientRolesService.getDefaultClientRole(accountHolderType, new TransactionInfo(tenantId, user.getEncodedKey()));
        } else {
            // Only the encoded key of the supplied role is read here; any other fields it holds
            // are overwritten when the looked-up role is set.
            clientRole = getClientRolesService.getClientRoleById(entityWithClientRole.getClientRole().getEncodedKey(), new TransactionInfo(tenantId, user.getEncodedKey()));
        }
        entityWithClientRole.setClientRole(clientRole);
    }

}
