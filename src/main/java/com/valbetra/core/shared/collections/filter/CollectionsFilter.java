package com.valbetra.core.shared.collections.filter;

import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>
 * Utility class for building method filters for collection types. Creates a filter method with a given predicate which
 * is then applied for every element in the collection.
 * <p>
 * <pre>
 * // Find payment with encodedKey
 * Payment payment = CollectionsFilter.find( collection,
 *                                           new CollectionsFilter.Predicate<Payment> ()
 *                                           {
 *                                               &#064;Override
 *                                               public boolean evaluate( Payment payment )
 *                                               {
 *                                                   return payment.getEncodedKey().equals( payKey );
 *                                               }
 *                                           } );
 * </pre>
 */
public class CollectionsFilter
{
    /**
     * Finds first element in {@code collection} that complies the {@code predicate} evaluation
     * 
     * @param collection
     * @param predicate
     * @return first element found or {@code null}
     */
    public static <T> T find(Collection<? extends T> collection, Predicate<? super T> predicate)
    {
        // A null predicate yields null rather than an exception, so callers cannot tell it apart
        // from "no match".
        if (CollectionUtils.isEmpty(collection) || predicate == null)
        {
            return null;
        }

        // Iteration order is the collection's own, so "first" is only well defined for ordered
        // collections such as lists.
        for (T t : collection)
        {
            if (predicate.evaluate(t))
            {
                return t;
            }
        }
        return null;
    }

    /**
     * Takes a collection and filters it removing all items, that doesn't pass predicate check.
     * 
     * @param collection The collection which needs to be filtered
     * @param predicate The predicate used for filtering
     * 
     * @return new collection, filtered by predicate
     * 
     */
    public static <T> List<T> filter(Collection<? extends T> collection, Predicate<? super T> predicate)
    {
        // A fresh list is always returned, even for empty or null input, so callers may modify it
        // freely.
        List<T> filteredElements = new ArrayList<>();
        if (CollectionUtils.isEmpty(collection))
        {
            return filteredElements;
        }

        for (T t : collection)
        {
            // Unlike find, a null predicate is not guarded here and fails on the first element.
            if (predicate.evaluate(t))
            {
                filteredElements.add(t);
            }
        }
        return filteredElements;
    }

    public interface Predicate<T>
    {
        boolean evaluate(T item);
    }
}
