package com.valbetra.core.shared.helper;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.loans.shared.model.LoanTranche;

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
 * Utility methods for handling collections
 */
public class CollectionUtils implements Serializable {

    /** comma and white space separator which can be used when outputing collections */
    public static final String COMMA_WITH_WHITE_SPACE_SEPARATOR = ", ";

    /** comma separator which can be used when outputing collections */
    public static final String COMMA_SEPARATOR = ",";

    private static final long serialVersionUID = -2532760796092091700L;

    /**
     * Sort map by values ascending
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map) {
        // Entries are copied into a list; the input map is not changed.
        List<Map.Entry<K, V>> list = new LinkedList<Map.Entry<K, V>>(map.entrySet());

        // Collections.sort is stable, so equal values keep the input map's iteration order. A null
        // value throws NullPointerException.
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        // A LinkedHashMap keeps the sorted insertion order when iterated.
        Map<K, V> result = new LinkedHashMap<K, V>();

        for (Iterator<Map.Entry<K, V>> it = list.iterator(); it.hasNext();) {
            Map.Entry<K, V> entry = it.next();
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }

    /**
     * Creates a list by adding the specified varargs to the specified collection
     * 
     * @param collection Collection of items
     * @param items The array of items to be added to the collection
     * @return List containing the elements from the specified collection, as well as those passed
     *         as varargs
     */
    @SafeVarargs
    public static <T> List<T> createList(List<T> collection, T... items) {
        // Always a new list, with the source elements first and then the varargs; the source is
        // not modified. A null source throws NullPointerException.
        List<T> list = new ArrayList<T>(collection);
        Collections.addAll(list, items);

        return list;
    }

    /**
     * Creates a set by adding the specified elements
     * 
     * @param items The array of items to be added to the Set
     * @return Set containing the items
     */
    @SafeVarargs
    public static <T> Set<T> createSet(T... items) {
        // Duplicates collapse, and HashSet does not keep the argument order.
        Set<T> set = new HashSet<T>();
        Collections.addAll(set, items);

        return set;
    }

    /**
     * Checks if a collection of Objects is empty or null
     * 
     * @return true if the collection of Objects is null or empty
     */
    public static boolean isEmpty(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Object[] objectArray) {
        return objectArray == null || objectArray.length == 0;
    }

    /**
     * Checks if an array of Objects is not empty or null
     * 
     * @return true if the array of Objects is not null or empty
     */
    public static boolean isNotEmpty(Object[] objectArray) {
        return !isEmpty(objectArray);
    }

    /**
     * Checks if a collection of Objects is not empty or null
     * 
     * @return true if the collection of Objects is not null or empty
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * Sets each tranche's index to its position in the list (0 for the first)
     */
    public static void setIndexes(List<LoanTranche> tranches) {
        for (int i = 0; i < tranches.size(); i++) {
            tranches.get(i).setIndex(i);
        }
    }

    /**
     * Returns the given iterable, or an empty list instead of null
     * 
     * @param iterable the iterable that may be null
     * 
     * @return the given iterable if not null; otherwise, an empty list
     */
    public static <T> Iterable<T> emptyIfNull(Iterable<T> iterable) {
        return iterable == null ? Collections.<T> emptyList() : iterable;
    }

    /**
     * @return the items of the first list that the second holds too, in the first list's order
     */
    public static <T> List<T> getListsIntersection(List<T> list, List<T> otherList) {
        List<T> intersection = new ArrayList<T>(list);
        intersection.retainAll(otherList);
        return intersection;
    }

    /**
     * @return the items of the first list that the second does not hold, in the first list's order
     */
    public static <T> List<T> getListsExclusion(List<T> list, List<T> otherList) {
        List<T> exclusion = new ArrayList<T>(list);
        exclusion.removeAll(otherList);
        return exclusion;
    }

    /**
     * Divides the given collection in batches of the provided batch size
     * 
     * @param list the list with elements that should be divided in batches
     * @param batchSize the size of each batch in the resulted list
     * @return a list containing a collection of collections with no more elements than the
     *         specified batch size for each sub list
     */
    public static <T> List<List<T>> splitCollectionInBatches(List<T> list, int batchSize) {

        List<List<T>> batchList = new ArrayList<List<T>>();
        if (CollectionUtils.isEmpty(list)) {
            return batchList;
        }

        int N = list.size();
        // batchSize must be positive; zero would never advance i. Example: 5 elements with batch
        // size 2 give batches of 2, 2 and 1. Each batch is a copy, independent of the source list.
        for (int i = 0; i < N; i += batchSize) {
            // Copy consecutive elements of the list starting from i,
            // with size equal to the batch size or smaller (if there
            // aren't enough elements.
            batchList.add(new ArrayList<T>(list.subList(i, Math.min(N, i + batchSize))));
        }
        return batchList;
    }

    /**
     * Adds new item to the provided collection only if an equivalent item is not already found in
     * that collection.
     * 
     * @param collection the collection instance for which the new item should be added.
     * @param newItem the new item that should be added.
     * @param collectible the {@link Collectible} instance able to extract a comparable collection
     *            item property of type TR from the collection generic item definition.
     */
    public static <T, R> void addToCollectionIfNotExists(Collection<T> collection,
                                                         final T newItem,
                                                         final Collectible<T, R> collectible) {

        // A null collection or item is silently ignored.
        if (collection == null || newItem == null) {
            return;
        }

        T foundItem = CollectionsFilter.find(collection, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T item) {
                // Existing items whose key is null never match, so a new item with a null key is
                // always added. The lookup is a linear scan of the whole collection.
                return (collectible.get(item) != null && collectible.get(item).equals(
                        collectible.get(newItem)));
            }
        });

        if (foundItem == null) {
            collection.add(newItem);
        }
    }

    /**
     * Creates a comma separated list using the {@link Collectible} generic definition instance to
     * extract for every item from the collection the String value which should be later added to
     * the string response result. It adds a comma and a single white space in between consecutive
     * items.
     * 
     * @param collection the collection of generic type items used as input for working on the
     *            strings response
     * @param collectible the collectible instance which is aware how to extract a string
     *            representation for every item in the collection
     * @return a string containing all string values separated by a comma
     */
    public static <T> String toCSV(Collection<T> collection, Collectible<T, String> collectible) {
        return toStringWithCustomSeparator(COMMA_WITH_WHITE_SPACE_SEPARATOR, collection, collectible);
    }

    /**
     * Creates a comma separated string using a generic collection and a collectible instance.
     * Additionally it ignores white spaces between comma
     */
    public static <T> String toCSVNoSpaces(Collection<T> collection, Collectible<T, String> collectible) {
        return toStringWithCustomSeparator(COMMA_SEPARATOR, collection, collectible);
    }

    /**
     * Creates a response string separated by a custom specified character
     * 
     * @param customSeparator the string that should be used for separating consecutive items in the
     *            returned string response object
     * @param collection the collection of generic type used as input in processing the string
     *            response
     * @param collectible the collectible instance which is aware how to extract a string from every
     *            item in the collection
     * @return string result containing all the values separated by a custom separator specified by
     *         the 'customSeparator'
     */
    public static <T> String toStringWithCustomSeparator(String customSeparator,
                                                         Collection<T> collection,
                                                         Collectible<T, String> collectible) {
        // A null or empty collection yields ""; a null extracted value is appended as "null".
        StringBuffer result = new StringBuffer();
        if (!isEmpty(collection)) {

            Iterator<T> it = collection.iterator();
            result.append(collectible.get(it.next()));

            while (it.hasNext()) {
                result.append(customSeparator + collectible.get(it.next()));
            }
        }

        return result.toString();
    }

    /**
     * Returns an instance of an {@link List} object containing all values of a certain attribute of
     * the items in the provided collection.
     * 
     * The attribute is specified in the collectible object and is added to the elements of the
     * target list. The order of items from the source collection will be preserved.
     * 
     * @param collection the collection that should be processed
     * 
     * @return an instance of list with all values of an attribute of items in the specified source
     *         collection.
     */
    public static <T, X> List<X> toList(Collection<T> collection, Collectible<T, X> collectible) {
        List<X> result = new ArrayList<X>();

        if (!isEmpty(collection)) {

            Iterator<T> it = collection.iterator();

            while (it.hasNext()) {
                result.add(collectible.get(it.next()));
            }
        }

        return result;
    }

    /**
     * Creates a map for the provided collection of items
     */
    public static <T> Map<String, T> indexCollection(Collection<T> collection, Collectible<? super T, String> collectible) {

        Map<String, T> map = new HashMap<String, T>();

        if (!isEmpty(collection)) {
            Iterator<T> it = collection.iterator();

            while (it.hasNext()) {
                T item = it.next();
                // Items with the same key overwrite each other, so the last one wins.
                map.put(collectible.get(item), item);
            }
        }

        return map;

    }

    /**
     * Creates a map for the provided collection of items
     */
    public static <K, T> Map<K, List<T>> indexCollectionToMapList(Collection<T> collection,
                                                                  Collectible<? super T, K> collectible) {

        Map<K, List<T>> map = new HashMap<K, List<T>>();

        // A null collection gives an empty map. Each list keeps the input order, and a null key is
        // allowed in a HashMap.
        for (T item : CollectionUtils.<T> emptyIfNull(collection)) {
            K diferentiator = collectible.get(item);
            if (!map.containsKey(diferentiator)) {
                map.put(diferentiator, new ArrayList<T>());
            }

            map.get(diferentiator).add(item);
        }

        return map;

    }

    /**
     * Checks if two collections contain the same elements
     * 
     * @param set1 the collection to be compared with set2
     * @param set2 the collection to be compared with set1
     * @return true if two collections contain the same elements; otherwise, false is returned
     */
    public static boolean isEqualSet(Collection<?> set1, Collection<?> set2) {

        if (set1 == set2) {
            return true;
        }

        // Size plus containsAll ignores order and does not count duplicates: [a, a, b] and [a, b,
        // b] compare as equal.
        if (set1 == null || set2 == null || set1.size() != set2.size()) {
            return false;
        }

        return set1.containsAll(set2);
    }

    /**
     * Casts a List containing items of one type (TCastFrom) to a List of another type (TCastTo)
     * 
     * @param list The List to be casted
     * @return The casted List
     */
    public static <TCastTo, TCastFrom extends TCastTo> List<TCastTo> castList(List<TCastFrom> list) {
        // Returns a new list; the cast is unchecked, which the type bound on TCastFrom makes
        // sound.
        return toList(list, new Collectible<TCastFrom, TCastTo>() {
            @SuppressWarnings("unchecked")
            @Override
            public TCastTo get(TCastFrom item) {
                return (TCastTo) item;
            }
        });
    }

    /**
     * Guava predicate which filters only those classes which have a not null encoded key value
     * attribute
     * 
     * @return an instance of Guava predicate
     */
    public static Predicate<HasEncodedKey> withNonNullEncodedKey() {
        return new Predicate<HasEncodedKey>() {

            @Override
            public boolean apply(HasEncodedKey input) {
                return input.getEncodedKey() != null;
            }
        };
    }

    /**
     * Guava function used to extract a HasEncodedKey associated encoded key value
     * 
     * @return a function instance able to extract and return a string containing the encoded key
     *         value
     */
    public static Function<HasEncodedKey, String> extractEncodedKey() {
        return new Function<HasEncodedKey, String>() {

            @Override
            public String apply(HasEncodedKey input) {
                return input.getEncodedKey();
            }
        };
    }

    /**
     * Retrieves the unique set of encoded keys of all the HasEncodedKey instances present in the
     * specified list
     * 
     * @param elements the list containing the HasEncodedKey instances for which the encoded key
     *            values should be returned
     * @return a set of strings containing all the unique encoded keys associated with all the
     *         specified items
     */
    public static Set<String> getEncodedKeys(List<? extends HasEncodedKey> elements) {
        // Guava's toSet builds an immutable set that rejects nulls, so an element with a null
        // encoded key throws. Duplicate keys collapse, keeping first-seen order.
        return FluentIterable.from(elements).transform(extractEncodedKey()).toSet();
    }

    /**
     * Retrieves the encoded keys of all the HasEncodedKey instances present in the
     * specified list
     * 
     * @param elements the list containing the HasEncodedKey instances for which the encoded key
     *            values should be returned
     * @return a list of strings containing the encoded keys associated with all the specified
     *         items, in list order
     */
    public static List<String> getEncodedKeysList(List<? extends HasEncodedKey> elements) {
        // The immutable list also rejects null keys, but it keeps duplicates and list order.
        return FluentIterable.from(elements).transform(extractEncodedKey()).toList();
    }

    /**
     * Platform helper which retrieves a HasEncodedKey instance from the specified elements if it
     * present in that list having the same encodedKey as the specified one
     * 
     * @param elements the list of HasEncodedKey instances which should be looked through
     * @param targetEncodedKey the inquired HasEncodedKey by its associated encoded key value
     * @return an instance of HasEncodedKey if a HasEncodedKey with similar encodedKey value as the
     *         specified one is found. Otherwise, method returns null indicating there is no
     *         HasEncodedKey instance in the list who has the same encoded key as the target
     */
    @SuppressWarnings("unchecked")
    public static <T extends HasEncodedKey> T getEntityByKey(List<T> elements, final String targetEncodedKey) {
        return CollectionsFilter.find(elements, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(T element) {
                // A null target never matches, because null keys are excluded first. The first
                // matching element is returned.
                return element.getEncodedKey() != null && element.getEncodedKey().equals(targetEncodedKey);
            }
        });
    }

    /**
     * Collectible used as an internal Callback when extracting property values from a collection's
     * item
     * 
     * @param <T> The generic type representing the item type inside the collection
     * @param <R> The generic type used as the result type returned by the {@link #get(Object)}
     *            method.
     */
    public static interface Collectible<T, R> {

        /**
         * Extracts a piece of information from an item. The information extracted and the way it is
         * extracted depends on the logic implemented in this method.
         * 
         * @param item The item from which the extraction is done.
         * @return The extracted information.
         */
        R get(T item);

        /**
         * Collectible returning the encoded key of {@link HasEncodedKey} items
         */
        public static Collectible<HasEncodedKey, String> BY_ENCODED_KEY = new Collectible<HasEncodedKey, String>() {
            @Override
            public String get(HasEncodedKey item) {
                return item.getEncodedKey();
            }
        };

        /**
         * Collectible returning each item of a string collection unchanged
         */
        public static Collectible<String, String> BY_STRING = new Collectible<String, String>() {
            @Override
            public String get(String item) {
                return item;
            }
        };
    }
}
