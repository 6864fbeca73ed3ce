/*
 * Maps each list view type to the data field that holds the branch, centre, credit officer or
 * group key of its rows, so a caller can build a filter on that column, and tells whether a view
 * type offers branch or user filtering. The four getters share one shape: a switch over the view
 * type that leaves the result null for any type without a case, so callers must check for null
 * before using the field. The two boolean checks work the other way round, naming only the view
 * types that lack the filter and answering true for all others. No method keeps state, so calls
 * can come in any order.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.intelligence.shared.data.ProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

public class CustomViewsSharedHelper {
    /**
     * Gets the branch {@link DataField} based on data view type
     *
     * @param viewType is the data view type
     */
    public static DataField getBranchDataField(DataViewType viewType) {
        // Starts as null so that a view type with no case below, such as BRANCH or
        // NOTIFICATION_MESSAGE, comes back as null; a null viewType makes the enum switch throw
        // NullPointerException before this value is used.
        DataField dataField = null;
        switch (viewType) {
            case ACTIVITIES_LOOKUP:
                dataField = ActivityDataField.BRANCH_KEY;
                break;
            // ADMIN_USERS falls through to USER, so both views filter on the same user branch key.
            case ADMIN_USERS:
            case USER:
                dataField = UserDataField.BRANCH_KEY;
                break;
            case CENTRE:
                dataField = CentreDataField.BRANCH_KEY;
                break;
            case CLIENT:
                dataField = ClientsDataField.BRANCH_KEY;
                break;
            // DEPOSITS_COLLECTION reads the branch from the savings field, the same one that
            // SAVINGS and OVERDRAFTS_AGING_ANALYSIS use further down.
            case DEPOSITS_COLLECTION:
                dataField = SavingsDataField.BRANCH_KEY;
                break;
            case GROUP:
                dataField = GroupsDataField.BRANCH_KEY;
                break;
            case JOURNAL_ENTRY:
                dataField = GLJournalEntryDataField.BRANCH_KEY;
                break;
            // Both transaction lookups share the one transactions field here, unlike the officer
            // lookup below, which splits them by account kind.
            case LOAN_TRANSACTIONS_LOOKUP:
            case SAVINGS_TRANSACTIONS_LOOKUP:
                dataField = TransactionsDataField.BRANCH_KEY;
                break;
            // The three loan-based views fall through to the loans branch key.
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
            case LOANS_AGING_ANALYSIS:
                dataField = LoansDataField.BRANCH_KEY;
                break;
            case OVERDRAFTS_AGING_ANALYSIS:
            case SAVINGS:
                dataField = SavingsDataField.BRANCH_KEY;
                break;
            case PORTFOLIO_REPORTS:
                dataField = ProductDataField.BRANCH_KEY;
                break;
            case REPAYMENT:
                dataField = RepaymentDataField.BRANCH_KEY;
                break;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                dataField = RepaymentCollectionDataField.BRANCH_KEY;
                break;
        }
        return dataField;
    }

    /**
     * Gets the centre {@link DataField} based on data view type
     *
     * @param viewType is the data view type
     */
    public static DataField getCentreDataField(DataViewType viewType) {
        // Covers fewer view types than the branch lookup: ADMIN_USERS, USER, CENTRE, JOURNAL_ENTRY
        // and PORTFOLIO_REPORTS have no case here, so they get null.
        DataField dataField = null;
        switch (viewType) {
            // For activities the centre comes from the assigned centre key rather than a plain
            // centre key.
            case ACTIVITIES_LOOKUP:
                dataField = ActivityDataField.ASSIGNED_CENTRE_KEY;
                break;
            case CLIENT:
                dataField = ClientsDataField.CENTRE_KEY;
                break;
            case DEPOSITS_COLLECTION:
                dataField = SavingsDataField.CENTRE_KEY;
                break;
            case GROUP:
                dataField = GroupsDataField.CENTRE_KEY;
                break;
            case LOAN_TRANSACTIONS_LOOKUP:
            case SAVINGS_TRANSACTIONS_LOOKUP:
                dataField = TransactionsDataField.CENTRE_KEY;
                break;
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
            case LOANS_AGING_ANALYSIS:
                dataField = LoansDataField.CENTRE_KEY;
                break;
            case OVERDRAFTS_AGING_ANALYSIS:
            case SAVINGS:
                dataField = SavingsDataField.CENTRE_KEY;
                break;
            case REPAYMENT:
                dataField = RepaymentDataField.CENTRE_KEY;
                break;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                dataField = RepaymentCollectionDataField.CENTRE_KEY;
                break;
        }
        return dataField;
    }

    /**
     * Gets the user {@link DataField} based on data view type
     *
     * @param viewType is the data view type
     */
    public static DataField getOfficerDataField(DataViewType viewType) {
        // Activities use the activity's user key as the officer; every other view listed here uses
        // a credit officer key.
        DataField dataField = null;
        switch (viewType) {
            case ACTIVITIES_LOOKUP:
                dataField = ActivityDataField.USER_KEY;
                break;
            case CLIENT:
                dataField = ClientsDataField.CREDIT_OFFICER_KEY;
                break;
            case DEPOSITS_COLLECTION:
                dataField = SavingsDataField.CREDIT_OFFICER_KEY;
                break;
            // Transaction lookups do not use the transactions field here: savings transactions
            // read the savings officer key, and loan transactions read the loans officer key.
            case SAVINGS_TRANSACTIONS_LOOKUP:
                dataField = SavingsDataField.CREDIT_OFFICER_KEY;
                break;
            case GROUP:
                dataField = GroupsDataField.CREDIT_OFFICER_KEY;
                break;
            case LOAN_TRANSACTIONS_LOOKUP:
                dataField = LoansDataField.CREDIT_OFFICER_KEY;
                break;
            case LOANS:
            case LOANS_REPAYMENTS_COLLECTION:
            case LOANS_AGING_ANALYSIS:
                dataField = LoansDataField.CREDIT_OFFICER_KEY;
                break;
            case OVERDRAFTS_AGING_ANALYSIS:
            case SAVINGS:
                dataField = SavingsDataField.CREDIT_OFFICER_KEY;
                break;
            case REPAYMENT:
                dataField = RepaymentDataField.CREDIT_OFFICER_KEY;
                break;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                dataField = RepaymentCollectionDataField.CREDIT_OFFICER_KEY;
                break;
        }
        return dataField;
    }

    /**
     * Gets the group {@link DataField} based on data view type
     *
     * @param viewType is the data view type
     */
    public static DataField getGroupDataField(DataViewType viewType) {
        // Only the three collection views have a group filter field; every other view type, LOANS
        // and SAVINGS included, gets null.
        DataField dataField = null;
        switch (viewType) {
            case DEPOSITS_COLLECTION:
                dataField = SavingsDataField.GROUP_FILTER_KEY;
                break;
            case LOANS_REPAYMENTS_COLLECTION:
                dataField = LoansDataField.GROUP_FILTER_KEY;
                break;
            case REPAYMENT_REPAYMENTS_COLLECTION:
                dataField = RepaymentCollectionDataField.GROUP_FILTER_KEY;
                break;
        }
        return dataField;
    }

    /**
     * Returns true if the view type supports branch filter
     * @param dataViewType is the data view type
     * @return true if the view type supports branch filter
     */
    public static boolean hasBranchFilter(DataViewType dataViewType) {
        // The default answers true for every type not listed, and this list is kept apart from the
        // getters: for example ALL_TASKS answers true here while getBranchDataField returns null
        // for it, so a caller pairing the two still needs the null check.
        switch (dataViewType) {
            case BRANCH:
            case NOTIFICATION_MESSAGE:
            case LINE_OF_CREDIT:
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns true if the view type supports user filter
     * @param dataViewType is the data view type
     * @return true if the view type supports user filter
     */
    public static boolean hasUserFilter(DataViewType dataViewType) {
        // USER and CENTRE lack a user filter but keep a branch filter; the other three entries are
        // the same as in the branch list above.
        switch (dataViewType) {
            case USER:
            case CENTRE:
            case BRANCH:
            case LINE_OF_CREDIT:
            case NOTIFICATION_MESSAGE:
                return false;
            default:
                return true;
        }
    }
}
