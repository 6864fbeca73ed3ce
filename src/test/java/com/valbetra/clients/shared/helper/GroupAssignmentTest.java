/*
 * Checks GroupAssignmentValidator against lists of group summaries. It shows which combinations of
 * key and name pass, and which reason the thrown GroupAssignmentException carries.
 */
package com.valbetra.clients.shared.helper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.clients.shared.model.GroupSummary;
import com.valbetra.clients.shared.rpc.exception.GroupAssignmentException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GroupAssignmentTest {

    /**
     * Only key and name matter to these checks; the remaining three fields are left null.
     */
    private static GroupSummary group(String key, String name) {
        return new GroupSummary(key, name, null, null, null);
    }

    @Test
    void distinctDefinedGroupsMayBeAssigned() {
        // The entry with both key and name empty is accepted next to real groups.
        assertDoesNotThrow(() -> GroupAssignmentValidator.validate(
                Arrays.asList(group("g1", "Farmers"), group("g2", "Traders"), group("", ""))));
    }

    @Test
    void theSameGroupCannotBeAssignedTwice() {
        // The list also holds an unkeyed named group, which on its own fails as an undefined name.
        // The asserted reason shows that the duplicate is reported when both problems are present.
        GroupAssignmentException e = assertThrows(GroupAssignmentException.class, () -> GroupAssignmentValidator
                .validate(Arrays.asList(group("g1", "Farmers"), group("g1", "Farmers"), group("", "New"))));
        assertEquals(GroupAssignmentException.Reason.ALREADY_ASSIGNED_GROUP, e.getReason());
    }

    @Test
    void aGroupNameCannotRepeatUnderAnotherKey() {
        // Calls the duplicate check directly: the same name under two different keys is refused.
        assertThrows(GroupAssignmentException.class, () -> GroupAssignmentValidator
                .validateAgainstDuplicateValues(Arrays.asList(group("g1", "Farmers"), group("g2", "Farmers"))));
    }

    @Test
    void aNamedGroupWithoutKeyIsUndefined() {
        // A name with an empty key is refused with UNDEFINED_GROUP_NAME.
        GroupAssignmentException e = assertThrows(GroupAssignmentException.class,
                () -> GroupAssignmentValidator.validate(Arrays.asList(group("g1", "Farmers"), group("", "New"))));
        assertEquals(GroupAssignmentException.Reason.UNDEFINED_GROUP_NAME, e.getReason());
    }
}
