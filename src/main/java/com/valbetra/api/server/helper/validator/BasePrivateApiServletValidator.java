package com.valbetra.api.server.helper.validator;

import com.valbetra.api.server.exception.MultiTenantIdsException;
import com.valbetra.api.server.helper.PrivateApiRequestParameterReader;
import com.valbetra.api.server.helper.liquibase.IsPrivateApiRequestParameterReader;
import com.valbetra.api.server.model.HttpServletRequestParametersHolder;
import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Base class for all the Servlet input validators that can be used on the Private Api that implements the validation
 * for the tenant id parameters. Other validations are not implemented here, since normally other parameters don't exist
 * for these Servlets, but this class can be extended to validate other parameters if they were to be available on the
 * request. Errors should be signaled by throwing a MultiTenantIdsException.
 * Parameters are extracted by using the PrivateApiRequestParameterReader
 *
 */
public abstract class BasePrivateApiServletValidator {

	/**
	 * Protected so subclasses can read their own extra request parameters through the same reader
	 * the tenant checks use.
	 */
	protected final IsPrivateApiRequestParameterReader<HttpServletRequestParametersHolder> privateApiRequestParameterReader;
	private final MultiTenantServletValidator multiTenantServletValidator;

	/**
	 * Package-private, so only validators in this package can extend it; the injected tenant
	 * validator decides which tenant rules apply.
	 */
	BasePrivateApiServletValidator(PrivateApiRequestParameterReader privateApiRequestParameterReader, MultiTenantServletValidator multiTenantServletValidator) {
		this.privateApiRequestParameterReader = privateApiRequestParameterReader;
		this.multiTenantServletValidator = multiTenantServletValidator;
	}

	/**
	 * Validate the parameters of the request.
	 *
	 * @param parametersHolder the container with the parameters
	 * @throws ValbetraException if there is an error while processing the parameters
	 */
	public void validateParameters(HttpServletRequestParametersHolder parametersHolder) throws ValbetraException {
		// Overriding subclasses should call this first so the tenant rules run before their own
		// checks.
		validateTenantParameters(parametersHolder);
	}

	private void validateTenantParameters(HttpServletRequestParametersHolder parametersHolder) throws MultiTenantIdsException {
		// Which rules run depends on the injected instance: the mandatory subclass also requires
		// at least one tenant parameter.
		multiTenantServletValidator.validateTenantParameters(parametersHolder);
	}
}
