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
     * Loads the accounts of the given groups, reading them while they are still attached.
     *
     */
    public static void lazyFetchAccounts(List<LoanGroup> loanGroups) {
        for (LoanGroup loanGroup : loanGroups) {
            lazyFetchAccounts(loanGroup);
        }
    }

    /**
     * Loads the accounts of the given group, reading them while it is still attached.
     *
     */
    public static void lazyFetchAccounts(LoanGroup loanGroup) {
        // Reading the elements loads them (size() alone may only count them in the datastore).
        loanGroup.getAccounts().toArray();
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
