package com.valbetra.core.shared.model;

import com.valbetra.core.shared.column.ListType;

import java.io.Serializable;

/**
 * This class is used as an help structure to hold the available Filter
 * parameters for column configurations
 * 
 */
public class ColumnConfigurationsFilter implements Serializable {
    /**
     * Holds filter values only. listType and createdByUserKey start null, and every field can be
     * set independently.
     */
    private static final long serialVersionUID = 3727149289638729829L;

    /** The list type */
    private ListType listType;

    /** The user key of the user that created the column configurations */
    private String createdByUserKey;

    /**
     * Denotes if the column configurations are shared among users or not. Value
     * null for not filtering
     */
    private Boolean areShared;

    /**
     * Setter for the ListType
     * 
     * @param listType
     *            the listType to set
     */
    public void setListType(ListType listType) {
	this.listType = listType;
    }

    /**
     * @return the listType
     */
    public ListType getListType() {
	return listType;
    }

    /**
     * Setter for the user key of the user that created the column
     * configurations
     * 
     * @param createdByUserKey
     *            the column configurations creation user key
     */
    public void setCreatedByUserKey(String createdByUserKey) {
	this.createdByUserKey = createdByUserKey;
    }

    /**
     * @return the user key of the user that created the column configurations
     */
    public String getCreatedByUserKey() {
	return createdByUserKey;
    }

    /**
     * Setter for the flag that denotes the shared/not shared status of column
     * configuration
     * 
     * @param areShared
     *            the sharing flag
     */
    public void setAreShared(Boolean areShared) {
	this.areShared = areShared;
    }

    /**
     * @return true if the column configurations are shared among all users
     */
    public Boolean isAreShared() {
	return areShared;
    }
}
