package com.valbetra.api.server.helper;

/**
 * Provides common utilities for the private endpoint.
 */
public class PrivateAPIUtils {

    /* Authorization key parameter */

    public static final String AUTH_KEY = "authkey";

}
