package com.valbetra.api.server.helper.validator;

import com.google.inject.Singleton;
import com.valbetra.api.server.exception.TenantsActionsException;
import com.valbetra.api.server.model.Action;
import com.valbetra.api.server.model.EnvironmentType;
import com.valbetra.api.server.model.tenantsactions.TenantsActionsInput;
import com.valbetra.core.server.ValbetraProperties;
import com.valbetra.core.server.ValbetraProperty;

/**
 * Class to validate the input of the Tenants Actions facade.
 */
@Singleton
public class TenantsActionsFacadeValidator {

    /**
     * Validate the input for the Tenants Actions external API call.
     *
     * @param input the input with the EnvironmentType parameter
     * @throws TenantsActionsException if the validation fails for any reason condition.
     */
    public void validate(TenantsActionsInput input) throws TenantsActionsException {

        validateActionAndEnvironmentConsistency(input);
    }

    /**
     * Validate that the environment type from the ValbetraProperties object is a valid EnvironmentType instance.
     * @throws TenantsActionsException if the validation fails for any reason condition.
     */
    public void validateEnvironment() throws TenantsActionsException {

        // The environment comes from the global properties, not from the request input.
        String envTypeName = ValbetraProperties.getInstance().getProperty(ValbetraProperty.ENV_TYPE);

        try {
            // valueOf needs an exact, case-sensitive constant name; a missing property gives null,
            // whose exception is also mapped to INVALID_ENVIRONMENT_TYPE.
            EnvironmentType.valueOf(envTypeName);
        } catch (Exception e) {
            throw new TenantsActionsException(TenantsActionsException.Reason.INVALID_ENVIRONMENT_TYPE);
        }
    }

    /**
     * Verify that the combination between action and environment type is valid.
     *
     * @param input the input with the EnvironmentType parameter
     * @throws TenantsActionsException if the validation fails for any reason condition.
     */
    private void validateActionAndEnvironmentConsistency(TenantsActionsInput input)
            throws TenantsActionsException {

        Action action = input.getAction();
        EnvironmentType environmentType = input.getEnvironmentType();
        // Both names are computed up front because every exception below reports them.
        String actionString = action.name();
        String environmentString = environmentType.toString();

        // DELETE is the only accepted action, and only in DEVELOPMENT; any other action is
        // rejected whatever the environment.
        switch (action) {
            case DELETE:
                if (EnvironmentType.DEVELOPMENT != environmentType) {
                    throw new TenantsActionsException(TenantsActionsException.Reason.INVALID_ACTION_FOR_ENVIRONMENT_TYPE, actionString, environmentString);
                }
                break;
            default:
                throw new TenantsActionsException(TenantsActionsException.Reason.ACTION_NOT_YET_IMPLEMENTED_FOR_ENVIRONMENT, actionString, environmentString);

        }
    }

}
