/*
 * Narrows the generic action validator to client checks, fixing the context, rule and exception
 * types and returning client-typed statuses; concrete validators such as the state-change ones
 * extend it and supply their rules.
 */
package com.valbetra.clients.server.validator.action;

import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.server.validator.rule.ClientValidationRule.ClientValidationStatus;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.core.shared.validator.action.ActionValidator;

/**
 * Client specific action validator.
 * 
 *
 */
public abstract class ClientActionValidator
        extends ActionValidator<ClientValidatorContext, ClientValidationRule, ClientException> {

    /**
     * Builds the status with a null list of broken rules rather than an empty list, so callers of
     * validate must allow for that case; ClientStateChangeValidator checks for it.
     */
    @Override
    protected ClientValidationStatus getEmptyStatus() {
        return new ClientValidationStatus(null);
    }

    @Override
    public ClientValidationStatus validate(ClientValidatorContext context) {
        // The cast assumes the inherited validate returns a ClientValidationStatus, such as the
        // one getEmptyStatus creates; narrowing the return type lets subclasses and callers read
        // client exceptions without casting.
        return (ClientValidationStatus) super.validate(context);

    }
}
