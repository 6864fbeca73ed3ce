package com.valbetra.core.shared.data;

/**
 * Contains all the sorting orders for a field.
 * 
 */
public enum SortingOrder {

    ASCENDING,

    DESCENDING,

    /**
     * Not covered by toQueryString, and isAscending and getComparisonSign treat it as descending.
     */
    ASCENDING_IGORE_CASE;

    /**
     * Returns whether the order is ascending or not.
     * 
     * @return <code>true</code> if the order is ascending, otherwise <code>false</code>
     */
    public boolean isAscending() {
        // Only ASCENDING returns true; ASCENDING_IGORE_CASE returns false even though it sorts
        // ascending.
        return this == ASCENDING;
    }

    /**
     * Converts the order to a query string.
     * 
     * @return a string representation usable for querying the database, empty for other orders
     */
    public String toQueryString() {
        // ASCENDING_IGORE_CASE falls through the switch and yields the empty string, so callers
        // must supply their own ordering clause for it.
        String result = "";
        switch (this) {
            case ASCENDING: {
                result = "ASC";
                break;
            }
            case DESCENDING: {
                result = "DESC";
                break;
            }
        }

        return result;
    }

    /**
     * Returns the comparison sign if used in a comparator.
     * 
     * @return the sign this comparison order represents
     */
    public int getComparisonSign() {
        // Every order except ASCENDING, including ASCENDING_IGORE_CASE, gives -1, reversing the
        // comparator result.
        int result = -1;
        if (this == ASCENDING) {
            result = 1;
        }

        return result;
    }
}
