package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * Represents an entity whose modification dates are updated when it is touched.
 */
public interface CanBeTouched {

    /**
     * Touches the entity at the given date.
     * 
     * @param date the date of the modification
     */
    void touch(Date date);
}
