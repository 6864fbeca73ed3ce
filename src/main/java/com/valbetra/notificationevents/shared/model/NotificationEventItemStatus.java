package com.valbetra.notificationevents.shared.model;

/**
 * Notification Stream Item States
 * 
 * 
 */
public enum NotificationEventItemStatus {
    /**
     * Reordering these constants changes their ordinal values and compareTo results.
     */
    PENDING,
    IN_PROGRESS,
    DONE,
    FAILED;
}
