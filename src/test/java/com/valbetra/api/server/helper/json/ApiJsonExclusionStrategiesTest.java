/*
 * Builds a Gson with every strategy in CLIENT_SERIALIZATION_EXCLUSION_STRATEGIES added for
 * serialization, writes a client-shaped object through it and checks which fields of the role and
 * the portal preferences are dropped. ClientLike carries the two field types the strategies act
 * on, plus a plain password field.
 */
package com.valbetra.api.server.helper.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.portal.shared.model.PortalPreferences;

import org.junit.jupiter.api.Test;

/**
 * Fields left out of the API's JSON when clients are serialized.
 */
class ApiJsonExclusionStrategiesTest {

    static class ClientLike {
        ClientRole clientRole;
        PortalPreferences portalPreferences;
        /**
         * This top-level password field survives, so the password exclusion applies to the field
         * inside PortalPreferences and not to every field of that name.
         */
        String password = "kept: not a portal field";
    }

    @Test
    void clientSerializationHidesThePortalPasswordAndShowsOnlyTheRoleKey() {
        GsonBuilder builder = new GsonBuilder();
        // Added as serialization strategies only, so reading JSON with this builder is not
        // affected.
        JsonExclusionsStrategies.CLIENT_SERIALIZATION_EXCLUSION_STRATEGIES
                .forEach(builder::addSerializationExclusionStrategy);
        Gson gson = builder.create();

        ClientLike client = new ClientLike();
        client.clientRole = new ClientRole();
        client.clientRole.setName("Borrower");
        client.clientRole.setId("R1");
        client.portalPreferences = new PortalPreferences();
        client.portalPreferences.setPassword("secret");

        JsonObject json = gson.toJsonTree(client).getAsJsonObject();

        JsonObject role = json.getAsJsonObject("clientRole");
        // Both the role's name and its id are left out of the nested object.
        assertFalse(role.has("name"));
        assertFalse(role.has("id"));
        assertFalse(json.getAsJsonObject("portalPreferences").has("password"));
        // portalState is written although the test never sets it; Gson leaves out null fields by
        // default, so a new PortalPreferences holds a non-null portalState.
        assertTrue(json.getAsJsonObject("portalPreferences").has("portalState"));
        assertEquals("kept: not a portal field", json.get("password").getAsString());
    }
}
