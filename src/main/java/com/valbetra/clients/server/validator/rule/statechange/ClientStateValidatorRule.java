/*
 * Template for rules that accept a client only in certain states: subclasses list the allowed
 * states, and brokenRules compares the client's current state against them. A failure is reported
 * as an InvalidClientStateTransitionException carrying the previous state;
 * ClientStateChangeValidator later fills in the new state.
 */
package com.valbetra.clients.server.validator.rule.statechange;

import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;

import java.util.ArrayList;
import java.util.List;

/**
 * Validatorul care verifica starea clientului.
 * 
 *
 */
public abstract class ClientStateValidatorRule
        implements ClientValidationRule {

    @Override
    public ClientValidationStatus isValid(ClientValidatorContext context) {
        List<ClientException> reasons = brokenRules(context);
        return new ClientValidationStatus(reasons);
    }

    /**
     * @return allowed states
     */
    public abstract List<ClientState> getAllowedStates();

    @Override
    public List<ClientException> brokenRules(ClientValidatorContext context) {
        final List<ClientException> brokenRules = new ArrayList<ClientException>();
        Client client = context.getClient();
        ClientState state = client.getState();

        // Subclasses build a new list on each call; a client whose state is null matches neither
        // subclass list and so fails.
        List<ClientState> allowedStates = getAllowedStates();
        // For example, with allowed states INACTIVE and PENDING_APPROVAL, a client in EXITED fails
        // with previous state EXITED.
        if (!allowedStates.contains(state)) {
            InvalidClientStateTransitionException brokenRule = new InvalidClientStateTransitionException();
            brokenRule.setPreviousState(state);
            brokenRules.add(brokenRule);
            // At most one exception is ever returned.
            return brokenRules;
        }

        return brokenRules;
    }
}
