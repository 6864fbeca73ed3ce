package com.valbetra.api.server.model;

import com.valbetra.api.server.handler.ApiHandlerResponse;

/**
 * An interface for validating object fields.
 *
 */
public interface Validator {

	/**
	 * Checks all object fields for validation.
	 * 
	 * @return an error response {@link ApiHandlerResponse} in case any of validations fail, otherwise 
	 * it returns a successful {@link ApiHandlerResponse}.
	 */
	ApiHandlerResponse validate();
}
