/*
 * Holds optional criteria for listing repayments (common filters, a due-by choice and a from/to
 * date range), filled in only through the nested Builder.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.loans.shared.model.filter.RepaymentsFilter;

import java.io.Serializable;

/**
 * Object used as filter when retrieving collections of repayments
 * <p/>
 * Filtering can be done with the below fields combined: fromDate and toDate, dueBy and the common filters.
 *
 */
public final class RepaymentsCollectionFilters  implements Serializable, IsCollectionsFilters{

    private static final long serialVersionUID = 8309129702872670137L;

    /**
     * The builder wraps a single instance created in its constructor, and each setter writes
     * straight into it and returns the builder for chaining.
     */
    public static class Builder {
        private final RepaymentsCollectionFilters REPAYMENTS_COLLECTION_FILTERS;

        private Builder() {
            REPAYMENTS_COLLECTION_FILTERS = new RepaymentsCollectionFilters();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder setCommonFilters(CommonFilters commonFilters) {
            REPAYMENTS_COLLECTION_FILTERS.commonFilters = commonFilters;
            return this;
        }

        public Builder setDueBy(RepaymentsFilter.DueBy dueBy) {
            REPAYMENTS_COLLECTION_FILTERS.dueBy = dueBy;
            return this;
        }

        public Builder setFromDate(DateDTO fromDate) {
            REPAYMENTS_COLLECTION_FILTERS.fromDate = fromDate;
            return this;
        }

        public Builder setToDate(DateDTO toDate) {
            REPAYMENTS_COLLECTION_FILTERS.toDate = toDate;
            return this;
        }

        public RepaymentsCollectionFilters build() {
            // The same instance is returned every time, so setter calls made after build still
            // change the built filter.
            return REPAYMENTS_COLLECTION_FILTERS;
        }
    }


    /**
     * Each filter stays null unless its Builder setter is called.
     */
    private CommonFilters commonFilters;
    private RepaymentsFilter.DueBy dueBy;
    private DateDTO fromDate;
    private DateDTO toDate;

    /**
     * Package-private, so code outside this package obtains instances through Builder.newInstance.
     */
    RepaymentsCollectionFilters() {}



    public CommonFilters getCommonFilters() {
        return commonFilters;
    }

    public RepaymentsFilter.DueBy getDueBy() {
        return dueBy;
    }

    public DateDTO getFromDate() {
        return fromDate;
    }

    public DateDTO getToDate() {
        return toDate;
    }
}
