package com.valbetra.notifications.shared.model;

/**
 * Implementations need not make isDisabled() the negation of isEnabled().
 */
public interface HasState {

    /**
     * Whether this state is enabled
     */
    public boolean isEnabled();

    /**
     * Whether this state is disabled
     */
    public boolean isDisabled();
}
