package com.valbetra.core.shared.model;

/**
 * Something assigned to a branch.
 */
public interface HasBranchAssignment {

    /**
     * @return the encoded key of the branch it is assigned to, or null
     */
    String getAssignedBranchKey();
}
