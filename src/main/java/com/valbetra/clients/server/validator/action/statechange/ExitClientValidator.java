/*
 * Decides whether a client may be exited: the client must be inactive, must not guarantee a
 * non-zero amount on a loan that is not closed, and must hold no loans in a non-closed state. It
 * passes EXITED to the parent so that state-transition failures carry it as the new state. Unlike
 * BlacklistClientValidator, a client pending approval fails here, and the state check is listed
 * first.
 */
package com.valbetra.clients.server.validator.action.statechange;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.server.validator.rule.statechange.ClientHasOnlyClosedLoansValidatorRule;
import com.valbetra.clients.server.validator.rule.statechange.GuarantorOnClosedAccountsValidationRule;
import com.valbetra.clients.server.validator.rule.statechange.InactiveClientStateValidatorRule;
import com.valbetra.clients.shared.model.ClientState;

import java.util.ArrayList;
import java.util.List;

/**
 * Client exit validator.
 *
 *
 */
@Singleton
public class ExitClientValidator extends ClientStateChangeValidator {

    /**
     * Allows only INACTIVE, the narrower counterpart of the blacklist validator's state rule.
     */
    private final InactiveClientStateValidatorRule inactiveClientStateValidatorRule;

    private final GuarantorOnClosedAccountsValidationRule guarantorOnClosedAccountsValidationRule;

    private final ClientHasOnlyClosedLoansValidatorRule clientHasOnlyClosedLoansValidatorRule;

    @Inject
    public ExitClientValidator(
            InactiveClientStateValidatorRule inactiveClientStateValidatorRule,
            GuarantorOnClosedAccountsValidationRule guarantorOnClosedAccountsValidationRule,
            ClientHasOnlyClosedLoansValidatorRule clientHasOnlyClosedLoansValidatorRule) {
        // EXITED is written into any InvalidClientStateTransitionException the validation returns.
        super(ClientState.EXITED);
        this.inactiveClientStateValidatorRule = inactiveClientStateValidatorRule;
        this.guarantorOnClosedAccountsValidationRule = guarantorOnClosedAccountsValidationRule;
        this.clientHasOnlyClosedLoansValidatorRule = clientHasOnlyClosedLoansValidatorRule;
    }

    @Override
    protected List<ClientValidationRule> registerValidators(
            ClientValidatorContext context) {
        // Built fresh on each call and independent of the context; the state rule accepts only
        // INACTIVE, so a client in PENDING_APPROVAL yields an
        // InvalidClientStateTransitionException with previous state PENDING_APPROVAL.
        List<ClientValidationRule> rules = new ArrayList<ClientValidationRule>();

        rules.add(inactiveClientStateValidatorRule);
        rules.add(guarantorOnClosedAccountsValidationRule);
        rules.add(clientHasOnlyClosedLoansValidatorRule);

        return rules;
    }
}
