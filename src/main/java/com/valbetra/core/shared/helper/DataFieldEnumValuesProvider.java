/*
 * Maps data fields to the enum constants behind them, in two directions: getEnumValues gives the
 * array of constants a field may take, and getEnumValue turns one stored value back into its
 * constant. Both entry points switch on the field's data item type, cast the field to that type's
 * field enum and pass it to a per-type helper. Each helper switches on the field itself and
 * returns null for any field it does not cover. Single values are found through Enum.valueOf on
 * the value's text, so that text must equal a constant name exactly. Savings account types and
 * savings transaction types are filtered through ValbetraFeatureStateChecker, so that those tied
 * to a disabled feature are left out; the class holds no state and every method is static.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLJournalEntrySource;
import com.valbetra.accounts.shared.data.IndexRateSourceDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.helpers.PredefinedFeeUtils;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplateType;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateTerms;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.data.InvestorFundDataField;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.data.DocumentTemplateDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.client.view.formatter.DataFieldValueFormatterParameters;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.core.shared.model.CentreState;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.IndexType;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.UserState;
import com.valbetra.core.shared.validator.ValbetraFeatureStateChecker;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.linesofcredit.shared.model.LineOfCreditExposureLimitCalculationMethod;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.linesofcredit.shared.util.LineOfCreditStatesUtil;
import com.valbetra.loans.shared.data.LoanAccountGuarantyDataField;
import com.valbetra.loans.shared.data.LoanProductDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.ProductArrearsSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ArrearsNonWorkingDaysMethod;
import com.valbetra.loans.shared.model.ArrearsToleranceCalculationMethod;
import com.valbetra.loans.shared.model.FuturePaymentsMethod;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.PaymentMethod;
import com.valbetra.loans.shared.model.PrepaymentAcceptance;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;
import com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;
import com.valbetra.loans.shared.model.ScheduleDueDatesMethod;
import com.valbetra.loans.shared.model.ShortMonthHandlingMethod;
import com.valbetra.loans.shared.model.TaxCalculationMethod;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import com.valbetra.notifications.shared.model.MessageState;
import com.valbetra.notifications.shared.model.MessageTemplateEvent;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.notifications.shared.model.NotificationMessageFailureReason;
import com.valbetra.notifications.shared.model.NotificationMessageQueue;
import com.valbetra.notifications.shared.model.TemplateType;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.portal.shared.model.ClientPortalState;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.helper.SavingsAccountStateUtils;
import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.tasks.shared.model.TaskStatus;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class for data fields enum values.
 * 
 */
public class DataFieldEnumValuesProvider {

    /**
     * Returns the list of enums for the particular data field
     * 
     * @param dataField
     *            data field for which enums are required
     * 
     * @param dataFieldValueFormatterParameters
     *            the data field value formatter parameters
     * 
     * @return the enum list
     */
    public static Enum<?>[] getEnumValues(final ValbetraFeatureStateChecker featureStateChecker,
            final DataField dataField,
            final DataFieldValueFormatterParameters dataFieldValueFormatterParameters) {
        // values stays null when the item type has no case below, for example
        // LOAN_ACCOUNT_GUARANTY, DOCUMENT_TEMPLATE, INDEX_RATE_SOURCE and INVESTOR_FUND, which
        // getEnumValue can resolve single values for but which get no list here; callers must read
        // null as "no fixed list for this field".
        Enum<?>[] values = null;
        // Each case casts dataField to the field enum of its item type, so a field whose
        // getDataItemType does not match its class fails with ClassCastException; a null data item
        // type makes this switch throw NullPointerException.
        switch (dataField.getDataItemType()) {
            case CLIENT:
                values = getClientEnumValues((ClientsDataField) dataField);
                break;

            case GROUP:
                values = getGroupEnumValues((GroupsDataField) dataField);
                break;

            case LINE_OF_CREDIT:
                values = getLineOfCreditEnumValues((LineOfCreditDataField) dataField);
                break;

            case LOANS:
                values = getLoanEnumValues((LoansDataField) dataField);
                break;

            case SAVINGS:
                // Savings takes the feature checker because its account type list is filtered by
                // the features enabled in the system.
                values = getSavingsEnumValues(featureStateChecker, (SavingsDataField) dataField);
                break;

            case TRANSACTION:
                // Transaction lists are built from the formatter parameters rather than from
                // dataField alone, because the result depends on the view type as well as the
                // field.
                values = getTransactionEnumValues(featureStateChecker, dataFieldValueFormatterParameters);
                break;

            case JOURNAL_ENTRY:
                values = getJournalEntryEnumValues((GLJournalEntryDataField) dataField);
                break;

            case CENTRE:
                values = getCentreEnumValues((CentreDataField) dataField);
                break;

            case BRANCH:
                values = getBranchEnumValues((BranchDataField) dataField);
                break;

            case USER:
                values = getUserEnumValues((UserDataField) dataField);
                break;

            case TASK:
                values = getTaskEnumValues((TaskDataField) dataField);
                break;

            case ACTIVITY:
                values = getActivityEnumValues((ActivityDataField) dataField);
                break;

            case PRINCIPAL_PAYMENT_SETTINGS:
                values = getPrincipalPaymentSettingsEnumValues((PrincipalPaymentSettingsDataField) dataField);
                break;

            case NOTIFICATION_MESSAGE:
                // Notification message lists come from a separate provider, while single
                // notification values are resolved by getNotificationMessageEnumValue in this
                // class.
                values = NotificationsMessageEnumValueProvider.getNotificationMessageEnumValues(featureStateChecker,
                        (NotificationMessageDataField) dataField);
                break;

            case REPAYMENT:
                values = getRepaymentEnumValues((RepaymentDataField) dataField);
                break;

            case LOAN_PRODUCT:
                values = getLoanProductEnumValues((LoanProductDataField) dataField);
                break;

            case PREDEFINED_FEE:
                values = getPredefinedFeesEnumValues((PredefinedFeeDataField) dataField);
                break;

            case PRODUCT_ARREARS_SETTINGS:
                values = getProductArrearsSettingsEnumValues((ProductArrearsSettingsDataField) dataField);
                break;

            // Item types without a case fall out of the switch and the method returns the initial
            // null.
            default:
                // do nothing
        }

        return values;
    }

    private static Enum<?>[] getPredefinedFeesEnumValues(final PredefinedFeeDataField dataField) {

        // Only the fee trigger field has a list; every other predefined fee field yields null.
        switch (dataField) {

            case TRIGGER:
                return PredefinedFee.Trigger.values();

            default:
                return null;
        }
    }

    private static Enum<?>[] getLineOfCreditEnumValues(final LineOfCreditDataField dataField) {

        switch (dataField) {

            case STATE:
                // Main states and substates are listed separately so each filter offers only its
                // own constants, yet getLineOfCreditEnumValue resolves both through
                // LineOfCreditState. The array is sized to the collection, so toArray fills it in
                // place.
                return LineOfCreditStatesUtil.MAIN_STATES
                        .toArray(new Enum[LineOfCreditStatesUtil.MAIN_STATES.size()]);

            case SUBSTATE:
                return LineOfCreditStatesUtil.SUBSTATES.toArray(new Enum[LineOfCreditStatesUtil.SUBSTATES.size()]);
                
            // The exposure limit type offers every constant of its method enum, with no filtering.
            case EXPOSURE_LIMIT_TYPE:
                return LineOfCreditExposureLimitCalculationMethod.values();

            default:
                return null;
        }
    }

    /**
     * Returns the specific enum value for the data field
     * 
     * @param dataField
     *            data field for the entity
     * 
     * @param value
     *            value of the enum
     * @return the enum value
     */
    public static Enum<?> getEnumValue(final DataItem entity, final DataField dataField, final Object value) {
        // A null value returns here before any dispatch, so no helper below is reached with null
        // through this method, including those that call value.toString() without a check of their
        // own.
        if (value == null) {
            return null;
        }
        // Casting follows the same rule as getEnumValues: the field's item type must match the
        // field enum it belongs to, or the cast throws ClassCastException.
        switch (dataField.getDataItemType()) {

            case CLIENT:
                return getClientEnumValue((ClientsDataField) dataField, value);

            case GROUP:
                return getGroupEnumValue((GroupsDataField) dataField, value);

            case LINE_OF_CREDIT:
                return getLineOfCreditEnumValue((LineOfCreditDataField) dataField, value);

            case LOANS:
                return getAccountEnumValue((LoansDataField) dataField, value);

            case SAVINGS:
                return getSavingsEnumValue((SavingsDataField) dataField, value);

            case TRANSACTION:
                // An event name may belong to the loan or to the savings transaction type, so the
                // entity's PRODUCT_TYPE chooses the enum. The entity is read only on this path;
                // for every other field it is never dereferenced. If the entity holds no product
                // type, the switch on it inside the three-argument overload throws
                // NullPointerException.
                if (dataField.equals(TransactionsDataField.EVENT)) {
                    ProductType productType = (ProductType) entity.getValue(TransactionsDataField.PRODUCT_TYPE);
                    return getTransactionEnumValue((TransactionsDataField) dataField, value, productType);
                }
                // Other transaction fields need no product type; EVENT would yield null through
                // this two-argument overload, which is why it is routed above.
                return getTransactionEnumValue((TransactionsDataField) dataField, value);

            case JOURNAL_ENTRY:
                return getJournalEntryEnumValue((GLJournalEntryDataField) dataField, value);

            case CENTRE:
                return getCentreEnumValue((CentreDataField) dataField, value);

            case BRANCH:
                return getBranchEnumValue((BranchDataField) dataField, value);

            case USER:
                return getUserEnumValue((UserDataField) dataField, value);

            case TASK:
                return getTaskEnumValue((TaskDataField) dataField, value);

            case ACTIVITY:
                return getActivityEnumValue((ActivityDataField) dataField, value);

            case PRINCIPAL_PAYMENT_SETTINGS:
                return getPrincipalPaymentSettingsEnum((PrincipalPaymentSettingsDataField) dataField, value);

            case NOTIFICATION_MESSAGE:
                return getNotificationMessageEnumValue((NotificationMessageDataField) dataField, value);

            case REPAYMENT:
                return getRepaymentEnumValue((RepaymentDataField) dataField, value);

            case LOAN_PRODUCT:
                return getLoanProductEnumValue((LoanProductDataField) dataField, value);

            case PREDEFINED_FEE:
                return getPredefinedFeesEnumValue((PredefinedFeeDataField) dataField, value);

            case PRODUCT_ARREARS_SETTINGS:
                return getProductArrearsSettingsEnumValue((ProductArrearsSettingsDataField) dataField, value);

            case LOAN_ACCOUNT_GUARANTY:
                return getLoanGuarantyType((LoanAccountGuarantyDataField) dataField, value);

            case DOCUMENT_TEMPLATE:
                return getDocumentTemplateType((DocumentTemplateDataField) dataField , value);

            case INDEX_RATE_SOURCE:
               return getIndexRateSourceEnumValue((IndexRateSourceDataField) dataField , value);

            case INVESTOR_FUND:
                return getInvestorFundEnumValue((InvestorFundDataField) dataField, value);

            default:
                return null;
        }
    }

    /**
     * Reached from getEnumValue only after its null check; an unknown trigger name makes valueOf
     * throw IllegalArgumentException.
     */
    private static Enum<?> getPredefinedFeesEnumValue(final PredefinedFeeDataField dataField, final Object value) {
        switch (dataField) {

            case TRIGGER:
                // String.valueOf turns a null into the text "null", which no constant can be
                // named, so valueOf throws IllegalArgumentException rather than returning null.
                return PredefinedFee.Trigger.valueOf(String.valueOf(value));

            default:
                return null;
        }
    }

    /**
     * Each of the three arrears settings fields maps to its own method enum; the single-value
     * counterpart is getProductArrearsSettingsEnumValue.
     */
    private static Enum<?>[] getProductArrearsSettingsEnumValues(
            final ProductArrearsSettingsDataField dataField) {
        switch (dataField) {
            case TOLERANCE_CALCULATION_METHOD:
                return ArrearsToleranceCalculationMethod.values();
            case DATE_CALCULATION_METHOD:
                return ArrearsDateCalculationMethod.values();
            case NON_WORKING_DAYS_METHOD:
                return ArrearsNonWorkingDaysMethod.values();

            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link ClientsDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getClientEnumValues(final ClientsDataField dataField) {
        switch (dataField) {
            case GENDER:
                return Gender.values();
            case CLIENT_STATE:
                return ClientState.values();
            case PREFERRED_LANGUAGE:
                // Languages come from getActiveLanguages rather than Language.values(), so only
                // active languages are offered, while getClientEnumValue accepts any Language
                // name. The list is fetched twice, once for the array size and once for the
                // elements.
                return Language.getActiveLanguages().toArray(new Enum[Language.getActiveLanguages().size()]);
            case PORTAL_STATE:
                return ClientPortalState.values();
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link GroupsDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getGroupEnumValues(final GroupsDataField dataField) {
        switch (dataField) {
            case PREFERRED_LANGUAGE:
                // Groups offer the same active language list as clients.
                return Language.getActiveLanguages().toArray(new Enum[Language.getActiveLanguages().size()]);
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link LoansDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getLoanEnumValues(final LoansDataField dataField) {
        switch (dataField) {
            case ACCOUNT_STATE:
                // Loan states and substates come from separate AccountStateUtils lists rather than
                // all AccountState constants, while getAccountEnumValue resolves both fields
                // through AccountState.
                return AccountStateUtils.getLoanAccountStates().toArray(
                        new Enum[AccountStateUtils.getLoanAccountStates().size()]);
            case ACCOUNT_SUB_STATE:
                return AccountStateUtils.getLoanAccountSubStates().toArray(
                        new Enum[AccountStateUtils.getLoanAccountSubStates().size()]);
            case PREPAYMENTS_RECALCULATION:
                return PrepaymentRecalculationMethod.values();
            case LATE_PAYMENT_RECALCULATION_METHOD:
                return LatePaymentRecalculationMethod.values();
            case APPLY_INTEREST_ON_PREPAYMENT_METHOD:
                return ApplyInterestOnPrepaymentMethod.values();
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link SavingsDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getSavingsEnumValues(final ValbetraFeatureStateChecker featureStateChecker,
            final SavingsDataField dataField) {

        switch (dataField) {
            case ACCOUNT_STATE:
                // Savings states come from SavingsAccountStateUtils rather than
                // AccountState.values(); getSavingsEnumValue resolves ACCOUNT_STATE through
                // AccountState by name.
                final List<AccountState> savingsAccountStates = SavingsAccountStateUtils.getSavingsAccountStates();
                return savingsAccountStates.toArray(new Enum[savingsAccountStates.size()]);
            // The three charge frequency fields share one enum and all get its full list.
            case INTEREST_CHARGE_FREQUENCY:
            case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
            case TECHNICAL_OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.values();
            case ACCOUNT_TYPE:
                // Types are kept in the order of SavingsType.values(). For example, with
                // FIXED_DEPOSIT disabled and every other feature on, the result is
                // SavingsType.values() minus FIXED_DEPOSIT, in the same order; with every gated
                // feature off, only the types that reach the default case of isTypeFeatureEnabled
                // remain.
                final List<SavingsType> savingsTypes = new ArrayList<SavingsType>();
                for (SavingsType savingsType : SavingsType.values()) {
                    if (isTypeFeatureEnabled(featureStateChecker, savingsType)) {
                        savingsTypes.add(savingsType);
                    }
                }
                return savingsTypes.toArray(new Enum[savingsTypes.size()]);
            default:
                return null;
        }
    }

    /**
     * Check if the aspects provided by the specified SavingsType are available in the system via the #{@link ValbetraFeatureStateChecker} interface.
     * 
     * @param featureStateChecker
     *            the #{@link ValbetraFeatureStateChecker} instance
     * @param savingsType
     *            the savings account type
     * @return specifies if the aspects provided by a savings account of this type are enabled in the system
     */
    private static boolean isTypeFeatureEnabled(final ValbetraFeatureStateChecker featureStateChecker,
            final SavingsType savingsType) {

        // Types without a case here are not tied to any feature and always count as enabled.
        switch (savingsType) {
            case CURRENT_ACCOUNT:
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.CURRENT_ACCOUNT);

            case FIXED_DEPOSIT:
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.FIXED_DEPOSIT);

            // Investor accounts are gated by FUNDING_SOURCE rather than by a feature of their own
            // name.
            case INVESTOR_ACCOUNT:
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.FUNDING_SOURCE);

            case SAVINGS_PLAN:
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.SAVINGS_PLAN);

            default:
                return true;
        }
    }

    /**
     * Check if the aspects provided by the specified SavingsTransactionType are available in the system via the #{@link ValbetraFeatureStateChecker} interface.
     * 
     * @param featureStateChecker
     *            the #{@link ValbetraFeatureStateChecker} instance
     * @param transactionType
     *            the savings transaction type
     * @return specifies if the aspects provided by a savings transaction of this type are enabled in the system
     */
    private static boolean isTransactionTypeFeatureEnabled(final ValbetraFeatureStateChecker featureStateChecker,
            final SavingsTransactionType transactionType) {

        // Transaction types without a case are not gated and always count as enabled.
        switch (transactionType) {

            // withholding tax
            case WITHHOLDING_TAX:
            // An adjustment shares the gate of the transaction it adjusts, so the two appear or
            // vanish together.
            case WITHHOLDING_TAX_ADJUSTMENT:
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.WITHHOLDING_TAXES);

            // fundings
            case LOAN_FUNDED:
            case LOAN_FUNDED_ADJUSTMENT:
            case LOAN_FRACTION_BOUGHT:
            case LOAN_FRACTION_BOUGHT_ADJUSTMENT:
            case LOAN_FRACTION_SOLD:
            case LOAN_FRACTION_SOLD_ADJUSTMENT:
            case LOAN_REPAID:
            case LOAN_REPAID_ADJUSTMENT:
                // All eight loan funding, fraction trade and loan repaid types, adjustments
                // included, depend on FUNDING_SOURCE, the same feature that gates INVESTOR_ACCOUNT
                // in isTypeFeatureEnabled.
                return featureStateChecker.isFeatureEnabled(ValbetraFeature.FUNDING_SOURCE);

            default:
                return true;
        }
    }

    /**
     * @param dataField
     *            {@link GLJournalEntryDataField } for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getJournalEntryEnumValues(final GLJournalEntryDataField dataField) {
        // Journal entries list constants for product type, GL account type and source, each taken
        // in full from its enum.
        switch (dataField) {
            case PRODUCT_TYPE:
                return ProductType.values();
            case GL_ACCOUNT_TYPE:
                return GLAccountType.values();
            case SOURCE:
                return GLJournalEntrySource.values();
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link UserDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getUserEnumValues(final UserDataField dataField) {
        switch (dataField) {
            case LANGUAGE:
                // Users are offered only the active languages, although getUserEnumValue accepts
                // any Language name.
                return Language.getActiveLanguages().toArray(new Enum[Language.getActiveLanguages().size()]);
            case USER_STATE:
                return UserState.values();
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link RepaymentDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getRepaymentEnumValues(final RepaymentDataField dataField) {
        switch (dataField) {
            case STATE:
                // Only the active repayment states are offered, while getRepaymentEnumValue
                // accepts any Repayment.State name.
                final List<Repayment.State> activeStates = Repayment.State.getActiveStates();
                return activeStates.toArray(new Enum[activeStates.size()]);
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link LoanProductDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getLoanProductEnumValues(final LoanProductDataField dataField) {
        switch (dataField) {
            case TAX_CALCULATION_METHOD:
                return TaxCalculationMethod.values();
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link TaskDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getTaskEnumValues(final TaskDataField dataField) {
        switch (dataField) {
            case STATUS:
                // Only OPEN and COMPLETED are offered, in that order, built as a literal array
                // rather than from TaskStatus.values().
                return new TaskStatus[] { TaskStatus.OPEN, TaskStatus.COMPLETED };
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link CentreDataField } for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getCentreEnumValues(final CentreDataField dataField) {
        switch (dataField) {
            case MEETING_DAY:
                return DayOfWeek.values();
            case STATE:
                return CentreState.values();
            default:
                return null;
        }
    }
    
    /**
     * @param dataField
     *            {@link BranchDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getBranchEnumValues(final BranchDataField dataField) {
        // Uses equals instead of a switch, so a null dataField yields null here instead of
        // throwing NullPointerException.
        if (BranchDataField.STATE.equals(dataField)) {
            return BranchState.values();
        }
        return null;
    }

    /**
     * @param dataField
     *            {@link ActivityDataField} for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getActivityEnumValues(final ActivityDataField dataField) {
        switch (dataField) {
            case EVENT:
                // Only active activity types are listed; the list is fetched twice, once to size
                // the array.
                return ActivityType.getActiveValues().toArray(new Enum[ActivityType.getActiveValues().size()]);
            default:
                return null;
        }
    }

    /**
     * @param dataField
     *            {@link PrincipalPaymentSettingsDataField } for which enums are required
     * @return the enum list
     */
    private static Enum<?>[] getPrincipalPaymentSettingsEnumValues(final PrincipalPaymentSettingsDataField dataField) {

        switch (dataField) {
            case METHOD:
                // The principal payment method field offers every constant of
                // PrincipalPaymentMethod.
                return PrincipalPaymentMethod.values();
            default:
                return null;
        }
    }

    /**
     * Depending on the data field and the view type, builds up the list of
     * enum types for the transactions
     * 
     * @param dataFieldValueFormatterParameters
     *            contains the {@link TransactionsDataField} the {@link DataViewType}
     * @return the enum list for the specified data field and view type or <code>null</code> if such an enum list cannot be built up or the data field is
     *         not enum handled
     */
    private static Enum<?>[] getTransactionEnumValues(final ValbetraFeatureStateChecker featureStateChecker,
            final DataFieldValueFormatterParameters dataFieldValueFormatterParameters) {
        // Both the field and the view type come from the parameters. The field must be a
        // TransactionsDataField or the cast below throws ClassCastException, and for EVENT and
        // FEE_TYPE a null view type makes the inner switch throw NullPointerException.
        DataField dataField = dataFieldValueFormatterParameters.getDataField();
        DataViewType dataViewType = dataFieldValueFormatterParameters.getDataViewType();

        switch ((TransactionsDataField) dataField) {

            case EVENT:
                // Event lists depend on the view: loan lookups show active loan types, savings
                // lookups show feature-filtered savings types, and the journal entry view shows
                // both.
                switch (dataViewType) {
                    case LOAN_TRANSACTIONS_LOOKUP:
                        return getLoanTransactionEnumTypes();

                    case SAVINGS_TRANSACTIONS_LOOKUP:
                        return getSavingsTransactionEnumTypes(featureStateChecker);

                    // The journal entry view lists loan and savings events together, loan types
                    // first.
                    case JOURNAL_ENTRY:

                        // Example: with three active loan types and two enabled savings types, the
                        // merged array holds five entries, the loan ones at indexes 0 to 2 and the
                        // savings ones at 3 and 4.
                        List<Enum<?>> enumValues = new ArrayList<Enum<?>>();

                        enumValues.addAll(Arrays.asList(getLoanTransactionEnumTypes()));
                        enumValues.addAll(Arrays.asList(getSavingsTransactionEnumTypes(featureStateChecker)));

                        return enumValues.toArray(new Enum[enumValues.size()]);
                    default:
                        // This break leaves only the inner switch. There is no break after it, so
                        // control falls into the FEE_TYPE case, whose switch on the same view type
                        // also finds no match and falls into the outer default, returning null.
                        break;
                }
            case FEE_TYPE:
                // Fee triggers depend on the view the same way, with the product type passed to
                // PredefinedFeeUtils choosing which triggers it returns.
                switch (dataViewType) {
                    case LOAN_TRANSACTIONS_LOOKUP:
                        return getFeeTriggersEnumTypes(ProductType.LOAN);

                    case SAVINGS_TRANSACTIONS_LOOKUP:
                        return getFeeTriggersEnumTypes(ProductType.SAVINGS);

                    case JOURNAL_ENTRY:

                        // Loan triggers come first, then savings triggers; addAll keeps
                        // duplicates, so a trigger returned for both product types appears twice.
                        List<Enum<?>> enumValues = new ArrayList<Enum<?>>();

                        enumValues.addAll(Arrays.asList(getFeeTriggersEnumTypes(ProductType.LOAN)));
                        enumValues.addAll(Arrays.asList(getFeeTriggersEnumTypes(ProductType.SAVINGS)));

                        return enumValues.toArray(new Enum[enumValues.size()]);
                    default:
                        break;
                }
            default:
                return null;
        }
    }

    /**
     * Returns all of the triggers for Fees
     * 
     * @param productType
     *            the product type
     */
    private static Enum<?>[] getFeeTriggersEnumTypes(final ProductType productType) {
        // The result is whatever PredefinedFeeUtils reports as filter triggers for this product
        // type, in its order, not necessarily every Trigger constant.
        final List<PredefinedFee.Trigger> triggerValues = PredefinedFeeUtils
                .getPredefinedFeeTriggersForFilter(productType);

        return triggerValues.toArray(new Enum[triggerValues.size()]);
    }

    /**
     * Returns the active savings transaction enum types whose features are enabled
     * 
     */
    private static Enum<?>[] getSavingsTransactionEnumTypes(final ValbetraFeatureStateChecker featureStateChecker) {
        // Starts from the active savings transaction types and drops those whose feature is off.
        // For example, with FUNDING_SOURCE disabled, any of the eight funding, fraction and repaid
        // types that are active are dropped, while withholding tax types stay as long as
        // WITHHOLDING_TAXES is on.
        List<SavingsTransactionType> transactionTypes = new ArrayList<SavingsTransactionType>();
        for (SavingsTransactionType transactionType : SavingsTransactionType.getActiveValues()) {
            if (isTransactionTypeFeatureEnabled(featureStateChecker, transactionType)) {
                transactionTypes.add(transactionType);
            }
        }
        return transactionTypes.toArray(new Enum[transactionTypes.size()]);
    }

    /**
     * Returns all of the possible loan transaction enum types
     * 
     */
    private static Enum<?>[] getLoanTransactionEnumTypes() {
        // Loan transaction types get no feature filtering; getActiveValues is called twice, once
        // to size the array.
        return LoanTransactionType.getActiveValues().toArray(
                new Enum[LoanTransactionType.getActiveValues().size()]);
    }

    private static Enum<?> getTransactionEnumValue(final TransactionsDataField dataField, final Object value,
            final ProductType productType) {

        // The field is looked up again by its own name, which gives back the same constant; only
        // EVENT is handled and every other field returns null.
        TransactionsDataField transactionColumn = TransactionsDataField.valueOf(dataField.toString());

        if (value == null) {
            return null;
        }

        switch (transactionColumn) {
            case EVENT:
                // The product type chooses the enum; any product type other than LOAN or SAVINGS
                // yields null, and a null product type throws NullPointerException in this switch.
                switch (productType) {

                    case LOAN:
                        // valueOf throws IllegalArgumentException when the text is not a constant
                        // name of the chosen enum, for instance when the event name does not
                        // belong to the enum the product type selected.
                        return LoanTransactionType.valueOf(value.toString());
                    case SAVINGS:
                        return SavingsTransactionType.valueOf(value.toString());
                    default:
                        return null;
                }
            default:
                return null;
        }
    }

    /**
     * Public entry for transaction fields other than EVENT, which falls to the default here and
     * needs the product-aware overload above.
     */
    public static Enum<?> getTransactionEnumValue(final TransactionsDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case FEE_TYPE:
                return PredefinedFee.Trigger.valueOf(value.toString());
            case PRODUCT_TYPE:
                return ProductType.valueOf(value.toString());
            case PARENT_ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Resolves loan fields by exact constant name. It covers more fields than getLoanEnumValues
     * lists, so fields such as INTEREST_TYPE or PAYMENT_METHOD can be resolved here but have no
     * value list.
     */
    public static Enum<?> getAccountEnumValue(final LoansDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }
        switch (dataField) {
            case ACCOUNT_STATE:
            case ACCOUNT_SUB_STATE:
                // State and substate both resolve through AccountState, matching the two separate
                // lists built in getLoanEnumValues.
                return AccountState.valueOf(value.toString());

            case PREPAYMENTS_RECALCULATION:
                return PrepaymentRecalculationMethod.valueOf(value.toString());

            case LATE_PAYMENT_RECALCULATION_METHOD:
                return LatePaymentRecalculationMethod.valueOf(value.toString());

            case APPLY_INTEREST_ON_PREPAYMENT_METHOD:
                return ApplyInterestOnPrepaymentMethod.valueOf(value.toString());

            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());

            case REPAYMENT_SCHEDULE_METHOD:
            // The account-level and the product-level schedule method fields share
            // RepaymentScheduleMethod.
            case PRODUCT_REPAYMENT_SCHEDULE_METHOD:
                return RepaymentScheduleMethod.valueOf(value.toString());

            case INTEREST_APPLICATION_METHOD:
                return InterestApplicationMethod.valueOf(value.toString());

            case INTEREST_CALCULATION_METHOD:
                return InterestCalculationMethod.valueOf(value.toString());
            case INTEREST_TYPE:
                return InterestType.valueOf(value.toString());
            case INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.valueOf(value.toString());
            case PAYMENT_METHOD:
                return PaymentMethod.valueOf(value.toString());
            case REPAYMENT_PERIOD_UNIT:
                return LoanAccount.RepaymentPeriodUnit.valueOf(value.toString());
            case GRACE_PERIOD_TYPE:
                return GracePeriodType.valueOf(value.toString());
            case SCHEDULE_DUE_DATES_METHOD:
                return ScheduleDueDatesMethod.valueOf(value.toString());
            case PENALTY_CALCULATION_METHOD:
                return LoanPenaltyCalculationMethod.valueOf(value.toString());
            case SHORT_MONTH_HANDLING_METHOD:
                return ShortMonthHandlingMethod.valueOf(value.toString());
            case PRINCIPAL_PAID_INSTALLMENT_STATUS:
                return PrincipalPaidInstallmentStatus.valueOf(value.toString());
            case PREPAYMENT_ACCEPTANCE:
                return PrepaymentAcceptance.valueOf(value.toString());
            case FUTURE_PAYMENTS_ACCEPTANCE:
                return FuturePaymentsMethod.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Resolves savings fields by exact constant name; fields such as INTEREST_CALCULATION_BALANCE
     * and INTEREST_PAYMENT_POINT resolve here but get no list from getSavingsEnumValues.
     */
    public static Enum<?> getSavingsEnumValue(final SavingsDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case ACCOUNT_STATE:
                return AccountState.valueOf(value.toString());
            case INTEREST_CHARGE_FREQUENCY:
            case OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
            case TECHNICAL_OVERDRAFT_INTEREST_CHARGE_FREQUENCY:
                return InterestChargeFrequencyMethod.valueOf(value.toString());

            case ACCOUNT_HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            case INTEREST_CALCULATION_BALANCE:
                return InterestCalculationBalance.valueOf(value.toString());
            case INTEREST_PAYMENT_POINT:
                return InterestPaymentPoint.valueOf(value.toString());
            case ACCOUNT_TYPE:
                return SavingsType.valueOf(value.toString());
            case INTEREST_RATE_TERMS:
            // The three interest rate terms fields share InterestRateTerms, as the three frequency
            // fields share InterestChargeFrequencyMethod above.
            case OVERDRAFT_INTEREST_RATE_TERMS:
            case TECHNICAL_OVERDRAFT_INTEREST_RATE_TERMS:
                return InterestRateTerms.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * PREFERRED_LANGUAGE accepts any Language name here, not just the active languages that
     * getClientEnumValues offers.
     */
    public static Enum<?> getClientEnumValue(final ClientsDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case GENDER:
                return Gender.valueOf(value.toString());
            case CLIENT_STATE:
                return ClientState.valueOf(value.toString());
            case PREFERRED_LANGUAGE:
                return Language.valueOf(value.toString());
            case PORTAL_STATE:
                return ClientPortalState.valueOf(value.toString());

            default:
                return null;
        }
    }

    /**
     * Holder type resolves as an AccountHolderType, and WAITING_REASON resolves through the State
     * enum nested in NotificationMessageQueue.
     */
    public static Enum<?> getNotificationMessageEnumValue(final NotificationMessageDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case EVENT:
                return MessageTemplateEvent.valueOf(value.toString());
            case HOLDER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            case STATE:
                return MessageState.valueOf(value.toString());
            case TYPE:
                return TemplateType.valueOf(value.toString());
            case FAILURE_REASON:
                return NotificationMessageFailureReason.valueOf(value.toString());
            case WAITING_REASON:
                return NotificationMessageQueue.State.valueOf(value.toString());
            default:
                return null;
        }
    }
    
    /**
     * Groups resolve only their preferred language; every other group field yields null.
     */
    public static Enum<?> getGroupEnumValue(final GroupsDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case PREFERRED_LANGUAGE:
                return Language.valueOf(value.toString());

            default:
                return null;
        }
    }

    /**
     * Events resolve as any ActivityType name, not only the active ones listed by
     * getActivityEnumValues.
     */
    public static Enum<?> getActivityEnumValue(final ActivityDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case EVENT:
                return ActivityType.valueOf(value.toString());
            case AFFECTED_ITEM_TYPE:
            // The affected item and affected client type fields share
            // GenericTransactionTarget.TargetType.
            case AFFECTED_CLIENT_TYPE:
                return GenericTransactionTarget.TargetType.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Only TAX_CALCULATION_METHOD has a list in getLoanProductEnumValues; the loan product type
     * and amortization method are resolved here only.
     */
    private static Enum<?> getLoanProductEnumValue(final LoanProductDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case TAX_CALCULATION_METHOD:
                return TaxCalculationMethod.valueOf(value.toString());
            case LOAN_PRODUCT_TYPE:
                return LoanProductType.valueOf(value.toString());
            case AMORTIZATION_METHOD:
                return AmortizationMethod.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Private and reached only from getEnumValue after its null check; String.valueOf would turn a
     * null into "null", which valueOf rejects with IllegalArgumentException.
     */
    private static Enum<?> getDocumentTemplateType(final DocumentTemplateDataField dataField, Object value){
        switch (dataField){
            case TYPE:
                return DocumentTemplateType.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    /**
     * Like getDocumentTemplateType, this relies on getEnumValue having screened out null values.
     */
    private static Enum<?> getPrincipalPaymentSettingsEnum (PrincipalPaymentSettingsDataField dataField, Object value) {

        switch (dataField) {
            case METHOD:
                return PrincipalPaymentMethod.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    /**
     * Public but with no null check: a null value throws NullPointerException at toString, so
     * direct callers must screen nulls as getEnumValue does.
     */
    public static Enum<?> getCentreEnumValue(final CentreDataField dataField, final Object value) {
        switch (dataField) {
            case MEETING_DAY:
                return DayOfWeek.valueOf(value.toString());
            case STATE:
                return CentreState.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * The equals test tolerates a null field, but for STATE the value must be non-null or toString
     * throws NullPointerException.
     */
    public static Enum<?> getBranchEnumValue(final BranchDataField dataField, final Object value) {
        if (BranchDataField.STATE.equals(dataField)) {
            return BranchState.valueOf(value.toString());
        }
        return null;
    }

    /**
     * OWNER_TYPE resolves as an AccountHolderType and has no list in getLineOfCreditEnumValues.
     */
    public static Enum<?> getLineOfCreditEnumValue(final LineOfCreditDataField dataField, final Object value) {
        if (value == null) {
            return null;
        }

        switch (dataField) {
            case STATE:
            case SUBSTATE:
                return LineOfCreditState.valueOf(value.toString());
            case EXPOSURE_LIMIT_TYPE:
                return LineOfCreditExposureLimitCalculationMethod.valueOf(value.toString());
            case OWNER_TYPE:
                return AccountHolderType.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * No null check; TASK_LINK_TYPE resolves as an OwnerType, while STATUS accepts any TaskStatus
     * name, not only the two that getTaskEnumValues offers.
     */
    public static Enum<?> getTaskEnumValue(final TaskDataField dataField, final Object value) {
        switch (dataField) {
            case STATUS:
                return TaskStatus.valueOf(value.toString());
            case TASK_LINK_TYPE:
                return OwnerType.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * INDEX_RATE_SOURCE has no case in getEnumValues, so the index type can be resolved but never
     * listed; a null value throws NullPointerException.
     */
    public static Enum<?> getIndexRateSourceEnumValue(final IndexRateSourceDataField dataField, final Object value) {
        switch (dataField) {
            case TYPE:
                return IndexType.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * The guaranty type resolves through the SecurityType enum nested in Guaranty, and has no list
     * in getEnumValues.
     */
    private static Enum<?> getLoanGuarantyType(LoanAccountGuarantyDataField dataField, Object value) {
        switch (dataField) {
            case TYPE:
                return Guaranty.SecurityType.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    /**
     * No null check, so a null value throws NullPointerException; LANGUAGE accepts any Language
     * name, not only active ones.
     */
    public static Enum<?> getUserEnumValue(final UserDataField dataField, final Object value) {
        switch (dataField) {
            case LANGUAGE:
                return Language.valueOf(value.toString());
            case USER_STATE:
                return UserState.valueOf(value.toString());
            default:
                return null;
        }
    }

    /**
     * Product type and GL account type resolve by name; every other journal entry field yields
     * null.
     */
    private static Enum<?> getJournalEntryEnumValue(final GLJournalEntryDataField dataField, final Object value) {
        switch (dataField) {
            case PRODUCT_TYPE:
                return ProductType.valueOf(String.valueOf(value));
            case GL_ACCOUNT_TYPE:
                return GLAccountType.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    /**
     * Accepts any Repayment.State name, including states that getRepaymentEnumValues leaves out of
     * its active list.
     */
    private static Enum<?> getRepaymentEnumValue(final RepaymentDataField dataField, final Object value) {
        switch (dataField) {
            case STATE:
                return Repayment.State.valueOf(String.valueOf(value));
            default:
                return null;
        }
    }

    /**
     * The investor type resolves as an AccountHolderType and the investor state as an
     * InvestorFundState; INVESTOR_FUND has no case in getEnumValues, so neither gets a list.
     */
    private static Enum<?> getInvestorFundEnumValue(final InvestorFundDataField dataField, final Object value) {
        switch (dataField) {
            case INVESTOR_TYPE:
                return AccountHolderType.valueOf(String.valueOf(value));

            case INVESTOR_STATE:
                return InvestorFundState.valueOf(String.valueOf(value));

            default:
                return null;
        }
    }

    /**
     * Mirrors getProductArrearsSettingsEnumValues field for field, resolving each method by exact
     * constant name.
     */
    private static Enum<?> getProductArrearsSettingsEnumValue(ProductArrearsSettingsDataField dataField, Object value) {
        switch (dataField) {
            case TOLERANCE_CALCULATION_METHOD:
                return ArrearsToleranceCalculationMethod.valueOf(String.valueOf(value));
            case DATE_CALCULATION_METHOD:
                return ArrearsDateCalculationMethod.valueOf(String.valueOf(value));
            case NON_WORKING_DAYS_METHOD:
                return ArrearsNonWorkingDaysMethod.valueOf(String.valueOf(value));

            default:
                return null;
        }
    }

}
