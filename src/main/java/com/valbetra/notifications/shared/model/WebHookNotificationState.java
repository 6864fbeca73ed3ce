package com.valbetra.notifications.shared.model;

/**
 * Represents the state of a WebHook configuration.
 */
public enum WebHookNotificationState implements HasState {

    /** Enabled. */
    ENABLED,
    /** Disabled. */
    DISABLED;

    @Override
    public boolean isEnabled() {
        // The two states are exclusive, so exactly one of isEnabled and isDisabled is true.
        return this == ENABLED;
    }

    @Override
    public boolean isDisabled() {
        return this == DISABLED;
    }
}
