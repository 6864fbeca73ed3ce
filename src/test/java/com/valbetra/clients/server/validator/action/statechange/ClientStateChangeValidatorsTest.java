package com.valbetra.clients.server.validator.action.statechange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.clients.server.validator.model.ClientValidatorContext;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;
import com.valbetra.core.server.persistence.PersistenceModule;

import org.junit.jupiter.api.Test;

class ClientStateChangeValidatorsTest {

    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void exitingAPendingClientIsRefusedAsATransitionToExited() {
        Client client = new Client();
        client.setState(ClientState.PENDING_APPROVAL);

        Object error = injector.getInstance(ExitClientValidator.class).validate(new ClientValidatorContext(client))
                .getBrokenRules().get(0);

        assertEquals(ClientState.EXITED, ((InvalidClientStateTransitionException) error).getNewState());
    }
}
