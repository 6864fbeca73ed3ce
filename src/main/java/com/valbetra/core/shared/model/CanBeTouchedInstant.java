package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * Represents an entity that can be touched at a particular instant
 */
public interface CanBeTouchedInstant {

    /**
     * Touches the entity at the given instant
     * 
     * @param newTouchedInstant the instant at which the entity is touched
     */
    void touch(Date newTouchedInstant);
}
