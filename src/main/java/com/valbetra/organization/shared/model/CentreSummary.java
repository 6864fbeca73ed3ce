package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.HasEntitySummaryWithId;

import java.io.Serializable;

/**
 * Centre counterpart of BranchSummary with the extra assigned branch key. It reuses the same
 * serialVersionUID value as BranchSummary, which is harmless because the two are different
 * classes.
 */
public class CentreSummary implements Serializable, HasEntitySummaryWithId {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = -4717971089704673527L;

    /**
     * Centre encoded key.
     */
    private String encodedKey;

    /**
     * Centre name.
     */
    private String name;

    /**
     * Id of centre.
     */
    private String id;

    /**
     * Assigned branch encoded key
     */
    private String assignedBranchKey;

    /**
     * {@link CentreState} of the centre
     */
    private CentreState centreState;

    /**
     * Package-private no-argument constructor.
     */
    CentreSummary() {
        // Default constructor
    }

    /**
     * Creates a centre summary with all its values.
     */
    public CentreSummary(String encodedKey, String name, String id, String assignedBranchKey, CentreState centreState) {
        // Fields are copied as given. assignedBranchKey links the centre to a branch by encoded
        // key and may be null.
        this.encodedKey = encodedKey;
        this.name = name;
        this.id = id;
        this.assignedBranchKey = assignedBranchKey;
        this.centreState = centreState;
    }

    /**
     * @param encodedKey the encodedKey to set
     */
    public void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param name the name to set
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * 
     * @param assignedBranchKey the assignedBranchKey to set
     */
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * 
     * @return the assignedBranchKey
     */
    public String getAssignedBranchKey() {
        // Holds a branch encoded key, not a branch id, so compare it against
        // BranchSummary.getEncodedKey.
        return assignedBranchKey;
    }

    /**
     * @return the centreState
     */
    public CentreState getCentreState() {
        return centreState;
    }

    /**
     * @param centreState the centreState to set
     */
    public void setCentreState(CentreState centreState) {
        this.centreState = centreState;
    }

    /**
     * Backs HasEntitySummaryWithId. Unlike the other fields, id has no setter, so it is fixed once
     * constructed.
     */
    @Override
    public String getId() {
        return id;
    }

}
