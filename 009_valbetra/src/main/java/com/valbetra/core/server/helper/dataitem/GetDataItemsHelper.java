/*
 * Routes a request for a list of data items to the one service that builds items of the requested
 * DataItemType, after the permission checks that the type and view call for. getDataItemsResult
 * first rejects a missing type, then checks that the current user can view every custom field used
 * in the filter constraints, and only then switches on the type. Permission checks go through
 * UsersService.validateUserCan, and a failing check throws NotAuthorizedException before any items
 * are built. The transaction types share checkTransactionsAccesRights, which picks the required
 * right from the view type. Each service takes either the full TransactionInfo with the view type
 * or only the tenant id.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.server.helper.GetGLJournalEntryDataItemsService;
import com.valbetra.accounts.server.service.GetIndexRateDataItemService;
import com.valbetra.accounts.server.service.GetTransactionsDataItemsService;
import com.valbetra.accounts.server.service.GetUnionTransactionsDataItemsService;
import com.valbetra.accountsecurity.server.service.GetInvestorFundDataItemsService;
import com.valbetra.admin.server.helper.GetDocumentTemplateDataItemsService;
import com.valbetra.admin.server.helper.GetUserDataItemsService;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.clients.server.service.GetClientsDataItemsService;
import com.valbetra.clients.server.service.GetGroupRoleDataItemsService;
import com.valbetra.clients.server.service.GetGroupsDataItemsService;
import com.valbetra.clients.server.service.GetIdentificationDocumentDataItemsService;
import com.valbetra.core.server.helper.GetActivitiyDataItemsService;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.security.StripNotAuthorizedFields;
import com.valbetra.core.server.service.GetCurrencyDataItemsService;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;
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

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * This simply wraps all the existing methods that return data items for {@link DataItemType}-s.
 */
@Singleton
public class GetDataItemsHelper {

    /**
     * One service for each DataItemType case in getDataItemsResult's switch, each called from
     * exactly one case; usersService and getCustomFieldsService are the only fields used outside
     * the switch.
     */
    private final GetActivitiyDataItemsService getActivityDataItemsService;

    private final GetTransactionsDataItemsService getTransactionsDataItemsService;

    private final GetUnionTransactionsDataItemsService getUnionTransactionsDataItemsService;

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
     * Used both for the permission checks (validateUserCan) and to load the current User for the
     * custom field check.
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

    private final GetDocumentTemplateDataItemsService getDocumentTemplateDataItemsService;

    private final GetIndexRateDataItemService getIndexRateDataItemService;

    /**
     * Used only by checkCustomFieldColumnsViewRights, to resolve the custom fields named in filter
     * constraints.
     */
    private final GetCustomFieldsService getCustomFieldsService;

    private final GetInvestorFundDataItemsService getInvestorFundDataItemsService;

    @Inject
    public GetDataItemsHelper(final GetActivitiyDataItemsService getActivityDataItemsService, final GetTransactionsDataItemsService getTransactionsDataItemsService, final GetUnionTransactionsDataItemsService getUnionTransactionsDataItemsService, final GetLoanDataItemsService getLoanListItemsService, final GetTrancheDataItemsService getTrancheDataItemsService, final GetBranchDataItemsService getBranchDataItemsService, final GetCentreDataItemsService getCentreDataItemsService, final GetClientsDataItemsService getClientsDataItemsService, final GetGroupsDataItemsService getGroupsDataItemsService, final GetGLJournalEntryDataItemsService getGLJournalEntryDataItemsService, final GetAttachmentDataItemsService getAttachmentDataItemsService, final GetNotificationMessageDataItemsService getNotificationMessageDataItemsService, final GetSavingsDataItemsService getSavingsDataItemsService, final GetUserDataItemsService getUserDataItemsService, final GetRepaymentDataItemsService getRepaymentDataItemsService, final UsersService usersService, final GetLineOfCreditDataItemService getLineOfCreditDataItemsService, final GetIdentificationDocumentDataItemsService getIdentificationDocumentDataItemsService, final GetNotificationTemplateDataItemsService getNotificationTemplateDataItemsService, final GetLoanRiskLevelDataItemsService loanRiskLevelDataItemsService, final GetCurrencyDataItemsService currencyDataItemsService, final GetGroupRoleDataItemsService getGroupRoleDataItemsService, final GetCreatedAccountsChartDataItemService getCreatedAccountsChartDataItemService, final GetDisbursedLoansChartDataItemService getDisbursedLoansChartDataItemService, final GetWrittenOffLoansChartDataItemService getWrittenOffLoansChartDataItemService, final GetOutstandingAmountsDataItemsService getOutstandingAmountsDataItemsService, final GetOutstandingAccountsDataItemsService getOutstandingAccountsDataItemsService, final GetRevenueChartDataItemService getRevenueChartDataItemService, final GetExpensesChartDataItemService getExpensesChartDataItemService, final GetLoanAccountGuarantyDataItemsService getLoanAccountGuarantyDataItemsService, final GetTaskDataItemsService getTaskDataItemsService, final GetDocumentTemplateDataItemsService getDocumentTemplateDataItemsService, final GetIndexRateDataItemService getIndexRateDataItemService, final GetCustomFieldsService getCustomFieldsService, GetInvestorFundDataItemsService getInvestorFundDataItemsService) {
        this.getActivityDataItemsService = getActivityDataItemsService;
        this.getTransactionsDataItemsService = getTransactionsDataItemsService;
        this.getUnionTransactionsDataItemsService = getUnionTransactionsDataItemsService;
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
        this.getDocumentTemplateDataItemsService = getDocumentTemplateDataItemsService;
        this.getIndexRateDataItemService = getIndexRateDataItemService;
        this.getCustomFieldsService = getCustomFieldsService;
        this.getInvestorFundDataItemsService = getInvestorFundDataItemsService;
    }

    /**
     * Creates the data items of the requested type
     *
     * @param dataItemsInfo
     *            used to specify type of data item
     * @param listFilter
     *            optional filter on the list of data items
     * @param dataViewType information regarding how to get data items
     * @return a list of data items for specified type
     * @throws MessageException when no {@link DataItemsInfo} was sent
     */
    @SuppressWarnings("PMD.NcssMethodCount")
    @StripNotAuthorizedFields
    public DataItemsResult<?> getDataItemsResult(final TransactionInfo transactionInfo, final ListFetchingInfo dataFetchingInfo, final DataItemsInfo dataItemsInfo, final DataViewType dataViewType, final ListFilter listFilter) throws MessageException, NotAuthorizedException {

        // Checked before any other work: without a type the switch cannot choose a service, and
        // switching on a null enum would throw NullPointerException.
        if (dataItemsInfo == null || dataItemsInfo.getDataItemType() == null) {
            throw new MessageException("No data items info specified");
        }

        // Runs for every data item type, including those with no permission check of their own. A
        // filter on a custom field the user cannot view therefore fails the whole request before
        // any service is called.
        checkCustomFieldColumnsViewRights(transactionInfo, listFilter);

        // Stays null when the type falls to the default case, so callers can receive null instead
        // of an empty result.
        DataItemsResult<?> itemsList = null;
        final DataItemType dataItemType = dataItemsInfo.getDataItemType();
        // Read once and passed to every permission check and to the services that take only the
        // tenant id.
        final String tenantId = transactionInfo.getTenantId();
        final String userKey = transactionInfo.getUserKey();
        // Each case assigns itemsList and breaks with no fall-through, so a type reaches at most
        // one service.
        switch (dataItemType) {
        case ACTIVITY:
            // Activities need AUDIT_TRANSACTIONS only when opened as the activities lookup; every
            // other view goes straight to the service with no check here.
            if (dataViewType == DataViewType.ACTIVITIES_LOOKUP) {
                // The exception from a failed validateUserCan leaves the method, so the service
                // call below is skipped for a user without the right.
                usersService.validateUserCan(tenantId, userKey, Permissions.Permission.AUDIT_TRANSACTIONS);
            }
            itemsList = getActivityDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case BRANCH:
            // Branches and centres have no permission check in this method; only the earlier
            // custom field check applies to them.
            itemsList = getBranchDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case CENTRE:
            itemsList = getCentreDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case CLIENT:
            // Clients require VIEW_CLIENT_DETAILS in every view, unlike groups, which are checked
            // only for one view.
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_CLIENT_DETAILS);
            itemsList = getClientsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case GROUP:
            // Only the GROUP view requires VIEW_GROUP_DETAILS; a GROUP item list requested with
            // any other view type reaches the service without a check here.
            if (dataViewType == DataViewType.GROUP) {
                usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_GROUP_DETAILS);
            }
            itemsList = getGroupsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case JOURNAL_ENTRY:
            // Journal entries have no permission check in this method.
            itemsList = getGLJournalEntryDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case LOANS:
            // Loans, tranches and repayments all use the loan details right, each in its own case,
            // so changing the right for one of them leaves the other two as they are.
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS);
            itemsList = getLoanListItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case TRANCHE:
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS);
            itemsList = getTrancheDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case NOTIFICATION_MESSAGE:
            // Services called with only the tenant id receive neither the TransactionInfo nor the
            // view type, so no user key or view reaches them from here; notification messages also
            // get no permission check in this method.
            itemsList = getNotificationMessageDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case REPAYMENT:
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS);
            // Repayments are checked like loans but built through the tenant-only overload,
            // without the view type.
            itemsList = getRepaymentDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case SAVINGS:
            // Savings require VIEW_SAVINGS_ACCOUNT_DETAILS in every view.
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
            itemsList = getSavingsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case TRANSACTION:
            // The data item type passed here is always TRANSACTION, so for the TRANSACTION view
            // checkTransactionsAccesRights requires the loan or the savings viewing right.
            checkTransactionsAccesRights(dataViewType, dataItemType, tenantId, userKey);

            // The service still receives the original dataItemsInfo and view type; the check above
            // only decides whether the call happens.
            itemsList = getTransactionsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case UNION_TRANSACTIONS:
            // The same applies here with UNION_TRANSACTIONS.
            checkTransactionsAccesRights(dataViewType, dataItemType, tenantId, userKey);

            itemsList = getUnionTransactionsDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        // From here to the end of the switch no case makes a permission check of its own, so only
        // the custom field check made earlier applies to these types.
        case USER:
            itemsList = getUserDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case LINE_OF_CREDIT:
            itemsList = getLineOfCreditDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case IDENTIFICATION_DOCUMENT:
            itemsList = getIdentificationDocumentDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case ATTACHMENT:
            itemsList = getAttachmentDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case NOTIFICATION_TEMPLATE:
            itemsList = getNotificationTemplateDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case CURRENCY:
            itemsList = currencyDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case LOAN_RISK_LEVEL:
            itemsList = loanRiskLevelDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case GROUP_ROLE:
            itemsList = getGroupRoleDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        // The chart and portfolio types below all use the tenant-only overload, so they get no
        // user key and no view type.
        case CREATED_ACCOUNTS:
            itemsList = getCreatedAccountsChartDataItemService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case DISBURSED_LOANS:
            itemsList = getDisbursedLoansChartDataItemService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case EXPENSE:
            itemsList = getExpensesChartDataItemService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case OUTSTANDING_PORTFOLIO_ACCOUNTS:
            itemsList = getOutstandingAccountsDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case OUTSTANDING_PORTFOLIO_AMOUNTS:
            itemsList = getOutstandingAmountsDataItemsService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case WRITTEN_OFF_LOANS:
            itemsList = getWrittenOffLoansChartDataItemService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case REVENUE:
            itemsList = getRevenueChartDataItemService.createItems(tenantId, dataFetchingInfo, dataItemsInfo, listFilter);
            break;
        case LOAN_ACCOUNT_GUARANTY:
            // From LOAN_ACCOUNT_GUARANTY on, the services again take the full TransactionInfo and
            // the view type.
            itemsList = getLoanAccountGuarantyDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case INVESTOR_FUND:
            itemsList = getInvestorFundDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case TASK:
            itemsList = getTaskDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case DOCUMENT_TEMPLATE:
            itemsList = getDocumentTemplateDataItemsService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        case INDEX_RATE:
            itemsList = getIndexRateDataItemService.createItems(transactionInfo, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
            break;
        // A type with no case here returns null from the method instead of raising an error.
        default:
            break;
        }

        return itemsList;
    }

    /**
     * Checks that the user may view every custom field used in the filter constraints.
     */
    private void checkCustomFieldColumnsViewRights(final TransactionInfo transactionInfo, final ListFilter listFilter) throws NotAuthorizedException {
        // CollectionUtils.isEmpty treats a null constraint list as empty, so a missing filter or
        // one without constraints skips both the check and the user lookup.
        if (listFilter != null && !CollectionUtils.isEmpty(listFilter.getConstraints())) { // checks for filters
            List<FilterConstraintParameter> constraints = listFilter.getConstraints();
            // Loaded once, before the loop, and reused for every custom constraint.
            User user = usersService.getUser(transactionInfo.getTenantId(), transactionInfo.getUserKey());
            for (FilterConstraintParameter filterConstraintParameter : constraints) {
                // Only custom constraints are checked; constraints on built-in columns pass
                // through this method without any check.
                if (filterConstraintParameter.isCustom()) {
                    // For a custom constraint the filter selection holds the key by which the
                    // custom field is looked up in the tenant.
                    String customFieldKey = filterConstraintParameter.getFilterSelection();
                    CustomField customField = getCustomFieldsService.getCustomFieldById(transactionInfo.getTenantId(), customFieldKey);
                    // The first custom field the user cannot view ends the request with
                    // NotAuthorizedException. With three custom constraints where the second is
                    // not viewable, for example, the third is never looked up.
                    if (!customField.isViewableBy(user)) {
                        throw new NotAuthorizedException("Missing view rights for custom field");
                    }
                } else {
                    continue;
                }
            }
        }
    }

    // Validates the permission required by the transaction view or lookup being requested
    private void checkTransactionsAccesRights(final DataViewType dataViewType, final DataItemType dataItemType, final String tenantId, final String userKey) throws NotAuthorizedException {

        // The item type is consulted only for the TRANSACTION view, where LOANS requires loan
        // details, SAVINGS requires savings details and any other type requires either.
        if (dataViewType == DataViewType.TRANSACTION) {
            // LOANS and SAVINGS each demand their own right, with no fallback to the other.
            switch (dataItemType) {
                case LOANS:
                    usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                    break;
                case SAVINGS:
                    usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                    break;
                default:
                    // Loan rights are tried first; if that check throws, the exception is caught
                    // and the savings check decides, and its own NotAuthorizedException
                    // propagates. A user with only the savings right passes after one failed
                    // check, and a user with neither right fails on the savings check.
                    try {
                        usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                    } catch (NotAuthorizedException e) {
                        usersService.validateUserCan(tenantId, userKey, Permissions.Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                    }
                    break;
            }

        } else if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP || dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
            // Both transaction lookups require AUDIT_TRANSACTIONS; any view other than these two
            // and TRANSACTION gets no check from this method.
            usersService.validateUserCan(tenantId, userKey, Permissions.Permission.AUDIT_TRANSACTIONS);
        }

    }
}
