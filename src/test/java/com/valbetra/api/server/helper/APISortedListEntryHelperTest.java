/*
 * Runs the three helper calls in turn on one sent list and one stored list. The two calls named
 * AndRemoveFromList shrink the lists they are given, so each later call sees only what is left.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.valbetra.core.shared.model.Address;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Sent entries are matched with the stored ones by encoded key: matched ones are updated, the
 * others added, and stored ones that nothing matches are marked for deletion.
 */
class APISortedListEntryHelperTest {

    @Test
    void sentEntriesWithAStoredKeyAreUpdatedTheOthersAddedAndUnmatchedStoredOnesDeleted() {
        Gson gson = new Gson();
        // The addresses are built from JSON so the encoded key can be set directly; sentNew has no
        // key and so matches nothing stored.
        Address home = gson.fromJson("{\"encodedKey\":\"K1\",\"city\":\"Lyon\"}", Address.class);
        Address work = gson.fromJson("{\"encodedKey\":\"K2\",\"city\":\"Nice\"}", Address.class);
        Address sentHome = gson.fromJson("{\"encodedKey\":\"K1\",\"city\":\"Paris\"}", Address.class);
        Address sentNew = gson.fromJson("{\"city\":\"Metz\"}", Address.class);
        List<Address> stored = new ArrayList<>(Arrays.asList(home, work));
        List<Address> sent = new ArrayList<>(Arrays.asList(sentHome, sentNew));

        // Only the sent entry whose key K1 is stored counts as an update.
        assertEquals(Collections.singletonList(sentHome), APISortedListEntryHelper.getToBeUpdatedEntries(sent, stored));
        assertEquals(Collections.singletonList(sentNew), APISortedListEntryHelper.getNewAddedEntriesAndRemoveFromList(sent, stored));
        // After the add call, the keyless entry has been removed from sent, leaving only the K1
        // entry.
        assertEquals(Collections.singletonList(sentHome), sent);
        // Against what is left in sent, the K2 address matches nothing, so it is returned, flagged
        // for deletion and removed from stored, which keeps only home.
        assertEquals(Collections.singletonList(work), APISortedListEntryHelper.getEntriesForDeletionAndRemoveFromList(sent, stored));
        assertTrue(work.isToBeDeleted());
        assertEquals(Collections.singletonList(home), stored);
    }
}
