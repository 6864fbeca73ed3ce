package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.exception.TenantsActionsException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.exception.ValbetraException;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * Class to validate parameters when calling the Tenants Actions servlet.
 */
@Singleton
public class TenantsActionsServletValidator extends BasePrivateApiServletValidator {

    /**
     * Creates a new instance of the TenantsActionsServletValidator with the fields that are used to
     * read request parameters.
     *
     * @param privateApiRequestParameterReader   accepts request parameters
     * @param multiTenantServletValidator accepts request parameters and validates them
     */

    @Inject
    TenantsActionsServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader,
                                   MandatoryMultiTenantParameterServletValidator multiTenantServletValidator) {

        // The mandatory variant is injected so at least one tenant parameter is required before
        // the checks in this class run.
        super(privateApiRequestParameterReader, multiTenantServletValidator);
    }

    /**
     * Validate the parameters of the Tenants Actions request with the general parameter validations from extended class,
     * with an extra check on mandatory parameters.
     *
     * @param parametersHolder the container with the parameters
     * @throws ValbetraException if there is an error while processing the parameters
     */
    @Override
    public void validateParameters(HttpServletRequestParametersHolder parametersHolder) throws ValbetraException {

        // Tenant checks run first, so their errors take precedence over a missing tenant id or an
        // invalid action.
        super.validateParameters(parametersHolder);

        validateMandatoryTenantId(parametersHolder);
        validateAction(parametersHolder);

    }

  /**
     * Verify that the tenant parameter or overrideTenantId parameter is present.
     *
     * @param parametersHolder the container with the parameters
     * @throws TenantsActionsException when neither of the 'tenantId' or 'overrideTenantId' parameters are present
     */
    private void validateMandatoryTenantId(HttpServletRequestParametersHolder parametersHolder) throws TenantsActionsException {

        String tenantId = privateApiRequestParameterReader.getParameterValue(parametersHolder, "tenantId");
        String overrideTenantId = privateApiRequestParameterReader.getParameterValue(parametersHolder, "overrideTenantId");

        // Either parameter on its own is enough; empty strings count as missing.
        if (StringUtils.isEmpty(tenantId) && StringUtils.isEmpty(overrideTenantId)) {
            throw new TenantsActionsException(TenantsActionsException.Reason.MISSING_MANDATORY_TENANT_ID);
        }
    }

    /**
     * Verify that the 'action' parameter is valid, corresponding to the 'Action' enum.
     * @param parametersHolder  the container with the parameters
     * @throws TenantsActionsException when the 'action' parameters is not present or has an invalid value
     */
    private void validateAction(HttpServletRequestParametersHolder parametersHolder) throws TenantsActionsException {

        String actionString = privateApiRequestParameterReader.getParameterValue(parametersHolder, "action");
        try {
            // valueOf needs an exact, case-sensitive constant name. A missing parameter yields
            // null and is reported as INVALID_ACTION like any unknown name.
            Action.valueOf(actionString);
        } catch (Exception e){
            throw new TenantsActionsException(TenantsActionsException.Reason.INVALID_ACTION);
        }

    }

}
