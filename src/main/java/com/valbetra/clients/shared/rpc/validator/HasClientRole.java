package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.core.shared.model.ClientRole;

/**
 * An account holder with a client role (client or group type).
 */
public interface HasClientRole {

    ClientRole getClientRole();

    /**
     * The role is settable through this contract, so implementers cannot treat it as fixed.
     */
    void setClientRole(ClientRole clientRole);
}
