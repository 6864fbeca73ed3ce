/*
 * User lifecycle states; isActive is true only for ACTIVE, not LOCKED.
 */
package com.valbetra.core.shared.model;

public enum UserState {
    ACTIVE,
    INACTIVE,
    LOCKED;

    public boolean isActive() {
        return equals(ACTIVE);
    }
};
