package com.valbetra.core.shared.model;

/**
 * Interface that defines an assigned owner type to branch, centre and user
 */
public interface HasAssignedOwners extends HasAssignments {

    /**
     * Gets the encoded key.
     * 
     * @return the encoded key.
     */
    public String getEncodedKey();

    /**
     * Each setter takes the encoded key of the owner, as the parameter name states.
     */
    public void setAssignedBranchKey(String encodedKey);

    public void setAssignedCentreKey(String encodedKey);

    public void setAssignedUserKey(String encodedKey);
}
