package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;

/**
 * This is an interface that marks any entity that can be associated with a branch in Valbetra and can
 * retrieve and also be interrogated on the branch key.
 * 
 */
public interface HasAvailableBranch extends HasEncodedKey {

    /**
     * Set this entity to a given branch. 
     * 
     * @param branchKey The encoded key of the branch
     */
    public void setBranchKey(String branchKey);

    /**
     * Get branch associated with this Object.
     * 
     * @return branch's encoded key.
     */
    public String getBranchKey();
}
