/*
 * Input for a Liquibase update of a single tenant, built only through the nested Builder because
 * the constructor and setter are private.
 */
package com.valbetra.api.server.model.liquibaseupdate;

import com.valbetra.core.shared.helpers.ObjectUtils;

public class SingleTenantLiquibaseUpdateInput extends BaseLiquibaseUpdateInput {

    private String tenantId;

    private SingleTenantLiquibaseUpdateInput() {

    }

    public String getTenantId() {
        return tenantId;
    }

    private void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public static class Builder extends BaseBuilder<SingleTenantLiquibaseUpdateInput, Builder> {

        @Override
        protected SingleTenantLiquibaseUpdateInput constructInstance() {
            return new SingleTenantLiquibaseUpdateInput();
        }

        public Builder withTenantId(String val) {
            input.setTenantId(val);
            return this;
        }

        @Override
        protected void verifyRequired() {
            // Tenant id, context and environment must all be non-empty before build returns the
            // instance; single-tenant runs have no thread count.
            ObjectUtils.requireNonEmpty(input.getTenantId());
            ObjectUtils.requireNonEmpty(input.getContext());
            ObjectUtils.requireNonEmpty(input.getEnvironment());
        }
    }
}
