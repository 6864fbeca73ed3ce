/*
 * Lists the data views and, for each one, the field types it displays. Views built with the
 * no-argument constructor show native fields only. Views given an explicit list show both native
 * and custom fields. hasDisplayedCustomFieldTypes reads that list to tell callers whether custom
 * fields may be appended to a view.
 */
package com.valbetra.core.shared.data;

import java.util.Arrays;
import java.util.List;

/**
 * Defines the available views and whether custom fields could be appended to them
 * 
 */
public enum DataViewType {

    /**
     * Constants written with an argument list get NATIVE and CUSTOM. Bare constants such as
     * TRANSACTION, CENTRE or USER use the no-argument constructor and get NATIVE only.
     */
    LOANS( Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), LOAN_ACCOUNT_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), SAVINGS( Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), CLIENT(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), CLIENT_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), SAVINGS_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), GROUP(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), GROUP_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), LOAN_TRANSACTIONS_LOOKUP, SAVINGS_TRANSACTIONS_LOOKUP, ACTIVITIES_LOOKUP, TRANSACTION, JOURNAL_ENTRY, BRANCH, BRANCH_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), ORGANIZATION_BRANCHES(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), CENTRE, CENTRE_OVERVIEW(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), ORGANIZATION_CENTRES(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), ORGANIZATION_USERS(
            Arrays.asList(DataFieldType.NATIVE, DataFieldType.CUSTOM) ), USER, USER_OVERVIEW(Arrays.asList(
            DataFieldType.NATIVE, DataFieldType.CUSTOM) ), NOTIFICATION_MESSAGE, REPAYMENT_REPAYMENTS_COLLECTION, LOANS_REPAYMENTS_COLLECTION, DEPOSITS_COLLECTION, PORTAL_ACCOUNT_TRANSACTION, CLOSED_ACCOUNTS, PORTFOLIO_REPORTS, ACCOUNTS_AGING_ANALYSIS, CURRENCIES, TILL_TRANSACTIONS;


    /**
     * Set only in the constructor. Each constant holds a fixed-size list built by Arrays.asList.
     */
    private List<DataFieldType> displayedFieldTypes;

    private DataViewType() {
        // Delegates with NATIVE alone, so hasDisplayedCustomFieldTypes returns false for these
        // views.
        this( Arrays.asList(DataFieldType.NATIVE) );
    }

    private DataViewType(List<DataFieldType> displayedCustomFieldTypes) {
        this.displayedFieldTypes = displayedCustomFieldTypes;
    }

    public boolean hasDisplayedCustomFieldTypes() {
        // True only when CUSTOM is in the list. For example, LOANS and GROUP_OVERVIEW give true,
        // while TRANSACTION and CURRENCIES give false.
        return displayedFieldTypes.contains(DataFieldType.CUSTOM);
    }

}
