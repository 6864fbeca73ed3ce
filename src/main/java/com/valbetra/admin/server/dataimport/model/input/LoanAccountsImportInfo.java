package com.valbetra.admin.server.dataimport.model.input;

import com.valbetra.admin.server.dataimport.model.details.ClientImportDetails;
import com.valbetra.admin.server.dataimport.model.details.GroupImportDetails;
import com.valbetra.admin.server.dataimport.model.details.LoanTransactionImportDetails;
import com.valbetra.admin.server.dataimport.model.details.RepaymentImportDetails;
import com.valbetra.admin.server.helper.Spreadsheet;
import com.valbetra.core.shared.model.DayOfWeek;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Model class that contains info about the import e.g spreadsheet
 */
public class LoanAccountsImportInfo extends BaseImportInfo<Spreadsheet> {

    /**
     * The available client to import against (exists both in platform and import session)
     */
    private List<ClientImportDetails> availableClients;

    /**
     * The available groups to import against (exists both in platform and import session)
     */
    private List<GroupImportDetails> availableGroups;

    /**
     * Map of loan accounts transactions
     * 
     * The key is the account id, that is the foreign key
     */
    private Map<String, List<LoanTransactionImportDetails>> transactions = new LinkedHashMap<String, List<LoanTransactionImportDetails>>();

    /**
     * Map of loan accounts repayment schedule
     * 
     * The key is the account id, that is the foreign key
     */
    private Map<String, List<RepaymentImportDetails>> repaymentSchedules = new LinkedHashMap<String, List<RepaymentImportDetails>>();

    /**
     * Map of client center meeting days.
     */
    private Map<String, DayOfWeek> clientsAndCentreMeetingDays;

    /**
     * The imported spreadsheet with the transactions, if any
     */
    private Spreadsheet importedTransactionsSheet;

    /**
     * The imported spreadsheet with the repayments, if any
     */
    private Spreadsheet importedRepaymentsSheet;

    /**
     * Constructor
     */
    private LoanAccountsImportInfo(Spreadsheet loanSpreadsheet) {
        super(loanSpreadsheet);
    }

    private void setAvailableClients(List<ClientImportDetails> availableClients) {
        this.availableClients = availableClients;
    }

    private void setAvailableGroups(List<GroupImportDetails> availableGroups) {
        this.availableGroups = availableGroups;
    }

    private void setClientsAndCentreMeetingDays(Map<String, DayOfWeek> clientsAndCentreMeetingDays) {
        this.clientsAndCentreMeetingDays = clientsAndCentreMeetingDays;
    }

    private void setTransactions(Map<String, List<LoanTransactionImportDetails>> transactions) {
        // Replaces the default empty LinkedHashMap; passing null here is tolerated by
        // getTransactionsByType.
        this.transactions = transactions;
    }

    private void setImportedTransactionsSheet(Spreadsheet importedTransactionsSheet) {
        this.importedTransactionsSheet = importedTransactionsSheet;
    }

    /**
     * Helper method that returns the transactions of a given type for a certain loan
     * 
     * @param accountId
     *            The id of the loan account
     * @param transactionType
     *            the type to filter by
     * @return the list of transactions if any
     */
    public List<LoanTransactionImportDetails> getTransactionsByType(String accountId,
            LoanTransactionType transactionType) {

        // A null or empty map yields a new empty list instead of a lookup.
        if (transactions != null && !transactions.isEmpty()) {

            // An account id with no entry gives null here, which the static overload turns into an
            // empty list.
            List<LoanTransactionImportDetails> transactionsForAccount = transactions.get(accountId);

            // Results keep the order in which the account's transactions were listed.
            return getTransactionsByType(transactionType, transactionsForAccount);
        }

        // The caller gets a fresh list each time, so changes to it never reach the stored map.
        return new ArrayList<LoanTransactionImportDetails>();
    }

    /**
     * A method that allows the filtering by a provided transactionType.
     * 
     * @param transactionType
     *            the type to filter by
     * @param transactionsForAccount
     *            the transactions to filter
     * @return the filtered transactions
     */
    public static List<LoanTransactionImportDetails> getTransactionsByType(LoanTransactionType transactionType,
            List<LoanTransactionImportDetails> transactionsForAccount) {
        List<LoanTransactionImportDetails> filteredTransactions = new ArrayList<LoanTransactionImportDetails>();

        // A null or empty input also returns an empty list, never null.
        if (transactionsForAccount != null && !transactionsForAccount.isEmpty()) {

            for (LoanTransactionImportDetails transaction : transactionsForAccount) {

                LoanTransactionType currentTransactionType = transaction.getType();
                // Reference equality is enough for enum constants; the null check means a null
                // transactionType never matches, even against transactions whose type is missing.
                if (currentTransactionType != null && currentTransactionType == transactionType) {
                    filteredTransactions.add(transaction);
                }
            }
        }

        return filteredTransactions;
    }

    private void setRepaymentSchedules(Map<String, List<RepaymentImportDetails>> schedules) {
        // Replaces the default empty LinkedHashMap; a null here makes getRepaymentsForAccount
        // throw.
        this.repaymentSchedules = schedules;
    }

    public List<RepaymentImportDetails> getRepaymentsForAccount(String accountId) {

        // Unlike the transaction lookup, this returns null for an unknown account id, and throws
        // if withRepayments was given a null map.
        return repaymentSchedules.get(accountId);
    }

    private void setImportedRepaymentsSheet(Spreadsheet importedRepaymentsSheet) {
        this.importedRepaymentsSheet = importedRepaymentsSheet;
    }

    /**
     * Loan accounts import info builder implementation
     */
    public static class Builder extends BaseImportInfo.Builder<LoanAccountsImportInfo, Spreadsheet> {

        /**
         * Constructor
         */
        public Builder(Spreadsheet loanSpreadsheet) {
            super(loanSpreadsheet);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected LoanAccountsImportInfo createBuildeeInstance(Spreadsheet loanSpreadsheet) {
            // Called from the base builder constructor, before this subclass's constructor body
            // runs, so it must not rely on builder fields.
            return new LoanAccountsImportInfo(loanSpreadsheet);
        }

        /**
         * Sets the available clients to import against
         * 
         * @param availableClients
         *            the available clients
         * 
         * @return the builder instance
         */
        public Builder withAvailableClients(List<ClientImportDetails> availableClients) {

            importInfo.setAvailableClients(availableClients);

            return this;
        }

        /**
         * Sets the available groups to import against
         * 
         * @param availableGroups
         *            the available groups
         * 
         * @return the builder instance
         */
        public Builder withAvailableGroups(List<GroupImportDetails> availableGroups) {

            importInfo.setAvailableGroups(availableGroups);

            return this;
        }

        /**
         * Sets the transactions of the loans
         * 
         * @param transactionsByAccountId
         *            the transactions of loans identified by account id
         * 
         * @return the builder instance
         */
        public Builder withTransactions(Map<String, List<LoanTransactionImportDetails>> transactionsByAccountId) {

            // The map is stored by reference, so later changes by the caller show up in the import
            // info.
            importInfo.setTransactions(transactionsByAccountId);

            return this;
        }

        /**
         * Sets the repayment info of the loans
         * 
         * @param repaymentSchedules
         *            the list of repayments identified by account id
         * 
         * @return the builder instance
         */
        public Builder withRepayments(Map<String, List<RepaymentImportDetails>> repaymentSchedules) {

            // The map is stored by reference; it must not be null if getRepaymentsForAccount will
            // be called.
            importInfo.setRepaymentSchedules(repaymentSchedules);

            return this;
        }

        /**
         * Sets the client centers meeting days.
         * 
         * @param clientsAndCentreMeetingDays
         *            meeting days for each client
         * @return the builder instance
         */
        public Builder withClientAndCentersMeetingDays(Map<String, DayOfWeek> clientsAndCentreMeetingDays) {

            importInfo.setClientsAndCentreMeetingDays(clientsAndCentreMeetingDays);

            return this;
        }

        /**
         * Sets the spreadsheet for transactions worksheet
         * 
         * @param importedTransactionsSheet
         *            the spreadsheet object that contains the details transactions spreadsheet
         * 
         * @return the builder instance
         */
        public Builder withTransactionsSheet(Spreadsheet importedTransactionsSheet) {

            importInfo.setImportedTransactionsSheet(importedTransactionsSheet);

            return this;
        }

        /**
         * Sets the spreadsheet for repayments worksheet
         * 
         * @param importedRepaymentsSheet
         *            the spreadsheet object that contains the details repayments spreadsheet
         * 
         * @return the builder instance
         */
        public Builder withRepaymentsSheet(Spreadsheet importedRepaymentsSheet) {

            importInfo.setImportedRepaymentsSheet(importedRepaymentsSheet);

            return this;
        }
    }
}
