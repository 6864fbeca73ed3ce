package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.shared.model.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Addresses sent to the API update the stored address with the same key; the others are marked
 * for deletion.
 */
class OptionalApiValuesHelperTest {

    @Test
    void sentAddressUpdatesTheStoredOneWithItsKeyAndTheOthersAreMarkedForDeletion() {
        Gson gson = new Gson();
        Address home = gson.fromJson("{\"encodedKey\":\"K1\",\"city\":\"Lyon\"}", Address.class);
        Address work = gson.fromJson("{\"encodedKey\":\"K2\",\"city\":\"Nice\"}", Address.class);
        List<Address> stored = new ArrayList<>(Arrays.asList(home, work));
        Address sent = gson.fromJson("{\"encodedKey\":\"k1\",\"city\":\"Paris\"}", Address.class);

        Guice.createInjector(new PersistenceModule()).getInstance(OptionalApiValuesHelper.class)
                .updateAdresses(Collections.singletonList(sent), stored);

        assertEquals("Paris", home.getCity());
        assertFalse(home.isToBeDeleted());
        assertTrue(work.isToBeDeleted());
        assertEquals(2, stored.size());
    }
}
