package com.valbetra.portal.shared.model;

/**
 * Whether a client may use the client portal.
 */
public enum ClientPortalState {
    /**
     * A client is in exactly one of these two states.
     */
    ENABLED, DISABLED
}
