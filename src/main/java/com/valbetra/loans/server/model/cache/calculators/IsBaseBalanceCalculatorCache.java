package com.valbetra.loans.server.model.cache.calculators;

/**
 *  Defines the contract of a cache used by the balance calculators. It is responsible for storing and retrieving
 *  the cached data used during the balance calculation.
 *
 *  @param <V> the type that will be cached
 *  @param <K> the key that will be used to identify each value
 */
public interface IsBaseBalanceCalculatorCache<K extends IsBaseBalanceCalculatorCacheKey, V> {

  /**
   * @param key The key to be used to find the value
   *
   * @return The value that is contained in the cache, or null if it does not exists.
   */
  V getValue(K key);

  /**
   * Adds the given value to the cache.
   *
   * @param key The key to be used to find the value
   * @param value The value to be cached
   */
  V putValue(K key, V value);

}
