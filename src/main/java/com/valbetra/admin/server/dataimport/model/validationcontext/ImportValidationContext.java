package com.valbetra.admin.server.dataimport.model.validationcontext;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.admin.server.dataimport.DataImportError;
import com.valbetra.admin.server.dataimport.model.input.LoanAccountsImportInfo;
import com.valbetra.admin.server.dataimport.model.input.SavingsImportInfo;

import java.util.List;
import java.util.Set;

import org.apache.poi.ss.usermodel.Row;

/**
 * Base context object that is passed to the context validators during the excel file import process. In each validator specific context is passed depending on
 * the type of entities that is being checked.
 */
public abstract class ImportValidationContext {

    /**
     * Excel file row object that is being examined for errors.
     */
    private Row row;

    /**
     * the known group IDs
     */
    private Set<String> groupIds;

    /**
     * the known client IDs
     */
    private Set<String> clientIds;

    /**
     * list in which the found excel file rows errors will be added
     */
    private List<DataImportError> dataImportErrors;

    /**
     * column index where the group or client account holder ID will be found
     */
    private int accountHolderIdColumnIndex;

    /**
     * column index where the account holder type is specified
     */
    private int accountHolderTypeColumnIndex;

    /**
     * the account ID that is specified in the excel file row that is being checked
     */
    private String accountId;

    /**
     * the account state that is specified in the excel file row that is being checked
     */
    private AccountState accountState;

    /**
     * the loan account specific details specified in the excel file row that is being checked
     */
    private LoanAccountsImportInfo loanAccountsImportInfo;

    /**
     * the savings account specific details specified in the excel file row that is being checked
     */
    private SavingsImportInfo savingsImportInfo;

    /**
     * @return the loanAccountsImportInfo
     */
    public LoanAccountsImportInfo getLoanAccountsImportInfo() {
        // Null unless the context is being used for a loan account row.
        return loanAccountsImportInfo;
    }

    /**
     * @param importAdditionalInfo
     *            the loanAccountsImportInfo to set
     */
    public void setLoanAccountsImportInfo(LoanAccountsImportInfo importAdditionalInfo) {
        // Set for loan rows only; savings rows use savingsImportInfo instead.
        this.loanAccountsImportInfo = importAdditionalInfo;
    }

    /**
     * @return the accountId
     */
    public String getAccountId() {
        // Holds the ID from the row being checked, so it changes each time the context moves to a
        // new row.
        return accountId;
    }

    /**
     * @param accountId
     *            the accountId to set
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return the accountState
     */
    public AccountState getAccountState() {
        // State read from the current row; null until set.
        return accountState;
    }

    /**
     * @param accountState
     *            the accountState to set
     */
    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    /**
     * @return the groupIds
     */
    public Set<String> getGroupIds() {
        // Stored by reference; null until set, which differs from an empty set.
        return groupIds;
    }

    /**
     * @param groupIds
     *            the groupIds to set
     */
    public void setGroupIds(Set<String> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * @return the clientIds
     */
    public Set<String> getClientIds() {
        // Stored by reference; null until set, which differs from an empty set.
        return clientIds;
    }

    /**
     * @param clientIds
     *            the clientIds to set
     */
    public void setClientIds(Set<String> clientIds) {
        this.clientIds = clientIds;
    }

    /**
     * @return the accountHolderIdColumnIndex
     */
    public int getAccountHolderIdColumnIndex() {
        // Defaults to 0, the first column, if never set, so an unset index still reads a real
        // cell.
        return accountHolderIdColumnIndex;
    }

    /**
     * @param accountHolderIdColumnIndex
     *            the accountHolderIdColumnIndex to set
     */
    public void setAccountHolderIdColumnIndex(int accountHolderIdColumnIndex) {
        // Zero-based column index within the row, following the Apache POI convention.
        this.accountHolderIdColumnIndex = accountHolderIdColumnIndex;
    }

    /**
     * @return the accountHolderTypeColumnIndex
     */
    public int getAccountHolderTypeColumnIndex() {
        // Defaults to 0 if never set, the same as the holder ID column, so both setters must be
        // called.
        return accountHolderTypeColumnIndex;
    }

    /**
     * @param accountHolderTypeColumnIndex
     *            the accountHolderTypeColumnIndex to set
     */
    public void setAccountHolderTypeColumnIndex(int accountHolderTypeColumnIndex) {
        // Zero-based column index within the row, following the Apache POI convention.
        this.accountHolderTypeColumnIndex = accountHolderTypeColumnIndex;
    }

    /**
     * @return the dataImportErrors
     */
    public List<DataImportError> getDataImportErrors() {
        // Returns the caller's own list, so validators add errors straight into it.
        return dataImportErrors;
    }

    /**
     * @param dataImportErrors
     *            the dataImportErrors to set
     */
    public void setDataImportErrors(List<DataImportError> dataImportErrors) {
        // The list is shared, not copied; errors found for every row collect in this one list.
        this.dataImportErrors = dataImportErrors;
    }

    /**
     * @return the row
     */
    public Row getRow() {
        // The Apache POI row currently under validation; it is replaced for each row.
        return row;
    }

    /**
     * @param row
     *            the row to set
     */
    public void setRow(Row row) {
        // Changing the row does not reset accountId or accountState; those must be set again for
        // the new row.
        this.row = row;
    }

    /**
     * @return the savingsImportInfo
     */
    public SavingsImportInfo getSavingsImportInfo() {
        // Null unless the context is being used for a savings account row.
        return savingsImportInfo;
    }

    /**
     * @param savingsImportInfo
     *            the savingsImportInfo to set
     */
    public void setSavingsImportInfo(SavingsImportInfo savingsImportInfo) {
        // Set for savings rows only; loan rows use loanAccountsImportInfo instead.
        this.savingsImportInfo = savingsImportInfo;
    }

}
