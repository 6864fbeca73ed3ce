/*
 * Input describing an action to run against tenants in an environment type. It carries a tenant
 * id, an override tenant id, and whitelist and blacklist tenant id lists. Instances come only from
 * the nested Builder, which sets the fields directly because there are no setters.
 */
package com.valbetra.api.server.model.tenantsactions;

import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.EnvironmentType;

import java.util.List;

public class TenantsActionsInput implements HasActionAndEnvironment {

    private Action action;
    private EnvironmentType environmentType;
    private String tenantId;
    private String overrideTenantId;
    /**
     * The whitelist and blacklist keep the caller's list references; they are not copied.
     */
    private List<String> whitelistTenantIds;
    private List<String> blacklistTenantIds;

    private TenantsActionsInput() {
    }

    public String getTenantId() {
        return tenantId;
    }

    public List<String> getWhitelistTenantIds() {
        return whitelistTenantIds;
    }

    public List<String> getBlacklistTenantIds() {
        return blacklistTenantIds;
    }

    @Override
    public Action getAction() {
        return action;
    }

    @Override
    public EnvironmentType getEnvironmentType() {
        return environmentType;
    }

    public String getOverrideTenantId() {
        return overrideTenantId;
    }

    public static class Builder {
        /**
         * Each Builder creates one instance, and build returns that same object, so with-method
         * calls after build change inputs that were already handed out.
         */
        private TenantsActionsInput input = new TenantsActionsInput();

        public Builder withTenantId(String val) {
            input.tenantId = val;
            return this;
        }

        public Builder withOverrideTenantId(String overrideTenantId) {
            input.overrideTenantId = overrideTenantId;
            return this;
        }

        public Builder withWhitelistTenantIds(List<String> whitelistTenantIds) {
            input.whitelistTenantIds = whitelistTenantIds;
            return this;
        }

        public Builder withBlacklistTenantIds(List<String> blacklistTenantIds) {
            input.blacklistTenantIds = blacklistTenantIds;
            return this;
        }

        public Builder withAction(Action action) {
            input.action = action;
            return this;
        }

        public Builder withEnvironmentType(EnvironmentType environmentType) {
            input.environmentType = environmentType;
            return this;
        }

        /**
         * Performs no validation, so any field, including the action and environment type, may
         * still be null.
         */
        public TenantsActionsInput build() {
            return input;
        }
    }
}
