/*
 * Rejects requests that combine tenant selection parameters in conflicting ways, reading tenantId,
 * excludeTenantIds and multipleTenantIds through the injected reader. A single tenantId may not be
 * combined with either list, and without a tenantId the two lists may not be used together. Any
 * one parameter alone, or none at all, passes. validateTenantParameters is package-private: it is
 * called through BasePrivateApiServletValidator and extended by
 * MandatoryMultiTenantParameterServletValidator.
 */
package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.helper.liquibase.IsPrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * Class to validate multi tenant parameters
 */
@Singleton
public class MultiTenantServletValidator {

    /**
     * Protected so the mandatory subclass can read the same parameters with the same reader.
     */
    protected final IsPrivateApiRequestParameterReader<HttpServletRequestParametersHolder> parameterReader;

    @Inject
    public MultiTenantServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader) {
        parameterReader = privateApiRequestParameterReader;
    }

    void validateTenantParameters(HttpServletRequestParametersHolder parametersHolder) throws MultiTenantIdsException {

        String tenantId = parameterReader.getParameterValue(parametersHolder, "tenantId");
        String excludedTenantIdsParamValue = parameterReader.getParameterValue(parametersHolder, "excludeTenantIds");
        String multipleTenantIdsParamValue = parameterReader.getParameterValue(parametersHolder, "multipleTenantIds");


        if (isMultipleTenantSelectionStrategyApplied(tenantId, multipleTenantIdsParamValue, excludedTenantIdsParamValue)) {
            throw new MultiTenantIdsException(MultiTenantIdsException.Reason.SIMULTANEOUS_LIST_TENANT_IDS_AND_TENANT_ID_PARAMETER_NOT_ALLOWED);

        }
        // This check requires an empty tenantId, so it never overlaps with the first one. For
        // example, multipleTenantIds=a and excludeTenantIds=b with no tenantId fails here.
        if (isBothMultipleAndExcludeTenantIdsParams(tenantId, excludedTenantIdsParamValue, multipleTenantIdsParamValue)) {
            throw new MultiTenantIdsException(MultiTenantIdsException.Reason.SIMULTANEOUS_EXCLUDED_AND_MULTIPLE_TENANT_IDS_PARAMETERS_NOT_ALLOWED);
        }
    }

    private boolean isBothMultipleAndExcludeTenantIdsParams(String tenantId, String excludedTenantIds, String multipleTenantIds) {
        return StringUtils.isEmpty(tenantId) && !StringUtils.isEmpty(multipleTenantIds) && !StringUtils.isEmpty(excludedTenantIds);
    }

    private boolean isMultipleTenantSelectionStrategyApplied(String tenantId, String multipleTenantIds, String excludedTenantIds) {
        // True when tenantId is non-empty and at least one of the list parameters is non-empty.
        return !StringUtils.isEmpty(tenantId) && (!StringUtils.isEmpty(multipleTenantIds) || !StringUtils.isEmpty(excludedTenantIds));
    }
}
