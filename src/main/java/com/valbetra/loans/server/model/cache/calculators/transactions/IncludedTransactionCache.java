package com.valbetra.loans.server.model.cache.calculators.transactions;

import com.valbetra.loans.server.model.cache.calculators.IsBaseBalanceCalculatorCache;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of {@link IsBaseBalanceCalculatorCache}  for the cache that stores the values of the
 * transaction that need to be included in the balance calculation.
 */
public class IncludedTransactionCache implements IsBaseBalanceCalculatorCache<IncludedTransactionsCacheKey, Boolean> {

    /**
     * Keys are compared with equals and hashCode, so two keys built from equal dates and the same
     * filter type share one entry.
     */
    private Map<IncludedTransactionsCacheKey, Boolean> values;

    public IncludedTransactionCache() {
        this.values = new HashMap<>();
    }

    @Override
    public Boolean getValue(IncludedTransactionsCacheKey key) {
        // Returns null both for a key never stored and for a null value stored under it, so a
        // caller cannot tell the two apart.
        return values.get(key);
    }

    @Override
    public Boolean putValue(IncludedTransactionsCacheKey key, Boolean value) {
        // Returns the value that was replaced, or null when the key was new.
        return values.put(key, value);
    }
}
