package com.valbetra.clients.server.validator.rule;

import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.core.shared.validator.rule.ValidationRule;

import java.util.List;

/**
 * Interface to be implemented by all client specific action validation rules.
 * 
 *
 */
public interface ClientValidationRule
        extends ValidationRule<ClientValidatorContext, ClientException> {

    /**
     * Clients specific validations rules.
     * 
     *
     */
    class ClientValidationStatus
            extends ValidationRule.ValidationStatus<ClientException> {

        /**
         * brokenRules may be null, as with the empty status from ClientActionValidator, so readers
         * of this status must check for null.
         */
        public ClientValidationStatus(List<? extends ClientException> brokenRules) {
            super(brokenRules);
        }
    }

    /**
     * Validator method.
     * 
     * @param context the context use by this validator.
     * @return validation status object containing either a list of broken rules or an empty list in
     *         case of valid state.
     */
    ClientValidationStatus isValid(ClientValidatorContext context);

    /**
     * Validator method.
     * 
     * @param context the context use by this validator.
     * @return validation rules broken.
     */
    List<ClientException> brokenRules(ClientValidatorContext context);
}
