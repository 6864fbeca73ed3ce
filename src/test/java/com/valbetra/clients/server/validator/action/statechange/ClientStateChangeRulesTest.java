/*
 * Runs the client state rules both directly and through a ClientStateChangeValidator whose rules
 * come from validatorOf, on contexts holding only a client with a given state. A rule run alone
 * reports its own result; the validator targets BLACKLISTED, and the exception it reports carries
 * that target state. The tests cover which states each rule accepts, a missing state, and what
 * validate returns when a rule fails or all pass.
 */
package com.valbetra.clients.server.validator.action.statechange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.server.validator.rule.ClientValidationRule;
import com.valbetra.clients.server.validator.rule.ClientValidationRule.ClientValidationStatus;
import com.valbetra.clients.server.validator.rule.statechange.InactiveClientStateValidatorRule;
import com.valbetra.clients.server.validator.rule.statechange.PendingOrInactiveClientStateValidatorRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The state rules of the blacklist and exit validators; the guarantee and open loan rules need the
 * loan and guarantee services and are not run here.
 */
class ClientStateChangeRulesTest {

    /**
     * The context wraps a new client carrying only the given state, which may be null.
     */
    private static ClientValidatorContext contextFor(ClientState state) {
        Client client = new Client();
        client.setState(state);
        return new ClientValidatorContext(client);
    }

    /** A state change validator running the given rules in order, as Blacklist/ExitClientValidator do. */
    private static ClientStateChangeValidator validatorOf(ClientValidationRule... rules) {
        // BLACKLISTED is what a reported transition names as its new state.
        return new ClientStateChangeValidator(ClientState.BLACKLISTED) {
            @Override
            protected List<ClientValidationRule> registerValidators(ClientValidatorContext context) {
                return Arrays.asList(rules);
            }
        };
    }

    @Test
    void blacklistingAnActiveClientIsAnInvalidTransition() {
        // ACTIVE is outside the pending-or-inactive rule, so blacklisting fails.
        ClientValidationStatus status = validatorOf(new PendingOrInactiveClientStateValidatorRule())
                .validate(contextFor(ClientState.ACTIVE));

        assertFalse(status.isValid());
        // The first broken rule is the transition exception, holding the client's current state
        // and the validator's target.
        InvalidClientStateTransitionException broken = (InvalidClientStateTransitionException) status.getBrokenRules().get(0);
        assertEquals(ClientState.ACTIVE, broken.getPreviousState());
        assertEquals(ClientState.BLACKLISTED, broken.getNewState());
    }

    @Test
    void pendingClientsMayBeBlacklistedButNotExited() {
        // PENDING_APPROVAL and INACTIVE pass the pending-or-inactive rule, and the inactive rule
        // accepts INACTIVE.
        assertTrue(new PendingOrInactiveClientStateValidatorRule().isValid(contextFor(ClientState.PENDING_APPROVAL)).isValid());
        assertTrue(new PendingOrInactiveClientStateValidatorRule().isValid(contextFor(ClientState.INACTIVE)).isValid());
        assertTrue(new InactiveClientStateValidatorRule().isValid(contextFor(ClientState.INACTIVE)).isValid());

        // Run on its own, the inactive rule reports one broken rule with no new state, since no
        // validator supplied a target.
        ClientValidationStatus exit = new InactiveClientStateValidatorRule().isValid(contextFor(ClientState.PENDING_APPROVAL));
        assertEquals(1, exit.getBrokenRules().size());
        assertNull(((InvalidClientStateTransitionException) exit.getBrokenRules().get(0)).getNewState());
    }

    @Test
    void aClientWithoutStateBreaksTheRule() {
        // A client with a null state fails the inactive rule without throwing.
        assertFalse(new InactiveClientStateValidatorRule().isValid(contextFor(null)).isValid());
    }

    @Test
    void validationStopsAtTheFirstBrokenRuleAndPassesWithNoBrokenRules() {
        // The inactive rule runs first and fails for PENDING_APPROVAL; the second rule would
        // accept that state, and one broken rule is reported.
        ClientStateChangeValidator validator = validatorOf(new InactiveClientStateValidatorRule(),
                new PendingOrInactiveClientStateValidatorRule());
        ClientValidationStatus failed = validator.validate(contextFor(ClientState.PENDING_APPROVAL));
        assertEquals(1, failed.getBrokenRules().size());
        // Both rules stay registered after validation.
        assertEquals(2, validator.getValidators().size());

        ClientValidationStatus passed = validator.validate(contextFor(ClientState.INACTIVE));
        assertTrue(passed.isValid());
        // A passing validation leaves broken rules null rather than an empty list, so a caller
        // that reads them must check isValid or null first.
        assertNull(passed.getBrokenRules());
    }
}
