package com.valbetra.core.shared.model;

/**
 * The states of a centre.
 */
public enum CentreState {
    ACTIVE,
    INACTIVE;

    /**
     * With only two states, isActive and isInactive always give opposite answers on any constant.
     */
    public boolean isActive() {
        return this == ACTIVE;
    }

    public boolean isInactive() {
        return this == INACTIVE;
    }
}
