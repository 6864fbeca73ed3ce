package com.valbetra.core.shared.model;

/**
 * By introducing this interface, there is ensured that a model (usually a model with name) can be used for setting an
 * indexInList value and this is used as a default sort for it.
 */
public interface HasIndexInList {

    /**
     * The name alias of the implementing object
     * 
     * @return the name of the object
     */
    String getName();

    /**
     * Getter for the indexInList field of an object.
     * 
     * @return the indexInList field of the object.
     */
    Integer getIndexInList();

    /**
     * Setter for the indexInList field of an object
     * 
     * @param setIndexInList
     *            - the indexInList to be set to the object.
     */
    void setIndexInList(Integer setIndexInList);
}
