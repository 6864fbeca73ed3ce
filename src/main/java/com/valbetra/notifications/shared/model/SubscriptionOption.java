package com.valbetra.notifications.shared.model;

/**
 * The notification subscription option of a message template.
 */
public enum SubscriptionOption {

    /**
     * The recipients receive the notification unless they unsubscribe.
     */
    OPT_IN;
}
