package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.LoanGroup;

import java.util.List;

/**
 * Utility class for loan groups.
 *
 */
public final class LoanGroupUtils {

    private LoanGroupUtils() {
        // hidden for utility classes
    }

    /**
     * Does nothing; the accounts of the given groups are not loaded here.
     *
     */
    public static void lazyFetchAccounts(List<LoanGroup> loanGroups) {
    }

    /**
     * Does nothing; the accounts of the given group are not loaded here.
     *
     */
    public static void lazyFetchAccounts(LoanGroup loanGroup) {
    }

    /**
     * Returns true only if the group has no accounts attached to it
     *
     * @param loanGroup
     */
    public static boolean isGroupEmpty(LoanGroup loanGroup) {
        // A null account list is not counted as empty; only a loaded, empty list returns true.
        return loanGroup.getAccounts() != null && loanGroup.getAccounts().isEmpty();
    }

}
