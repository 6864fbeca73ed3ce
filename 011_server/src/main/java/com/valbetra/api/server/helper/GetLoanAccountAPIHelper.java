/*
 * Prepares loan accounts for API responses by removing data the calling user may not see and
 * attaching custom field values. postProcessLoanAccounts clears guarantees first, when the
 * validator denies viewing securities, and only then loads custom fields, so hidden guarantees get
 * no lookups. Custom fields are loaded for the account, each of its guarantees and its
 * disbursement details. The fetch-group method drops "funds" for users without investor-fund
 * rights. The response builders wrap each account and, in full-detail mode, add the linked
 * settlement savings account with its own custom fields.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetAccountLinksService;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.accountsecurity.server.helper.InvestorFundsHelperService;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.server.helper.GuaranteesSecurityValidator;
import com.valbetra.loans.server.service.GetLoanTransactionsService;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.server.service.GetSavingsAccountService;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

@Singleton
public class GetLoanAccountAPIHelper {

    private final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;

    private final InvestorFundsHelperService investorFundsHelper;

    private final GuaranteesSecurityValidator guaranteesSecurityValidator;

    private final GetAccountLinksService getAccountLinksService;

    private final GetSavingsAccountService getSavingsAccountService;

    private final GetLoanTransactionsService getLoanTransactionsService;

    @Inject
    public GetLoanAccountAPIHelper(
            final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService,
            final InvestorFundsHelperService investorFundsHelper,
            final GuaranteesSecurityValidator guaranteesSecurityValidator,
            final GetAccountLinksService getAccountLinksService,
            final GetSavingsAccountService getSavingsAccountService,
            final GetLoanTransactionsService getLoanTransactionsService) {
        this.getEntitiesWithCustomFieldsService = getEntitiesWithCustomFieldsService;
        this.investorFundsHelper = investorFundsHelper;
        this.guaranteesSecurityValidator = guaranteesSecurityValidator;
        this.getAccountLinksService = getAccountLinksService;
        this.getSavingsAccountService = getSavingsAccountService;
        this.getLoanTransactionsService = getLoanTransactionsService;
    }

    /**
     * Both steps change the given accounts in place. Because guarantees are cleared before custom
     * fields are loaded, a user without security rights causes no custom field lookups for
     * guarantees.
     */
    public void postProcessLoanAccounts(final String tenantId, final User user,
            final List<LoanAccount> accounts, final boolean loadFullDetails) {
        removeGuarantees(tenantId, user, accounts);
        populateCustomFields(tenantId, user.getEncodedKey(), accounts, loadFullDetails);
    }

    /**
     * When the validator denies viewing securities for the user's encoded key, every account's
     * guarantee list is emptied; otherwise the accounts are left unchanged.
     */
    public void removeGuarantees(final String tenantId, final User user,
            final List<LoanAccount> accounts) {
        if (!guaranteesSecurityValidator
                .canViewSecurities(tenantId, user.getEncodedKey())) {
            removeSecurities(accounts);
        }
    }

    private void removeSecurities(final List<LoanAccount> accounts) {
        for (LoanAccount account : accounts) {
            if (!CollectionUtils.isEmpty(account.getGuarantees())) {
                // The list is cleared in place rather than replaced, so the account keeps the same
                // list object, now with no entries.
                account.getGuarantees().clear();
            }
        }
    }

    public void populateCustomFields(final String tenantId, final String userKey,
            final List<LoanAccount> loanAccounts, final boolean loadFullDetails) {
        // Nothing is loaded unless full details are requested and the list is non-null and
        // non-empty.
        if (loadFullDetails && loanAccounts != null && !loanAccounts.isEmpty()) {
            for (LoanAccount account : loanAccounts) {
                // Each guarantee's values are looked up by that guarantee's own encoded key,
                // before the disbursement details and then the account itself are filled.
                for (Guaranty guaranty : account.getGuarantees()) {
                    guaranty.setCustomFieldValues(
                            getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(
                                    tenantId, userKey, guaranty.getEncodedKey()));
                }
                setCustomFieldsForDisbursementDetails(tenantId, userKey, account);
                account.setCustomFieldValues(
                        getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(
                                tenantId, userKey, account.getEncodedKey()));
            }
        }
    }

    /**
     * The values always end up on the account's disbursement details, but the key used to look
     * them up depends on the disbursement state. Without a disbursement date, the details' own
     * encoded key is used. Otherwise the encoded key of the account's last DISBURSMENT transaction
     * is used.
     */
    private void setCustomFieldsForDisbursementDetails(final String tenantId,
            final String userKey, final LoanAccount account) {
        String parentKey;
        if (!account.hasDisbursementDate()) {
            parentKey = account.getDisbursementDetails().getEncodedKey();
        }
        else {
            LoanTransaction disbursementTransaction = getLoanTransactionsService
                    .getLastTransactionByType(account.getEncodedKey(),
                            LoanTransactionType.DISBURSMENT, new GetLoanTransactionsService.Option[0]);
            parentKey = disbursementTransaction.getEncodedKey();
        }

        account.getDisbursementDetails()
                .setCustomFieldValues(
                        getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(
                                tenantId, userKey, parentKey));
    }

    public List<String> getLoanAccountFetchGroupsForRetrieveAPI(final String tenantId,
            final User user) {
        // The constant list is copied into a new LinkedList so removing "funds" never alters
        // LoanAccount.ALL_FETCH_GROUPS. For a user without investor-fund rights, the result is
        // every fetch group except "funds".
        List<String> fetchGroups = new LinkedList<>(LoanAccount.ALL_FETCH_GROUPS);
        if (!hasViewFundsPermission(tenantId, user)) {
            fetchGroups.remove("funds");
        }
        return fetchGroups;
    }

    private boolean hasViewFundsPermission(final String tenantId, final User user) {
        // A new TransactionInfo is built from the tenant id alone for the permission check.
        return investorFundsHelper.canViewInvestorFunds(new TransactionInfo(tenantId),
                user.getEncodedKey());
    }

    /**
     * In summary mode, or when the account has no link, the response wraps only the account. With
     * a link, the savings account is fetched detached by the link's savings key, given its custom
     * fields, and passed as a one-element list.
     */
    public JSONLoanAccountResponse createJSONLoanAccountResponse(final String tenantId,
            final String userKey, final LoanAccount account, final boolean fullDetails) {
        if (fullDetails) {
            AccountLink accountLink = getAccountLinksService.getAccountLink(tenantId, account);
            if (accountLink == null) {
                return new JSONLoanAccountResponse(account);
            }

            SavingsAccount savingsAccount = getSavingsAccountService
                    .getSavingsAccountByIdDetach(accountLink.getSavingsAccountKey());
            // fullDetails is always true in this branch, so custom fields are loaded unless the
            // savings lookup returned null.
            populateSettlementCustomFields(tenantId, userKey, savingsAccount, fullDetails);
            return new JSONLoanAccountResponse(account, Arrays.asList(savingsAccount));
        }
        else {
            return new JSONLoanAccountResponse(account);
        }
    }

    /**
     * Builds one response per account, in input order, each through the single-account method, so
     * every linked account costs one link lookup and one savings fetch.
     */
    public List<JSONLoanAccountResponse> createJSONLoanAccountResponses(
            final String tenantId, final String userKey, final List<LoanAccount> accounts,
            final boolean fullDetails) {
        List<JSONLoanAccountResponse> result = new LinkedList<>();
        for (LoanAccount loanAccount : accounts) {
            result.add(
                    createJSONLoanAccountResponse(tenantId, userKey, loanAccount, fullDetails));
        }

        return result;
    }

    public void populateSettlementCustomFields(final String tenantId, final String userKey,
            final SavingsAccount savingsAccount, final boolean loadFullDetails) {
        // Skipped when full details are not requested or no savings account is given, so a null
        // from the savings lookup is tolerated here.
        if (loadFullDetails && savingsAccount != null) {
            savingsAccount
                    .setCustomFieldValues(getEntitiesWithCustomFieldsService
                            .getCustomFieldValuesForObject(tenantId, userKey,
                                    savingsAccount.getEncodedKey()));
        }
    }

}
