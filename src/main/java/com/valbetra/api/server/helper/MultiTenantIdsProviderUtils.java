package com.valbetra.api.server.helper;

import com.google.common.collect.Lists;
import com.valbetra.api.server.model.MultiTenantIdsParameter;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.List;

/**
 * Utility class to with to compare between tenant ids from whitelist and blacklist.
 * 
 */
public final class MultiTenantIdsProviderUtils {

    private MultiTenantIdsProviderUtils() {}

    /**
     * Extracts tenant IDs based on whitelist and blacklist operators.
     * 
     * <p>
     * List of tenant IDs that can be used for tenant processing determined based on such rules:
     * <ul>
     * <li>If list of whitelist provided then take tenants that exist in whitelist only
     * <li>Else if list of blacklist provided then exclude blacklisted tenants from reference
     * <li>Otherwise use all tenants from reference list
     * </ul>
     * 
     * @param multiTenantIdsParameter value wrapper that stores whitelist and blacklist tenant IDs
     * @return tenant IDs
     */
    static List<String> getTenantIds(MultiTenantIdsParameter multiTenantIdsParameter) {

        List<String> referenceTenantIds = multiTenantIdsParameter.getReferenceTenantIds();
        List<String> whitelistTenantIds = multiTenantIdsParameter.getWhitelistTenantIds();
        List<String> blacklistTenantIds = multiTenantIdsParameter.getBlacklistTenantIds();

        // A non-empty whitelist wins and the blacklist is then ignored; e.g. all [a,b,c], white
        // [b,x] gives [b], and x is dropped as it is not a tenant.
        if (!CollectionUtils.isEmpty(whitelistTenantIds)) {
            return CollectionUtils.getListsIntersection(referenceTenantIds, whitelistTenantIds);

        } else if (!CollectionUtils.isEmpty(blacklistTenantIds)) {
            // Example: all [a,b,c], black [b] gives [a,c].
            return CollectionUtils.getListsExclusion(referenceTenantIds, blacklistTenantIds);

        } else {
            // A fresh copy, so callers may modify it without changing the reference list.
            return Lists.newArrayList(referenceTenantIds);
        }

    }

}
