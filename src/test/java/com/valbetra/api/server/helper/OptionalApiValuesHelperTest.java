/*
 * Checks how addresses and custom field values sent in an API update are merged into the stored
 * ones. A sent item that matches a stored one copies its values onto it. Stored items that no sent
 * item matches stay in the list but are marked for deletion instead of being removed. Addresses
 * are matched in memory by encoded key. Custom field values are first stored in the "optvalues"
 * tenant and then merged for the user named in the transaction context.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.PersistenceModule;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.jdo.PersistenceManager;

import org.junit.jupiter.api.Test;

/**
 * Addresses and custom field values sent to the API update the stored ones they match; the others
 * are marked for deletion.
 */
class OptionalApiValuesHelperTest {

    @Test
    void sentAddressUpdatesTheStoredOneWithItsKeyAndTheOthersAreMarkedForDeletion() {
        Gson gson = new Gson();
        // Gson sets the encoded key straight from the JSON, which gives these addresses keys
        // without persisting them.
        Address home = gson.fromJson("{\"encodedKey\":\"K1\",\"city\":\"Lyon\"}", Address.class);
        Address work = gson.fromJson("{\"encodedKey\":\"K2\",\"city\":\"Nice\"}", Address.class);
        List<Address> stored = new ArrayList<>(Arrays.asList(home, work));
        // The sent key is lower case where the stored one is upper case, and it is still expected
        // to match home.
        Address sent = gson.fromJson("{\"encodedKey\":\"k1\",\"city\":\"Paris\"}", Address.class);

        Guice.createInjector(new PersistenceModule()).getInstance(OptionalApiValuesHelper.class)
                .updateAdresses(Collections.singletonList(sent), stored);

        assertEquals("Paris", home.getCity());
        assertFalse(home.isToBeDeleted());
        assertTrue(work.isToBeDeleted());
        // Nothing is removed: the unmatched address stays in the list and is only flagged.
        assertEquals(2, stored.size());
    }

    @Test
    void sentCustomFieldValuesAreMergedWithTheStoredOnesAndTheUnsentAreMarkedForDeletion() {
        Injector injector = Guice.createInjector(new PersistenceModule());
        Role officer = new Role();
        User officerUser = new User();
        officerUser.setRole(officer);
        CustomFieldSet set = new CustomFieldSet();
        CustomField colour = field(set, "colour");
        CustomField size = field(set, "size");
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM("optvalues");
        try {
            pm.currentTransaction().begin();
            pm.makePersistentAll(officer, officerUser, colour, size);
            // The officer's key is read after makePersistentAll has made the officer persistent,
            // and setting it inside the open transaction lets the commit store it.
            size.setRoleKeys(Collections.singletonList(officer.getEncodedKey()));
            // The values need the fields' encoded keys, so they are persisted only after the
            // fields; colour gets index 0 and size gets index 1, which are the positions the
            // assertions read.
            pm.makePersistentAll(value(colour, "red", 0), value(size, "L", 1));
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        // The officer user's key is read after the commit, so the context names the stored user in
        // the same tenant.
        injector.getInstance(TransactionContextManager.class).setTransactionInfo(new TransactionInfo("optvalues", officerUser.getEncodedKey()));
        CustomFieldValue sentColour = new CustomFieldValue();
        sentColour.setCustomFieldId("colour");
        sentColour.setValue("blue");

        List<CustomFieldValue> merged = injector.getInstance(OptionalApiValuesHelper.class)
                .updateCustomInformation("C1", Collections.singletonList(sentColour), false, officerUser);

        assertEquals(2, merged.size());
        assertEquals("blue", merged.get(0).getValue());
        assertFalse(merged.get(0).isToBeDeleted());
        assertEquals("L", merged.get(1).getValue());
        // Size was not sent, so its stored value L is kept but flagged for deletion.
        assertTrue(merged.get(1).isToBeDeleted());
    }

    private static CustomField field(CustomFieldSet set, String id) {
        CustomField field = new CustomField(set);
        field.setId(id);
        field.setDataType(CustomFieldDataType.STRING);
        return field;
    }

    private static CustomFieldValue value(CustomField field, String text, int index) {
        CustomFieldValue value = new CustomFieldValue();
        value.setParentKey("C1");
        value.setIndexInList(index);
        value.setCustomFieldKey(field.getEncodedKey());
        value.setValue(text);
        return value;
    }
}
