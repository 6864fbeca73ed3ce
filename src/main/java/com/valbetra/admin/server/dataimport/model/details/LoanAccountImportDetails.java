/*
 * Gathers everything read from the import sheets for one loan account: migration dates and state,
 * loan terms, notes, custom field values, past transactions and future repayments. It extends
 * AccountImportDetails, answers getId with the accountId field, and returns a null encoded key.
 * The three lists start empty rather than null. Their setters still accept null, which is why the
 * has-methods check for both null and empty.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.loans.shared.model.LoanAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoanAccountImportDetails extends AccountImportDetails implements EntityWithCustomFields {

    // Migration Details
    private Date dateDisbursed;
    private Date repaymentStartDate;
    private Date dateClosed;
    /**
     * Defaults to ACTIVE, so a row that never sets a state is treated as an active account.
     */
    private AccountState accountState = AccountState.ACTIVE;

    // loan details
    private int numGraceInstallments;
    /**
     * This field and the grace-installment count above are primitives that read as 0 when never
     * set, so a missing value cannot be told apart from zero. The Integer fields below stay null
     * instead.
     */
    private int loanLength;
    private Integer repaymentFrequency;
    private LoanAccount.RepaymentPeriodUnit repaymentPeriod;
    private Integer principalInterval;
    /**
     * The rate and the two amounts have no default and stay null until set, so callers must check
     * for null before doing arithmetic.
     */
    private BigDecimal interestRate;
    private BigDecimal loanAmount;
    private BigDecimal amountPaid;

    // Other
    private String notes;

    // Custom Fields
    private List<CustomFieldValue> customInformation = new ArrayList<>();

    // Historical Transactions
    private List<LoanTransactionImportDetails> importedTransactions = new ArrayList<>();

    // Future Repayments
    private List<RepaymentImportDetails> importedRepayments = new ArrayList<>();

    public Date getDateDisbursed() {
        return dateDisbursed;
    }

    public void setDateDisbursed(Date dateDisbursed) {
        this.dateDisbursed = dateDisbursed;
    }

    public Date getRepaymentStartDate() {
        return repaymentStartDate;
    }

    public void setRepaymentStartDate(Date repaymentStartDate) {
        this.repaymentStartDate = repaymentStartDate;
    }

    public Date getDateClosed() {
        return dateClosed;
    }

    public void setDateClosed(Date closedDate) {
        this.dateClosed = closedDate;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    public int getLoanLength() {
        return loanLength;
    }

    public void setLoanLength(int loanLength) {
        this.loanLength = loanLength;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public BigDecimal getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(BigDecimal amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setNumGraceInstallments(int numGraceInstallments) {
        this.numGraceInstallments = numGraceInstallments;
    }

    public int getNumGraceInstallments() {
        return numGraceInstallments;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Replaces the whole list and accepts null. After a null is set, getCustomFieldValues returns
     * null instead of the initial empty list.
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customInformation;
    }

    public void setRepaymentFrequency(Integer repaymentFrequency) {
        this.repaymentFrequency = repaymentFrequency;
    }

    public Integer getRepaymentFrequency() {
        return repaymentFrequency;
    }

    public void setRepaymentPeriod(LoanAccount.RepaymentPeriodUnit repaymentPeriod) {
        this.repaymentPeriod = repaymentPeriod;
    }

    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriod() {
        return repaymentPeriod;
    }

    public void setPrincipalInterval(Integer principalInterval) {
        this.principalInterval = principalInterval;
    }

    public Integer getPrincipalInterval() {
        return principalInterval;
    }

    public List<LoanTransactionImportDetails> getImportedTransactions() {
        return importedTransactions;
    }

    /**
     * True only for a non-null, non-empty list. An empty list and a null passed to the setter both
     * give false.
     */
    public boolean hasImportedTransactions() {
        return importedTransactions != null && !importedTransactions.isEmpty();
    }

    public void setImportedTransactions(List<LoanTransactionImportDetails> importedTransactions) {
        this.importedTransactions = importedTransactions;
    }

    public List<RepaymentImportDetails> getImportedRepayments() {
        return importedRepayments;
    }

    public void setImportedRepayments(List<RepaymentImportDetails> importedRepayments) {
        this.importedRepayments = importedRepayments;
    }

    /**
     * Same rule as hasImportedTransactions: null and empty both give false.
     */
    public boolean hasImportedRepayments() {
        return importedRepayments != null && !importedRepayments.isEmpty();
    }

    /**
     * Reports LOAN_ACCOUNT as the entity type, separate from the LOAN_REPAYMENT type of the
     * repayment rows in importedRepayments.
     */
    @Override
    public ImportEntityType getEntityType() {
        return ImportEntityType.LOAN_ACCOUNT;
    }

    /**
     * Uses the accountId field from AccountImportDetails as the id.
     */
    @Override
    public String getId() {
        return accountId;
    }

    /**
     * Always null for these import details, whatever the account holds.
     */
    @Override
    public String getEncodedKey() {
        return null;
    }
}
