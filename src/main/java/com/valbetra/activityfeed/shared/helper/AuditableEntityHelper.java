package com.valbetra.activityfeed.shared.helper;

import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;

/**
 * Matches the old and new versions of auditable entities.
 */
public class AuditableEntityHelper {

    /**
     * The class offers only static methods, so no instance can be made.
     */
    private AuditableEntityHelper() {
    }

    /**
     * Two entities are the same for the audit when they have the same entity key. An entity without
     * a key matches nothing.
     */
    public static boolean equalsForAudit(ActivityAuditableEntity entity, ActivityAuditableEntity other) {
        // Both arguments must be non-null, since their keys are read directly. Only the keys may
        // be null.
        return sameKey(entity.getEntityKey(), other.getEntityKey());
    }

    /**
     * Two entities are the same for the audit when they have the same entity key. An entity without
     * a key matches nothing.
     */
    public static boolean equalsForAudit(FieldAuditableEntity entity, FieldAuditableEntity other) {
        return sameKey(entity.getEntityKey(), other.getEntityKey());
    }

    private static boolean sameKey(String key, String otherKey) {
        // Two null keys give false, not true, so a keyless entity never matches anything, not even
        // itself.
        return key != null && key.equals(otherKey);
    }
}
