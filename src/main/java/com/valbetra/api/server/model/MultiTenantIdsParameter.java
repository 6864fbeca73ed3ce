/*
 * Groups three lists of tenant IDs (reference, whitelist and blacklist) taken from multi-tenant
 * query parameters. They are held by reference exactly as given and read back through getters. The
 * constructor does no checks, so any list may be null.
 */
package com.valbetra.api.server.model;

import java.util.List;

/**
 * A simple model that abstracts multi tenant query parameters.
 *
 */
public class MultiTenantIdsParameter {

    private List<String> referenceTenantIds;
    private List<String> whitelistTenantIds;
    private List<String> blacklistTenantIds;

    public MultiTenantIdsParameter(List<String> referenceTenantIds, List<String> whitelistTenantIds,
            List<String> blacklistTenantIds) {
        this.referenceTenantIds = referenceTenantIds;
        this.whitelistTenantIds = whitelistTenantIds;
        this.blacklistTenantIds = blacklistTenantIds;
    }

    public List<String> getReferenceTenantIds() {
        return referenceTenantIds;
    }

    public List<String> getWhitelistTenantIds() {
        return whitelistTenantIds;
    }

    public List<String> getBlacklistTenantIds() {
        return blacklistTenantIds;
    }
}
