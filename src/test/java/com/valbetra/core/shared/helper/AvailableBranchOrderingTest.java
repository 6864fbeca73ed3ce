/*
 * Checks that HasAvailableBranchUtils' entity comparator orders two UserManagedBranch objects
 * built only from a branch key by that key.
 */
package com.valbetra.core.shared.helper;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.UserManagedBranch;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

class AvailableBranchOrderingTest {

    @Test
    void twoUnsavedEntitiesAreOrderedByTheirBranchKeys() {
        Comparator<UserManagedBranch> comparator = HasAvailableBranchUtils.entityComparator();
        UserManagedBranch first = new UserManagedBranch("branch-a");
        UserManagedBranch second = new UserManagedBranch("branch-b");

        // Both directions are asserted, so the sign flips when the arguments swap, as a Comparator
        // must.
        assertTrue(comparator.compare(first, second) < 0);
        assertTrue(comparator.compare(second, first) > 0);
    }
}
