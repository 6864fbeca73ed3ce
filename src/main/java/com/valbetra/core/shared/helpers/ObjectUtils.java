/*
 * Null-tolerant comparisons and null checks over single values, lists and varargs. equals and
 * getHashCode delegate to java.util.Objects, so two nulls are equal and null hashes to 0. The
 * vararg checks first merge their fixed argument and the rest into one list through asList.
 */
package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ObjectUtils {

    public static boolean equals(Object obj1, Object obj2) {
        return Objects.equals(obj1, obj2);
    }

    public static int getHashCode(Object object) {
        return Objects.hashCode(object);
    }

    /**
     * Lists are turned into arrays so that Objects.deepEquals compares nested arrays element by
     * element; two null lists are equal, but a null and an empty list are not.
     */
    public static boolean deepEquals(List<?> val1, List<?> val2) {
        Object[] val1Array = val1 != null ? val1.toArray(new Object[val1.size()]) : null;
        Object[] val2Array = val2 != null ? val2.toArray(new Object[val2.size()]) : null;
        return Objects.deepEquals(val1Array, val2Array);
    }

    /**
     * With no others given, the loop never runs and false is returned.
     */
    public static boolean equalsAny(Object checkedElement, Object... others) {
        for (Object other : others) {
            if (equals(checkedElement, other)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Input that StringUtils.isEmpty reports as empty fails with NullPointerException, the same as
     * null.
     */
    public static void requireNonEmpty(String value) {
        if (StringUtils.isEmpty(value)) {
            throw new NullPointerException();
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNonEmpty(List<?> values) {
        if (CollectionUtils.isEmpty(values)) {
            throw new NullPointerException();
        }
    }

    /**
     * The loop stops at the first non-null value, so areAllNull(null, null, 5) is false.
     */
    public static boolean areAllNull(Object object, Object... objects) {
        List<Object> objectsAsList = asList(object, objects);
        for (Object obj : objectsAsList) {
            if (obj != null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNoneNull(Object object, Object... objects) {
        for (Object obj : asList(object, objects)) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAnyNull(Object object, Object... objects) {
        List<Object> objectsAsList = asList(object, objects);
        for (Object obj : objectsAsList) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> asList(Object object, Object... objects) {
        List<Object> objectsAsList = new ArrayList<Object>();
        objectsAsList.add(object);
        objectsAsList.addAll(Arrays.asList(objects));
        return objectsAsList;
    }
}
