/*
 * Routes a request for a list of data items to the service that builds items of the requested
 * DataItemType, first checking the caller's permission for some types and views. The Guice
 * singleton holds one injected item service per supported type, plus a UsersService used only for
 * permission checks. getDataItemsResult reads the type from the DataItemsInfo and wraps the tenant
 * and user in a TransactionInfo. It then makes any permission check that the type and view
 * require, calls that type's createItems and returns the result unchanged. A failed check throws
 * NotAuthorizedException before any items are built.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.server.helper.GetGLJournalEntryDataItemsService;
import com.valbetra.accounts.server.service.GetTransactionsDataItemsService;
import com.valbetra.admin.server.helper.GetUserDataItemsService;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.clients.server.service.GetClientsDataItemsService;
import com.valbetra.clients.server.service.GetGroupRoleDataItemsService;
import com.valbetra.clients.server.service.GetGroupsDataItemsService;
import com.valbetra.clients.server.service.GetIdentificationDocumentDataItemsService;
import com.valbetra.core.server.helper.GetActivitiyDataItemsService;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.GetCurrencyDataItemsService;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.docs.server.service.GetAttachmentDataItemsService;
import com.valbetra.intelligence.server.service.GetCreatedAccountsChartDataItemService;
import com.valbetra.intelligence.server.service.GetDisbursedLoansChartDataItemService;
import com.valbetra.intelligence.server.service.GetExpensesChartDataItemService;
import com.valbetra.intelligence.server.service.GetOutstandingAccountsDataItemsService;
import com.valbetra.intelligence.server.service.GetOutstandingAmountsDataItemsService;
import com.valbetra.intelligence.server.service.GetRevenueChartDataItemService;
import com.valbetra.intelligence.server.service.GetWrittenOffLoansChartDataItemService;
import com.valbetra.linesofcredit.server.service.GetLineOfCreditDataItemService;
import com.valbetra.loans.server.service.GetLoanAccountGuarantyDataItemsService;
import com.valbetra.loans.server.service.GetLoanDataItemsService;
import com.valbetra.loans.server.service.GetLoanRiskLevelDataItemsService;
import com.valbetra.loans.server.service.GetRepaymentDataItemsService;
import com.valbetra.loans.server.service.GetTrancheDataItemsService;
import com.valbetra.notifications.server.service.GetNotificationMessageDataItemsService;
import com.valbetra.notifications.server.service.GetNotificationTemplateDataItemsService;
import com.valbetra.organization.server.service.GetBranchDataItemsService;
import com.valbetra.organization.server.service.GetCentreDataItemsService;
import com.valbetra.savings.server.helper.GetSavingsDataItemsService;
import com.valbetra.tasks.server.service.GetTaskDataItemsService;

/**
 * Gets the data items for the requested data item type, checking the user's permissions where needed.
 */
@Singleton
public class GetDataItemsHelper {

	/**
	 * Each field is set once by the constructor and never reassigned, so the singleton can be
	 * shared by all callers; each item service backs one case of the switch in getDataItemsResult.
	 */
	private final GetActivitiyDataItemsService getActivityDataItemsService;
	private final GetTransactionsDataItemsService getTransactionsDataItemsService;
	private final GetLoanDataItemsService getLoanListItemsService;
	private final GetTrancheDataItemsService getTrancheDataItemsService;
	private final GetAttachmentDataItemsService getAttachmentDataItemsService;
	private final GetBranchDataItemsService getBranchDataItemsService;
	private final GetCentreDataItemsService getCentreDataItemsService;
	private final GetClientsDataItemsService getClientsDataItemsService;
	private final GetGroupsDataItemsService getGroupsDataItemsService;
	private final GetGLJournalEntryDataItemsService getGLJournalEntryDataItemsService;
	private final GetNotificationMessageDataItemsService getNotificationMessageDataItemsService;
	private final GetSavingsDataItemsService getSavingsDataItemsService;
	private final GetUserDataItemsService getUserDataItemsService;
	private final GetRepaymentDataItemsService getRepaymentDataItemsService;
	/**
	 * The only dependency that builds no items; its validateUserCan calls gate some cases and
	 * throw NotAuthorizedException when the user lacks the named permission.
	 */
	private final UsersService usersService;
	private final GetLineOfCreditDataItemService getLineOfCreditDataItemsService;
	private final GetIdentificationDocumentDataItemsService getIdentificationDocumentDataItemsService;
	private final GetNotificationTemplateDataItemsService getNotificationTemplateDataItemsService;
	private final GetLoanRiskLevelDataItemsService loanRiskLevelDataItemsService;
	private final GetCurrencyDataItemsService currencyDataItemsService;
	private final GetGroupRoleDataItemsService getGroupRoleDataItemsService;
	private final GetCreatedAccountsChartDataItemService getCreatedAccountsChartDataItemService;
	private final GetDisbursedLoansChartDataItemService getDisbursedLoansChartDataItemService;
	private final GetWrittenOffLoansChartDataItemService getWrittenOffLoansChartDataItemService;
	private final GetOutstandingAmountsDataItemsService getOutstandingAmountsDataItemsService;
	private final GetOutstandingAccountsDataItemsService getOutstandingAccountsDataItemsService;
	private final GetRevenueChartDataItemService getRevenueChartDataItemService;
	private final GetExpensesChartDataItemService getExpensesChartDataItemService;
	private final GetLoanAccountGuarantyDataItemsService getLoanAccountGuarantyDataItemsService;
	private final GetTaskDataItemsService getTaskDataItemsService;

	/**
	 * Guice supplies every dependency; the parameter order differs from the field order, so when
	 * adding a service, match the assignment by name rather than by position.
	 */
	@Inject
	public GetDataItemsHelper(	GetActivitiyDataItemsService getActivityDataItemsService,
								GetTransactionsDataItemsService getTransactionsDataItemsService,
								GetLoanDataItemsService getLoanListItemsService,
								GetTrancheDataItemsService getTrancheDataItemsService,
								GetBranchDataItemsService getBranchDataItemsService,
								GetCentreDataItemsService getCentreDataItemsService,
								GetClientsDataItemsService getClientsDataItemsService,
								GetGroupsDataItemsService getGroupsDataItemsService,
								GetGLJournalEntryDataItemsService getGLJournalEntryDataItemsService,
								GetAttachmentDataItemsService getAttachmentDataItemsService,
								GetNotificationMessageDataItemsService getNotificationMessageDataItemsService,
								GetSavingsDataItemsService getSavingsDataItemsService,
								GetUserDataItemsService getUserDataItemsService,
								GetRepaymentDataItemsService getRepaymentDataItemsService,
								UsersService usersService,
								GetLineOfCreditDataItemService getLineOfCreditDataItemsService,
								GetIdentificationDocumentDataItemsService getIdentificationDocumentDataItemsService,
								GetNotificationTemplateDataItemsService getNotificationTemplateDataItemsService,
								GetLoanRiskLevelDataItemsService loanRiskLevelDataItemsService,
								GetCurrencyDataItemsService currencyDataItemsService,
								GetGroupRoleDataItemsService getGroupRoleDataItemsService,
								GetCreatedAccountsChartDataItemService getCreatedAccountsChartDataItemService,
								GetDisbursedLoansChartDataItemService getDisbursedLoansChartDataItemService,
								GetWrittenOffLoansChartDataItemService getWrittenOffLoansChartDataItemService,
								GetOutstandingAmountsDataItemsService getOutstandingAmountsDataItemsService,
								GetOutstandingAccountsDataItemsService getOutstandingAccountsDataItemsService,
								GetRevenueChartDataItemService getRevenueChartDataItemService,
								GetExpensesChartDataItemService getExpensesChartDataItemService,
								GetLoanAccountGuarantyDataItemsService getLoanAccountGuarantyDataItemsService,
								GetTaskDataItemsService getTaskDataItemsService) {

		this.getActivityDataItemsService = getActivityDataItemsService;
		this.getTransactionsDataItemsService = getTransactionsDataItemsService;
		this.getLoanListItemsService = getLoanListItemsService;
		this.getTrancheDataItemsService = getTrancheDataItemsService;
		this.getBranchDataItemsService = getBranchDataItemsService;
		this.getCentreDataItemsService = getCentreDataItemsService;
		this.getClientsDataItemsService = getClientsDataItemsService;
		this.getGroupsDataItemsService = getGroupsDataItemsService;
		this.getGLJournalEntryDataItemsService = getGLJournalEntryDataItemsService;
		this.getNotificationMessageDataItemsService = getNotificationMessageDataItemsService;
		this.getSavingsDataItemsService = getSavingsDataItemsService;
		this.getUserDataItemsService = getUserDataItemsService;
		this.getRepaymentDataItemsService = getRepaymentDataItemsService;
		this.getAttachmentDataItemsService = getAttachmentDataItemsService;
        this.usersService = usersService;
        this.getLineOfCreditDataItemsService = getLineOfCreditDataItemsService;
        this.getIdentificationDocumentDataItemsService = getIdentificationDocumentDataItemsService;
        this.getNotificationTemplateDataItemsService = getNotificationTemplateDataItemsService;
        this.loanRiskLevelDataItemsService = loanRiskLevelDataItemsService;
        this.currencyDataItemsService = currencyDataItemsService;
        this.getGroupRoleDataItemsService = getGroupRoleDataItemsService;
        this.getCreatedAccountsChartDataItemService = getCreatedAccountsChartDataItemService;
        this.getDisbursedLoansChartDataItemService = getDisbursedLoansChartDataItemService;
        this.getWrittenOffLoansChartDataItemService = getWrittenOffLoansChartDataItemService;
        this.getOutstandingAmountsDataItemsService = getOutstandingAmountsDataItemsService;
        this.getOutstandingAccountsDataItemsService = getOutstandingAccountsDataItemsService;
        this.getRevenueChartDataItemService = getRevenueChartDataItemService;
        this.getExpensesChartDataItemService = getExpensesChartDataItemService;
        this.getLoanAccountGuarantyDataItemsService = getLoanAccountGuarantyDataItemsService;
        this.getTaskDataItemsService = getTaskDataItemsService;

		
	}

	/**
	 * Returns whatever the chosen service's createItems produces, typed with a wildcard because
	 * each service yields results of its own item type. A null DataItemsInfo or a null type throws
	 * MessageException, and a type with no case returns null. Permission failures surface as
	 * NotAuthorizedException from UsersService, and other MessageExceptions come from the item
	 * services.
	 */
	public DataItemsResult<?> getDataItemsResult(	String tenantId,
													String userKey,
													ListFetchingInfo dataFetchingInfo,
													DataItemsInfo dataItemsInfo,
													DataViewType dataViewType,
													ListFilter listFilter)
																			throws MessageException,
																			NotAuthorizedException {

		// Both checks are needed because the switch cannot run on a null type; a request without
		// them falls through to the MessageException below.
		if (dataItemsInfo != null && dataItemsInfo.getDataItemType() != null) {
			// Stays null unless a case assigns it, which is how an unhandled type ends up
			// returning null.
			DataItemsResult<?> itemsList = null;
			DataItemType dataItemType = dataItemsInfo.getDataItemType();
			// Built once per call and passed to the services whose createItems takes a
			// TransactionInfo; the other services take tenantId and userKey directly instead.
			TransactionInfo transactionInfo = new TransactionInfo(tenantId, userKey);
			// In every case that checks a permission, the check comes before createItems, so an
			// unauthorized caller gets an exception and no data is fetched.
			switch (dataItemType) {
				case LOANS:
					// Loan lists are gated for every view, unlike ACTIVITY and GROUP, whose checks
					// depend on the view.
					usersService.validateUserCan(tenantId, userKey, Permission.VIEW_LOAN_ACCOUNT_DETAILS);

					itemsList = getLoanListItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo,
							listFilter, dataViewType);
					break;
				case SAVINGS:
					// As with loans, savings lists require the savings-details permission whatever
					// the view.
					usersService.validateUserCan(tenantId, userKey, Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);

					itemsList = getSavingsDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case ACTIVITY:
				    // Only the activities lookup view requires AUDIT_TRANSACTIONS; for any other
				    // view this helper makes no check and hands the request straight to the
				    // activity service.
				    if (dataViewType == DataViewType.ACTIVITIES_LOOKUP) {
                        usersService.validateUserCan(tenantId, userKey, Permission.AUDIT_TRANSACTIONS);
                    }

					itemsList = getActivityDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				// Branch, centre, journal entry, notification, repayment, user, line of credit,
				// document, template, currency, risk level, role, chart, guaranty and task items
				// get no permission check in this helper; they go straight to their service.
				case BRANCH:
					itemsList = getBranchDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo,
							listFilter, dataViewType);
					break;
				case CENTRE:
					itemsList = getCentreDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo,
							listFilter, dataViewType);
					break;
				case CLIENT:
					// Client lists need VIEW_CLIENT_DETAILS for every view, checked before the
					// clients service runs.
					usersService.validateUserCan(tenantId, userKey, Permission.VIEW_CLIENT_DETAILS);

					itemsList = getClientsDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case GROUP:
                    // The permission applies only to the GROUP view; for example, a GROUP request
                    // with any other view skips the check and calls the groups service directly.
                    if (dataViewType == DataViewType.GROUP) {
                        usersService.validateUserCan(tenantId, userKey, Permission.VIEW_GROUP_DETAILS);
                    }

					itemsList = getGroupsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo,
							listFilter, dataViewType);
					break;
				case JOURNAL_ENTRY:
					itemsList = getGLJournalEntryDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case TRANCHE:
					// Tranches are gated by the same loan-details permission as loan lists.
					usersService.validateUserCan(tenantId, userKey, Permission.VIEW_LOAN_ACCOUNT_DETAILS);

					itemsList = getTrancheDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case NOTIFICATION_MESSAGE:
					// This service takes the raw tenantId and userKey rather than the
					// TransactionInfo built above; the same holds for repayments, documents,
					// templates, currencies, risk levels, group roles and every chart service
					// below.
					itemsList = getNotificationMessageDataItemsService.createItems(tenantId, userKey,
							dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
					break;
				case REPAYMENT:
					itemsList = getRepaymentDataItemsService.createItems(tenantId, userKey, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case TRANSACTION:
				    // The permission needed depends on the view. The transaction view requires the
				    // loan or the savings viewing right, and the loan and savings lookups require
				    // AUDIT_TRANSACTIONS.
				    if (dataViewType == DataViewType.TRANSACTION) {
				        switch (dataItemType) {
                            case LOANS:
                                usersService.validateUserCan(tenantId, userKey, Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                                break;
                            case SAVINGS:
                                usersService.validateUserCan(tenantId, userKey, Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                                break;
                            default:
                                // Accepts either right. For example, a user holding only the
                                // savings permission fails the loan check, the exception is
                                // caught, and the savings check passes; a user holding neither
                                // gets the NotAuthorizedException from the second call, which
                                // propagates out of the method.
                                try {
                                    usersService.validateUserCan(tenantId, userKey, Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                                } catch (NotAuthorizedException e) {
                                    usersService.validateUserCan(tenantId, userKey, Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                                }
                                break;
                        }
                    } else if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP
                            || dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                        // Any view other than TRANSACTION and these two lookups passes to the
                        // transactions service without a permission check.
                        usersService.validateUserCan(tenantId, userKey, Permission.AUDIT_TRANSACTIONS);
                    }

					// Reached only after whichever transaction check applied has passed, since a
					// failed check throws first.
					itemsList = getTransactionsDataItemsService.createItems(transactionInfo, dataFetchingInfo,
							dataItemsInfo, listFilter, dataViewType);
					break;
				case USER:
					// User items are built from the TransactionInfo without any permission check
					// here.
					itemsList = getUserDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo,
							listFilter, dataViewType);
					break;
                case LINE_OF_CREDIT:
                    // Line-of-credit items go through the TransactionInfo path, like loans and
                    // savings, but without a check.
                    itemsList = getLineOfCreditDataItemsService.createItems(transactionInfo, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case IDENTIFICATION_DOCUMENT:
                    itemsList = getIdentificationDocumentDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                case ATTACHMENT:
                    // Attachments likewise use the TransactionInfo and are not gated here.
                    itemsList = getAttachmentDataItemsService.createItems(transactionInfo, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case NOTIFICATION_TEMPLATE:
                    itemsList = getNotificationTemplateDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                case CURRENCY:
                    itemsList = currencyDataItemsService.createItems(tenantId, userKey, dataFetchingInfo, dataItemsInfo,
                            listFilter, dataViewType);
                    break;
                case LOAN_RISK_LEVEL:
                    itemsList = loanRiskLevelDataItemsService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;

                case GROUP_ROLE:
                    // Group roles take tenantId and userKey directly and are not gated here.
                    itemsList = getGroupRoleDataItemsService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case CREATED_ACCOUNTS:
                    // The chart cases from here to REVENUE each call one service with tenantId and
                    // userKey and return its result without a permission check.
                    itemsList = getCreatedAccountsChartDataItemService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case DISBURSED_LOANS:
                    itemsList = getDisbursedLoansChartDataItemService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case EXPENSE:
                    itemsList = getExpensesChartDataItemService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case OUTSTANDING_PORTFOLIO_ACCOUNTS:
                    // The outstanding-portfolio account counts and amounts are served by two
                    // separate services despite their similar types.
                    itemsList = getOutstandingAccountsDataItemsService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case OUTSTANDING_PORTFOLIO_AMOUNTS:
                    itemsList = getOutstandingAmountsDataItemsService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case WRITTEN_OFF_LOANS:
                    itemsList = getWrittenOffLoansChartDataItemService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                case REVENUE:
                    itemsList = getRevenueChartDataItemService.createItems(tenantId, userKey, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;

                case LOAN_ACCOUNT_GUARANTY:
                    // Guaranty items use the TransactionInfo built at the start of the call.
                    itemsList = getLoanAccountGuarantyDataItemsService.createItems(transactionInfo, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                
                case TASK:
                    // Task items also use the TransactionInfo and have no permission check in this
                    // helper.
                    itemsList = getTaskDataItemsService.createItems(transactionInfo, dataFetchingInfo,
                            dataItemsInfo, listFilter, dataViewType);
                    break;
                    
				// Types without a case return null rather than throwing, so callers must handle a
				// null result.
				default:
					break;
			}
			// The service's result is returned as is; it can be null only through the default
			// branch or if the service itself returns null.
			return itemsList;
		} else {
			// Raised when the request carries no DataItemsInfo or no type, before any permission
			// check runs.
			throw new MessageException("No data items info specified");
		}
	}
}
