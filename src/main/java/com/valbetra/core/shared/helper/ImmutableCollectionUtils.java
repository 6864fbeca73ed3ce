package com.valbetra.core.shared.helper;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Utility class meant to create immutable collections
 *
 */
public class ImmutableCollectionUtils implements Serializable {

    private static final long serialVersionUID = -2881974396076054021L;

    /**
     * @return Immutable list with {@code items}
     */

    @SafeVarargs
    public static <T> List<T> getImmutableList(final T... items) {
        // Copies the items first, so later changes to the source array do not show through the
        // returned list.
        return Collections.unmodifiableList(Lists.newArrayList(items));
    }

    /**
     * @return Immutable list with {@code items}
     */

    public static <T> List<T> getImmutableList(final Collection<T> items) {
        // Copies the collection, so the result does not track later changes to the source.
        return Collections.unmodifiableList(Lists.newArrayList(items));
    }

    /**
     * @return Immutable set with {@code items}
     */
    @SafeVarargs
    public static <T extends Enum> Set<T> getImmutableSet(final T... items) {
        // Guava's enum set keeps the enum's declaration order, not the argument order, and drops
        // duplicates.
        return Sets.immutableEnumSet(Lists.newArrayList(items));
    }
}
