package com.valbetra.api.server.helper.validator;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;

/**
 * Class to validate parameters when call to LiquibaseUpdates Servlet
 */
@Singleton
public class LiquibaseUpdatesServletValidator extends BasePrivateApiServletValidator {

	/**
	 * Instantiates a new Liquibase Updates input validator
	 * @param privateApiRequestParameterReader reads request parameters
	 * @param multiTenantServletValidator validates the tenant id or ids parameters
	 */
	@Inject
	public LiquibaseUpdatesServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader, MultiTenantServletValidator multiTenantServletValidator) {
		// Only the base tenant checks apply; the Liquibase parameters such as numthreads or
		// context are not validated here.
		super(privateApiRequestParameterReader, multiTenantServletValidator);
	}

}
