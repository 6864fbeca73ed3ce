package com.valbetra.core.shared.helpers;

/**
 * Null-safe equality and hash codes (usable on client and server).
 */
public final class ObjectUtil {

    private ObjectUtil() {}

    /**
     * @return true if both are null or the first equals the second
     */
    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * @return the hash code of the object, 0 for null
     */
    public static int getHashCode(Object object) {
        return object == null ? 0 : object.hashCode();
    }
}
