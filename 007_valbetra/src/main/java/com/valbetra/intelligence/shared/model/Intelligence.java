/*
 * Fixed catalogue of the indicators that reports and snapshots are built from. Each Indicator
 * constant carries its Category, its value Type, a decimal precision and the list of Filter
 * dimensions it can be sliced by; the three small enums exist to describe those attributes. Every
 * constructor funnels into one four-argument constructor, which fills in a precision of 0 and an
 * empty filter list when they are omitted. A separate usage flag marks the two trailing constants
 * as unused, and isActive reports that flag.
 */
package com.valbetra.intelligence.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Intelligence {

    /**
     * Reports, Indicators, and other concepts in Intelligence are broken down
     * to these categories
     */
    public static enum Category {
        OUTREACH, SAVINGS_PORTFOLIO, LOAN_PORTFOLIO, RISK_ANALYSIS, ORGANIZATION
    }

    /**
     * Value types of the indicators
     */
    public static enum Type {
        NUMBER, PERCENTAGE, MONEY
    }

    /**
     * Indicators can be filtered by these options
     */
    public static enum Filter {
        BRANCH, CENTRE, OFFICER, LOAN_PRODUCT, SAVINGS_PRODUCT
    }

    /**
     * List of standard Intelligence Indicators
     */
    public static enum Indicator {
        // Monitoring operations and relationships
        /* OUTREACH DOMAIN */
        NUM_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        /**
         * Outreach client counts can be narrowed by branch, centre or officer, but their filter
         * lists name no product.
         */
        NUM_ACTIVE_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_INACTIVE_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_OPEN_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_CLOSED_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_EXITED_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_PENDING_APPROVAL_CLIENTS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        /**
         * Borrowing counts add LOAN_PRODUCT to their filters, so they can also be split by loan
         * product.
         */
        NUM_GROUPS_BORROWING(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
        /**
         * Passes a precision of 2 through the four-argument constructor, so its value carries two
         * decimal places; constants without that argument get 0.
         */
        AVERAGE_GROUP_SIZE(Category.OUTREACH, Type.NUMBER, 2, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_GROUP_BORROWERS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_INDIVIDUAL_BORROWERS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PERCENTAGE_OF_FEMALE_BORROWERS(Category.OUTREACH, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),
        /**
         * Saving counts take SAVINGS_PRODUCT instead of LOAN_PRODUCT as their product filter.
         */
        NUM_GROUPS_SAVING(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
        NUM_INDIVIDUAL_SAVERS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
        NUM_GROUP_SAVERS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
        NUM_GROUPS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.OFFICER)),
        NUM_HYBRID_GROUPS_BORROWING(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_HYBRID_GROUP_BORROWERS(Category.OUTREACH, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),

        // Monitoring the Savings portfolio
        /* SAVINGS PORTFOLIO */
        NUM_ACTIVE_SAVINGS_ACCOUNTS(Category.SAVINGS_PORTFOLIO, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
        /**
         * MONEY marks an amount of currency, as opposed to a count or a percentage.
         */
        TOTAL_DEPOSITS(Category.SAVINGS_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
        		Filter.SAVINGS_PRODUCT, Filter.OFFICER)),
        INTEREST_PAYABLE(Category.SAVINGS_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.SAVINGS_PRODUCT, Filter.OFFICER)),

        // Monitoring the loan portfolio
        /* LOAN PORTFOLIO */
        NUM_LOANS_OUTSTANDING(Category.LOAN_PORTFOLIO, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_LOANS_PENDING_DISBURSAL(Category.LOAN_PORTFOLIO, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_LOANS_IN_ARREARS(Category.LOAN_PORTFOLIO, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_LOANS_AWAITING_APPROVAL(Category.LOAN_PORTFOLIO, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PORTFOLIO_PENDING_DISBURSAL(Category.LOAN_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        GROSS_LOAN_PORTFOLIO(Category.LOAN_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        AVERAGE_LOAN_BALANCE(Category.LOAN_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        TOTAL_DISBURSED_ACTIVE_LOANS(Category.LOAN_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PROJECTED_LOAN_INTEREST_EARNINGS(Category.LOAN_PORTFOLIO, Type.MONEY, Arrays.asList(Filter.BRANCH,
                Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),

        // Monitoring loan portfolio health and risk
        /* RISK ANALYSIS */
        PORTFOLIO_PERCENT_AT_RISK(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PORTFOLIO_VALUE_AT_RISK(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        /**
         * The PAR constants are PERCENTAGE values, while the VAR constants below are MONEY; both
         * keep the branch, centre, loan product and officer filters.
         */
        PAR_7_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_15_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_30_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_90_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_7_30_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_30_90_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_90_180_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        PAR_180_360_DAYS(Category.RISK_ANALYSIS, Type.PERCENTAGE, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        VAR_7_DAYS(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT,
                Filter.OFFICER)),
        VAR_15_DAYS(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT,
                Filter.OFFICER)),
        VAR_30_DAYS(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT,
                Filter.OFFICER)),
        VAR_90_DAYS(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT,
                Filter.OFFICER)),
        INTEREST_IN_SUSPENSE(Category.RISK_ANALYSIS, Type.MONEY, Arrays.asList(Filter.BRANCH, Filter.CENTRE, Filter.LOAN_PRODUCT, Filter.OFFICER)),

        // Monitoring the organization at large
        /* ORGANIZATION */
        NUM_BRANCHES(Category.ORGANIZATION, Type.NUMBER, Arrays.asList(Filter.BRANCH)),
        /**
         * Organization indicators other than NUM_LOAN_ACCOUNTS accept only the BRANCH filter.
         */
        NUM_CREDIT_OFFICERS(Category.ORGANIZATION, Type.NUMBER, Arrays.asList(Filter.BRANCH)),
        /**
         * Like AVERAGE_GROUP_SIZE, the per-branch and per-officer ratios are built with a
         * precision of 2.
         */
        NUM_LOANS_PER_BRANCH(Category.ORGANIZATION, Type.NUMBER, 2, Arrays.asList(Filter.BRANCH)),
        NUM_LOANS_PER_CREDIT_OFFICER(Category.ORGANIZATION, Type.NUMBER, 2, Arrays.asList(Filter.BRANCH)),
        NUM_LOAN_ACCOUNTS(Category.ORGANIZATION, Type.NUMBER, Arrays.asList(Filter.BRANCH, Filter.CENTRE,
                Filter.LOAN_PRODUCT, Filter.OFFICER)),
        NUM_USERS(Category.ORGANIZATION, Type.NUMBER, Arrays.asList(Filter.BRANCH)),

        // Unused indicators
        @Deprecated
        UNIQUE_ACCOUNTS(null, null, FieldUsage.UNUSED),
        /**
         * Built with a null category and type, an empty filter list and FieldUsage.UNUSED, so
         * getCategory and getType return null and isActive returns false; code walking values()
         * has to expect these.
         */
        SEPERATOR(null, null, FieldUsage.UNUSED);

        private final Category category;

        private final Type type;

        /**
         * The initializer value never survives, since every constructor ends in the four-argument
         * one that assigns filters.
         */
        private List<Filter> filters = new ArrayList<Intelligence.Filter>();

        private final int decimalPrecision;

        /**
         * Stays ACTIVE except for constants built through the FieldUsage constructor.
         */
        private FieldUsage usage = FieldUsage.ACTIVE;

        /**
         * Stores the given list as is; for constants declared with Arrays.asList, that is a
         * fixed-size list.
         */
        private Indicator(Category category, Type type, int decimalPrecision, List<Filter> filters) {
            this.category = category;
            this.type = type;
            this.decimalPrecision = decimalPrecision;
            this.filters = filters;
        }

        /**
         * Defaults the precision to 0.
         */
        private Indicator(Category category, Type type, List<Filter> filters) {
            this(category, type, 0, filters);
        }

        /**
         * Defaults to a precision of 0 and a fresh, empty filter list.
         */
        private Indicator(Category category, Type type) {
            this(category, type, 0, new ArrayList<Intelligence.Filter>());
        }

        /**
         * Overloaded constructor to set indicator usage
         */
        private Indicator(Category category, Type type, FieldUsage usage) {
            this(category, type, 0, new ArrayList<Intelligence.Filter>());
            // Assigned after the delegating call because this(...) has to be the first statement
            // and the four-argument constructor takes no usage.
            this.usage = usage;
        }

        public Category getCategory() {
            return category;
        }

        public Type getType() {
            return type;
        }

        /**
         * 0 for most constants; 2 for AVERAGE_GROUP_SIZE, NUM_LOANS_PER_BRANCH and
         * NUM_LOANS_PER_CREDIT_OFFICER.
         */
        public int getDecimalPrecision() {
            return decimalPrecision;
        }

        /**
         * Returns the constant's own list, which every caller shares. For Arrays.asList lists, add
         * and remove throw UnsupportedOperationException, so treat the result as read-only.
         */
        public List<Filter> getFilters() {
            return filters;
        }

        /**
         * Builds a new fixed-size list on each call, holding six borrower and loan counts in this
         * order.
         */
        public static List<Indicator> getDefaultIndicatorsList() {
            return Arrays.asList(NUM_INDIVIDUAL_BORROWERS, NUM_GROUPS_BORROWING, NUM_HYBRID_GROUPS_BORROWING,
                    NUM_LOANS_AWAITING_APPROVAL, NUM_LOANS_OUTSTANDING, NUM_LOANS_IN_ARREARS);
        }

        /**
         * Determine if indicator usage classifier is active
         * 
         * @return True if FieldUsage.ACTIVE
         */
        public boolean isActive() {
            // Calls equals on the constant, so a null usage yields false instead of throwing;
            // among the constants shown, only UNIQUE_ACCOUNTS and SEPERATOR return false.
            return FieldUsage.ACTIVE.equals(usage);
        }
    }


}
