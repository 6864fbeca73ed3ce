package com.valbetra.core.shared.model;

/**
 * Interface that defines a unique identifier.
 * 
 */
public interface HasId {

    /**
     * Returns the ID of the entity.
     * 
     * @return the id
     */
    public String getId();
}
