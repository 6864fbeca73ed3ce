/*
 * Lists each kind of entity that yields rows, pairing every constant with the DataItem subclass
 * that holds a row and the DataField class that names its columns. Callers read the pair through
 * getListItemClass and getDataFieldClass, the latter handing the field class back typed as an enum
 * class. Several constants share one pair, so the constant itself, not its classes, tells them
 * apart. getLinkedDataItemTypes names the further item types a view may bring in, and only
 * TRANSACTION in two lookup views has any.
 */
package com.valbetra.core.shared.data;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.GLJournalEntryDataItem;
import com.valbetra.accounting.shared.column.TransactionDataItem;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.data.LineOfCreditDataField;
import com.valbetra.accounts.shared.model.data.LineOfCreditDataItem;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Different type of entities that can provide different data items (rows)
 * 
 */
public enum DataItemType {
    LOANS(LoanDataItem.class, LoansDataField.class),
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
    LOAN_RISK_LEVEL(LoanRiskLevelDataItem.class, LoanRiskLevelDataField.class),

    /**
     * CurrencyDataItem and CurrencyDataField are not imported, so they resolve from this same
     * package.
     */
    CURRENCY(CurrencyDataItem.class, CurrencyDataField.class),
    PRODUCT(ProductDataItem.class, ProductDataField.class),

    // =========================================================================
    // Intelligence Items
    // =========================================================================
    
    REVENUE(ProductDataItem.class, ProductDataField.class),
    /**
     * Like REVENUE, EXPENSE through DISBURSED_LOANS all reuse the product row and field classes
     * and differ only by constant.
     */
    EXPENSE(ProductDataItem.class, ProductDataField.class),
    OUTSTANDING_PORTFOLIO_ACCOUNTS(ProductDataItem.class, ProductDataField.class),
    OUTSTANDING_PORTFOLIO_AMOUNTS(ProductDataItem.class, ProductDataField.class),
    CREATED_ACCOUNTS(ProductDataItem.class, ProductDataField.class),
    WRITTEN_OFF_LOANS(ProductDataItem.class, ProductDataField.class),
    DISBURSED_LOANS(ProductDataItem.class, ProductDataField.class),

	/**
	 * Shares the loan classes with LOANS.
	 */
	LOAN_GROUP(LoanDataItem.class, LoansDataField.class),
	
	// Pseudo dataitems for facilitating joins and extended filters
	TRANCHE(TrancheDataItem.class, TrancheDataField.class),
	/**
	 * LOAN_TRANSACTION and SAVINGS_TRANSACTION share TRANSACTION's classes, yet
	 * getLinkedDataItemTypes returns null for both, since its switch matches only TRANSACTION
	 * itself.
	 */
	LOAN_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),
	SAVINGS_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class);

    /**
     * the class of the DataItem object
     */
    private final Class<? extends DataItem> dataItemClass;

    /**
     * the class of the DataField object
     */
    private final Class<? extends DataField> dataFieldClass;

    /**
     * Both fields are final, so each constant's pair is fixed when the enum is loaded.
     */
    DataItemType(Class<? extends DataItem> dataItemClass, Class<? extends DataField> dataFieldClass) {

        this.dataItemClass = dataItemClass;
        this.dataFieldClass = dataFieldClass;
    }

    public Class<? extends DataItem> getListItemClass() {
        return dataItemClass;
    }

    @SuppressWarnings("unchecked")
    public <E extends Enum> Class<E> getDataFieldClass() {
        // The cast goes through the raw Class type because a direct cast from Class<? extends
        // DataField> to Class<E> does not compile; nothing is checked at run time, so E is
        // whatever the caller infers.
        return (Class<E>) (Class) dataFieldClass;
    }

    /**
     * Builds a new mutable list on each call, so a caller may change it without touching later
     * results; returns null, not an empty list, when nothing is linked.
     */
    public List<DataItemType> getLinkedDataItemTypes(DataViewType dataViewType) {
        switch (this) {
            case TRANSACTION:
                // For example, TRANSACTION with LOAN_TRANSACTIONS_LOOKUP gives [LOANS, CLIENT,
                // GROUP], and with SAVINGS_TRANSACTIONS_LOOKUP SAVINGS takes the place of LOANS.
                if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
                    return new ArrayList<DataItemType>(Arrays.asList(DataItemType.LOANS, DataItemType.CLIENT,
                            DataItemType.GROUP));
                } else if (dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                    return new ArrayList<DataItemType>(Arrays.asList(DataItemType.SAVINGS, DataItemType.CLIENT,
                            DataItemType.GROUP));
                }
                // Any other view, null included, leaves the switch and reaches the null return.
                break;
            default:
                break;

        }
        return null;
    }
}
