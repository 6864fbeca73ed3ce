package com.valbetra.admin.server.dataimport.model.validationcontext;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.admin.server.dataimport.DataImportError;
import com.valbetra.admin.server.dataimport.service.validator.visitors.core.RowData;
import com.valbetra.admin.server.dataimport.service.validator.visitors.core.RowDataModel;
import com.valbetra.admin.server.dataimport.service.validator.visitors.core.VisitorContext;
import com.valbetra.admin.server.dataimport.service.validator.visitors.loans.ImportDisburseData;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Holds additional detailed context-specific fields for validating loans
 */
public class LoanValidationContext {

    /**
     * The spreadsheet row being validated; getRowIndex and addError(int, Type) depend on it.
     */
    private RowData rowData;

    private List<RowDataModel> transactionList;

    private List<RowDataModel> repaymentList;

    private VisitorContext visitorContext;

    private String loanAccountId;

    /** The total amount paid on the loan based on the repayment list */
    private Money amountPaid;

    private Date loanDateClosed;

    /** The date that the loan was applied */
    private Date loanDateApplied;

    /** The date that the loan was approved */
    private Date loanDateApproved;

    /** The loan disbursement date */
    private Date disbursementDateFromAccount;

    /** The date the repayments start on the loan */
    private Date loanDateRepaymentStart;

    /** Branch this loan belongs to */
    private String branchKey;

    /** Encoded key of account holder for this loan */
    private String accountHolderId;

    /** Account holder type (ie Group/Client for this loan) */
    private AccountHolderType accountHolderType;

    /** The encoded key of the product used for this loan */
    private String productId;

    /** The imported loan product */
    private LoanProduct loanProduct;

    /** The unit of period used to make the repayments ie: day, week, fortnight, month */
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /** The frequency of repayments based on the repayment period unit ie: 1, 2, ect */
    private Integer repaymentFrequency;

    /** The state of the Account */
    private AccountState accountState;

    /** The interest rate applied on the loan */
    private BigDecimal interestRate;

    /** The number of instalments that are granted as grace */
    private Integer numGraceInstallments;

    /** The principal interval to be used in the repayment cycle */
    private Integer principalInterval;

    /** ImportDisburseData used to maintain the state of the loan being created and modified */
    private ImportDisburseData importDisburseData;

    /**
     * Kept as a boxed Integer, so it stays null until it is set; the other Integer fields here
     * behave the same way.
     */
    private Integer loanLength;

    public Date getLoanDateClosed() {
        return loanDateClosed;
    }

    public void setLoanDateClosed(Date loanDateClosed) {
        this.loanDateClosed = loanDateClosed;

    }

    public Date getLoanDateRepaymentStart() {
        return loanDateRepaymentStart;
    }

    public void setLoanDateRepaymentStart(Date loanDateRepaymentStart) {
        this.loanDateRepaymentStart = loanDateRepaymentStart;
    }

    public String getLoanAccountId() {
        return loanAccountId;
    }

    public void setLoanAccountId(String loanAccountId) {
        this.loanAccountId = loanAccountId;
    }

    public List<RowDataModel> getTransactionList() {
        return transactionList;
    }

    public void setTransactionList(List<RowDataModel> transactionList) {
        this.transactionList = transactionList;
    }

    public RowData getRowData() {
        return rowData;
    }

    public void setRowData(RowData rowData) {
        this.rowData = rowData;
    }

    public VisitorContext getVisitorContext() {
        return visitorContext;
    }

    public void setVisitorContext(VisitorContext visitorContext) {
        this.visitorContext = visitorContext;
    }

    /**
     * Delegates to the disburse data, so it throws a NullPointerException if setImportDisburseData
     * has not been called first.
     */
    public boolean hasDisbursementTransaction() {
        return importDisburseData.isFoundInTransactionSheet();
    }

    /**
     * Reads the index from the row data, so setRowData must run before this or before
     * addError(int, Type), which calls it.
     */
    public int getRowIndex() {
        return rowData.getRowIndex();
    }

    public List<RowDataModel> getRepaymentList() {
        return repaymentList;
    }

    public void setRepaymentList(List<RowDataModel> repaymentList) {
        this.repaymentList = repaymentList;
    }

    public Money getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Money amountPaid) {
        this.amountPaid = amountPaid;
    }

    public Date getLoanDateApplied() {
        return loanDateApplied;
    }

    public void setLoanDateApplied(Date loanDateApplied) {
        this.loanDateApplied = loanDateApplied;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    public String getAccountHolderId() {
        return accountHolderId;
    }

    public void setAccountHolderId(String accountHolderId) {
        this.accountHolderId = accountHolderId;
    }

    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Date getDisbursementDateFromAccount() {
        return disbursementDateFromAccount;
    }

    public void setDisbursementDateFromAccount(Date disbursementDateFromAccount) {
        this.disbursementDateFromAccount = disbursementDateFromAccount;
    }

    /**
     * Unlike getDisbursementDateFromAccount, this reads the date held by the import disburse data
     * rather than the account field, and it needs that data to be set or it throws.
     */
    public Date getDisbursementDate() {
        return importDisburseData.getDate();
    }

    public LoanProduct getLoanProduct() {
        return loanProduct;
    }

    public void setLoanProduct(LoanProduct loanProduct) {
        this.loanProduct = loanProduct;
    }

    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    public void setRepaymentPeriodUnit(LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    public Integer getRepaymentFrequency() {
        return repaymentFrequency;
    }

    public void setRepaymentFrequency(Integer repaymentFrequency) {
        this.repaymentFrequency = repaymentFrequency;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public Integer getNumGraceInstallments() {
        return numGraceInstallments;
    }

    public void setNumGraceInstallments(Integer numGraceInstallments) {
        this.numGraceInstallments = numGraceInstallments;
    }

    public Integer getPrincipalInterval() {
        return principalInterval;
    }

    public void setPrincipalInterval(Integer principalInterval) {
        this.principalInterval = principalInterval;
    }

    public Integer getLoanLength() {
        return loanLength;
    }

    public void setLoanLength(Integer loanLength) {
        this.loanLength = loanLength;
    }


    public ImportDisburseData getImportDisburseData() {
        return importDisburseData;
    }

    public void setImportDisburseData(ImportDisburseData importDisburseData) {
        this.importDisburseData = importDisburseData;
    }

    /**
     * @return the loanDateApproved
     */
    public Date getLoanDateApproved() {
        return loanDateApproved;
    }

    /**
     * @param loanDateApproved the loanDateApproved to set
     */
    public void setLoanDateApproved(Date loanDateApproved) {
        this.loanDateApproved = loanDateApproved;
    }

    /**
     * Builds the error from the sheet index of the visitor context and the current row index, so
     * both the visitor context and the row data must be set before calling. For example, cell 3 on
     * row 7 of sheet 1 is recorded as sheet 1, row 7, cell 3 with the given type.
     */
    public void addError(int cellIndex, DataImportError.Type type) {
        DataImportError dataImportError =
                new DataImportError(this.getVisitorContext().getSheetIndex(), this.getRowIndex(), cellIndex, type);
        visitorContext.addError(dataImportError);
    }

    /**
     * Passes a ready-made error straight to the visitor context without adding sheet or row
     * details; the visitor context must already be set.
     */
    public void addError(DataImportError dataImportError) {
        visitorContext.addError(dataImportError);
    }

    /**
     * Uses the visitor context's separate external error channel rather than addError, so these
     * errors are kept apart from the row and cell errors above.
     */
    public void addExternalError(DataImportError dataImportError) {
        visitorContext.addExternalError(dataImportError);
    }
}
