package com.valbetra.activityfeed.shared.model;

/**
 * Possible types for Activity Feed Entries.
 */
public enum FieldChangeType {
    /**
     * LIST_ENUM marks a value made of several enum entries.
     */
    ENUM,
    STRING,
    INTEGER,
    DECIMAL,
    DATE,
    BOOLEAN,
    LIST_ENUM
}
