/*
 * An on/off state with only two constants, so isEnabled and isDisabled always give opposite
 * answers.
 */
package com.valbetra.notifications.shared.model;

public enum EventsStreamingNotificationState implements HasState {

    ENABLED,
    DISABLED;

    @Override
    public boolean isEnabled() {
        return this == ENABLED;
    }

    @Override
    public boolean isDisabled() {
        return this == DISABLED;
    }
}
