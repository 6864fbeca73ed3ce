/*
 * Lists the five delivery states a message can be recorded in.
 */
package com.valbetra.notifications.shared.model;

public enum MessageState {
    SENT,
    QUEUED,
    QUEUED_FOR_STREAM,
    WAITING,
    FAILED;
}
