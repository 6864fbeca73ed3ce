/*
 * Lists the three kinds a notification event item can be.
 */
package com.valbetra.notificationevents.shared.model;

/**
 * Event notification types
 * 
 * 
 */
public enum NotificationEventItemType {
    IMPORT,
    EXPORT,
    OTHER;
}
