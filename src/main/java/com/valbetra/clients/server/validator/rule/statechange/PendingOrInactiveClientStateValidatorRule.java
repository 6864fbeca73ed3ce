package com.valbetra.clients.server.validator.rule.statechange;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.ClientState;

import java.util.List;

/**
 * Client state validator rule for pending or for inactive state. 
 * 
 *
 */
@Singleton
public class PendingOrInactiveClientStateValidatorRule
        extends ClientStateValidatorRule {

    /**
     * Constructor, intended for injection.
     */
    @Inject
    public PendingOrInactiveClientStateValidatorRule() {
    }

    @Override
    public List<ClientState> getAllowedStates() {
        // Exit accepts only inactive clients; pending approval is allowed here, and so only for
        // blacklisting.
        return Lists.newArrayList(ClientState.INACTIVE, ClientState.PENDING_APPROVAL);
    }
}
