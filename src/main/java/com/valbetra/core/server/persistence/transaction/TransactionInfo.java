package com.valbetra.core.server.persistence.transaction;

/**
 * The tenant, and the user if any, that a service call acts for.
 */
public class TransactionInfo {

    private final String tenantId;

    private final String userKey;

    public TransactionInfo(String tenantId) {
        // No user is set, so getUserKey returns null for a call made this way.
        this(tenantId, null);
    }

    public TransactionInfo(String tenantId, String userKey) {
        this.tenantId = tenantId;
        this.userKey = userKey;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserKey() {
        return userKey;
    }
}
