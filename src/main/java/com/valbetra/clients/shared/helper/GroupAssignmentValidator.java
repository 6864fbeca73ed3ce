package com.valbetra.clients.shared.helper;

import com.valbetra.clients.shared.model.GroupSummary;
import com.valbetra.clients.shared.rpc.exception.GroupAssignmentException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A helper class that validates the current assignment of Groups
 */
public class GroupAssignmentValidator {

    /**
     *
     * @param selectedGroups The selected Groups to be checked against some validations.
     *
     * @throws GroupAssignmentException
     */
    public static void validate(final List<GroupSummary> selectedGroups) throws GroupAssignmentException {
        // The duplicate check runs first, so a list with both faults reports
        // ALREADY_ASSIGNED_GROUP.
        validateAgainstDuplicateValues(selectedGroups);
        validateUndefinedAssignedGroups(selectedGroups);
    }

    /**
     * Validates that there are no repeated Group names or encodedKeys in the selected Group list.
     *
     * @param selectedGroups The selected Groups to be checked against some validations.
     * @throws GroupAssignmentException if there is any duplicate value in the selectedGroups list
     */
    public static void validateAgainstDuplicateValues(final List<GroupSummary> selectedGroups)
            throws GroupAssignmentException {
        // GroupSummary has no equals/hashCode, so names and keys are compared themselves.
        final Set<String> names = new HashSet<String>();
        final Set<String> keys = new HashSet<String>();
        for (final GroupSummary group : selectedGroups) {
            if (!names.add(group.getName()) | !keys.add(group.getEncodedKey())) {
                throw GroupAssignmentException.valueOf(GroupAssignmentException.Reason.ALREADY_ASSIGNED_GROUP);
            }
        }
    }

    /**
     * Validates that the assigned Groups are defined
     *
     * @param selectedGroups
     *            The selected Groups to be validated
     * @throws GroupAssignmentException if one of the Groups EncodedKey is empty and the group name is not
     */
    public static void validateUndefinedAssignedGroups(final List<GroupSummary> selectedGroups)
            throws GroupAssignmentException {
        for (final GroupSummary groupSummary : selectedGroups) {
            // Fails when a group has a name but no encoded key. Rows with both empty pass, and a
            // null key or name throws a NullPointerException.
            if (groupSummary.getEncodedKey().isEmpty() && groupSummary.getName().isEmpty() == false) {
                throw GroupAssignmentException.valueOf(GroupAssignmentException.Reason.UNDEFINED_GROUP_NAME);
            }
        }
    }
}
