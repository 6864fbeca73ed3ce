package com.valbetra.activityfeed.server.model;

import java.util.Date;

/**
 * The input of an object compare: the class whose captured members are compared, the two versions
 * and, for the activities built on the way, the user and the time.
 */
public class ObjectCompareInput {

    private final Class<?> objectClass;
    private final Object originalObject;
    private final Object changedObject;
    private final String userKey;
    private final Date timestamp;

    /**
     * Leaves userKey and timestamp null. Use the five-argument constructor when the activities
     * built from this input need a user and a time.
     */
    public ObjectCompareInput(Class<?> objectClass, Object originalObject, Object changedObject) {
        this(objectClass, originalObject, changedObject, null, null);
    }

    public ObjectCompareInput(Class<?> objectClass, Object originalObject, Object changedObject, String userKey,
            Date timestamp) {
        // The objects and the Date are stored as passed, so any later change a caller makes to
        // them shows through the getters.
        this.objectClass = objectClass;
        this.originalObject = originalObject;
        this.changedObject = changedObject;
        this.userKey = userKey;
        this.timestamp = timestamp;
    }

    public Class<?> getObjectClass() {
        return objectClass;
    }

    public Object getOriginalObject() {
        return originalObject;
    }

    public Object getChangedObject() {
        return changedObject;
    }

    public String getUserKey() {
        return userKey;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
