package com.valbetra.notifications.server.model;

/**
 * Categories of notifications that can be streamed to a client
 * 
 */
public enum NotificationEventStreamCategory {
    /**
     * DATA is the only category, so values() holds one constant.
     */
    DATA;
}
