/*
 * Decides whether a client may be blacklisted by supplying three rules: the client must be
 * inactive or pending approval, must not guarantee a non-zero amount on a loan that is not closed,
 * and must hold no loans in a non-closed state. The target state BLACKLISTED passed to the parent
 * is stamped on any state-transition failure that validate reports. The rules are injected
 * singletons, and two of them are shared with ExitClientValidator, which differs by accepting only
 * the inactive state.
 */
package com.valbetra.clients.server.validator.action.statechange;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.server.validator.rule.statechange.ClientHasOnlyClosedLoansValidatorRule;
import com.valbetra.clients.server.validator.rule.statechange.GuarantorOnClosedAccountsValidationRule;
import com.valbetra.clients.server.validator.rule.statechange.PendingOrInactiveClientStateValidatorRule;
import com.valbetra.clients.shared.model.ClientState;

import java.util.ArrayList;
import java.util.List;

/**
 * Validator used when blacklisting a client.
 *
 *
 */
@Singleton
public class BlacklistClientValidator extends ClientStateChangeValidator {

    private final PendingOrInactiveClientStateValidatorRule pendingOrInactiveClientStateValidatorRule;

    private final GuarantorOnClosedAccountsValidationRule guarantorOnClosedAccountsValidationRule;

    private final ClientHasOnlyClosedLoansValidatorRule clientHasOnlyClosedLoansValidatorRule;

    @Inject
    public BlacklistClientValidator(
            PendingOrInactiveClientStateValidatorRule pendingOrInactiveClientStateValidatorRule,
            GuarantorOnClosedAccountsValidationRule guarantorOnClosedAccountsValidationRule,
            ClientHasOnlyClosedLoansValidatorRule clientHasOnlyClosedLoansValidatorRule) {
        // Fixes BLACKLISTED as the target state that ClientStateChangeValidator writes into any
        // InvalidClientStateTransitionException.
        super(ClientState.BLACKLISTED);
        this.pendingOrInactiveClientStateValidatorRule = pendingOrInactiveClientStateValidatorRule;
        this.guarantorOnClosedAccountsValidationRule = guarantorOnClosedAccountsValidationRule;
        this.clientHasOnlyClosedLoansValidatorRule = clientHasOnlyClosedLoansValidatorRule;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ClientValidationRule> registerValidators(
            ClientValidatorContext context) {
        // A new list is built on each call, so the shared singleton holds no per-request state;
        // the context is not consulted, so every blacklist check runs the same three rules, in
        // this order.
        List<ClientValidationRule> rules = new ArrayList<ClientValidationRule>();

        rules.add(guarantorOnClosedAccountsValidationRule);
        rules.add(clientHasOnlyClosedLoansValidatorRule);
        rules.add(pendingOrInactiveClientStateValidatorRule);

        return rules;
    }

}
