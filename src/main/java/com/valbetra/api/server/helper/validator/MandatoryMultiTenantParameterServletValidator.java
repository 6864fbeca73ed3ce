/*
 * Makes naming tenants mandatory on top of the multi-tenant conflict checks. The inherited
 * conflict checks run first, then the same three parameters are read again and the request is
 * rejected if all of them are empty. TenantsActionsServletValidator injects this class in place of
 * the plain validator, so its requests get both sets of rules.
 */
package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.helper.StringUtils;

@Singleton
public class MandatoryMultiTenantParameterServletValidator extends MultiTenantServletValidator {

    @Inject
    public MandatoryMultiTenantParameterServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader) {
        super(privateApiRequestParameterReader);
    }

    @Override
    void validateTenantParameters(HttpServletRequestParametersHolder parametersHolder) throws MultiTenantIdsException {

        // Runs first so that a request with conflicting parameters fails with the conflict reason
        // rather than the missing-parameter one.
        super.validateTenantParameters(parametersHolder);

        String tenantId = parameterReader.getParameterValue(parametersHolder, "tenantId");
        String excludedTenantIdsParamValue = parameterReader.getParameterValue(parametersHolder, "excludeTenantIds");
        String multipleTenantIdsParamValue = parameterReader.getParameterValue(parametersHolder, "multipleTenantIds");


        // For example, a request with only excludeTenantIds set passes, while one with all three
        // empty throws here.
        if (noTenantIdParameterMentioned(tenantId, excludedTenantIdsParamValue, multipleTenantIdsParamValue)) {
            throw new MultiTenantIdsException(MultiTenantIdsException.Reason.NO_TENANT_ID_PARAMETER_SPECIFIED);
        }
    }

    private boolean noTenantIdParameterMentioned(String tenantId, String excludedTenantIdsParamValue,
                                                        String multipleTenantIdsParamValue) {
        // True only when all three values are empty; any one non-empty parameter is enough to
        // pass.
        return StringUtils.isEmpty(tenantId) && StringUtils.isEmpty(excludedTenantIdsParamValue)
                && StringUtils.isEmpty(multipleTenantIdsParamValue);
    }
}
