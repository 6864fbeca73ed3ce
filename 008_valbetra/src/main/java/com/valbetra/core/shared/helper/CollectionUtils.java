package com.valbetra.core.shared.helper;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.model.HasEncodedKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contains some handy utility methods to manage collections
 * 
 */
public class CollectionUtils implements Serializable {

    private static final long serialVersionUID = -2532760796092091700L;

    /**
     * sort a map by its values
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
        // Entries are copied into a list so they can be sorted. Null values would throw during the
        // comparison.
        List<Map.Entry<K, V>> list = new LinkedList<Map.Entry<K, V>>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // LinkedHashMap keeps the sorted insertion order. With a HashMap the ordering would be
        // lost.
        Map<K, V> result = new LinkedHashMap<K, V>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Creates list with given elements.
     * 
     * @param collection that will be added to new list
     * @param elements that will be added to new list
     * @return new list which contain given elements.
     */
    @SafeVarargs
	public static <T> List<T> createList(List<T> collection, T... elements) {
        // The input list is copied, so it is never modified. A null collection throws.
        List<T> list = new ArrayList<T>(collection);
        Collections.addAll(list, elements);
        return list;
    }

    /**
     * Creates sets with given elements.
     * 
     * @param elements that will be added to new set
     * @return new set which contain given elements.
     */
    @SafeVarargs
	public static <T> Set<T> createSet(T... elements) {
        Set<T> set = new HashSet<T>();
        Collections.addAll(set, elements);
        return set;
    }

    /**
     * Checks if a collection is empty
     * 
     * @param collection the collection to check for emptyness.
     * @return true if null or empty, false otherwise.
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Treats null and empty the same way, which lets callers skip their own null checks.
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * if input iterable is null return an empty list
     */
    public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
        return iterable == null ? Collections.<T> emptyList() : iterable;
    }

    /**
     * Split a list in to batches
     * 
     * @param list The list to be split
     * @param batchSize the batch size. For example, if the list has 5 elements a batch size of 2 will
     *            return 3 batches; the first 2 will contain 2 elements each, and the last one 1
     *            element.
     * @return a list of lists
     */
    public static <T> List<List<T>> splitCollectionInBatches(List<T> list, int batchSize) {
        List<List<T>> batchList = new ArrayList<List<T>>();

        if (isEmpty(list)) {
            return batchList;
        }

        // The batch size must be positive. With zero, i never advances and the loop never ends.
        // For example, 5 elements with size 2 give the ranges [0,2), [2,4) and [4,5).
        int N = list.size();
        for (int i = 0; i < N; i += batchSize) {
            // Each batch is copied so it does not stay a view backed by the caller's list.
            batchList.add(new ArrayList<T>(list.subList(i, Math.min(N, i + batchSize))));
        }

        return batchList;
    }

    public interface Collectible<T, R> {
        R get(T t);
    }

    /**
     * Adds a new element in a collection, but first checks, based on the provided Collectible instance
     * if the new element already exists in the collection. If it does, the new element is ignored. If
     * it is null, also the new element is ignored.
     * 
     * For example, if there is a list of elements where every one has an ID, that is a string, then
     * provide the following: <br/>
     * addToCollectionIfNotExists(collection, newElement, new Collectible<Element, String>() {<br/>
     * String get(Element element) { return element.getId();}<br/>
     * }
     * 
     * @param collection the collection
     * @param newItem the new item
     * @param collectible A collectible that is able to get the value of a field of an element. The
     *            object of the generic type R must have implemented the equals() method
     * @see Collectible
     */
    public static <T, R> void addToCollectionIfNotExists(final Collection<T> collection,
            final T newItem,
            final Collectible<T, R> collectible) {

        if (collection == null || newItem == null) {
            return;
        }
        T foundItem = CollectionsFilter.find(collection, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T item) {

                // Items with a null extracted value never match, so duplicates by null value can
                // still be added.
                return collectible.get(item) != null && collectible.get(item).equals(collectible.get(newItem));

            }
        });

        if (foundItem == null) {
            collection.add(newItem);
        }
    }

    /**
     * Create a flat csv string of all elements in the collection, using a Collectible.
     * 
     * @see Collectible
     */
    public static <T> String toCSV(Collection<T> collection, Collectible<T, String> collectible) {
        StringBuffer result = new StringBuffer();
        if (!isEmpty(collection)) {
            Iterator<T> it = collection.iterator();

            // The first element is appended without a separator, so the output is "a, b, c" with
            // no trailing comma.
            result.append(collectible.get(it.next()));

            while (it.hasNext()) {
                result.append(", " + collectible.get(it.next()));
            }
        }
        return result.toString();
    }

    /**
     * Creates a list from a collection, using a Collectible
     * 
     * @return the list
     */
    public static <T, X> List<X> toList(Collection<T> collection, Collectible<T, X> collectible) {
        List<X> result = new ArrayList<>();
        if (!isEmpty(collection)) {
            Iterator<T> it = collection.iterator();

            while (it.hasNext()) {
                result.add(collectible.get(it.next()));
            }
        }
        return result;
    }

    /**
     * Create a HashMap of key<->element from a collection using a Collectible.
     * 
     * 
     * @see Collectible
     */
    public static <T> Map<String, T> indexCollection(Collection<T> collection, Collectible<T, String> collectible) {
        Map<String, T> map = new HashMap<String, T>();

        if (!isEmpty(collection)) {
            Iterator<T> it = collection.iterator();

            while (it.hasNext()) {
                T item = it.next();
                // Duplicate keys overwrite earlier items, so the last one wins.
                map.put(collectible.get(item), item);
            }
        }
        return map;
    }

    /**
     * Compare two sets and return <code>true</code> if they are equal or <code>false</code> if they
     * are not.
     * 
     * @param set1 the first set
     * @param set2 the second set
     * @return true if sets are equal
     */
    public static boolean isEqualSet(Collection<?> set1, Collection<?> set2) {
        if (set1 == set2) {
            return true;
        }

        // Comparing sizes plus containsAll is only reliable for duplicate-free collections. For
        // example, [a,a,b] and [a,b,b] compare as equal.
        if (set1 == null || set2 == null || set1.size() != set2.size()) {
            return false;
        }

        return set1.containsAll(set2);
    }

    /**
     * Fix generics unknowledgeable
     */
    @SuppressWarnings("unchecked")
    public static <TCastTo, TCastFrom extends TCastTo> List<TCastTo> castList(List<TCastFrom> list) {
        return toList(list, new Collectible<TCastFrom, TCastTo>() {

            @Override
            public TCastTo get(TCastFrom t) {
                // The bound TCastFrom extends TCastTo makes this cast always valid.
                return (TCastTo) t; // upcast
            }
        });
    }

    public static Function<HasEncodedKey, String> extractEncodedKey() {
        return new Function<HasEncodedKey, String>() {

            @Override
            public String apply(final HasEncodedKey entity) {
                return entity.getEncodedKey();
            }

        };
    }

    /**
     * Returns the set of encoded keys for a list of objects
     */
    public static Set<String> getEncodedKeys(List<? extends HasEncodedKey> entities) {
        // Null keys are not filtered out here, and Guava's toSet rejects nulls, so a null key
        // would throw.
        Set<String> encodedKeys = FluentIterable.from(entities).transform(extractEncodedKey()).toSet();

        return encodedKeys;
    }

    public static Predicate<HasEncodedKey> withNonNullEncodedKey() {
        return new Predicate<HasEncodedKey>() {

            @Override
            public boolean apply(HasEncodedKey entity) {
                return entity.getEncodedKey() != null;
            }
        };
    }

    public static <T extends HasEncodedKey> T getEntityByKey(List<T> elements, final String encodedKey) {
        return (T) CollectionsFilter.find(elements, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T item) {
                // The null check on the key means a null encodedKey argument never matches
                // anything.
                return item.getEncodedKey() != null && item.getEncodedKey().equals(encodedKey);
            }

        });
    }
}
