package com.valbetra.notifications.shared.model;

/**
 * Lifecycle state of a notification message; stored on each NotificationMessage, which requires it
 * to be non-null.
 */
public enum MessageState
{
	/** Message has been send to the receipient */
    SENT,
    /** Message is either being send or it will be send if a required resource becomes available */
    QUEUED,
    /** There was a problem when trying to send the message. */
    FAILED;

}
