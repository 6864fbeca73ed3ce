package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.rpc.exception.ProductBranchAssociationException;

import java.util.ArrayList;
import java.util.HashSet;

/**
 *
 * Provides validation of the associations between from products and branches
 */
public class ProductBranchAssociationValidator {

    /**
     * Validates correctness of associations between products and branches.
     * It should be either non empty branches list or the form when available for all branches is checked.
     * But the list of branches should not contain duplicates.
     * <p>
     * @param areAllBranchesSelected - the "Available for All Branches" checkbox selection.
     * @param selectedBranchesKeys - list of branches encoded keys from the multi-select field.
     *
     * @return instance of ProductBranchAssociationException if the association is invalid, null otherwise.
     *
     */
    public ProductBranchAssociationException validate(boolean areAllBranchesSelected, ArrayList<String> selectedBranchesKeys) {

        // An empty list is valid only when all branches are selected; a non-empty list combined
        // with all-branches still passes.
        if (!areAllBranchesSelected && selectedBranchesKeys.isEmpty()) {
            return new ProductBranchAssociationException (ProductBranchAssociationException.Reason.EMPTY_BRANCHES_LIST_AND_ALL_BRANCHES_IS_FALSE);
        }

        // Validate for duplicate branches in the list.
        if (new HashSet<String>(selectedBranchesKeys).size() != selectedBranchesKeys.size()) {
            return new ProductBranchAssociationException(ProductBranchAssociationException.Reason.DUPLICATES_IN_THE_BRANCHES_LIST);
        }

        // Null means the associations are valid; callers check the return value instead of
        // catching an exception.
        return null;
    }
}
