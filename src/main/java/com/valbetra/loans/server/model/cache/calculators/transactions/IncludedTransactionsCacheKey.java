package com.valbetra.loans.server.model.cache.calculators.transactions;

import com.valbetra.core.server.model.SQLFilterType;
import com.valbetra.loans.server.model.cache.calculators.IsBaseBalanceCalculatorCacheKey;

import java.util.Date;
import java.util.Objects;

/**
 * A class used as a key for {@link IncludedTransactionCache}.
 */
public class IncludedTransactionsCacheKey implements IsBaseBalanceCalculatorCacheKey {

    /**
     * The until date.
     */
    private Date untilDate;

    /**
     * The transaction entry date.
     */
    private Date transactionEntryDate;

    /**
     * The filter type.
     */
    private SQLFilterType filterType;

    /**
     * Constructor that builds the object with all its fields.
     *
     * @param untilDate            The new until date
     * @param transactionEntryDate The new transaction entry date
     * @param filterType           The new filter type
     */
    public IncludedTransactionsCacheKey(final Date untilDate,
                                        final Date transactionEntryDate,
                                        final SQLFilterType filterType) {
        this.untilDate = untilDate;
        this.transactionEntryDate = transactionEntryDate;
        this.filterType = filterType;
    }

    @Override
    public boolean equals(final Object o) {
        // Dates are compared by value, so separate Date objects holding the same instant give
        // equal keys.
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals this key even with
        // equal fields.
        if (o == null || getClass() != o.getClass()) return false;
        final IncludedTransactionsCacheKey that = (IncludedTransactionsCacheKey)o;
        // Null dates are allowed and equal only to null; the filter type is compared by reference,
        // which works because it is an enum.
        return Objects.equals(untilDate, that.untilDate) &&
               Objects.equals(transactionEntryDate, that.transactionEntryDate) &&
               filterType == that.filterType;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, keeping equal keys in the same hash bucket.
        // Changing a Date after the key is stored changes this value, and the entry can then no
        // longer be found.
        return Objects.hash(untilDate, transactionEntryDate, filterType);
    }
}
