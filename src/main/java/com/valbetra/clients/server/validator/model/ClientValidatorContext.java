package com.valbetra.clients.server.validator.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.shared.validator.model.ValidatorContext;

/**
 * The client whose action (a state change, for example) is validated.
 */
public class ClientValidatorContext implements ValidatorContext {

    private final Client client;

    public ClientValidatorContext(Client client) {
        // The client is stored as given with no null check, so getClient can return null.
        this.client = client;
    }

    public Client getClient() {
        return client;
    }
}
