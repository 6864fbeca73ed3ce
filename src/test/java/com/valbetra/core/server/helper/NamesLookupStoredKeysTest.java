/*
 * Saves a client, a group and a branch through a real persistence manager, then names them by
 * their encoded keys into one MappedResult. The list call and the single-key call both add to the
 * same map, which must end with exactly these three entries.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.organization.shared.model.Branch;

import java.util.List;
import java.util.Map;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

class NamesLookupStoredKeysTest {

    @Test
    void namesTheStoredEntitiesOfTheKeys() {
        PersistenceManager pm = Guice.createInjector(new PersistenceModule()).getInstance(PMFProvider.class).getPM("names");
        try {
            Client client = new Client();
            client.setFirstName("Ann");
            client.setLastName("Lee");
            Group group = new Group("Savers", "G1");
            Branch branch = new Branch("Main", "B1");
            pm.currentTransaction().begin();
            // Committed before the keys are read and looked up.
            pm.makePersistentAll(client, group, branch);
            pm.currentTransaction().commit();

            MappedResult result = new MappedResult();
            // CLIENT_OR_GROUP names each kind without an id: the client by first and last name,
            // the group by its name.
            NamesLookup.getNamesForKeys(KeyType.CLIENT_OR_GROUP, List.of(client.getEncodedKey(), group.getEncodedKey()), result, pm);
            NamesLookup.getNamesForKey(KeyType.BRANCH, branch.getEncodedKey(), result, pm);

            // Map.of equality also fails if the result holds any extra entry.
            assertEquals(Map.of(client.getEncodedKey(), "Ann Lee", group.getEncodedKey(), "Savers", branch.getEncodedKey(), "Main"),
                    result.getKeysToNamesMap());
        } finally {
            pm.close();
        }
    }
}
