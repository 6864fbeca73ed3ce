package com.valbetra.core.shared.model;

/**
 * Entities assigned to a branch, a centre and a user.
 */
public interface HasAssignments {

    /**
     * Same getter as in HasBranchAssignment, though this interface does not extend it.
     */
    String getAssignedBranchKey();

    String getAssignedCentreKey();

    String getAssignedUserKey();
}
