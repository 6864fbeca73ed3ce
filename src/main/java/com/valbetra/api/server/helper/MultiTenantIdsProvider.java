package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.helper.validator.MultiTenantProviderValidator;
import com.valbetra.api.server.model.MultiTenantIdsParameter;
import com.valbetra.infrastructure.server.service.GetTenantsService;

import java.util.List;

/**
 * Provider for Tenant Ids based on whitelist and blacklist.
 * 
 * <p>
 * Tenant ids in the blacklist are excluded from processing; tenant ids in the whitelist are the
 * only ones processed.
 * 
 * <p>
 * In case whitelist and blacklist are both given, whitelist has higher priority.
 */
@Singleton
public class MultiTenantIdsProvider {

    private final GetTenantsService getTenantService;
    private final MultiTenantProviderValidator multiTenantProviderValidator;

    @Inject
    public MultiTenantIdsProvider(GetTenantsService getTenantService,
            MultiTenantProviderValidator multiTenantProviderValidator) {
        this.getTenantService = getTenantService;
        this.multiTenantProviderValidator = multiTenantProviderValidator;
    }

    /**
     * Determines tenant ids that can be used for processing based on provided lists.
     * 
     * <p>
     * List of tenant ids that can be used for tenant processing determined based on such rules:
     * <ul>
     * <li>If list of whitelist provided then take tenants that exist in whitelist only
     * <li>Else if list of blacklist provided then exclude blacklisted tenants from reference
     * <li>Otherwise use all tenants from reference list
     * </ul>
     * 
     * @param whitelistTenantIds ids of whitelisted tenants
     * @param blacklistTenantIds ids of blacklisted tenants
     * @return list of tenant IDs
     */
    public List<String> determineTenantIds(List<String> whitelistTenantIds, List<String> blacklistTenantIds)
            throws MultiTenantIdsException {

        // The reference list is every tenant; the white or black list only narrows it.
        List<String> allTenantIDs = getTenantService.getAllTenantIDs();
        MultiTenantIdsParameter multiTenantIdsParameter = new MultiTenantIdsParameter(allTenantIDs,
                whitelistTenantIds, blacklistTenantIds);

        // Validation runs before filtering so invalid lists are rejected with
        // MultiTenantIdsException rather than yielding a partial result.
        multiTenantProviderValidator.validateWhitelistAndBlacklist(multiTenantIdsParameter);

        return MultiTenantIdsProviderUtils.getTenantIds(multiTenantIdsParameter);
    }

}
