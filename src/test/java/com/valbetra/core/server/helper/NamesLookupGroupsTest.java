package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.rpc.MappedResult;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class NamesLookupGroupsTest {

    /** A persistence manager that only looks up stored objects by key and counts the look-ups. */
    private static PersistenceManager store(Map<String, Object> objects, int[] lookups) {
        // Every call on the proxy is handled as a look-up by class and key, with args[0] as the
        // wanted class and args[1] as the key. A missing key yields null, which isInstance
        // rejects, so absent keys and keys of the wrong type both throw
        // JDOObjectNotFoundException.
        return (PersistenceManager) Proxy.newProxyInstance(PersistenceManager.class.getClassLoader(),
                new Class<?>[] { PersistenceManager.class }, (proxy, method, args) -> {
                    // The count goes up before the check, so failed look-ups count too.
                    lookups[0]++;
                    Object found = objects.get(args[1]);
                    if (!((Class<?>) args[0]).isInstance(found)) {
                        throw new JDOObjectNotFoundException("no " + args[1]);
                    }
                    return found;
                });
    }

    private static Group group(String name, String id) {
        Group group = new Group();
        group.setGroupName(name);
        group.setId(id);
        return group;
    }

    @Test
    void groupsAndClientsAreNamedWithTheirIdsInBracketsOrAfterTheName() {
        Map<String, Object> objects = new HashMap<>();
        objects.put("g", group("Savers", "G1"));
        // The proxy reads the live map, so the client put into it further down is found through
        // this same pm.
        PersistenceManager pm = store(objects, new int[1]);
        assertEquals("Savers [G1]", NamesLookup.getNameForKey(KeyType.GROUP_WITH_ID_IN_BRACKETS, "g", pm));
        assertEquals("Savers G1", NamesLookup.getNameForKey(KeyType.GROUP_WITH_ID, "g", pm));
        // The three group formats are name [id], name id, and id - name.
        assertEquals("G1 - Savers", NamesLookup.getNameForKey(KeyType.ID_WITH_GROUP, "g", pm));

        Client client = new Client();
        client.setFirstName("Ann");
        client.setLastName("Lee");
        client.setId("C7");
        objects.put("c", client);
        assertEquals("Ann Lee [C7]", NamesLookup.getNameForKey(KeyType.CLIENT_WITH_ID_IN_BRACKETS, "c", pm));
    }

    @Test
    void aKeyThatIsNoClientIsLookedUpAsAGroup() {
        Map<String, Object> objects = new HashMap<>();
        objects.put("g", group("Savers", "G1"));
        // The group is not a Client, so the client look-up throws; the key is then looked up as a
        // group and named without its id.
        assertEquals("Savers", NamesLookup.getNameForKey(KeyType.CLIENT_OR_GROUP, "g", store(objects, new int[1])));
    }

    @Test
    void blankAndAlreadyNamedKeysAreNotLookedUp() {
        Map<String, Object> objects = new HashMap<>();
        objects.put("g", group("Savers", "G1"));
        objects.put("h", group("Growers", "G2"));
        int[] lookups = new int[1];
        MappedResult result = new MappedResult();
        result.getKeysToNamesMap().put("h", "known");

        // The empty and null keys are skipped and h already has a name, so only g reaches the
        // store: one look-up, and h keeps known.
        NamesLookup.getNamesForKeys(KeyType.GROUP, Arrays.asList("", null, "g", "h"), result, store(objects, lookups));

        assertEquals("Savers", result.getKeysToNamesMap().get("g"));
        assertEquals("known", result.getKeysToNamesMap().get("h"));
        assertEquals(1, lookups[0]);
    }
}
