package com.valbetra.core.shared.model;

/**
 * Interface to be implemented by any entity which can hold branch information.
 * 
 */
public interface HasAvailableBranch extends HasEncodedKey {

    /**
     * A single branch key, unlike HasAssignedOwners, which also carries centre and user.
     */
    void setBranchKey( String branchKey );

    String getBranchKey();

}
