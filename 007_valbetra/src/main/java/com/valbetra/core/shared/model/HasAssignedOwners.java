package com.valbetra.core.shared.model;

/**
 * Entities that can be assigned to a branch, a centre and a user. Each key is a plain string with
 * no checks here, so any of them may be null.
 */
public interface HasAssignedOwners {

    /**
     * @return the encoded key attribute of the entity
     */
    public String getEncodedKey();

    /**
     * @param assignedBranchKey
     *            the new assigned branch key
     */
    public void setAssignedBranchKey(String assignedBranchKey);

    /**
     * @return the assignedBranchKey
     */
    public String getAssignedBranchKey();

    /**
     * @return the assignedUserKey
     */
    public String getAssignedUserKey();

    /**
     * @param assignedUserKey
     *            the assignedUserKey to set
     */
    public void setAssignedUserKey(String assignedUserKey);

    /**
     * @return the assignedCentreKey
     */
    public String getAssignedCentreKey();

    /**
     * @param assignedCentreKey
     *            the assignedCentreKey to set
     */
    public void setAssignedCentreKey(String assignedCentreKey);
}
