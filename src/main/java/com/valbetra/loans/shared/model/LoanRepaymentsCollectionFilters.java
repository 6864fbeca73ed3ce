/*
 * Holds the criteria for searching loan repayments: shared filters, a repayment due date and a
 * flag for accounts with fees and penalties. Callers get an instance through
 * Builder.newInstance(), chain its setters and finish with build(). The builder creates one
 * instance up front, writes each setter's value straight into its fields, and hands that same
 * instance back.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.DateDTO;

import java.io.Serializable;

/**
 * A class holding all the possible fields that can be used to search loan repayments
 */
public final class LoanRepaymentsCollectionFilters implements Serializable, IsCollectionsFilters {

    /**
     * Serial version UID for passivation
     */
    private static final long serialVersionUID = -1045919873247236957L;

    private CommonFilters commonFilters;

    /** repayment due date to filter on */
    private DateDTO dueDate;

    /** whether accounts with fees and penalties are included */
    private Boolean includeAccountsWithFeesAndPenalties;


    /**
     * Package-private, so code outside this package has to go through the Builder; fields never
     * set stay null.
     */
    LoanRepaymentsCollectionFilters() {}

    public CommonFilters getCommonFilters() {
        return commonFilters;
    }

    public DateDTO getDueDate() {
        return dueDate;
    }

    /**
     * Returns the boxed value, so null means the flag was never set on the builder, as distinct
     * from false.
     */
    public Boolean isIncludeAccountsWithFeesAndPenalties() {
        return includeAccountsWithFeesAndPenalties;
    }

    public static class Builder {

        private final LoanRepaymentsCollectionFilters loanRepaymentsCollectionFilters;

        private Builder() {
            loanRepaymentsCollectionFilters = new LoanRepaymentsCollectionFilters();
        }

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder setCommonFilters(CommonFilters commonFilters) {
            loanRepaymentsCollectionFilters.commonFilters = commonFilters;
            return this;
        }

        public Builder setDueDate(DateDTO dueDate) {
            loanRepaymentsCollectionFilters.dueDate = dueDate;
            return this;
        }

        public Builder setIncludeAccountsWithFeesAndPenalties(Boolean includeAccountsWithFeesAndPenalties) {
            loanRepaymentsCollectionFilters.includeAccountsWithFeesAndPenalties = includeAccountsWithFeesAndPenalties;
            return this;
        }

        /**
         * Returns the instance the builder has been filling, not a copy, so setter calls made
         * after build() still change the object already returned.
         */
        public LoanRepaymentsCollectionFilters build() {
            return loanRepaymentsCollectionFilters;
        }

    }

}
