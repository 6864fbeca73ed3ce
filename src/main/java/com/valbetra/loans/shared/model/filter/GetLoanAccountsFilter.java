/*
 * Holds the criteria for looking up loan accounts by holder, plus paging limits, the fetch groups
 * to load and two flags for loading guaranties and investors. Instances come only from the nested
 * Builder, reached through newGetLoanAccountsFilter(). Setters chain on the builder, then build()
 * copies every builder field into a new filter that has no setters of its own. equals and hashCode
 * let two filters with the same criteria act as one value.
 */
package com.valbetra.loans.shared.model.filter;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.Arrays;
import java.util.List;

public class GetLoanAccountsFilter {

    private String holderId;
    private String holderKey;
    private AccountHolderType holderType;
    private Integer limit;
    private Integer offset;
    private List<String> fetchGroups;
    private boolean fetchGuaranties;
    private boolean fetchInvestors;

    /**
     * Private, so the builder is the only way to create a filter; the fetchGroups list is copied
     * by reference, so later changes to the list passed in show through this filter.
     */
    private GetLoanAccountsFilter(Builder builder) {
        holderId = builder.holderId;
        holderKey = builder.holderKey;
        holderType = builder.holderType;
        limit = builder.limit;
        offset = builder.offset;
        fetchGroups = builder.fetchGroups;
        fetchGuaranties = builder.fetchGuaranties;
        fetchInvestors = builder.fetchInvestors;
    }

    public static Builder newGetLoanAccountsFilter() {
        return new Builder();
    }

    public String getHolderId() {
        return holderId;
    }

    public AccountHolderType getHolderType() {
        return holderType;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public List<String> getFetchGroups() {
        return fetchGroups;
    }

    public String getHolderKey() {
        return holderKey;
    }

    public boolean getFetchGuaranties() {
        return fetchGuaranties;
    }

    public boolean getFetchInvestors() {
        return fetchInvestors;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes rather than using instanceof means a subclass instance never equals a
        // plain filter, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final GetLoanAccountsFilter that = (GetLoanAccountsFilter) o;

        if (holderId != null ? !holderId.equals(that.holderId) : that.holderId != null) {
            return false;
        }
        if (holderKey != null ? !holderKey.equals(that.holderKey) : that.holderKey != null) {
            return false;
        }
        if (holderType != that.holderType) {
            return false;
        }
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) {
            return false;
        }
        if (offset != null ? !offset.equals(that.offset) : that.offset != null) {
            return false;
        }
        if (fetchGuaranties != that.fetchGuaranties) {
            return false;
        }
        if (fetchInvestors != that.fetchInvestors) {
            return false;
        }
        return fetchGroups != null ? fetchGroups.equals(that.fetchGroups) : that.fetchGroups == null;
    }

    /**
     * Mixes the six reference fields with the usual multiply-by-31 step, with null counting as 0;
     * the two boolean flags are left out, so filters differing only in those flags hash alike
     * while equals still tells them apart. With only limit set to 5, the result runs 0, 0, 0, 5,
     * 155, 4805.
     */
    @Override
    public int hashCode() {
        int result = holderId != null ? holderId.hashCode() : 0;
        result = 31 * result + (holderKey != null ? holderKey.hashCode() : 0);
        result = 31 * result + (holderType != null ? holderType.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (offset != null ? offset.hashCode() : 0);
        result = 31 * result + (fetchGroups != null ? fetchGroups.hashCode() : 0);
        return result;
    }


    /**
     * Builder static class used to build GetLoanAccountsFilter instances.
     */
    public static final class Builder {
        private String holderId;
        private String holderKey;
        private AccountHolderType holderType;
        private Integer limit;
        private Integer offset;
        private List<String> fetchGroups;
        private boolean fetchGuaranties;
        private boolean fetchInvestors;

        /**
         * Each call makes a new filter from the builder's current fields, so one builder can
         * produce several filters, and they share the same fetchGroups list.
         */
        public GetLoanAccountsFilter build() {
            return new GetLoanAccountsFilter(this);
        }

        public Builder holderId(final String holderId) {
            this.holderId = holderId;
            return this;
        }

        public Builder holderKey(final String holderKey) {
            this.holderKey = holderKey;
            return this;
        }

        public Builder holderType(final AccountHolderType holderType) {
            this.holderType = holderType;
            return this;
        }

        public Builder limit(final Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder offset(final Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder fetchGroups(final List<String> fetchGroups) {
            this.fetchGroups = fetchGroups;
            return this;
        }

        /**
         * A null array leaves any earlier value in place, unlike the List overload, which clears
         * it on null. Arrays.asList gives a fixed-size list backed by the array, so nothing can be
         * added to it and writes to the array show in the filter.
         */
        public Builder fetchGroups(final String[] fetchGroups) {
            if (fetchGroups == null) {
                return this;
            }
            this.fetchGroups = Arrays.asList(fetchGroups);
            return this;
        }

        public Builder fetchGuaranties(final boolean fetchGuaranties) {
            this.fetchGuaranties = fetchGuaranties;
            return this;
        }

        public Builder fetchInvestors(final boolean fetchInvestors) {
            this.fetchInvestors = fetchInvestors;
            return this;
        }
    }
}
