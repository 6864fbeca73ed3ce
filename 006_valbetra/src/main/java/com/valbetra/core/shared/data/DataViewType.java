package com.valbetra.core.shared.data;

import java.util.Arrays;
import java.util.List;

/**
 * Identifies a screen or tab that shows data items, together with which field kinds it may
 * display.
 */
public enum DataViewType {

    /**
     * Several constants share a line; a constant without arguments shows native fields only,
     * through the no-argument constructor.
     */
    LOANS(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), LOAN_ACCOUNT_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), LOAN_ACCOUNT_SECURITIES_OVERVIEW(
                    Arrays.asList(DataFieldType.NATIVE)), SAVINGS(
                            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), LINE_OF_CREDIT_OVERVIEW,

    CLIENT(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), CLIENT_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), SAVINGS_OVERVIEW(
                    Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    GROUP(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), GROUP_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), LOAN_TRANSACTIONS_LOOKUP,

    SAVINGS_TRANSACTIONS_LOOKUP, ACTIVITIES_LOOKUP, TRANSACTION, JOURNAL_ENTRY,

    BRANCH, BRANCH_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), ORGANIZATION_BRANCHES(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    CENTRE, CENTRE_OVERVIEW(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), ORGANIZATION_CENTRES(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    ORGANIZATION_USERS(Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)), USER, USER_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM)),

    NOTIFICATION_MESSAGE,

    /**
     * For usage with Repayment Data Item. Represents the repayments tab.
     */
    REPAYMENT_REPAYMENTS_COLLECTION,

    /**
     * For usage with Repayment Data Item. Represents the loan account instalments tab.
     */
    LOANS_REPAYMENTS_COLLECTION,

    /**
     * For usage with CurrencyDenominationDataItem Represents the deposits tab.
     *
     */
    DEPOSITS_COLLECTION,

    /**
     * For usage with Portal Account Transactions Data Item. Represents the Account Transactions tab.
     *
     */
    PORTAL_ACCOUNT_TRANSACTION,

    /**
     * The Closed account overview
     */
    CLOSED_ACCOUNTS,

    /**
     * The Portfolio reports tiles tab
     */
    PORTFOLIO_REPORTS,

    /**
     * The Accounts Aging Analysis Data
     */
    ACCOUNTS_AGING_ANALYSIS,

    /**
     * The currencies overview
     */
    CURRENCIES,

    /**
     * The till transactions and till balance
     */
    TILL_TRANSACTIONS,

    /**
     * All Tasks
     */
    ALL_TASKS,

    /**
     * All Tasks related to the central entity (Client)
     */
    CLIENT_TASKS,

    /**
     * All Tasks related to the central entity (Group)
     */
    GROUP_TASKS,

    /**
     * All Tasks related to the (Responsible) User
     */
    USER_TASKS;

    private List<DataFieldType> displayedFieldTypes;

    private DataViewType() {
        // The default is native only, so hasDisplayedCustomFieldTypes is false unless CUSTOM is
        // passed explicitly.
        this(Arrays.asList(DataFieldType.NATIVE));
    }

    /**
     * The list is kept as given and is shared per constant; the lists built with Arrays.asList are
     * fixed-size.
     */
    private DataViewType(List<DataFieldType> displayedFieldTypes) {
        this.displayedFieldTypes = displayedFieldTypes;
    }

    /**
     * Returns if this valbetra view could display custom field types or if it can display only native data fields
     */
    public boolean hasDisplayedCustomFieldTypes() {
        // Only the presence of CUSTOM matters; the order and duplicates in the list have no
        // effect.
        return this.displayedFieldTypes.contains(DataFieldType.CUSTOM);
    }
}
