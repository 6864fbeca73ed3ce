/*
 * Shared context and environment fields for Liquibase update inputs, plus a generic builder. The
 * builder's constructor gets its target from constructInstance, the setters fill it, and build
 * runs the subclass's verifyRequired before returning that same instance.
 */
package com.valbetra.api.server.model.liquibaseupdate;

/**
 * Base Liquibase input model
 */
public abstract class BaseLiquibaseUpdateInput {

    private String context;
    private String environment;

    public String getContext() {
        return context;
    }

    public String getEnvironment() {
        return environment;
    }

    protected void setContext(String context) {
        this.context = context;
    }

    protected void setEnvironment(String environment) {
        this.environment = environment;
    }

    public abstract static class BaseBuilder<I extends BaseLiquibaseUpdateInput, B extends BaseBuilder<I, B>> {

        protected I input;

        public BaseBuilder() {
            this.input = constructInstance();
        }

        protected abstract I constructInstance();

        /**
         * Returns BaseBuilder, not B, so in a chain the subclass's own with-methods must come
         * before this one and withEnvironment.
         */
        public BaseBuilder<I, B> withContext(String val) {
            input.setContext(val);
            return this;
        }

        public BaseBuilder<I, B> withEnvironment(String val) {
            input.setEnvironment(val);
            return this;
        }

        public I build() {
            verifyRequired();
            return input;
        }

        protected abstract void verifyRequired();
    }
}
