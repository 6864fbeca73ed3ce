package com.valbetra.notifications.shared.model;

/**
 * The queue that notification messages wait in before they are sent.
 */
public class NotificationMessageQueue {

    /**
     * Why a queued message is waiting, the value of the notification message data item's waiting
     * reason.
     */
    public enum State {
    }
}
