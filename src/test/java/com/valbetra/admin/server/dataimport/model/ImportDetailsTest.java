/*
 * Checks the models that hold rows read during data import. Client details are identified by the
 * client's id and give the first group key as their group. The savings import builder passes
 * clients through. Invalid marks cannot be undone. Centre details turn into a plain Centre.
 */
package com.valbetra.admin.server.dataimport.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.admin.server.dataimport.model.details.CentreImportDetails;
import com.valbetra.admin.server.dataimport.model.details.ClientImportDetails;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;
import com.valbetra.admin.server.dataimport.model.input.SavingsImportInfo;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.admin.server.helper.Spreadsheet;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.organization.shared.model.Centre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ImportDetailsTest {

    @Test
    void savingsImportKnowsClientsByIdAndTheirGroup() {
        Client client = new Client();
        client.setId("C1");
        ClientImportDetails details = new ClientImportDetails();
        details.setClient(client);
        details.setGroupKeys(Arrays.asList("G1", "G2"));
        List<ClientImportDetails> clients = Arrays.asList(details);

        // A blank Spreadsheet is enough, since only the clients are set and read back.
        SavingsImportInfo info = new SavingsImportInfo.Builder(new Spreadsheet()).withClients(clients).build();

        ClientImportDetails found = info.getClients().get(0);
        assertEquals("C1", found.getImportIdentifier());
        // Of the two group keys, the first, G1, is the group id.
        assertEquals("G1", found.getGroupId());
        assertEquals(ImportEntityType.CLIENT, found.getEntityType());
    }

    @Test
    void clientWithoutGroupsOrClientHasNoGroupAndNoIdentifier() {
        ClientImportDetails details = new ClientImportDetails();
        // With no client the identifier is null, and with no or null group keys the group id is
        // null.
        assertNull(details.getGroupId());
        assertNull(details.getImportIdentifier());
        details.setGroupKeys(null);
        assertNull(details.getGroupId());
    }

    @Test
    void importDetailsOnceInvalidStayInvalid() {
        ClientImportDetails client = new ClientImportDetails();
        GroupImportDetails group = new GroupImportDetails();
        CentreImportDetails centre = new CentreImportDetails();
        // Every kind of details starts out valid.
        assertTrue(client.isValid() && group.isValid() && centre.isValid());

        client.setInvalid();
        group.setInvalid();
        centre.setInvalid();
        // A second setInvalid on the client does not make it valid again.
        client.setInvalid();

        assertFalse(client.isValid() || group.isValid() || centre.isValid());
    }

    @Test
    void centreRowBecomesAPlainCentreWithItsState() {
        CentreImportDetails details = new CentreImportDetails();
        details.setId("CE1");
        details.setName("North");
        details.setAssignedBranchKey("branch-key");
        details.setMeetingDay(DayOfWeek.MONDAY);
        details.setState(CentreState.INACTIVE);
        details.setCustomFieldValues(new ArrayList<>());

        Centre centre = details.toCentre();

        // The exact class is Centre, not a subclass.
        assertSame(Centre.class, centre.getClass());
        assertEquals("CE1", centre.getId());
        assertEquals("North", centre.getName());
        assertEquals("branch-key", centre.getAssignedBranchKey());
        assertEquals(DayOfWeek.MONDAY, centre.getMeetingDay());
        // The custom field values list is shared by reference, not copied.
        assertSame(details.getCustomFieldValues(), centre.getCustomFieldValues());
        // The state ends up in the centre's summary.
        assertEquals(CentreState.INACTIVE, centre.getCentreSummary().getCentreState());
        // For centre details the import identifier is the centre's id.
        assertEquals("CE1", details.getImportIdentifier());
    }
}
