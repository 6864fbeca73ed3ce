package com.valbetra.clients.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.GeneralSettings;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the client and group roles of a tenant.
 */
@Singleton
public class GetClientRolesService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetClientRolesService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @return the role with the given id or encoded key, detached, or null if there is none
     */
    public ClientRole getClientRoleById(String clientRoleKey, TransactionInfo transactionInfo) {
        // This opens its own persistence manager for the tenant and closes it in finally, so only
        // the detached role outlives the call.
        PersistenceManager pm = pmfProvider.getPM(transactionInfo.getTenantId());
        try {
            return getClientRole(pm, clientRoleKey);
        } finally {
            pm.close();
        }
    }

    /**
     * @return the default role of the holder type that the general settings name (the default group
     *         role for groups, the default client role otherwise), detached, or null if none is set
     */
    public ClientRole getDefaultClientRole(AccountHolderType accountHolderType, TransactionInfo transactionInfo) {
        PersistenceManager pm = pmfProvider.getPM(transactionInfo.getTenantId());
        try {
            // Only the first settings row is read; whether there is more than one is not checked.
            List<GeneralSettings> settingsList = pm.newQuery(GeneralSettings.class).executeList();
            if (settingsList.isEmpty()) {
                return null;
            }
            GeneralSettings settings = settingsList.get(0);
            // Every holder type other than GROUP takes the default client role key.
            String roleKey = accountHolderType == AccountHolderType.GROUP ? settings.getDefaultGroupRoleKey()
                    : settings.getDefaultClientRoleKey();
            return getClientRole(pm, roleKey);
        } finally {
            pm.close();
        }
    }

    private ClientRole getClientRole(PersistenceManager pm, String clientRoleKey) {
        // Either the encoded key or the id may match; if one role's id equals another's key, the
        // unique query throws.
        Query<ClientRole> query = pm.newQuery(ClientRole.class, "encodedKey == keyParam || id == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        ClientRole clientRole = (ClientRole) query.execute(clientRoleKey);
        // The role is detached because both callers close the persistence manager right after
        // this.
        return clientRole == null ? null : pm.detachCopy(clientRole);
    }
}
