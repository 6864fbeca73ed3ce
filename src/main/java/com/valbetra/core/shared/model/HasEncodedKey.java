package com.valbetra.core.shared.model;

/**
 * Interface for entities identified by an encoded key.
 */
public interface HasEncodedKey {

    /**
     * Returns the encoded key of the entity.
     * 
     * @return the encoded key
     */
    public String getEncodedKey();
}
