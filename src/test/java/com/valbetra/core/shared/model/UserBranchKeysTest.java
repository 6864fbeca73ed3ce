/*
 * Checks that a user's branch keys list the managed branches in order, then the assigned branch
 * unless it is already there or null.
 */
package com.valbetra.core.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UserBranchKeysTest {

    @Test
    void theManagedBranchesAndTheAssignedBranchAreListedOnceEach() {
        User user = new User();
        user.setManagedBranches(Arrays.asList(new UserManagedBranch("north"), new UserManagedBranch("south")));
        user.setAssignedBranchKey("east");
        // east is not managed, so it is added at the end; south already appears, so it is not
        // added twice; a null assigned branch adds nothing.
        assertEquals(Arrays.asList("north", "south", "east"), user.managedBranchesEncodedKeysAndAssignedBranchEncodedKey());
        user.setAssignedBranchKey("south");
        assertEquals(Arrays.asList("north", "south"), user.managedBranchesEncodedKeysAndAssignedBranchEncodedKey());
        user.setAssignedBranchKey(null);
        assertEquals(Arrays.asList("north", "south"), user.managedBranchesEncodedKeysAndAssignedBranchEncodedKey());
    }
}
