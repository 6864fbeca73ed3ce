package com.valbetra.organization.shared.model;

import java.io.Serializable;

/**
 * This class contains a subset of full branch object in order to be sent to the view.
 */
public class BranchSummary implements Serializable {

    /**
     * Changing this value makes previously serialized summaries fail to deserialize.
     */
    private static final long serialVersionUID = -4717971089704673527L;
    /**
     * Null when the summary was taken from a branch that has not been persisted.
     */
    private String encodedKey;
    private String name;

    /**
     * BranchSummary default constructor
     */
    @SuppressWarnings("unused")
    BranchSummary() {
    }

    /**
     * @param encodedKey
     * @param name
     */
    public BranchSummary(final String encodedKey, final String name) {
        this.encodedKey = encodedKey;
        this.name = name;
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
}
