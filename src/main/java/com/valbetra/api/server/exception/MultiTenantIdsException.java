package com.valbetra.api.server.exception;

import com.valbetra.core.shared.exception.ValbetraException;

import java.util.Collections;
import java.util.Set;

/**
 * Thrown when the tenant id parameters of a multi-tenant maintenance call are missing, clash or
 * name unknown tenants.
 */
public class MultiTenantIdsException extends ValbetraException {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        NO_TENANT_ID_PARAMETER_SPECIFIED,
        SIMULTANEOUS_LIST_TENANT_IDS_AND_TENANT_ID_PARAMETER_NOT_ALLOWED,
        SIMULTANEOUS_EXCLUDED_AND_MULTIPLE_TENANT_IDS_PARAMETERS_NOT_ALLOWED,
        INCORRECT_TENANT_IDS
    }

    private final Reason reason;

    public MultiTenantIdsException(Reason reason) {
        // An empty set keeps the message to the bare reason name.
        this(reason, Collections.<String>emptySet());
    }

    /**
     * @param tenantIds the tenant ids the reason is about (e.g. the unknown ones)
     */
    public MultiTenantIdsException(Reason reason, Set<String> tenantIds) {
        // For example, INCORRECT_TENANT_IDS with the set {t1} gives "INCORRECT_TENANT_IDS [t1]". A
        // null reason or a null set throws NullPointerException.
        super(tenantIds.isEmpty() ? reason.name() : reason.name() + " " + tenantIds);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
