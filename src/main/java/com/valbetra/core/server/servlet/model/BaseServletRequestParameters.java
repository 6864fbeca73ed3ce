/*
 * Base for servlet parameter holders filled by a self-typed builder, whose withParameterMap writes
 * into one instance that build then hands back.
 */
package com.valbetra.core.server.servlet.model;

import java.util.Map;

public abstract class BaseServletRequestParameters {

    /**
     * Contains all the parameters as they have already been extracted by the {@link javax.servlet.http.HttpServletRequest}
     */
    protected Map<String, String[]> parameterMap;

    protected BaseServletRequestParameters() {
        // avoid direct instantiation
    }

    public Map<String, String[]> getParameterMap() {
        return parameterMap;
    }

    public abstract static class Builder<T extends BaseServletRequestParameters, B extends Builder<T, B>> {

        /**
         * Made in a field initializer, so createBuiltInstance runs inside the base builder's
         * constructor, before subclass builder fields exist. Repeated build calls return the same
         * object.
         */
        protected T servletRequestParameters = createBuiltInstance();

        protected abstract T createBuiltInstance();

        public B withParameterMap(Map<String, String[]> parameterMap) {
            servletRequestParameters.parameterMap = parameterMap;
            return (B) this;
        }

        public T build() {
            return servletRequestParameters;
        }
    }

}
