package com.valbetra.organization.shared.model;

import java.io.Serializable;

/**
 * This class holds a subset of Centre object fields and is used to send this object to the view.
 */
public class CentreSummary implements Serializable {

    /**
     * Changing this value makes previously serialized summaries fail to deserialize.
     */
    private static final long serialVersionUID = -4717971089704673527L;

    private String encodedKey;
    private String name;
    /**
     * Encoded key of the centre's branch, as filled by Centre.getCentreSummary.
     */
    private String assignedBranchKey;

    /**
     * Package-private and leaves every field null. Code outside this package must use the
     * three-argument constructor.
     */
    @SuppressWarnings("unused")
    CentreSummary() {

    }

    /**
     * Centre Summary Constructor
     *
     * @param encodedKey
     *        Centre Encoded Key
     * @param name
     *        Centre Name
     */
    public CentreSummary(final String encodedKey, final String name,
            final String assignedBranchKey) {
        this.encodedKey = encodedKey;
        this.name = name;
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @param encodedKey
     *        the encodedKey to set
     */
    public void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param name
     *        the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param assignedBranchKey
     *        the assignedBranchKey to set
     */
    public void setAssignedBranchKey(final String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @return the assignedBranchKey
     */
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }
}
