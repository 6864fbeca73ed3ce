package com.valbetra.api.server.model;

/**
 * Supported environment types.
 *
 *
 */
public enum EnvironmentType {

    /**
     * Environments the server can run in.
     */
    PRODUCTION, SANDBOX, DEVELOPMENT
}
