package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasAvailableBranch;

import java.util.List;

/**
 * Interface for products in order to specify the branches they are available for.
 * 
 * @param <T> the type of the available branch entries
 */
public interface HasBranchAvailability<T extends HasAvailableBranch> {

    /*
     * @return <code>true</code> if the loan product is available for all branch,
     * <code>false</code> if it's available only for the branches linked with the
     * product.
     */
    public Boolean isForAllBranches();

    /**
     * @param forAllBranches specifies if the loan product is available for all branches, or just a handful of them
     */
    public void setForAllBranches(Boolean forAllBranches);

    /**
     * @param availableBranches the list of the available branches
     */
    public void setAvailableBranches(List<T> availableBranches);

    /**
     * @return the list of all the available branches
     */
    public List<T> getAvailableBranches();
}
