/*
 * Lists the kinds of value a field change can hold, from scalars to lists, maps and nested
 * auditable entities.
 */
package com.valbetra.activityfeed.shared.model;

/**
 * Possible types for Activity Feed Entries.
 */
public enum FieldChangeType {
    /**
     * Each FieldChangeName constant is bound to one of these kinds.
     */
    ENUM,
    STRING,
    INTEGER,
    DECIMAL,
    DATE,
    BOOLEAN,
    LIST_ENUM,
    LIST_INTEGER,
    LIST_DATE_DTO,
    ORDERED_LIST_ENUM,
    ORDERED_LIST_OBJECTS,
    MAP_ENUM_STRING,
    FIELD_AUDITABLE_ENTITY,
    LIST_FIELD_AUDITABLE_ENTITY,
    ACTIVITY_AUDITABLE_ENTITY,
    LIST_ACTIVITY_AUDITABLE_ENTITY
}
