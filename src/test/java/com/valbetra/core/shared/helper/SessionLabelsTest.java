/*
 * Checks helpers that read object labels from the current session: entity names in DataItemUtils,
 * the label formatter from LabelFactory and branch availability text in HasAvailableBranchUtils.
 * It also checks a key lookup over data items. Each test stores its labels through SessionInfo
 * before calling the helpers. The session is invalidated after every test so the labels do not
 * carry over.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.valbetra.core.client.helpers.LabelFactory;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.ObjectLabel;
import com.valbetra.core.shared.model.ObjectLabelType;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.security.SessionInfo;
import com.valbetra.tasks.shared.model.data.TaskDataField;
import com.valbetra.tasks.shared.model.data.TaskDataItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SessionLabelsTest {

    /**
     * SessionInfo.get() keeps the labels set in a test, so without this cleanup they would still
     * be present when the next test runs.
     */
    @AfterEach
    void endSession() {
        SessionInfo.invalidate();
    }

    @Test
    void entitiesAreNamedByTheOrganizationsLabelsOrTheMessages() {
        SessionInfo.get().setObjectLabels(new ArrayList<>(Arrays.asList(
                new ObjectLabel(ObjectLabelType.CLIENT, "Member", "Members"),
                new ObjectLabel(ObjectLabelType.BRANCH, "Office", "Offices"))));

        assertEquals("Member", DataItemUtils.getEntityName(DataItemType.CLIENT));
        assertEquals("Office", DataItemUtils.getEntityName(DataItemType.BRANCH));
        // A label type with no stored label gives an empty string, not a default name.
        assertEquals("", DataItemUtils.getEntityName(DataItemType.GROUP));
        // Loans and lines of credit come back as fixed text although no label was stored for them,
        // and activity has no name at all.
        assertEquals("Loan Account", DataItemUtils.getEntityName(DataItemType.LOANS));
        assertEquals("Line of Credit", DataItemUtils.getEntityName(DataItemType.LINE_OF_CREDIT));
        assertNull(DataItemUtils.getEntityName(DataItemType.ACTIVITY));
        // The formatter returns the plural label that was stored for clients.
        assertEquals("Members", LabelFactory.getObjectLabelFormatter().getClients());
    }

    @Test
    void availabilityForAllBranchesIsShownWithTheBranchesLabel() {
        SessionInfo.get().setObjectLabels(new ArrayList<>(Arrays.asList(
                new ObjectLabel(ObjectLabelType.BRANCH, "Office", "Offices"))));
        User user = new User();
        user.setForAllBranches(true);
        // For all branches, the plural branch label follows All.
        assertEquals("All Offices", HasAvailableBranchUtils.formatProductBranchAvailability(user));

        user.setForAllBranches(false);
        // An availability list holding only an unknown branch key formats as an empty string.
        user.setAvailableBranches(HasAvailableBranchUtils.getUserManagedBranchList(Arrays.asList("unknown")));
        assertEquals("", HasAvailableBranchUtils.formatProductBranchAvailability(user));
    }

    @Test
    void aDataItemIsFoundByItsKeyWhateverTheCase() {
        TaskDataItem first = new TaskDataItem();
        first.put(TaskDataField.ENCODED_KEY, "8a80a1");
        TaskDataItem second = new TaskDataItem();
        second.put(TaskDataField.ENCODED_KEY, "8a80b2");

        // Keys are compared ignoring case, and the same instance is returned; a key not present
        // gives null.
        assertSame(second, DataItemUtils.getDataItemByKey(Arrays.asList(first, second), "8A80B2"));
        assertNull(DataItemUtils.getDataItemByKey(Arrays.asList(first, second), "8a80c3"));
    }
}
