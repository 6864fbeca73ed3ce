/*
 * Mutable bag of accounting inputs for one transaction: its amounts, reversal and transfer flags,
 * transaction type, accounting method, product type, interest application method, entry type, and
 * two optional nested groups for inter-branch transfer and investor funds data. The nested groups
 * are separate objects attached through their own setters, so either may be null when a caller
 * never set it. getSavingsType and getLoanType derive savings or loan enum constants from the
 * stored transaction type by name, so they work only after setTransactionType has been called with
 * a type whose name exists in the target enum.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accountsecurity.server.model.InvestorFundsOrganizationInterestDetails;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

public class TransactionAccountingDetails {

    private TransactionAmounts transactionAmounts;
    /**
     * Both flags default to false; nothing here keeps isReversal in step with entryType, so a
     * caller that marks a reversal sets each of them itself.
     */
    private boolean            isReversal;
    private boolean            isTransfer;
    private TransactionType    transactionType;
    private AccountingMethod   accountingMethod;
    private ProductType        productType;
    private InterestApplicationMethod    interestApplicationMethod;
    private InterBranchTransferDetails interBranchTransferDetails;
    private InvestorFundsDetails investorFundsDetails;
    /**
     * Entry type of the resource amount, which is reversal or normal entry.
     */
    private EntryType entryType;

    /**
     * Groups the branch key of the acting user, the branch key of the transaction and a flag for
     * whether inter-branch transfer accounting is enabled; the keys are only stored here and never
     * compared.
     */
    public static class InterBranchTransferDetails {
        private String userBranchKey;
        private String transactionBranchKey;
        /**
         * Defaults to false, so inter-branch transfer accounting reads as disabled until the
         * setter is called.
         */
        private boolean hasInterBranchTranferAccountingEnabled;

        public String getUserBranchKey() {
            return userBranchKey;
        }

        public void setUserBranchKey(String userBranchKey) {
            this.userBranchKey = userBranchKey;
        }

        public String getTransactionBranchKey() {
            return transactionBranchKey;
        }

        public void setTransactionBranchKey(String transactionBranchKey) {
            this.transactionBranchKey = transactionBranchKey;
        }

        public boolean hasInterBranchTranferAccountingEnabled() {
            return hasInterBranchTranferAccountingEnabled;
        }

        public void setHasInterBranchTranferAccountingEnabled(
                boolean hasInterBranchTranferAccountingEnabled) {
            this.hasInterBranchTranferAccountingEnabled = hasInterBranchTranferAccountingEnabled;
        }

    }

    /**
     * Wraps a single organization interest details object so it can be attached to the
     * transaction, or left null, as one unit.
     */
    public static class InvestorFundsDetails {
        private InvestorFundsOrganizationInterestDetails investorFundsOrganizationInterestDetails;

        public InvestorFundsOrganizationInterestDetails getInvestorFundsOrganizationInterestDetails() {
            return investorFundsOrganizationInterestDetails;
        }

        public void setInvestorFundsOrganizationInterestDetails(InvestorFundsOrganizationInterestDetails investorFundsOrganizationInterestDetails) {
            this.investorFundsOrganizationInterestDetails = investorFundsOrganizationInterestDetails;
        }
    }

    public TransactionAmounts getTransactionAmounts() {
        return transactionAmounts;
    }

    public void setTransactionAmounts(TransactionAmounts transactionAmounts) {
        this.transactionAmounts = transactionAmounts;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public void setReversal(boolean isReversal) {
        this.isReversal = isReversal;
    }

    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    public void setAccountingMethod(final AccountingMethod accountingMethod) {
        this.accountingMethod = accountingMethod;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public boolean isTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(boolean isTransfer) {
        this.isTransfer = isTransfer;
    }

    /**
     * Maps by name: for a stored type whose toString gives X, the result is the savings constant
     * named X; valueOf throws IllegalArgumentException when no constant has that name, and a null
     * transactionType fails with a NullPointerException at toString.
     */
    public SavingsTransactionType getSavingsType() {
        return SavingsTransactionType.valueOf(getTransactionType().toString());
    }

    /**
     * Same by-name mapping onto loan transaction types, so it throws for a stored type whose name
     * has no loan counterpart and for a null transactionType.
     */
    public LoanTransactionType getLoanType() {
        return LoanTransactionType.valueOf(getTransactionType().toString());
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return interestApplicationMethod;
    }

    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }

    public InterBranchTransferDetails getInterBranchTransferDetails() {
        return interBranchTransferDetails;
    }

    public void setInterBranchTransferDetails(
            InterBranchTransferDetails interBranchTransferDetails) {
        this.interBranchTransferDetails = interBranchTransferDetails;
    }

    /**
     * @return the entryType
     */
    public EntryType getEntryType() {
        return entryType;
    }

    /**
     * @param entryType the entryType to set
     */
    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    public InvestorFundsDetails getInvestorFundsDetails() {
        return investorFundsDetails;
    }

    public void setInvestorFundsDetails(InvestorFundsDetails investorFundsDetails) {
        this.investorFundsDetails = investorFundsDetails;
    }
}
