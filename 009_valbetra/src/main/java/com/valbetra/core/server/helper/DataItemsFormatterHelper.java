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
import com.valbetra.clients.client.helpers.ClientPortalStateFormatter;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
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
import com.valbetra.portal.shared.model.ClientPortalState;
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
 * Helper class used to provide formatting services for enum values and for {@link DataField}s
 */
@Singleton
public class DataItemsFormatterHelper {

	private final GetObjectLabelService getObjectLabelService;

	@Inject
	public DataItemsFormatterHelper(final GetObjectLabelService getObjectLabelService) {
		this.getObjectLabelService = getObjectLabelService;
	}

	/**
	 * Generate a formatted string from a {@link com.valbetra.core.shared.data.DataField}
	 *
	 * @param tx transaction
	 * @param userKey user key
	 * @param language language used for formatting the object labels
	 * @param dataField data field
	 * @param viewType data view type
	 * @param rootDataItemType root data item type
	 * @return formatted string
	 */
	public String formatDataField(final Transaction tx, final String userKey, final Language language, final
	DataField dataField, final DataViewType viewType, final DataItemType rootDataItemType) {
		// The proxy is initialized on every call, so this method does not depend on any earlier
		// setup having been done.
		LocaleProxy.initialize();

		try {
			// The locale is set on the LocaleProxy before any message lookup, so labels come out
			// in the requested language; when setting fails, the locale left by an earlier call on
			// this thread is used instead.
			LocaleProxy.setLocale(LocaleUtils.getLocale(language));
		} catch (Exception e) {
			// the locale stays unchanged if it can't be set
		}

		// Object labels are loaded per transaction and language, so each call reflects the
		// tenant's current custom names for entities.
		final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService.getObjectLabelFormatter(tx, language);
		return DataFieldFormatter.format(dataField, viewType, rootDataItemType, objectLabelFormatter);
	}

	/**
	 * Generate the string for the enum column of the view passed in <code>item</code> This translates from enum strings
	 * into human readable equivalents.
	 *
	 * @param tx transaction
	 * @param userKey the database key of the user
	 * @param language language needed for localization of labels
	 * @param column the column we want to format
	 * @param item the data item containing the value to format
	 * @param viewType data view type
	 * @return a readable formatted enum value
	 */
	public String formatEnumDataItem(final Transaction tx, final String userKey, Language language, final DataField
			column,
			final DataItem item, final DataViewType viewType) {
		LocaleProxy.initialize();

		try {
			LocaleProxy.setLocale(LocaleUtils.getLocale(language));
		} catch (Exception e) {
			// the locale stays unchanged if it can't be set
		}

		// The formatter is fetched before the switch even though only some branches use it; a
		// failure in the label service fails every call, including plain toString fallbacks.
		final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService.getObjectLabelFormatter(tx, language);
		// check for special cases of enum translation
		switch (column.getDataItemType()) {
			case CLIENT:
				switch ((ClientsDataField) column) {
					case GENDER:
						// valueOf on the stored text throws IllegalArgumentException for a name
						// that is not a constant, and a null value throws NullPointerException
						// before that.
						return GenderFormatter.getGenderString(Gender.valueOf(item.getValue(column).toString()));
					case PREFERRED_LANGUAGE:
						return LanguageFormatter.getLanguageString(Language.valueOf(item.getValue(column).toString()));
					case CLIENT_STATE:
						return ClientStateFormatter.getStringForState(ClientState.valueOf(item.getValue(column)
								.toString()));
					case PORTAL_STATE:
						return ClientPortalStateFormatter.format(ClientPortalState.valueOf(item.getValue(column)
								.toString()));
					default:
						break;
				}
				break;
			case GROUP:
				switch ((GroupsDataField) column) {
					case PREFERRED_LANGUAGE:
						return LanguageFormatter.getLanguageString(Language.valueOf(item.getValue(column).toString()));
					default:
						break;
				}
				break;
			case LOANS:
				switch ((LoansDataField) column) {
					case ACCOUNT_HOLDER_TYPE:
						return AccountHolderTypeFormatter.getAccountHolderTypeString(AccountHolderType.valueOf(item
								.getValue(column)
								.toString()), objectLabelFormatter);
					case ACCOUNT_STATE:
						// The account state is shown on its own, without a sub-state.
						return AccountStateFormatter.getAccountStateString(
								(AccountState) item.getValue(column));
					case ACCOUNT_SUB_STATE:
						return AccountStateFormatter.getAccountStateString((AccountState) item.getValue(column));
					default:
						break;
				}
				break;
			case SAVINGS:
				switch ((SavingsDataField) column) {
					case ACCOUNT_HOLDER_TYPE:
						return AccountHolderTypeFormatter.getAccountHolderTypeString(AccountHolderType.valueOf(item
								.getValue(column)
								.toString()), objectLabelFormatter);
					case ACCOUNT_STATE:
						return AccountStateFormatter.getAccountStateString(AccountState.valueOf(item.getValue(column).toString()));
					default:
						break;
				}
				break;
			case TRANSACTION:
				switch ((TransactionsDataField) column) {
					case EVENT:
						// EVENT is only translated for the loan and savings lookup views; any
						// other view falls through to the raw toString below.
						if (viewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
							return LoanTransactionFormatter.getTransactionTypeString(LoanTransactionType.valueOf(item
									.getValue(column)
									.toString()), objectLabelFormatter);
						} else if (viewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
							return SavingsTransactionFormatter.getTransactionType(SavingsTransactionType.valueOf(item
									.getValue
											(column)
									.toString()), objectLabelFormatter);
						}
						break;
					case FEE_TYPE:
						// This branch casts the stored value directly, so the item must hold a
						// Trigger object rather than its name.
						return FeeFormatter.getStringForFeeTrigger((PredefinedFee.Trigger) item.getValue(column));
					default:
						break;
				}
				break;
			case ACTIVITY:
				switch ((ActivityDataField) column) {
					case EVENT:
						return ActivityTypeFormatter.getStringForActivityType((ActivityType) item.getValue(column),
								objectLabelFormatter);
					default:
						break;
				}
				break;
			case JOURNAL_ENTRY:
				switch ((GLJournalEntryDataField) column) {
					case GL_ACCOUNT_TYPE:
						// The single account type is wrapped in a one-element list because the
						// formatter accepts a collection.
						return AccountingDisplayFormatter.getAccountTypes(Arrays.asList((GLAccountType) item.getValue
								(column)));
					default:
						break;
				}
				break;
			case CENTRE:
				switch ((CentreDataField) column) {
					case MEETING_DAY:
						return WorkingDaysViewFormatter.getDayOfWeek((DayOfWeek) item.getValue(column));
					default:
						break;
				}
				break;
			case USER:
				switch ((UserDataField) column) {
					case USER_STATE:
						//user state is an attribute over the user data item
						final UserDataItem userItem = (UserDataItem) item;
						return Boolean.valueOf(userItem.isActive()).toString();
					case LANGUAGE:
						return LanguageFormatter.getLanguageString((Language) item.getValue(column));
					default:
						break;
				}
				break;
			case TASK:
				switch ((TaskDataField) column) {
					case STATUS:
						return TaskStatusFormatter.format((TaskStatus) item.getValue(column));
					default:
						break;
				}
				break;
			// Item types with no special case reach the generic fallback below.
			default:
		}

		// When no special translations to do, rely on default toString method
		return item.getValue(column).toString();
	}

	/**
	 * Generate the string for the item value when its type is String This translates strings from the persistence
	 * framework into cleaner (or displayable) strings.
	 *
	 * @param tx transaction
	 * @param userKey the database key of the user
	 * @param language Main language needed for localization of labels
	 * @param column The column we want to format,can be one of the standard fields or CustomDataFieldImpl
	 * @param item The data item containing the value to format
	 * @param viewType data view type
	 * @return A formatted string value
	 */
	public String formatStringDataItem(final Transaction tx, final String userKey, Language language, final DataField column,
											final DataItem item,
											final DataViewType viewType) {
		// for custom fields the value is returned as is
		if (column.getDataFieldType().isCustom()) {
			// Custom fields are handled before the locale is touched, since their values are
			// returned without translation.
			CustomField customField = ((CustomDataField) column).getCustomField();
			switch (customField.getDataType()) {
				case CLIENT_LINK:
				case GROUP_LINK:
				case USER_LINK:
					// Link fields hold a CustomFieldValue wrapper, so its inner value is returned
					// instead of the wrapper's toString.
					return ((CustomFieldValue) item.getValue(column)).getValue();
				default:
					return item.getValue(column).toString();
			}
		}

		LocaleProxy.initialize();

		try {
			LocaleProxy.setLocale(LocaleUtils.getLocale(language));
		} catch (Exception e) {
			// the locale stays unchanged if it can't be set
		}

		// check for special cases of string translation @see also formatEnumDataItem for additional special cases
		switch (column.getDataItemType()) {
			case LOANS:
				switch ((LoansDataField) column) {
					case FULL_ACCOUNT_STATE:
						// The stored string is parsed back into a full account state so that it
						// can be shown as a localized label.
						AccountState.FullAccountState fullAccountState = AccountStateUtils
								.getFullAccountStateFromString(item.getValue
										(column).toString());
						return AccountStateFormatter.getAccountFullStateString(fullAccountState);
					default:
						return item.getValue(column).toString();
				}
			case TASK:
				switch ((TaskDataField) column) {
					case NOTES:
						// Task notes may hold HTML markup, which is stripped so that only text is
						// shown.
						return StringSplitter.getInstance().stripHtml(item.getValue(column).toString());
					default:
						return item.getValue(column).toString();
				}
			default:
		}

		// Return the raw string by default
		return item.getValue(column).toString();
	}

	/**
	 * Generate a formatted string for a data view type
	 *
	 * @param tx transaction
	 * @param language locale
	 * @param type data view type
	 * @return formatted view type
	 */
	public String formatViewType(final Transaction tx, final Language language, final DataViewType type) {
		LocaleProxy.initialize();
		// Unlike the other methods, a failure to set the locale here is not caught and reaches the
		// caller.
		LocaleProxy.setLocale(LocaleUtils.getLocale(language));

		// Message bundles are looked up after the locale is set, so they resolve in the requested
		// language.
		final AdminServerMessage adminServerMessages = LocaleFactory.get(AdminServerMessage.class);
		final CoreMessage coreMessage = LocaleFactory.get(CoreMessage.class);
		final TasksMessage taskMessages = LocaleFactory.get(TasksMessage.class);
		final ObjectLabelFormatter objectLabelFormatter = getObjectLabelService.getObjectLabelFormatter(tx, language);
		switch (type) {
			//entity views
			case CLIENT:
				return objectLabelFormatter.getClients();
			case GROUP:
				return objectLabelFormatter.getGroups();
			case LOANS:
				return adminServerMessages.loan_accounts();
			case SAVINGS:
				return adminServerMessages.deposit_accounts();
			//transactions lookup views
			case LOAN_TRANSACTIONS_LOOKUP:
			// Loan and savings transaction lookups share the same title.
			case SAVINGS_TRANSACTIONS_LOOKUP:
				return adminServerMessages.transactions();
			//activities view
			case ACTIVITIES_LOOKUP:
				return adminServerMessages.activities();
			//repayments and deposits collection view
			case REPAYMENT_REPAYMENTS_COLLECTION:
			case LOANS_REPAYMENTS_COLLECTION:
				return adminServerMessages.repayments_collection();
			case DEPOSITS_COLLECTION:
				return adminServerMessages.deposits_collection();
			case ACCOUNTS_AGING_ANALYSIS:
				return coreMessage.agingAnalysis();
			//task views
			case ALL_TASKS:
				return taskMessages.allTasks();
			case CLIENT_TASKS:
				// The entity task titles reuse the tenant's custom singular labels for client and
				// group.
				return taskMessages.entityTasks(objectLabelFormatter.getClient());
			case GROUP_TASKS:
				return taskMessages.entityTasks(objectLabelFormatter.getGroup());
			case USER_TASKS:
				return taskMessages.entityTasks(coreMessage.user());
			default:
				// Views without a title fall back to the lower-cased enum name.
				return type.toString().toLowerCase();
		}
	}

}
