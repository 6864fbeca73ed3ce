/*
 * Turns lists of branch keys into branch-link entities for users, savings products and loan
 * products. It also renders a product's branch availability as display text and supplies a
 * comparator for ordering branch links. Availability text either comes from one localized
 * all-branches label or is built by resolving each linked branch key against the branches held in
 * the current session. Any key the session does not know is left out.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.client.helpers.LabelFactory;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.shared.formatter.OrganizationNameFormatter;
import com.valbetra.core.shared.model.HasAvailableBranch;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.core.shared.security.SessionInfo;
import com.valbetra.loans.shared.model.HasBranchAvailability;
import com.valbetra.loans.shared.model.LoanProductBranch;
import com.valbetra.organization.shared.model.BranchSummary;
import com.valbetra.savings.shared.model.SavingsProductBranch;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.lightoze.gwt.i18n.client.LocaleFactory;

public final class HasAvailableBranchUtils {

    private HasAvailableBranchUtils() {
        // Not to be used
    }

    /**
     * Maps key to <code>UserManagedBranch</code>.
     * 
     * @return list of <code>UserManagedBranch</code>
     */
    public static List<UserManagedBranch> getUserManagedBranchList(final List<String> branchKeys) {
        // Builds one entity per key in input order, keeping duplicates; an empty key list gives an
        // empty list, and a null list fails on iteration.
        List<UserManagedBranch> userManagedBranches = new ArrayList<>();

        for (String branchKey : branchKeys) {
            userManagedBranches.add(new UserManagedBranch(branchKey));
        }

        return userManagedBranches;
    }

    public static List<SavingsProductBranch> getSavingsProductBranchesList(final List<String> branchKeys) {
        List<SavingsProductBranch> savingsProductBranches = new ArrayList<>();

        for (String branchKey : branchKeys) {
            savingsProductBranches.add(new SavingsProductBranch(branchKey));
        }

        return savingsProductBranches;
    }

    public static List<LoanProductBranch> getLoanProductBranchesList(final List<String> branchKeys) {
        List<LoanProductBranch> loanProductBranches = new ArrayList<>();

        for (String branchKey : branchKeys) {
            loanProductBranches.add(new LoanProductBranch(branchKey));
        }

        return loanProductBranches;
    }

    public static <T extends HasAvailableBranch> String formatProductBranchAvailability(final HasBranchAvailability<T> product) {
        // When the product is open to all branches, its individual branch links are ignored and
        // only the localized label is returned.
        if (product.isForAllBranches()) {
            return LocaleFactory.get(CoreMessage.class).allBranchesFilter(LabelFactory.branches());
        } else {
            List<String> branchesList = new ArrayList<>();

            for (T loanProductBranch : product.getAvailableBranches()) {
                // A branch the session cannot resolve yields null and is skipped below, so the
                // output can be shorter than the link list, or empty if none resolve.
                BranchSummary branchSummary = SessionInfo.get()
                        .getBranchByKey(loanProductBranch.getBranchKey());
                if (branchSummary != null) {
                    // Each name is combined with its branch state by the shared formatter before
                    // being collected.
                    String formatedBranchName = OrganizationNameFormatter.getFormattedBranchName(branchSummary
                            .getBranchState(), branchSummary.getName());
                    branchesList.add(formatedBranchName);
                }

            }

            // Joins the resolved names in link order through the shared CSV helper, treating each
            // entry as a plain string.
            return CollectionUtils
                    .toCSV(branchesList, CollectionUtils.Collectible.BY_STRING);
        }
    }

    /**
     * Links with an encoded key sort before links without one; if both have a key or both lack
     * one, they compare by branch key ascending. For example, a link {key null, branch "b1"} and a
     * link {key "k", branch "b2"} order the second one first. Branch keys must be non-null, or
     * compareTo throws.
     */
    public static <T extends HasAvailableBranch> Comparator<T> entityComparator() {
        return new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                if (o1.getEncodedKey() != null && o2.getEncodedKey() == null) {
                    return -1;
                }
                if (o1.getEncodedKey() == null && o2.getEncodedKey() != null) {
                    return 1;
                }

                return o1.getBranchKey().compareTo(o2.getBranchKey());
            }
        };
    }

}
