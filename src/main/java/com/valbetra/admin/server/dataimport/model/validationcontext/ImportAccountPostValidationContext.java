package com.valbetra.admin.server.dataimport.model.validationcontext;

import com.valbetra.admin.server.dataimport.model.details.LoanAccountImportDetails;
import com.valbetra.admin.server.dataimport.util.SavingsImportCacheHelper;

import java.util.HashSet;
import java.util.Map;

/**
 * Context object that is passed to account's validators in the post validation step. It contains details about the account
 * being checked.
 */
public class ImportAccountPostValidationContext extends ImportValidationContext {

    /**
     * Contains the IDs of the accounts of a particular type of Account(savings/Loans).
     */
    private HashSet<String> accountIds;

    /**
     * Account details for the account currently being checked for import errors
     */
    private LoanAccountImportDetails accountDetails;

    /**
     * Helper caching savings import details
     */
    private SavingsImportCacheHelper savingsImportCacheHelper;

    /**
     * Map<[clientId], [branchId]>
     */
    private Map<String, String> clientBranchAssociationMap;

    /**
     * Map<[GroupId], [branchId]>
     */
    private Map<String, String> groupBranchAssociationMap;

    /**
     * @return the accountIds
     */
    public HashSet<String> getAccountIds() {
        // Null until setAccountIds is called; the caller's set is shared, not copied.
        return accountIds;
    }

    /**
     * @param accountIDs
     *            the accountIds to set
     */
    public void setAccountIds(HashSet<String> accountIDs) {
        // The set is stored by reference, so later changes by the caller show here.
        this.accountIds = accountIDs;
    }

    /**
     * @return the accountDetails
     */
    public LoanAccountImportDetails getAccountDetails() {
        // The details are typed to loan accounts, even though the ID set may hold either account
        // type.
        return accountDetails;
    }

    /**
     * @param newAccountDetails
     *            the accountDetails to set
     */
    public void setAccountDetails(LoanAccountImportDetails newAccountDetails) {
        // Meant to be replaced for each account checked, so one context can be reused across rows.
        this.accountDetails = newAccountDetails;
    }

    /**
     * @return the savingsImportCacheHelper
     */
    public SavingsImportCacheHelper getSavingsImportCacheHelper() {
        return savingsImportCacheHelper;
    }

    /**
     * @param savingsImportCacheHelper
     *            the savingsImportCacheHelper to set
     */
    public void setSavingsImportCacheHelper(SavingsImportCacheHelper savingsImportCacheHelper) {
        // Stored by reference; the helper is shared with whoever created it.
        this.savingsImportCacheHelper = savingsImportCacheHelper;
    }

    /**
     * @return the clientBranchAssociationMap
     */
    public Map<String, String> getClientBranchAssociationMap() {
        // Keys are client IDs and values are branch IDs; null until set.
        return clientBranchAssociationMap;
    }

    /**
     * @param clientBranchAssociationMap
     *            the clientBranchAssociationMap to set
     */
    public void setClientBranchAssociationMap(Map<String, String> clientBranchAssociationMap) {
        // Stored by reference, so entries added by the caller later are visible through this
        // context.
        this.clientBranchAssociationMap = clientBranchAssociationMap;
    }

    /**
     * @return the groupBranchAssociationMap
     */
    public Map<String, String> getGroupBranchAssociationMap() {
        // Keys are group IDs and values are branch IDs; null until set.
        return groupBranchAssociationMap;
    }

    /**
     * @param groupBranchAssociationMap
     *            the groupBranchAssociationMap to set
     */
    public void setGroupBranchAssociationMap(Map<String, String> groupBranchAssociationMap) {
        // Stored by reference, so entries added by the caller later are visible through this
        // context.
        this.groupBranchAssociationMap = groupBranchAssociationMap;
    }

}
