/*
 * Checks the state-change validators for exiting and blacklisting a client, which report their
 * refusals as broken rules rather than by throwing. The first test needs no storage. The second
 * sets a tenant on the transaction context, then stores clients and loans through a fresh
 * persistence manager per entity. It then asks both validators about three clients that differ
 * only in how they relate to the stored loans.
 */
package com.valbetra.clients.server.validator.action.statechange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.rpc.exception.ClientHasAccountsException;
import com.valbetra.clients.shared.rpc.exception.ClientIsGuarantorException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class ClientStateChangeValidatorsTest {

    private static final String TENANT = "clientstatechange";

    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * injector.
     */
    private final Injector injector = Guice.createInjector(new PersistenceModule());

    /**
     * Numbers the stored loans L1, L2, L3 in creation order so their ids differ; it restarts at
     * zero for each test instance.
     */
    private int loans;

    @Test
    void exitingAPendingClientIsRefusedAsATransitionToExited() {
        Client client = new Client();
        client.setState(ClientState.PENDING_APPROVAL);

        // No persistence context is set up here, so the refusal comes from the current state
        // alone. The first broken rule is cast because it must be the transition exception naming
        // the requested state.
        Object error = injector.getInstance(ExitClientValidator.class).validate(new ClientValidatorContext(client))
                .getBrokenRules().get(0);

        assertEquals(ClientState.EXITED, ((InvalidClientStateTransitionException) error).getNewState());
    }

    @Test
    void blacklistingOrExitingIsRefusedWhileALoanIsOpenOrAGuaranteeStands() {
        // Names the same tenant that store uses, so the context and the stored rows refer to one
        // tenant.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo(TENANT));
        Client borrower = store(inactiveClient());
        Client guarantor = store(inactiveClient());
        Client clean = store(inactiveClient());
        storeLoan(borrower.getEncodedKey(), AccountState.ACTIVE);
        // The holder key belongs to no stored client, so this loan touches the clients only
        // through its guarantees: the guarantor stands for 100, while the clean client stands for
        // 0.
        storeLoan("another-holder", AccountState.ACTIVE, guaranty(guarantor, 100), guaranty(clean, 0));
        // The clean client holds this loan and guarantees it for 100, but the loan is closed; the
        // assertions below require that neither fact blocks the change.
        storeLoan(clean.getEncodedKey(), AccountState.CLOSED, guaranty(clean, 100));

        // Both validators are held to the same outcome for each client.
        for (ClientStateChangeValidator validator : List.of(injector.getInstance(BlacklistClientValidator.class),
                injector.getInstance(ExitClientValidator.class))) {
            assertEquals(ClientHasAccountsException.class, firstBrokenRule(validator, borrower));
            assertEquals(ClientIsGuarantorException.class, firstBrokenRule(validator, guarantor));
            assertTrue(validator.validate(new ClientValidatorContext(clean)).isValid());
        }
    }

    /**
     * Returns only the class of the first broken rule; if the client passes, get(0) on the empty
     * list throws and the test fails.
     */
    private static Class<?> firstBrokenRule(ClientStateChangeValidator validator, Client client) {
        return validator.validate(new ClientValidatorContext(client)).getBrokenRules().get(0).getClass();
    }

    private static Client inactiveClient() {
        Client client = new Client();
        client.setState(ClientState.INACTIVE);
        return client;
    }

    /**
     * Builds a guarantee in which a client stands as guarantor for the given amount; the
     * guarantor's encoded key must already be set, so the client is stored first.
     */
    private static Guaranty guaranty(Client guarantor, long amount) {
        Guaranty guaranty = new Guaranty(Guaranty.SecurityType.GUARANTOR);
        guaranty.setGuarantorKey(guarantor.getEncodedKey());
        guaranty.setGuarantorType(AccountHolderType.CLIENT);
        guaranty.setAmount(Money.from(amount));
        return guaranty;
    }

    /**
     * List.of over the varargs gives an empty list when no guarantees are passed, so every loan
     * has a non-null guarantee list.
     */
    private void storeLoan(String holderKey, AccountState state, Guaranty... guarantees) {
        LoanAccount loan = new LoanAccount();
        loan.setId("L" + ++loans);
        loan.setAccountHolderKey(holderKey);
        loan.setAccountHolderType(AccountHolderType.CLIENT);
        loan.setAccountState(state);
        loan.setGuarantees(List.of(guarantees));
        store(loan);
    }

    /**
     * Opens and closes a persistence manager per entity and commits before returning. Callers read
     * the entity's encoded key only after this returns.
     */
    private <T> T store(T entity) {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistent(entity);
            pm.currentTransaction().commit();
            return entity;
        } finally {
            pm.close();
        }
    }
}
