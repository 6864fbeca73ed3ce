package com.valbetra.loans.server.model.cache.calculators;

/**
 * Interface used to define multiple key for the same type of caching value.
 */
public interface IsBaseBalanceCalculatorCacheKey {
}
