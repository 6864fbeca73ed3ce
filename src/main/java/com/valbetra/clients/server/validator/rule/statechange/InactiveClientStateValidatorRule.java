/*
 * State rule that accepts only clients in the INACTIVE state, used by ExitClientValidator; any
 * other state fails with an InvalidClientStateTransitionException.
 */
package com.valbetra.clients.server.validator.rule.statechange;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.ClientState;

import java.util.List;

/**
 * Inactive client state validator rule.
 * 
 *
 */
@Singleton
public class InactiveClientStateValidatorRule
        extends ClientStateValidatorRule {

    /**
     * Constructor, intended for injection.
     */
    @Inject
    public InactiveClientStateValidatorRule() {
    }

    @Override
    public List<ClientState> getAllowedStates() {
        // A new mutable list is built on each call, so callers cannot change the shared
        // singleton's allowed states.
        return Lists.newArrayList(ClientState.INACTIVE);
    }
}
