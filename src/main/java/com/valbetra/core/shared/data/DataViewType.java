package com.valbetra.core.shared.data;

import java.util.Arrays;
import java.util.List;

/**
 * Enum holding types of views. Data fields might be associated with specific view type - e.g. a field might be not displayed
 * in one search view, but be displayed in other view
 */
public enum DataViewType {
    /** Loan Account views */
    LOANS (Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    //overview data views
    LOAN_ACCOUNT_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    /**
     * The funding and securities overviews list NATIVE only, so custom fields are never displayed
     * in them.
     */
    LOAN_ACCOUNT_FUNDING_OVERVIEW(Arrays.asList(DataFieldType.NATIVE)),
    LOAN_ACCOUNT_SECURITIES_OVERVIEW(Arrays.asList(DataFieldType.NATIVE)),

    /** Savings Account views */
    SAVINGS(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    LINE_OF_CREDIT(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    /**
     * Constants with no argument list use the no-arg constructor, which shows NATIVE fields only,
     * so hasDisplayedCustomFieldTypes is false for them. LINE_OF_CREDIT_OVERVIEW is therefore an
     * overview view without custom fields.
     */
    LINE_OF_CREDIT_OVERVIEW,


    /** Client views */
    CLIENT(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    //overview data views
    CLIENT_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    SAVINGS_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    /** Group views */
    GROUP(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    GROUP_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    /** Transaction views */
    LOAN_TRANSACTIONS_LOOKUP,
    SAVINGS_TRANSACTIONS_LOOKUP,
    ACTIVITIES_LOOKUP,
    TRANSACTION,

    /** Journal Entry */
    JOURNAL_ENTRY,

    /** Admin Branches */
    ADMIN_BRANCHES,
    BRANCH_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    BRANCH(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    /** Admin Centre */
    ADMIN_CENTRES,
    CENTRE_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    CENTRE(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    /** Users views */
    USER(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),
    ADMIN_USERS,
    USER_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    /** Message views */
    NOTIFICATION_MESSAGE,
    CLIENT_NOTIFICATION_MESSAGES,
    GROUP_NOTIFICATION_MESSAGES,
    USER_NOTIFICATION_MESSAGES,

    REPAYMENT,

    /** Repayment window view */
    REPAYMENT_REPAYMENTS_COLLECTION,
    LOANS_REPAYMENTS_COLLECTION,
    DEPOSITS_COLLECTION,

    /** Portal Transaction */
    PORTAL_ACCOUNT_TRANSACTION,

    /** Closed accounts view */
    CLOSED_ACCOUNTS,

    PORTFOLIO_REPORTS,

    LOANS_AGING_ANALYSIS,
    OVERDRAFTS_AGING_ANALYSIS,

    /** Currency view */
    CURRENCIES,

    /** Till Transactions */
    TILL_TRANSACTIONS,

    /** Tasks View */
    ALL_TASKS,
    CLIENT_TASKS,
    GROUP_TASKS,
    USER_TASKS,

    /** Document Templates */
    DOCUMENT_TEMPLATES,

    /** Index Rates Settings */
    INDEX_RATES_LIST,
    ;

    private List<DataFieldType> displayedFieldTypes;

    private DataViewType() {
        // The default for views declared without arguments is native fields only.
        this(Arrays.asList(DataFieldType.NATIVE));
    }

    /**
     * The list is not copied. Arrays.asList gives a fixed-size list, and the constructor is
     * private, so only the constants above can supply one.
     */
    private DataViewType(List<DataFieldType> displayedFieldTypes) {
        this.displayedFieldTypes = displayedFieldTypes;
    }

    /**
     * Returns whether the displayed fields for this view type might include custom fields
     */
    public boolean hasDisplayedCustomFieldTypes() {
        // This is true only when CUSTOM was listed for the constant. Every constant listing CUSTOM
        // lists NATIVE too.
        return displayedFieldTypes.contains(DataFieldType.CUSTOM);
    }

    /**
     * Returns whether current data view is used to represent data in overview pages
     * @return {@code true} if overview data view {@code false} otherwise
     */
    public boolean isOverview() {
        // Overview membership is listed here by hand, not derived from the name. A new overview
        // constant must be added to this switch, or it returns false.
        switch (this) {
            case BRANCH_OVERVIEW:
            case CENTRE_OVERVIEW:
            case CLIENT_OVERVIEW:
            case GROUP_OVERVIEW:
            case LINE_OF_CREDIT_OVERVIEW:
            case LOAN_ACCOUNT_OVERVIEW:
            case LOAN_ACCOUNT_FUNDING_OVERVIEW:
            case LOAN_ACCOUNT_SECURITIES_OVERVIEW:
            case SAVINGS_OVERVIEW:
            case USER_OVERVIEW:
                return true;
            default:
                return false;
        }
    }
}
