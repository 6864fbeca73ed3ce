package com.valbetra.api.server.helper.validator;

import com.google.inject.Singleton;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;

/**
 * Class to validate parameters when call to ReleaseUpdate Servlet
 */
@Singleton
public class ReleaseUpdateServletValidator extends BasePrivateApiServletValidator {


    /**
     * Instantiates a new Release Update input validator
     *
     * @param privateApiRequestParameterReader accepts request parameters
     * @param multiTenantServletValidator validates the tenant id or ids parameters
     */
    ReleaseUpdateServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader, MultiTenantServletValidator multiTenantServletValidator) {
        // Only the base tenant parameter checks apply; no release-specific parameters are
        // validated.
        super(privateApiRequestParameterReader, multiTenantServletValidator);
    }

}
