/*
 * Pairs each kind of listed data with two classes: the model class for one row of results and the
 * field class whose entries serve as search and display columns. Both classes are fixed when each
 * constant is built and are read back through getListItemClass and getDataFieldClass; the second
 * hands the field class back typed as an enum class. Many constants share the same pair of
 * classes, so the constant itself is what tells them apart. isComposed and isUnion each match one
 * transaction constant by identity alone, marking a type that stands for a combination of item
 * types.
 */
package com.valbetra.core.shared.data;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.GLJournalEntryDataItem;
import com.valbetra.accounting.shared.column.TransactionDataItem;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomFieldSelectionDataField;
import com.valbetra.accounts.shared.data.CustomFieldSelectionDataItem;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataItem;
import com.valbetra.accounts.shared.data.IndexRateDataField;
import com.valbetra.accounts.shared.data.IndexRateDataItem;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.IndexRateSourceDataItem;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataField;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataItem;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataItem;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataItem;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataItem;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataItem;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.AttachmentDataItem;
import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientRoleDataField;
import com.valbetra.clients.shared.data.ClientRoleDataItem;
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
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.DisbursementDetailsDataItem;
import com.valbetra.loans.shared.data.InvestorFundDataItem;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataItem;
import com.valbetra.loans.shared.data.LoanDataItem;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoanProductDataItem;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataItem;
import com.valbetra.loans.shared.data.ProductArrearsSettingsDataField;
import com.valbetra.loans.shared.data.ProductArrearsSettingsDataItem;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataItem;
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
import com.valbetra.savings.shared.data.SavingsProductDataField;
import com.valbetra.savings.shared.data.SavingsProductDataItem;
import com.valbetra.tasks.shared.model.data.TaskDataField;
import com.valbetra.tasks.shared.model.data.TaskDataItem;

/**
 * Enum holding Data items (results) and column views (fields) available.
 */
public enum DataItemType {
    /**
     * LOANS and LOAN_GROUP map to the same item and field classes, so code that must tell them
     * apart has to compare the constants, not the classes they return.
     */
    LOANS (LoanDataItem.class, LoansDataField.class),
    SAVINGS(SavingsDataItem.class, SavingsDataField.class),
    CLIENT (ClientDataItem.class, ClientsDataField.class),
    CLIENT_ROLE (ClientRoleDataItem.class, ClientRoleDataField.class),
    GROUP(GroupDataItem.class, GroupsDataField.class),
    GROUP_ROLE (GroupRoleDataItem.class, GroupRoleDataField.class),
    /**
     * TRANSACTION shares its classes with LOAN_TRANSACTION, SAVINGS_TRANSACTION,
     * COMPOSED_TRANSACTIONS and UNION_TRANSACTIONS; only COMPOSED_TRANSACTIONS answers true to
     * isComposed and only UNION_TRANSACTIONS to isUnion.
     */
    TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),
    JOURNAL_ENTRY (GLJournalEntryDataItem.class, GLJournalEntryDataField.class),
    BRANCH(BranchDataItem.class, BranchDataField.class),
    CENTRE(CentreDataItem.class, CentreDataField.class),
    USER (UserDataItem.class, UserDataField.class),
    LOAN_PRODUCT(LoanProductDataItem.class, LoanProductDataField.class),
    SAVINGS_PRODUCT(SavingsProductDataItem.class, SavingsProductDataField.class),
    NOTIFICATION_MESSAGE(NotificationMessageDataItem.class, NotificationMessageDataField.class),
    NOTIFICATION_TEMPLATE(NotificationTemplateDataItem.class, NotificationTemplateDataField.class),
    REPAYMENT(RepaymentDataItem.class, RepaymentDataField.class),
    REPAYMENT_COLLECTION(RepaymentCollectionDataItem.class, RepaymentCollectionDataField.class),
    ACTIVITY(ActivityDataItem.class, ActivityDataField.class),
    LINE_OF_CREDIT(LineOfCreditDataItem.class, LineOfCreditDataField.class),
    IDENTIFICATION_DOCUMENT(IdentificationDocumentDataItem.class, IdentificationDocumentDataField.class),
    ATTACHMENT(AttachmentDataItem.class, AttachmentDataField.class),
    /**
     * The currency item and field classes are not imported, so the compiler resolves them from
     * this same package.
     */
    CURRENCY(CurrencyDataItem.class, CurrencyDataField.class),

    /**
     * The eight constants from PRODUCT to DISBURSED_LOANS all use the product item and field
     * classes, so getListItemClass and getDataFieldClass return identical results for each; only
     * the constant identifies which figure is meant.
     */
    PRODUCT(ProductDataItem.class, ProductDataField.class),
    REVENUE(ProductDataItem.class, ProductDataField.class),
    EXPENSE(ProductDataItem.class, ProductDataField.class),
    OUTSTANDING_PORTFOLIO_ACCOUNTS(ProductDataItem.class, ProductDataField.class),
    OUTSTANDING_PORTFOLIO_AMOUNTS(ProductDataItem.class, ProductDataField.class),
    CREATED_ACCOUNTS(ProductDataItem.class, ProductDataField.class),
    WRITTEN_OFF_LOANS(ProductDataItem.class, ProductDataField.class),
    DISBURSED_LOANS(ProductDataItem.class, ProductDataField.class),

    /**
     * Same classes as LOANS, so a lookup keyed by item class alone cannot distinguish the two.
     */
    LOAN_GROUP(LoanDataItem.class, LoansDataField.class),
    TRANCHE(TrancheDataItem.class, TrancheDataField.class),

    DISBURSEMENT_DETAILS(DisbursementDetailsDataItem.class, DisbursementDetailsDataField.class),
    TRANSACTION_DETAILS(TransactionDetailsDataItem.class, TransactionDetailsDataField.class),
    TRANSACTION_CHANNEL(TransactionChannelDataItem.class, TransactionChannelDataField.class),
    CUSTOM_PREDEFINED_FEE(CustomPredefinedFeeDataItem.class, CustomPredefinedFeeDataField.class),
    CUSTOM_FIELD_SELECTION(CustomFieldSelectionDataItem.class, CustomFieldSelectionDataField.class),
    PREDEFINED_FEE(PredefinedFeeDataItem.class, PredefinedFeeDataField.class),

    /** Account specific fields */
    LOAN_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),
    /**
     * Like LOAN_TRANSACTION above, these reuse the general transaction classes; the loan or
     * savings distinction lives only in the constant.
     */
    SAVINGS_TRANSACTION(TransactionDataItem.class, TransactionsDataField.class),
    COMPOSED_TRANSACTIONS(TransactionDataItem.class, TransactionsDataField.class),
    UNION_TRANSACTIONS(TransactionDataItem.class, TransactionsDataField.class),

    /**
     * Item and field classes here come from different packages; the constructor only requires that
     * they extend DataItem and DataField.
     */
    INVESTOR_FUND(InvestorFundDataItem.class, InvestorFundDataField.class),
    PRINCIPAL_PAYMENT_SETTINGS(PrincipalPaymentSettingsDataItem.class, PrincipalPaymentSettingsDataField.class),
    LOAN_ACCOUNT_GUARANTY(LoanAccountGuarantyDataItem.class, LoanAccountGuarantyDataField.class),
    TASK(TaskDataItem.class, TaskDataField.class),

    DOCUMENT_TEMPLATE(DocumentTemplateDataItem.class, DocumentTemplateDataField.class),
    INDEX_RATE(IndexRateDataItem.class, IndexRateDataField.class),
    INDEX_RATE_SOURCE(IndexRateSourceDataItem.class, IndexRateSourceDataField.class),
    INTEREST_PRODUCT_SETTINGS(InterestProductSettingsDataItem.class, InterestProductSettingsDataField.class),
    PRODUCT_ARREARS_SETTINGS(ProductArrearsSettingsDataItem.class, ProductArrearsSettingsDataField.class),
    /**
     * The lone semicolon ends the constant list, so a new constant can be added above it with just
     * a trailing comma.
     */
    ;

    /**
     * Assigned once in the constructor; since each enum constant is a single shared instance,
     * every user of a constant sees the same class.
     */
    private final Class<? extends DataItem> dataItemClass;
    /**
     * Stored under the DataField bound, while getDataFieldClass returns it typed as an enum class;
     * that cast is unchecked at run time.
     */
    private final Class<? extends DataField> dataFieldClass;

    /**
     * Each constant passes both classes; nothing here checks them for null, so a constant declared
     * with a null would return null from the getters.
     */
    private DataItemType(Class<? extends DataItem> dataItemClass, Class<? extends DataField> dataFieldClass) {
        this.dataItemClass = dataItemClass;
        this.dataFieldClass = dataFieldClass;
    }

    /** Returns the List Item class, i.e. the model object being viewed */
    public Class<? extends DataItem> getListItemClass() {
        // Returns the item class given at construction; for example REVENUE.getListItemClass()
        // yields ProductDataItem.class, the same as PRODUCT.
        return dataItemClass;
    }

    /**
     * Returns the Data Field class used to search and display data
     */
    @SuppressWarnings("unchecked")
    public <E extends Enum>Class<E> getDataFieldClass() {
        // Because generics are erased, the cast performs no check here; the caller's choice of E
        // decides the static type, for example LOANS returns LoansDataField.class typed as
        // Class<E>.
        return (Class<E>) dataFieldClass;
    }

    /*
     * A Data item Type can be used to represent composed data type containing one or more data items types
     */
    public boolean isComposed() {
        // An identity test, so LOAN_TRANSACTION, SAVINGS_TRANSACTION and TRANSACTION return false
        // even though they share this constant's classes.
        return this == COMPOSED_TRANSACTIONS;
    }

    /**
     * A Data item Type can be used to represent mixed (union) data type containing one or more data items types
     * in case of union, same data items types can have two or more possible data items types - for ex. loan and savings transaction
     * both are Transaction.
     */
    public boolean isUnion() {
        // Only UNION_TRANSACTIONS returns true; a new union type would need its own check added
        // here, since the shared transaction classes carry no such marker.
        return this == UNION_TRANSACTIONS;
    }
}
