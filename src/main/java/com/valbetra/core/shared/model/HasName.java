package com.valbetra.core.shared.model;

/**
 * Entities shown by their name.
 */
public interface HasName {

    /**
     * IsRearrangeable declares the same getName without extending this interface.
     */
    String getName();
}
