/*
 * Tests two product setup checks that return an exception on failure, or null when valid, instead
 * of throwing. LoanProductAvailabilityValidator checks which holders a loan product type is
 * offered to. ProductBranchAssociationValidator checks the all-branches flag against the branch
 * list. Hybrid groups cannot be combined with individuals or pure groups, and are refused for
 * tranched and offset loans. A branch list may be empty only when all branches is set, and it may
 * not repeat a branch.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.rpc.exception.LoanProductAvailabilityException.Reason;
import com.valbetra.loans.shared.rpc.exception.ProductBranchAssociationException;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LoanProductAvailabilityRulesTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets fresh validators.
     */
    private final LoanProductAvailabilityValidator availability = new LoanProductAvailabilityValidator();

    private final ProductBranchAssociationValidator branches = new ProductBranchAssociationValidator();

    /**
     * The flags are given in the order individuals, pure groups, hybrid groups.
     */
    private static ProductAvailability forWhom(boolean individuals, boolean pureGroups, boolean hybridGroups) {
        return new ProductAvailability.Builder().forIndividuals(individuals).forPureGroups(pureGroups)
                .forHybridGroups(hybridGroups).build();
    }

    /**
     * Unwraps the reason. A valid combination returns null, so this helper is only called where a
     * failure is expected.
     */
    private Reason reason(ProductAvailability forWhom, LoanProductType type) {
        return availability.validateProductAvailability(forWhom, type).getReason();
    }

    @Test
    void aDynamicLoanForIndividualsAndGroupsInSomeBranchesMayBeSaved() {
        assertNull(availability.validateProductAvailability(forWhom(true, true, false), LoanProductType.DYNAMIC_TERM_LOAN));
        // The flag is false and the list holds two distinct branches, so the association is valid.
        assertNull(branches.validate(false, new ArrayList<>(Arrays.asList("branch1", "branch2"))));
    }

    @Test
    void aProductMustBeOfferedToSomeone() {
        assertEquals(Reason.NO_OPTION_SPECIFIED, reason(forWhom(false, false, false), LoanProductType.FIXED_TERM_LOAN));
    }

    @Test
    void hybridGroupsExcludeTheOtherHoldersAndTranchedOrOffsetLoans() {
        // Individuals plus hybrid groups on a tranched loan report the mixing reason, not the
        // tranched one, so mixing is checked first.
        assertEquals(Reason.HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP,
                reason(forWhom(true, false, true), LoanProductType.TRANCHED_LOAN));
        assertEquals(Reason.HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP,
                reason(forWhom(false, true, true), LoanProductType.FIXED_TERM_LOAN));
        assertEquals(Reason.HYBRID_GROUP_NOT_AVAILABLE_FOR_TRANCHED_LOAN,
                reason(forWhom(false, false, true), LoanProductType.TRANCHED_LOAN));
        assertEquals(Reason.HYBRID_GROUP_NOT_AVAILABLE_FOR_OFFSET_LOAN,
                reason(forWhom(false, false, true), LoanProductType.OFFSET_LOAN));
        // Hybrid groups alone are accepted for revolving credit; only the tranched and offset
        // types reject them.
        assertNull(availability.validateProductAvailability(forWhom(false, false, true), LoanProductType.REVOLVING_CREDIT));
    }

    @Test
    void branchesAreAllOrAListWithoutRepeats() {
        // With all branches set, an empty list is valid.
        assertNull(branches.validate(true, new ArrayList<>()));
        assertEquals(ProductBranchAssociationException.Reason.EMPTY_BRANCHES_LIST_AND_ALL_BRANCHES_IS_FALSE,
                branches.validate(false, new ArrayList<>()).getReason());
        // Duplicates are refused even with the flag true, so repeats are checked whatever the
        // flag.
        assertEquals(ProductBranchAssociationException.Reason.DUPLICATES_IN_THE_BRANCHES_LIST,
                branches.validate(true, new ArrayList<>(Arrays.asList("branch1", "branch1"))).getReason());
    }

    @Test
    void aMissingBranchListIsAnError() {
        // A null list throws instead of returning a reason, so callers must pass a list, even an
        // empty one.
        assertThrows(NullPointerException.class, () -> branches.validate(false, null));
    }
}
