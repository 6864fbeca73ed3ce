package com.valbetra.api.server.helper.liquibase;

/**
 * Helper class that contains static Strings for parameters that can be used on the Liquibase Updates endpoint.
 */
public final class LiquibaseUpdateParameters {

	// constants not meant to be instantiated
	private LiquibaseUpdateParameters() {}

	/**
	 * These names are matched literally against request parameters, so renaming one changes what
	 * callers must send.
	 */
	public static final String NUM_THREADS_PARAM = "numthreads";
	public static final String CONTEXT_PARAM = "context";
	public static final String ENVIRONMENT_PARAM = "environment";

}
