package com.valbetra.api.server.exception;

import com.valbetra.core.shared.exception.ValbetraException;

/**
 * Thrown when a call to the tenants actions API is missing its tenant, names an unknown action or
 * asks for an action the environment does not allow.
 */
public class TenantsActionsException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        MISSING_MANDATORY_TENANT_ID,
        INVALID_ACTION,
        INVALID_ENVIRONMENT_TYPE,
        INVALID_ACTION_FOR_ENVIRONMENT_TYPE,
        ACTION_NOT_YET_IMPLEMENTED_FOR_ENVIRONMENT
    }

    private final Reason reason;

    public TenantsActionsException(Reason reason) {
        // A null reason throws NullPointerException here.
        super(reason.name());
        this.reason = reason;
    }

    public TenantsActionsException(Reason reason, String action, String environment) {
        // For example, INVALID_ACTION with action x and environment y gives "INVALID_ACTION:
        // action x, environment y". Null strings appear as "null".
        super(reason.name() + ": action " + action + ", environment " + environment);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
