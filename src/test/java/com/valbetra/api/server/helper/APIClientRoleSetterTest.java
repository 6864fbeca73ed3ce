/*
 * Tests APIClientRoleSetter against a store reached through Guice's PersistenceModule for one
 * tenant. Roles, and general settings that hold the default client and group role keys, are
 * persisted first; the setter is then asked to fill a group's client role. A role already on the
 * group is replaced by its stored copy, so local edits are dropped, and a group without a role
 * gets the default group role. A role can also be chosen by its id.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.GeneralSettings;
import com.valbetra.core.shared.model.User;

import java.util.Date;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class APIClientRoleSetterTest {

    /**
     * The same tenant name is passed to getPM and to the setter, so the setter reads the roles
     * stored here.
     */
    private static final String TENANT = "clientroles";

    /**
     * JUnit creates a new test instance for each test method by default, so each test gets its own
     * injector.
     */
    private final Injector injector = Guice.createInjector(new PersistenceModule());

    @Test
    void theGivenRoleIsReloadedFromTheStoreAndAGroupWithoutOneGetsTheDefaultGroupRole() {
        ClientRole clientDefault = role("person", AccountHolderType.CLIENT);
        ClientRole groupDefault = role("solidarity", AccountHolderType.GROUP);
        ClientRole other = role("cooperative", AccountHolderType.GROUP);
        GeneralSettings settings = new GeneralSettings();
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistentAll(clientDefault, groupDefault, other);
            // The keys are read only after makePersistentAll, so they are the ones the store gave,
            // and the settings stored in the same transaction point at those roles.
            settings.setDefaultClientRoleKey(clientDefault.getEncodedKey());
            settings.setDefaultGroupRoleKey(groupDefault.getEncodedKey());
            pm.makePersistent(settings);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        APIClientRoleSetter setter = injector.getInstance(APIClientRoleSetter.class);
        User user = new User();

        Group given = new Group("Weavers", "G1");
        // The rename happens after the commit, and the assertion below expects the stored name, so
        // the setter must reload the role instead of keeping the passed object.
        other.setName("edited in the request");
        given.setClientRole(other);
        setter.populateClientRole(TENANT, user, given, AccountHolderType.GROUP);
        assertEquals("cooperative", given.getClientRole().getName());

        Group without = new Group("Potters", "G2");
        // The group has no role and the type is GROUP, so the default group role is expected, not
        // the default client role.
        setter.populateClientRole(TENANT, user, without, AccountHolderType.GROUP);
        assertEquals(groupDefault.getEncodedKey(), without.getClientRole().getEncodedKey());
    }

    private static ClientRole role(String id, AccountHolderType type) {
        ClientRole role = new ClientRole();
        role.setId(id);
        role.setName(id);
        role.setClientType(type);
        role.touch(new Date());
        return role;
    }

    @Test
    void aRoleNamedByItsIdIsSet() {
        ClientRole farmer = role("farmer", AccountHolderType.CLIENT);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            // This role is persisted without an explicit transaction, unlike the setup of the
            // first test.
            pm.makePersistent(farmer);
        } finally {
            pm.close();
        }
        Group group = new Group("Growers", "G3");
        // Only the role id is given, and the stored role with that id is expected on the group.
        injector.getInstance(APIClientRoleSetter.class).populateClientRoleByRoleId(TENANT, "farmer", new User(), group);
        assertEquals(farmer.getEncodedKey(), group.getClientRole().getEncodedKey());
    }
}
