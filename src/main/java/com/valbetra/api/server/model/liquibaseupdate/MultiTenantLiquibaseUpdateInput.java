/*
 * Input for a Liquibase update run across many tenants: the base context and environment, plus a
 * thread count, tenant ids to exclude and a list of tenant ids. Objects come only from the nested
 * Builder, because the constructor and setters are private. Build requires a non-empty context and
 * environment and a non-null thread count. Both id lists are optional and are stored as the
 * references passed, without copying.
 */
package com.valbetra.api.server.model.liquibaseupdate;

import com.valbetra.core.shared.helpers.ObjectUtils;

import java.util.List;

public class MultiTenantLiquibaseUpdateInput extends BaseLiquibaseUpdateInput {

    private Integer numThreads;
    private List<String> excludeTenantIds;
    private List<String> multipleTenantIds;

    private MultiTenantLiquibaseUpdateInput() {

    }

    public Integer getNumThreads() {
        return numThreads;
    }

    public List<String> getExcludeTenantIds() {
        return excludeTenantIds;
    }

    public List<String> getMultipleTenantIds() {
        return multipleTenantIds;
    }

    private void setNumThreads(Integer numThreads) {
        this.numThreads = numThreads;
    }

    private void setExcludeTenantIds(List<String> excludeTenantIds) {
        this.excludeTenantIds = excludeTenantIds;
    }

    private void setMultipleTenantIds(List<String> multipleTenantIds) {
        this.multipleTenantIds = multipleTenantIds;
    }

    public static class Builder extends BaseBuilder<MultiTenantLiquibaseUpdateInput, Builder> {

        @Override
        protected MultiTenantLiquibaseUpdateInput constructInstance() {
            return new MultiTenantLiquibaseUpdateInput();
        }

        public Builder withNumThreads(Integer val) {
            input.setNumThreads(val);
            return this;
        }

        public Builder withExcludedTenantIds(List<String> val) {
            input.setExcludeTenantIds(val);
            return this;
        }

        public Builder withMultipleTeantIds(List<String> val) {
            input.setMultipleTenantIds(val);
            return this;
        }

        @Override
        protected void verifyRequired() {
            ObjectUtils.requireNonEmpty(input.getContext());
            ObjectUtils.requireNonEmpty(input.getEnvironment());
            // Only presence is checked here; the thread count's value, for example zero or a
            // negative number, is not range-checked.
            ObjectUtils.requireNonNull(input.getNumThreads());

        }
    }
}
