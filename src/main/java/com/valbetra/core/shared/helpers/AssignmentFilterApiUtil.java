package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.SelectionType;

/**
 * Static helper that copies branch, user and centre keys between assignment filters.
 */
public class AssignmentFilterApiUtil {

    /**
     *
     * Updates the selection mode of the {@code filterToUpdate} attributes based on the {@code sourceFilter} attributes.
     * It sets all {@code filterToUpdate} selection modes as SelectionType.BY_KEY if the corresponding encodedKey is not null in the sourceFilter AssignmentsFilter.
     *
     * These selection modes are used to select the encoded key of branch, user and centre.
     * @param sourceFilter the AssignmentsFilter to update from
     * @param filterToUpdate the AssignmentsFilter that required update
     */
    public static void updateAssignmentFilterSelectionModes(AssignmentsFilter sourceFilter, AssignmentsFilter filterToUpdate) {
        // A null source leaves the target untouched. A null target with a non-null source key
        // throws.
        if (sourceFilter != null) {
            // Each key is handled on its own. A null key in the source keeps the target's existing
            // key and selection type; it is never cleared.
            if (sourceFilter.getBranchKey() != null) {
                filterToUpdate.setBranchKey(sourceFilter.getBranchKey());
                filterToUpdate.setBranchSelectionType(SelectionType.BY_KEY);
            }
            if (sourceFilter.getUserKey() != null) {
                filterToUpdate.setUserKey(sourceFilter.getUserKey());
                filterToUpdate.setUserSelectionType(SelectionType.BY_KEY);
            }
            if (sourceFilter.getCentreKey() != null) {
                filterToUpdate.setCentreKey(sourceFilter.getCentreKey());
                filterToUpdate.setCentreSelectionType(SelectionType.BY_KEY);
            }
        }
    }
}
