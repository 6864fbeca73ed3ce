package com.valbetra.api.server.helper.liquibase;

import com.valbetra.core.server.model.IsRequestParametersHolder;

/**
 * Defines behaviour for operations for parsing and reading request parameters
 *
 * @param <T>
 *            any type of object that holds request parameters
 */
public interface IsPrivateApiRequestParameterReader<T extends IsRequestParametersHolder> {

	/**
	 * Gets the value for a parameter
	 *
	 * @param requestParameters
	 *            the request parameters holder
	 * @param paramName
	 *            the name of the parameter
	 * @return the value from the parameter
	 */
	public String getParameterValue(T requestParameters, String paramName);

	/**
	 * Gets the value for a parameter, returning the default value if no value is found for the parameter
	 *
	 * @param requestParameters
	 *            the request parameters holder
	 * @param paramName
	 *            the name of the parameter
	 * @param defaultValue
	 *            the default value of the parameter
	 * @return the value from the parameter
	 */
	public String getParameterValueOrDefault(T requestParameters, String paramName, String defaultValue);
}
