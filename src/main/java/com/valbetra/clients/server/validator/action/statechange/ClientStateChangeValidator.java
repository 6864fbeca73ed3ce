/*
 * Adds the intended target state to state-transition failures. After the inherited client
 * validation runs, every InvalidClientStateTransitionException in the result gets the new state
 * this validator was built with, alongside the previous state that the state rule already set.
 * Subclasses choose the target state and the rules.
 */
package com.valbetra.clients.server.validator.action.statechange;

import com.valbetra.clients.server.validator.action.ClientActionValidator;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule.ClientValidationStatus;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;

/**
 * Validator used for client state change.
 * 
 *
 */
public abstract class ClientStateChangeValidator extends ClientActionValidator {

    private final ClientState newState;

    protected ClientStateChangeValidator(ClientState newState) {
        this.newState = newState;
    }

    @Override
    public ClientValidationStatus validate(ClientValidatorContext context) {
        // For example, exiting a client in PENDING_APPROVAL fails InactiveClientStateValidatorRule
        // with previous state PENDING_APPROVAL, and the loop below adds EXITED.
        ClientValidationStatus status = super.validate(context);
        // A null status, or one with null broken rules as the empty status may give, is passed
        // back unchanged.
        if (status == null || status.getBrokenRules() == null) {
            return status;
        }

        for (ClientException brokenRule : status.getBrokenRules()) {
            // Other failures, such as guarantor or open-loan exceptions, are left untouched.
            if (brokenRule instanceof InvalidClientStateTransitionException) {
                ((InvalidClientStateTransitionException) brokenRule).setNewState(newState);
            }
        }
        return status;
    }
}
