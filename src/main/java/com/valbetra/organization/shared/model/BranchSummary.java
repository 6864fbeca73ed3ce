package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.BranchState;
import com.valbetra.core.shared.model.HasEntitySummaryWithId;

import java.io.Serializable;

/**
 * Lightweight branch view exposing key, name, id and state through HasEntitySummaryWithId. All
 * fields are mutable and may be null, since the package-private no-argument constructor leaves
 * them unset for serialization.
 */
public class BranchSummary implements Serializable, HasEntitySummaryWithId {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = -4717971089704673527L;

    /**
     * Branch encoded key.
     */
    private String encodedKey;

    /**
     * Branch name.
     */
    private String name;

    /**
     * Id of branch.
     */
    private String id;

    /**
     * Branch state.
     */
    private BranchState branchState;

    /**
     * Package-private no-argument constructor.
     */
    BranchSummary() {
        // Default constructor
    }

    /**
     * Creates a branch summary with all its values.
     */
    public BranchSummary(String encodedKey,
                         String name,
                         String id,
                         BranchState branchState) {
        // Values are stored as given, with no null or format checks, so callers own their
        // validity.
        this.encodedKey = encodedKey;
        this.name = name;
        this.id = id;
        this.branchState = branchState;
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
     * Returns the branch state.
     */
    public BranchState getBranchState() {
        return branchState;
    }

    /**
     * Sets the branch state.
     * 
     * @param branchState the branch state to set
     */
    public void setBranchState(BranchState branchState) {
        this.branchState = branchState;
    }

    /**
     * Returns the Id of this branch.
     */
    @Override
    public String getId() {
        // Returns null when the instance came from the no-argument constructor and setId was never
        // called.
        return id;
    }

    /**
     * Set the Id of this branch.
     *
     * @param id the Id of this branch
     */
    public void setId(final String id) {
        this.id = id;
    }

}
