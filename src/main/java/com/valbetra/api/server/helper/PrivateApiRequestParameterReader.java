/*
 * Reads named parameters from a servlet request's parameter map for the private API via
 * ApiParamUtils, with a second lookup that falls back to a caller-given default.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Singleton;
import com.valbetra.api.server.helper.liquibase.IsPrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * The class for reading parameters passed to private API.
 * 
 */
@Singleton
public class PrivateApiRequestParameterReader implements
        IsPrivateApiRequestParameterReader<HttpServletRequestParametersHolder> {

    @Override
    public String getParameterValue(HttpServletRequestParametersHolder parametersHolder,
            String parameterName) {
        return ApiParamUtils.get(parameterName, parametersHolder.getParameterMap());
    }

    @Override
    public String getParameterValueOrDefault(HttpServletRequestParametersHolder parametersHolder,
            String parameterName, String defaultValue) {

        // Goes through getParameterValue rather than ApiParamUtils directly, so a subclass
        // override of that lookup also applies here.
        String parameter = this.getParameterValue(parametersHolder, parameterName);
        // Which values are replaced by the default is decided by StringUtils.getNotEmptyOrDefault.
        parameter = StringUtils.getNotEmptyOrDefault(parameter, defaultValue);

        return parameter;
    }

}
