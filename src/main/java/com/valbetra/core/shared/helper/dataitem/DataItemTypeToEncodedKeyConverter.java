/*
 * Maps a DataItemType to the ENCODED_KEY constant of the DataField class for that kind of item, so
 * generic code can look up the key field of any listed item type. One static switch does all the
 * work. Each listed type returns its own class's constant directly, and any other type ends in a
 * RuntimeException. The class holds no state, so calls can come in any order.
 */
package com.valbetra.core.shared.helper.dataitem;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.IndexRateDataField;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.InterestProductSettingsDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.clients.shared.data.AttachmentDataField;
import com.valbetra.clients.shared.data.ClientRoleDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.ProductArrearsSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.data.SavingsProductDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

/**
 * Converter for finding a KEY {@link DataField} from a provided {@link DataItemType}.
 */
public final class DataItemTypeToEncodedKeyConverter {

    /**
     * Finds and returns a key {@link DataField} from the provided {@link DataItemType}. This method
     * is wrapping a switch statement so if a {@link DataItemType} is not mapped to a KEY
     * {@link DataField}, an exception will be thrown.
     */
    public static DataField getEncodedKeyField(DataItemType dataItemType) {
        // A null dataItemType makes this switch throw NullPointerException before any case is
        // tested, because Java throws that exception when it switches on a null enum reference.
        switch (dataItemType) {
            case LOANS:
                // Each case returns at once, so no case falls through to the next; for example,
                // LOANS yields LoansDataField.ENCODED_KEY and nothing after it runs.
                return LoansDataField.ENCODED_KEY;
            case SAVINGS:
                return SavingsDataField.ENCODED_KEY;
            case CLIENT:
                return ClientsDataField.ENCODED_KEY;
            // CLIENT_ROLE has its own field class, separate from CLIENT, so these two types give
            // different key fields.
            case CLIENT_ROLE:
                return ClientRoleDataField.ENCODED_KEY;
            case GROUP:
                return GroupsDataField.ENCODED_KEY;
            case ACTIVITY:
                return ActivityDataField.ENCODED_KEY;
            case TRANCHE:
                return TrancheDataField.ENCODED_KEY;
            case ATTACHMENT:
                return AttachmentDataField.ENCODED_KEY;
            case LOAN_ACCOUNT_GUARANTY:
                return LoanAccountGuarantyDataField.ENCODED_KEY;
            case INVESTOR_FUND:
                return InvestorFundDataField.ENCODED_KEY;
            case PRINCIPAL_PAYMENT_SETTINGS:
                return PrincipalPaymentSettingsDataField.ENCODED_KEY;
            case BRANCH:
                return BranchDataField.ENCODED_KEY;
            case CENTRE:
                return CentreDataField.ENCODED_KEY;
            case USER:
                return UserDataField.ENCODED_KEY;
            case LINE_OF_CREDIT:
                return LineOfCreditDataField.ENCODED_KEY;
            case TASK:
                return TaskDataField.ENCODED_KEY;
            case DOCUMENT_TEMPLATE:
                return DocumentTemplateDataField.ENCODED_KEY;
            // INDEX_RATE and INDEX_RATE_SOURCE map to two distinct classes, and swapping them
            // would send callers to the wrong key field.
            case INDEX_RATE:
                return IndexRateDataField.ENCODED_KEY;
            case INDEX_RATE_SOURCE:
                return IndexRateSourceDataField.ENCODED_KEY;
            // Product types get their own key field rather than that of the matching account type:
            // LOAN_PRODUCT uses LoanProductDataField, while LOANS uses LoansDataField.
            case LOAN_PRODUCT:
                return LoanProductDataField.ENCODED_KEY;
            case SAVINGS_PRODUCT:
                return SavingsProductDataField.ENCODED_KEY;
            case INTEREST_PRODUCT_SETTINGS:
                return InterestProductSettingsDataField.ENCODED_KEY;
            case NOTIFICATION_MESSAGE:
                return NotificationMessageDataField.ENCODED_KEY;
            case REPAYMENT:
                return RepaymentDataField.ENCODED_KEY;
            case DISBURSEMENT_DETAILS:
                return DisbursementDetailsDataField.ENCODED_KEY;
            case TRANSACTION_DETAILS:
                return TransactionDetailsDataField.ENCODED_KEY;
            case TRANSACTION_CHANNEL:
                return TransactionChannelDataField.ENCODED_KEY;
            // CUSTOM_PREDEFINED_FEE and PREDEFINED_FEE likewise resolve to separate classes.
            case CUSTOM_PREDEFINED_FEE:
                return CustomPredefinedFeeDataField.ENCODED_KEY;
            case PREDEFINED_FEE:
                return PredefinedFeeDataField.ENCODED_KEY;
            // TRANSACTION takes its field from TransactionsDataField in the accounting package,
            // not from TransactionDetailsDataField, which serves TRANSACTION_DETAILS above.
            case TRANSACTION:
                return TransactionsDataField.ENCODED_KEY;
            case PRODUCT_ARREARS_SETTINGS:
                return ProductArrearsSettingsDataField.ENCODED_KEY;
            // Any DataItemType without a case above lands here, so a type needs its own case
            // before this lookup can serve it. The message carries the type's name to show which
            // type is unmapped.
            default:
                throw new RuntimeException("Undefined KEY data field for DataItemType: " + dataItemType);
        }
    }
}
