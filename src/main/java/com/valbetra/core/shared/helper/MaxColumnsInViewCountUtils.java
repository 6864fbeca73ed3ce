package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataViewType;

/**
 * Utility class which contains methods used for verifying the number of filter and/or columns in data views.
 *
 */
public final class MaxColumnsInViewCountUtils {

    private MaxColumnsInViewCountUtils() {
        // These methods should be accessible only through the class itself.
    }

    /**
     * @param numberOfColumns
     *            - current number of columns.
     * @param dataViewType
     *            - the data view type.
     * @return true if the maximum count of columns for this data view type is reached.
     */
    public static boolean isMaxNumberOfColumnsInViewReached (int numberOfColumns, DataViewType dataViewType) {
        int maxNumberOfColumnsInView = getMaxColumnCountPerView(dataViewType);
        // The limit counts as reached only when exceeded, so exactly 50 columns (25 for journal
        // entries) is still allowed.
        return (numberOfColumns > maxNumberOfColumnsInView);
    }

    public static boolean isMaxNumberOfFiltersReached (final int numberOfFilters) {
        // Fixed limit of 50 regardless of view type.
        return numberOfFilters > 50;
    }

    /**
     * @param numberOfFilters
     *            - current number of filters.
     * @param dataViewType
     *            - the data view type.
     * @return true if the maximum count of filters for this data view type is reached.
     */
    public static boolean isMaxNumberOfFiltersInViewReached (final int numberOfFilters, final DataViewType dataViewType) {
        // Uses the column limit, not getMaxFilterCountPerView; both currently return the same
        // numbers.
        final int maxNumberOfFiltersInView = getMaxColumnCountPerView(dataViewType);
        return numberOfFilters > maxNumberOfFiltersInView;
    }

    /**
     * @param dataViewType
     *            - the data view type.
     * @return - the maximum number of columns for a particular data view.
     */
    public static int getMaxColumnCountPerView (DataViewType dataViewType) {
        // Journal entry views allow 25; every other view type allows 50. A null view type throws.
        switch (dataViewType) {
        case JOURNAL_ENTRY:
            return 25;
        default:
            return 50;
        }
    }

    /**
     * @param dataViewType
     *            - the data view type.
     * @return - the maximum number of filters for a particular data view.
     */
    public static int getMaxFilterCountPerView (final DataViewType dataViewType) {
        switch (dataViewType) {
            case JOURNAL_ENTRY:
                return 25;
            default:
                return 50;
        }
    }
}
