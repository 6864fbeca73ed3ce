package com.valbetra.api.server.helper;

import com.valbetra.accounts.server.service.GetAccountLinksService;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.accountsecurity.server.helper.InvestorFundsHelperService;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFundState;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.loans.server.helper.GuaranteesSecurityValidator;
import com.valbetra.loans.server.service.GetLoanAccountService;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.server.service.GetSavingsAccountService;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Contains common code used in loan account APIs readers.
 */
@Singleton
public class GetLoanAccountAPIHelper {

    @Inject
    private GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;

    @Inject
    private InvestorFundsHelperService investorFundsHelper;

    @Inject
    private GuaranteesSecurityValidator guaranteesSecurityValidator;

    @Inject
    private GetAccountLinksService getAccountLinksService;

    @Inject
    private GetSavingsAccountService getSavingsAccountService;

    @Inject
    private GetLoanAccountService loanService;

    /**
     * Post-processes the given {@link LoanAccount} list.
     * 
     * @param loanAccounts the list of {@link LoanAccount} to post process
     * @param fullDetails a flag signifying whether the {@link LoanAccount} entities are fully
     *        loaded and not just a subset
     */
    public void postProcessLoanAccounts(List<LoanAccount> loanAccounts, boolean fullDetails) {
        // Guarantees are stripped before custom fields are populated, so fields are not loaded for
        // guarantees the caller cannot see.
        if (fullDetails) {
            cleanDataForFullDetails(loanAccounts);
        }
        populateCustomFields(loanAccounts, fullDetails);
    }

    /**
     * Removes guarantees if the calling user cannot see them
     * 
     * @param loanAccounts the loan accounts for which the guarantees need to be removed, if
     *        appropriate
     */
    private void removeGuarantees(List<LoanAccount> loanAccounts) {

        /*
         * Clear the Guarantees on the LoanAccounts if the user isn't allowed to see Guarantees
         */
        if (!guaranteesSecurityValidator.canViewSecurities()) {
            // Clears the guarantee lists in place on the given accounts; callers keep the same
            // objects, now without guarantees.
            removeSecurities(loanAccounts);
        }
    }

    /**
     * Removes the funds in one of the {@link InvestorFundState#IGNORED_STATES} from the accounts.
     */
    private void removeObsoleteFunds(List<LoanAccount> accounts) {
        for (LoanAccount account : accounts) {
            if (account.hasFunds()) {
                account.getFunds().removeIf(fund -> InvestorFundState.IGNORED_STATES.contains(fund.getState()));
            }
        }
    }

    private void cleanDataForFullDetails(List<LoanAccount> loanAccounts) {
        removeGuarantees(loanAccounts);
        removeObsoleteFunds(loanAccounts);
        removeInvestors(loanAccounts);
    }

    /**
     * Clears the funds of the accounts if the calling user may not view investor funds.
     */
    public void removeInvestors(List<LoanAccount> loanAccounts) {
        if (!investorFundsHelper.canViewInvestorFunds()) {
            for (LoanAccount loanAccount : loanAccounts) {
                if (loanAccount.hasFunds()) {
                    loanAccount.getFunds().clear();
                }
            }
        }
    }

    private void removeSecurities(List<LoanAccount> loanAccounts) {
        for (LoanAccount loanAccount : loanAccounts) {
            // The emptiness check guards against a null guarantees list, which clear() would fail
            // on.
            if (!CollectionUtils.isEmpty(loanAccount.getGuarantees())) {
                loanAccount.getGuarantees().clear();
            }
        }
    }

    /**
     * Populate the custom field values on the Loan Account(s) and their Guarantees
     * @param loanAccounts list of loan accounts for which the custom fields need to be populated
     * @param loadFullDetails instructs if full details need to be loaded 
     */
    public void populateCustomFields(List<LoanAccount> loanAccounts, boolean loadFullDetails) {
        // Nothing is loaded for a null or empty list, or when full details are not requested.
        if(loadFullDetails && loanAccounts!=null && !loanAccounts.isEmpty()) {
            for(LoanAccount loanAccount:loanAccounts) {
                // Assumes each account's guarantees list is non-null; removeSecurities empties it
                // but never nulls it.
                for(Guaranty guaranty: loanAccount.getGuarantees()) {
                    guaranty.setCustomFieldValues(getEntitiesWithCustomFieldsService.
                            getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(guaranty.getEncodedKey()));
                }
                
                // populate the custom fields for Loan Disbursement Details
                setCustomFieldsForDisbursementDetails(loanAccount);
                
                // The account's own values are set last, after its guarantees and disbursement
                // details.
                loanAccount.setCustomFieldValues(
                        getEntitiesWithCustomFieldsService
                                .getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(loanAccount
                                        .getEncodedKey()));
            }
        }
    }

    /**
     * Sets the loan accounts disbursement details custom field values.
     */
    private void setCustomFieldsForDisbursementDetails(final LoanAccount loanAccount) {
        // Assumes disbursement details are present on every fully loaded account.
        String parentKey = loanAccount.getDisbursementDetails().getEncodedKey();
        loanAccount.getDisbursementDetails().setCustomFieldValues(
                getEntitiesWithCustomFieldsService
                        .getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(parentKey));
    }

    /**
     * @return the fetch groups associated with the loan account retrieve API
     */
    public List<String> getLoanAccountFetchGroupsForRetrieveAPI() {

        final List<String> loanAccountFetchGroups = Arrays.asList(
                "loanAccount_securities_fetchGroup", "paymentPlan");

        return loanAccountFetchGroups;
    }

    /**
     * Collects the complete set of fetch groups for retrieving 
     * 
     * @return the complete set of {@link LoanAccount} fetch groups
     */
    public List<String> getCompleteLoanAccountFetchGroupsForRetrieveAPI() {
        // Copied into a new LinkedList so callers can modify the result without touching the
        // shared COMPLETE_FETCH_GROUPS.
        List<String> fetchGroups = new LinkedList<String>(LoanAccount.COMPLETE_FETCH_GROUPS);
        // The guarantees are read by populateCustomFields: a detached account without them throws.
        fetchGroups.add(LoanAccount.SECURITIES_FETCH_GROUP);
        return fetchGroups;
    }

    /**
     * Create the json response from the {@link LoanAccount} entity
     * 
     * @param loanAccount the loan account to be converted to a JSON response
     * @param loadFullDetails whether or not to load the full details
     * @return the response, carrying the linked settlement account when full details are asked
     */
    public JSONLoanAccountResponse createJSONLoanAccountResponse(LoanAccount loanAccount,
            boolean loadFullDetails) {
        AccountLink accountLink = loadFullDetails ? getAccountLinksService.getAccountLink(loanAccount) : null;
        if (accountLink == null) {
            return new JSONLoanAccountResponse(loanAccount);
        }
        SavingsAccount settlementAccount = getSavingsAccountService
                .getSavingsAccountByIdDetach(accountLink.getSavingsAccountKey());
        populateSettlementCustomFields(settlementAccount, loadFullDetails);
        return new JSONLoanAccountResponse(loanAccount, Arrays.asList(settlementAccount));
    }

    /**
     * Create the json response from the {@link LoanAccount} entities
     * 
     * @param loanAccounts the loan accounts to be converted to JSON responses
     * @param loadFullDetails whether or not to load the full details
     * @return list of JSON maps
     */
    public List<JSONLoanAccountResponse> createJSONLoanAccountResponses(
            List<LoanAccount> loanAccounts, boolean loadFullDetails) {
        List<JSONLoanAccountResponse> JSONAccounts = new LinkedList<>();
        for (LoanAccount loanAccount : loanAccounts) {
            // One response per account, in the order given.
            JSONAccounts.add(createJSONLoanAccountResponse(loanAccount, loadFullDetails));
        }
        return JSONAccounts;
    }
    
    /**
     * Populates custom field values for the settlement account linked to the given loan account
     * 
     * @param settlementAccount the settlement account
     * @param loadFullDetails whether full loan account details should be loaded
     */
    private void populateSettlementCustomFields(SavingsAccount settlementAccount, boolean loadFullDetails) {
        if (loadFullDetails && settlementAccount != null) {
            settlementAccount.setCustomFieldValues(getEntitiesWithCustomFieldsService
                    .getCustomFieldValuesForObjectAndRemoveBasedOnPermissions(settlementAccount.getEncodedKey()));
        }
    }

    /**
     * Retrieves {@link LoanAccount} along with details necessary for service to produce a
     * {@link JSONLoanAccountResponse}
     * 
     * @param loanAccountId the loan account ID to retrieve
     * @return the resolved {@link LoanAccount} with details
     * @throws InvalidRequestParameterException if the {@link LoanAccount} cannot be found based on
     *         ID
     */
    public LoanAccount getLoanAccountByIdWithFullDetails(String loanAccountId)
            throws InvalidRequestParameterException {
        List<String> loanFetchGroups = getCompleteLoanAccountFetchGroupsForRetrieveAPI();
        String[] arrayOfFetchGroups = loanFetchGroups.toArray(new String[loanFetchGroups.size()]);
        final LoanAccount loanAccount = loanService.getLoanAccountById(loanAccountId,
                arrayOfFetchGroups);
        if (loanAccount == null) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_LOAN_ACCOUNT_ID);
        }

        // Full details are already loaded here, so custom fields are always populated.
        postProcessLoanAccounts(Arrays.asList(loanAccount), true);

        return loanAccount;
    }
}
