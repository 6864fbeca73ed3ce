/*
 * Maps each data item type to the data field that holds the key of its assigned credit officer
 * (user) or of its branch, using two private lookup tables filled once by static initializers when
 * the class loads. Callers ask hasUserAssignment or hasBranchAssignment first and then fetch the
 * field; both getters return null for a type with no entry, so the check and the getter always
 * agree. Every type in the officer table also appears in the branch table, while the branch table
 * covers many more types, including transactions, products and journal entries.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.intelligence.shared.data.ProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to provide the direct assignment fields for the data items according to their assignments
 * to: user(credit officer) or branch
 */
public class DataItemsAssignmentsHelper
{

    /**
     * Value is the field in items of the key type that stores the credit officer's key; exactly
     * five types are entered below, and only these make hasUserAssignment return true.
     */
    private static final Map<DataItemType, DataField> TYPES_WITH_OFFICER_ASSIGNMENTS = new HashMap<DataItemType, DataField>();
    static
    {
        // Each type points to the field enum of its own module, since every item type stores the
        // officer key in a different column.
        TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.CLIENT, ClientsDataField.CREDIT_OFFICER_KEY);
        TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.GROUP, GroupsDataField.CREDIT_OFFICER_KEY);
        TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.LOANS, LoansDataField.CREDIT_OFFICER_KEY);
        TYPES_WITH_OFFICER_ASSIGNMENTS.put(
                DataItemType.SAVINGS,
                SavingsDataField.CREDIT_OFFICER_KEY);
        TYPES_WITH_OFFICER_ASSIGNMENTS.put(
                DataItemType.REPAYMENT_COLLECTION,
                RepaymentCollectionDataField.CREDIT_OFFICER_KEY);
    }

    /**
     * A null type gives false, because a HashMap accepts null in containsKey.
     */
    public static boolean hasUserAssignment(DataItemType dataItemType)
    {
        return TYPES_WITH_OFFICER_ASSIGNMENTS.containsKey(dataItemType);
    }

    public static DataField getUserAssignmentFieldByItemType(DataItemType dataItemType)
    {
        // Returns null for a type with no officer entry, for example JOURNAL_ENTRY, which has only
        // a branch field.
        if (TYPES_WITH_OFFICER_ASSIGNMENTS.containsKey(dataItemType))
        {
            return TYPES_WITH_OFFICER_ASSIGNMENTS.get(dataItemType);
        }
        return null;
    }

    /**
     * Declared after the officer methods, but static initializers run in textual order during
     * class initialization, so both maps are full before any static method here can be called.
     */
    private static final Map<DataItemType, DataField> TYPES_WITH_BRANCH_ASSIGNMENTS = new HashMap<DataItemType, DataField>();
    static
    {
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.CLIENT, ClientsDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.GROUP, GroupsDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.LOANS, LoansDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.SAVINGS, SavingsDataField.BRANCH_KEY);
        // TRANSACTION and every transaction variant further down share
        // TransactionsDataField.BRANCH_KEY, so a branch filter reads the same column for all of
        // them.
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.TRANSACTION,
                TransactionsDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.JOURNAL_ENTRY,
                GLJournalEntryDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.CENTRE, CentreDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.USER, UserDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.REPAYMENT, RepaymentDataField.BRANCH_KEY);

        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.REPAYMENT_COLLECTION,
                RepaymentCollectionDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.ACTIVITY,
                ActivityDataField.BRANCH_KEY);

        // product data items
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.PRODUCT, ProductDataField.BRANCH_KEY);
        // - revenue & expenditure
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.REVENUE, ProductDataField.BRANCH_KEY);
        // The product-based report types all reuse ProductDataField.BRANCH_KEY, so filtering any
        // of them by branch goes through the product's branch.
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.EXPENSE, ProductDataField.BRANCH_KEY);
        // - outstanding portfolio
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.OUTSTANDING_PORTFOLIO_ACCOUNTS,
                ProductDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.OUTSTANDING_PORTFOLIO_AMOUNTS,
                ProductDataField.BRANCH_KEY);
        // - created accounts
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.CREATED_ACCOUNTS,
                ProductDataField.BRANCH_KEY);
        // - written off loans
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.WRITTEN_OFF_LOANS,
                ProductDataField.BRANCH_KEY);
        // - disbursed loans
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.DISBURSED_LOANS,
                ProductDataField.BRANCH_KEY);

        // loan group
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(DataItemType.LOAN_GROUP, LoansDataField.BRANCH_KEY);
        // loan/savings transactions
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.LOAN_TRANSACTION,
                TransactionsDataField.BRANCH_KEY);
        // UNION_TRANSACTIONS and COMPOSED_TRANSACTIONS wrap LOAN_TRANSACTION and
        // SAVINGS_TRANSACTION in DataItemTypeHelper, and all four map to the same field, so a
        // wrapper and the types it wraps resolve to one branch column.
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.SAVINGS_TRANSACTION,
                TransactionsDataField.BRANCH_KEY);
        // aggregated transactions
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.COMPOSED_TRANSACTIONS,
                TransactionsDataField.BRANCH_KEY);
        TYPES_WITH_BRANCH_ASSIGNMENTS.put(
                DataItemType.UNION_TRANSACTIONS,
                TransactionsDataField.BRANCH_KEY);
    }

    /**
     * True for every type put into the branch table above, false for any other type or null.
     */
    public static boolean hasBranchAssignment(DataItemType dataItemType)
    {
        return TYPES_WITH_BRANCH_ASSIGNMENTS.containsKey(dataItemType);
    }

    /**
     * Returns null for unmapped types, so callers should use hasBranchAssignment or check the
     * result before using it.
     */
    public static DataField getBranchAssignmentFieldByItemType(DataItemType dataItemType)
    {
        if (TYPES_WITH_BRANCH_ASSIGNMENTS.containsKey(dataItemType))
        {
            return TYPES_WITH_BRANCH_ASSIGNMENTS.get(dataItemType);
        }
        return null;
    }

}
