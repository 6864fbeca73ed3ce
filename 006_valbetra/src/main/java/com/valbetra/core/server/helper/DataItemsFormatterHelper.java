/*
 * Turns data-view columns, cell values and view types into localized display strings on the
 * server. Each public method points LocaleProxy at the caller's language before formatting, except
 * the custom-field path of formatStringDataItem, which returns before that step. Most methods also
 * fetch an ObjectLabelFormatter from the injected label service, using the same transaction and
 * language, so entity names follow the organization's wording. The cell formatters dispatch on the
 * column's data item type and then on its concrete field enum, each handing off to a
 * domain-specific formatter. Any value without a special case falls back to the raw value's
 * toString.
 */
package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounting.shared.formatter.AccountingDisplayFormatter;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.formatter.AccountHolderTypeFormatter;
import com.valbetra.accounts.shared.formatter.AccountStateFormatter;
import com.valbetra.accounts.shared.formatter.FeeFormatter;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.formatter.ActivityTypeFormatter;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.admin.client.helper.LanguageFormatter;
import com.valbetra.admin.client.view.formatter.WorkingDaysViewFormatter;
import com.valbetra.admin.server.i18n.AdminServerMessage;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.admin.shared.column.UserDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.formatter.ClientStateFormatter;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.core.client.formatter.DataFieldFormatter;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.server.service.GetObjectLabelService;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.formatter.GenderFormatter;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.core.shared.model.Language;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.formatter.LoanTransactionFormatter;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.formatter.SavingsTransactionFormatter;
import com.valbetra.savings.shared.model.SavingsTransactionType;
import com.valbetra.tasks.client.i18n.TasksMessage;
import com.valbetra.tasks.shared.formatter.TaskStatusFormatter;
import com.valbetra.tasks.shared.model.TaskStatus;
import com.valbetra.tasks.shared.model.data.TaskDataField;
import com.teklabs.gwt.i18n.client.LocaleFactory;
import com.teklabs.gwt.i18n.server.LocaleProxy;

import java.util.Arrays;

import javax.jdo.Transaction;

/**
 * Guice keeps one shared instance. Its only state is the injected label service, so the language
 * and transaction for each call arrive as arguments.
 */
@Singleton
public class DataItemsFormatterHelper {

    /**
     * Supplies the ObjectLabelFormatter for a given transaction and language. It is queried again
     * on every call rather than cached, so labels always reflect the caller's transaction.
     */
    private final GetObjectLabelService getObjectLabelService;

    @Inject
    public DataItemsFormatterHelper(GetObjectLabelService getObjectLabelService) {
        this.getObjectLabelService = getObjectLabelService;
    }

    /**
     * Builds the display string for a column definition rather than a cell value. It switches the
     * locale and then delegates to DataFieldFormatter with the view, the root item type and the
     * organization's label formatter.
     */
    public String formatDataField(javax.jdo.Transaction tx, String userKey, Language language,
            DataField dataField, DataViewType viewType, DataItemType rootDataItemType) {

        // initialize runs before setLocale so that the language chosen next applies to the message
        // lookups made later in this call.
        LocaleProxy.initialize();
        // Any failure while resolving or setting the locale is swallowed, so formatting carries on
        // in whatever locale LocaleProxy already holds.
        try {
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            //  This exception should never raise
        }

        // The label formatter depends on both the transaction and the language, so it is fetched
        // after the locale is set and passed into the column formatter.
        final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService
                .getObjectLabelFormatter(tx, language);
        return DataFieldFormatter.format(dataField, viewType, rootDataItemType,
                objectLabelFormatter);
    }

    /**
     * Localization converter for dynamic enums
     * 
     * @param tx database transaction
     * @param item data item to be formatted
     * @param viewType current view. Some columns may be formatted differently in different views
     * @return localized string representation
     */
    public String formatEnumDataItem(javax.jdo.Transaction tx, String userKey, Language language,
            DataField column, DataItem item, DataViewType viewType) {

        LocaleProxy.initialize();
        try {
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            //  This exception should never raise
        }

        final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService
                .getObjectLabelFormatter(tx, language);

        // Two-level dispatch: the outer switch picks the item type, and the inner switch casts the
        // column to that type's field enum. The cast assumes the column's enum class matches its
        // item type; otherwise it throws ClassCastException. Cases with a dedicated formatter
        // return at once, and a break falls through to the generic toString at the end.
        switch (column.getDataItemType()) {
            case USER:
                switch ((UserDataField) column) {
                    case USER_STATE:
                        final UserDataItem userItem = (UserDataItem) item;
                        // User state is rendered as the text "true" or "false", taken from
                        // isActive on the item rather than from the column value.
                        return Boolean.valueOf(userItem.isActive()).toString();

                    case LANGUAGE:
                        return LanguageFormatter.getLanguageString((Language) item
                                .getValue(column));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case CLIENT:
                switch ((ClientsDataField) column) {
                    case GENDER:
                        // The stored value is converted by name through toString and
                        // Gender.valueOf. A string that is not a Gender constant name throws
                        // IllegalArgumentException, and a null value throws NullPointerException.
                        return GenderFormatter.getGenderString(Gender.valueOf(item.getValue(column)
                                .toString()));

                    case CLIENT_STATE:
                        return ClientStateFormatter.getStringForState(ClientState.valueOf(item
                                .getValue(column).toString()));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case TRANSACTION:
                switch ((TransactionsDataField) column) {
                    case EVENT:
                        // EVENT can hold either loan or savings transaction types, so the view
                        // type decides which enum to parse by name. In any other view the case
                        // breaks and the raw toString is returned.
                        if (viewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
                            return LoanTransactionFormatter
                                    .getTransactionTypeString(LoanTransactionType.valueOf(item
                                            .getValue(column).toString()));
                        } else if (viewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                            return SavingsTransactionFormatter
                                    .getTransactionType(SavingsTransactionType.valueOf(item
                                            .getValue(column).toString()));
                        }
                        break;

                    case FEE_TYPE:
                        // The value is cast directly to PredefinedFee.Trigger, with no conversion
                        // by name.
                        return FeeFormatter
                                .getStringForFeeTrigger((PredefinedFee.Trigger) item.getValue(column));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case LOANS:
                switch ((LoansDataField) column) {
                    case ACCOUNT_HOLDER_TYPE:
                        // The holder type is parsed by name and formatted with the organization's
                        // labels, so a client or group holder shows the organization's own
                        // wording.
                        return AccountHolderTypeFormatter
                                .getAccountHolderTypeString(
                                        AccountHolderType.valueOf(item.getValue(column).toString()),
                                        objectLabelFormatter);

                    case ACCOUNT_STATE: {
                        return AccountStateFormatter.getAccountStateString(
                                (AccountState) item.getValue(column),
                                (AccountState) item.getValue(column));
                    }
                    // Sub-states use the single-argument overload of the state formatter, with the
                    // value cast straight to AccountState.
                    case ACCOUNT_SUB_STATE:
                        return AccountStateFormatter
                                .getAccountStateString((AccountState) item.getValue(column));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case SAVINGS:
                switch ((SavingsDataField) column) {
                    case ACCOUNT_HOLDER_TYPE:
                        return AccountHolderTypeFormatter
                                .getAccountHolderTypeString(
                                        AccountHolderType.valueOf(item.getValue(column).toString()),
                                        objectLabelFormatter);

                    // Unlike the loans branch, which casts the value, the savings state is
                    // recovered by name through valueOf.
                    case ACCOUNT_STATE: {
                        return AccountStateFormatter.getAccountStateString(AccountState
                                .valueOf(item.getValue(column).toString()));
                    }

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case ACTIVITY:
                switch ((ActivityDataField) column) {
                    case EVENT:
                        // The activity type is cast directly and formatted together with the
                        // organization labels.
                        return ActivityTypeFormatter.getStringForActivityType(
                                (ActivityType) item.getValue(column), objectLabelFormatter);

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case JOURNAL_ENTRY:
                switch ((GLJournalEntryDataField) column) {
                    case GL_ACCOUNT_TYPE:
                        // The single account type is wrapped in a one-element list because the
                        // formatter accepts a list of types.
                        return AccountingDisplayFormatter.getAccountTypes(Arrays
                                .asList((GLAccountType) item.getValue(column)));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case CENTRE:
                switch ((CentreDataField) column) {
                    case MEETING_DAY:
                        // The meeting day value is cast to DayOfWeek and localized by the
                        // working-days formatter.
                        return WorkingDaysViewFormatter.getDayOfWeek((DayOfWeek) item
                                .getValue(column));

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            case TASK:
                switch ((TaskDataField) column) {
                    case STATUS: {
                        // The task status is cast directly and handed to TaskStatusFormatter.
                        return TaskStatusFormatter.format((TaskStatus) item.getValue(column));
                    }

                    default:
                        // for all the other fields just fall back on the default behaviour
                        break;
                }
                break;

            default:
                break;
        }

        // This is the fallback for every unhandled field, item type or transaction view. It
        // returns the raw value's toString, and a null value throws NullPointerException here.
        return item.getValue(column).toString();
    }

    /**
     * Formats string-typed cell values. Custom field columns are resolved first and return without
     * touching the locale. Of the built-in columns, only the loans full account state is
     * localized.
     */
    public String formatStringDataItem(javax.jdo.Transaction tx, String userKey, Language language,
            DataField column, DataItem item, DataViewType viewType) {
        // A custom data field type means the column must be a CustomDataField, which the next cast
        // relies on.
        if (column.getDataFieldType().isCustom()) {
            // if it's a Custom Field column
            CustomField customField = ((CustomDataField) column).getCustomField();

            switch (customField.getDataType()) {

                case CLIENT_LINK:
                case GROUP_LINK:
                    // Link fields hold a CustomFieldValue, and the string returned is its getValue
                    // rather than the wrapper's toString.
                    return ((CustomFieldValue) item.getValue(column)).getValue();

                default:
                    return item.getValue(column).toString();
            }
        }

        LocaleProxy.initialize();
        try {
            LocaleProxy.setLocale(LocaleUtils.getLocale(language));
        } catch (Exception e) {
            //  This exception should never raise
        }

        switch (column.getDataItemType()) {
            case LOANS:

                switch ((LoansDataField) column) {
                    case FULL_ACCOUNT_STATE:
                        // The full state is stored as a string, so AccountStateUtils parses it
                        // back into a FullAccountState before it is localized.
                        final AccountState.FullAccountState fullAccountState = AccountStateUtils
                                .getFullAccountStateFromString(item.getValue(column).toString());
                        return AccountStateFormatter.getAccountFullStateString(fullAccountState);

                    default:
                        return item.getValue(column).toString();
                }
            default:
                break;
        }
        // Reached for every item type other than LOANS, returning the raw string form.
        return item.getValue(column).toString();
    }

    /**
     * Localization converter for view type
     * 
     * @param type view type
     * @return localized string representation of view type
     */
    public String formatViewType(javax.jdo.Transaction tx, Language language, DataViewType type) {

        LocaleProxy.initialize();
        // Unlike the other methods, this setLocale call is not wrapped in a try, so a failure to
        // resolve the language propagates to the caller.
        LocaleProxy.setLocale(LocaleUtils.getLocale(language));

        // The admin, core and task message bundles are requested after the locale is set above.
        AdminServerMessage adminServerMessages = LocaleFactory.get(AdminServerMessage.class);
        CoreMessage coreMessage = LocaleFactory.get(CoreMessage.class);
        TasksMessage taskMessages = LocaleFactory.get(TasksMessage.class);
        final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService
                .getObjectLabelFormatter(tx, language);

        switch (type) {
            case CLIENT:
                // Client and group views use the organization-defined plural labels instead of
                // fixed messages.
                return objectLabelFormatter.getClients();
            case GROUP:
                return objectLabelFormatter.getGroups();
            case LOANS:
                return adminServerMessages.loan_accounts();
            case SAVINGS:
                return adminServerMessages.deposit_accounts();
            case LOAN_TRANSACTIONS_LOOKUP:
            // Both transaction lookup views share one title.
            case SAVINGS_TRANSACTIONS_LOOKUP:
                return adminServerMessages.transactions();
            case ACTIVITIES_LOOKUP:
                return adminServerMessages.activities();
            case REPAYMENT_REPAYMENTS_COLLECTION:
            case LOANS_REPAYMENTS_COLLECTION:
                return adminServerMessages.repayments_collection();
            case DEPOSITS_COLLECTION:
                return adminServerMessages.deposits_collection();

            case ACCOUNTS_AGING_ANALYSIS:
                return coreMessage.agingAnalysis();

            case ALL_TASKS:
                return taskMessages.allTasks();

            case CLIENT_TASKS:
                // Entity task titles insert a singular entity name: the organization label for
                // clients and groups, and the core "user" message for users.
                return taskMessages.entityTasks(objectLabelFormatter.getClient());

            case GROUP_TASKS:
                return taskMessages.entityTasks(objectLabelFormatter.getGroup());

            case USER_TASKS:
                return taskMessages.entityTasks(coreMessage.user());

            default:
                // Any view type not listed returns its enum name in lower case, with underscores
                // kept, and no localization is applied. For example, a constant named ABC_DEF
                // yields "abc_def".
                return type.toString().toLowerCase();
        }
    }
}
