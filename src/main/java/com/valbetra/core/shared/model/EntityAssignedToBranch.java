package com.valbetra.core.shared.model;

/**
 * Stands for an entity assigned to the given branch, for the rules that check a user's access to
 * a branch.
 */
public class EntityAssignedToBranch {

    /**
     * Final, so it cannot change after construction. Null is accepted, since no check is made.
     */
    private final String branchKey;

    public EntityAssignedToBranch(final String branchKey) {
        this.branchKey = branchKey;
    }
}
