package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.HasEncodedKey;

public final class EntityUtils {

    private EntityUtils() {
        // it is not allowed to instantiate helper classes
    }

    /**
     * Compares two entities by their encoded keys; two null entities are equal.
     */
    public static boolean areEqual(HasEncodedKey entity1, HasEncodedKey entity2) {
        if (entity1 == null && entity2 == null) {
            return true;
        } else if ((entity1 == null && entity2 != null) || (entity1 != null && entity2 == null)) {
            return false;
        } else {
            return haveSameEncodedKey(entity1, entity2);
        }
    }

    /**
     * Callers must pass two non-null entities; two persisted-less entities with null keys compare
     * through StringUtils.areEqual, so its null rule decides that case.
     */
    public static boolean haveSameEncodedKey(HasEncodedKey entity1, HasEncodedKey entity2) {
        return StringUtils.areEqual(entity1.getEncodedKey(), entity2.getEncodedKey());
    }

    /** Check if the passed {@code entity} was persisted. */
    public static boolean wasPersisted(HasEncodedKey entity) {
        // An entity counts as persisted only once it has a non-empty encoded key; null entities
        // are never persisted.
        return entity != null && !StringUtils.isEmpty(entity.getEncodedKey());
    }

}
