/*
 * Pairs each kind of record with the DataItem subclass that holds its values and the DataField
 * class that names its columns, both fixed per constant when the enum is built. Several constants
 * share one pair, so the class pair alone does not identify the constant. getLinkedDataItemTypes
 * tells which parent record types a transaction lookup brings in, depending on the view.
 * isComposed and getWrappedDataItemTypes let statement code expand the composed transaction type
 * into its loan and savings transaction types.
 */
package com.valbetra.core.shared.data;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.GLJournalEntryDataItem;
import com.valbetra.accounting.shared.column.TransactionDataItem;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.AttachmentDataItem;
import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupDataItem;
import com.valbetra.clients.shared.data.GroupRoleDataField;
import com.valbetra.clients.shared.data.GroupRoleDataItem;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataItem;
import com.valbetra.intelligence.shared.data.ProductDataField;
import com.valbetra.intelligence.shared.data.ProductDataItem;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataItem;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataItem;
import com.valbetra.loans.shared.data.LoanDataItem;
import com.valbetra.loans.shared.data.LoanRiskLevelDataField;
import com.valbetra.loans.shared.data.LoanRiskLevelDataItem;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.RepaymentDataItem;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.loans.shared.data.TrancheDataItem;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataItem;
import com.valbetra.notifications.shared.model.NotificationTemplateDataField;
import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.BranchDataItem;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.organization.shared.data.CentreDataItem;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.data.SavingsDataItem;
import com.valbetra.tasks.shared.model.data.TaskDataField;
import com.valbetra.tasks.shared.model.data.TaskDataItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DataItemType {
    /**
     * Loan fields
     */
    LOANS(LoanDataItem.class, LoansDataField.class),
    /**
     * Savings fields if 2 different types of data items need the same data field, use a linked data item for store value
     */
    SAVINGS(SavingsDataItem.class, SavingsDataField.class),

    CLIENT(ClientDataItem.class, ClientsDataField.class),

    GROUP(GroupDataItem.class, GroupsDataField.class),

    GROUP_ROLE(GroupRoleDataItem.class, GroupRoleDataField.class),

    TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),

    JOURNAL_ENTRY(GLJournalEntryDataItem.class, GLJournalEntryDataField.class),

    BRANCH(BranchDataItem.class, BranchDataField.class),

    CENTRE(CentreDataItem.class, CentreDataField.class),

    USER(UserDataItem.class, UserDataField.class),

    NOTIFICATION_MESSAGE(NotificationMessageDataItem.class, NotificationMessageDataField.class),

    NOTIFICATION_TEMPLATE(NotificationTemplateDataItem.class, NotificationTemplateDataField.class),

    REPAYMENT(RepaymentDataItem.class, RepaymentDataField.class),

    ACTIVITY(ActivityDataItem.class, ActivityDataField.class),

    LINE_OF_CREDIT(LineOfCreditDataItem.class, LineOfCreditDataField.class),

    IDENTIFICATION_DOCUMENT(IdentificationDocumentDataItem.class, IdentificationDocumentDataField.class),

    ATTACHMENT(AttachmentDataItem.class, AttachmentDataField.class),

    LOAN_RISK_LEVEL(LoanRiskLevelDataItem.class, LoanRiskLevelDataField.class),

    CURRENCY(CurrencyDataItem.class, CurrencyDataField.class),

    PRODUCT(ProductDataItem.class, ProductDataField.class),

    /**
     * REVENUE through DISBURSED_LOANS reuse the PRODUCT pair. getListItemClass therefore returns
     * ProductDataItem for each of them, and code that must tell these kinds apart has to compare
     * the constant itself.
     */
    REVENUE(ProductDataItem.class, ProductDataField.class),

    EXPENSE(ProductDataItem.class, ProductDataField.class),

    OUTSTANDING_PORTFOLIO_ACCOUNTS(ProductDataItem.class, ProductDataField.class),

    OUTSTANDING_PORTFOLIO_AMOUNTS(ProductDataItem.class, ProductDataField.class),

    CREATED_ACCOUNTS(ProductDataItem.class, ProductDataField.class),

    WRITTEN_OFF_LOANS(ProductDataItem.class, ProductDataField.class),

    DISBURSED_LOANS(ProductDataItem.class, ProductDataField.class),

    // virtual loan group entity, for Reports
    LOAN_GROUP(LoanDataItem.class, LoansDataField.class),

    /**
     * Tranche fields
     */
    TRANCHE(TrancheDataItem.class, TrancheDataField.class),

    /**
     * Loan Transactions fields
     */
    LOAN_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),

    /**
     * Savings Transactions fields
     */
    SAVINGS_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),

    /**
     * A transactions grouping object used in statements
     *
     * @see TransactionsDataField for the fields
     */
    COMPOSED_TRANSACTIONS(TransactionDataItem.class, TransactionsDataField.class),

    LOAN_ACCOUNT_GUARANTY(LoanAccountGuarantyDataItem.class, LoanAccountGuarantyDataField.class),

    /**
     * TASK closes the constant list with the semicolon, so a constant added after it must take
     * over that semicolon.
     */
    TASK(TaskDataItem.class, TaskDataField.class);

    /**
     * Both class fields are final and set only in the constructor, so every call for a given
     * constant returns the same classes.
     */
    private final Class<? extends DataItem> dataItemClass;
    private final Class<? extends DataField> dataFieldClass;

    /**
     * Constructor for enum item
     */
    DataItemType(Class<? extends DataItem> dataItemClass, Class<? extends DataField> dataFieldClass) {
        this.dataItemClass = dataItemClass;
        this.dataFieldClass = dataFieldClass;
    }

    /**
     * Gets the implementation {@link DataItem} class of this enum
     *
     * @return the implementation class of this enum item
     */
    public Class<? extends DataItem> getListItemClass() {
        return dataItemClass;
    }

    /**
     * Gets the implementation {@link DataField} class of this enum
     *
     * @return the implementation class of this enum item
     */
    public <E extends Enum> Class<E> getDataFieldClass() {
        // The double cast drops the wildcard so callers can bind E to the enum type they expect,
        // such as LoansDataField for LOANS. The cast is unchecked, so nothing here verifies that E
        // matches the stored class.
        return (Class<E>) (Class) dataFieldClass;
    }

    /**
     * Only TRANSACTION has linked types, and only for the two transaction lookup views; every
     * other combination yields null, so callers must check for null rather than an empty list. For
     * example, TRANSACTION with SAVINGS_TRANSACTIONS_LOOKUP gives [SAVINGS, CLIENT, GROUP].
     * LOAN_TRANSACTION and SAVINGS_TRANSACTION fall to the default case and also return null.
     */
    public List<DataItemType> getLinkedDataItemTypes(DataViewType dataViewType) {
        switch (this) {
            case TRANSACTION:
                if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
                    // A fresh ArrayList is built on each call, so the caller may add to or reorder
                    // the list without affecting later calls.
                    return new ArrayList<>(Arrays.asList(LOANS, CLIENT, DataItemType.GROUP));
                } else if (dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                    return new ArrayList<>(Arrays.asList(SAVINGS, CLIENT, DataItemType.GROUP));
                }
                // TRANSACTION with any other view, or with a null view, leaves the switch here and
                // reaches the final return null.
                break;
            default:
                return null;
        }
        return null;
    }

    /**
     * whether this is a composed data item (used for statements)
     *
     * @return true if this is a composed data item
     */
    public boolean isComposed() {
        // This must stay in step with getWrappedDataItemTypes. COMPOSED_TRANSACTIONS is the only
        // composed constant and the only one with a non-empty wrapped list, so adding another
        // composed type means changing both methods.
        return this == COMPOSED_TRANSACTIONS;
    }

    /**
     * Get all the wrapped data items if the data item is a composed one, and empty list otherwise
     *
     * @return all the wrapped data item types
     */
    public List<DataItemType> getWrappedDataItemTypes() {
        switch (this) {
            case COMPOSED_TRANSACTIONS:
                // Arrays.asList returns a fixed-size list, so callers cannot add or remove
                // elements. The order puts loan transactions before savings transactions.
                return Arrays.asList(LOAN_TRANSACTION, SAVINGS_TRANSACTION);
            default:
                // Collections.emptyList is immutable, so a caller that tries to add to the result
                // for a non-composed type gets an UnsupportedOperationException.
                return Collections.emptyList();
        }
    }
}
