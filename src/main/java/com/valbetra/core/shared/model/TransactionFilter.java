package com.valbetra.core.shared.model;

import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

/**
 * Filter for transaction lookups. Every criterion starts as null or at a fixed flag value, so a
 * new instance limits nothing beyond the three retrieve flags, which are on by default.
 */
public class TransactionFilter extends AssignmentsFilter {

    /** Defaults to null */
    private ActivityType transactionEvent = null;
    
    /**
     * Null means no restriction on the loan transaction type.
     */
    private LoanTransactionType loanTransactionType = null;
    
    /**
     * Null means no restriction on the savings transaction type.
     */
    private SavingsTransactionType savingsTransactionType = null;

    /** Defaults to null */
    private Long transactionId = null;
    
    /** Defaults to null */
    private DateDTO fromDate = null;
    
    /** Defaults to null */
    private DateDTO toDate = null;
    
    /** Filters by loan account key */
    private String loanAccountKey = null;
    
    /** Filters by savings account key */
    private String savingsAccountKey = null;

    /**
     * The three retrieve flags start as true, so loan transactions, savings transactions and
     * activities are all included until a caller turns one off.
     */
    private boolean retrieveLoanTransactions = true;
    private boolean retrieveSavingsTransactions = true;
    private boolean retrieveActivities = true;
    
    /** 
     * If true, transactions related to the filtered transaction are also returned. Defaults to false.
     */
    private boolean retrieveRelatedTransactions = false;

    /**
     * Serial version
     */
    private static final long serialVersionUID = 2448365693885067107L;

    public TransactionFilter() {
        // Hands the parent the property names "branchKey" and "userKey" for the branch and user
        // assignment criteria; renaming those properties on the filtered side means changing these
        // strings too.
        super("branchKey", "userKey");
    }

    /**
     * @return the transactionEvent
     */
    public ActivityType getTransactionEvent() {
        return transactionEvent;
    }

    /**
     * @param transactionEvent the transactionEvent to set
     */
    public void setTransactionEvent(ActivityType transactionEvent) {
        this.transactionEvent = transactionEvent;
    }

    /**
     * @return the transactionId
     */
    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * @param transactionId the transactionId to set
     */
    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return the fromDate
     */
    public DateDTO getFromDate() {
        return fromDate;
    }

    /**
     * @param fromDate the fromDate to set
     */
    public void setFromDate(DateDTO fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * @return the toDate
     */
    public DateDTO getToDate() {
        return toDate;
    }

    /**
     * @param toDate the toDate to set
     */
    public void setToDate(DateDTO toDate) {
        this.toDate = toDate;
    }

    /**
     * @return the retrieveLoanTransactions
     */
    public boolean isRetrieveLoanTransactions() {
        return retrieveLoanTransactions;
    }

    /**
     * @param retrieveLoanTransactions the retrieveLoanTransactions to set
     */
    public void setRetrieveLoanTransactions(boolean retrieveLoanTransactions) {
        this.retrieveLoanTransactions = retrieveLoanTransactions;
    }

    /**
     * @return the retrieveSavingsTransactions
     */
    public boolean isRetrieveSavingsTransactions() {
        return retrieveSavingsTransactions;
    }

    /**
     * @param retrieveSavingsTransactions the retrieveSavingsTransactions to set
     */
    public void setRetrieveSavingsTransactions(boolean retrieveSavingsTransactions) {
        this.retrieveSavingsTransactions = retrieveSavingsTransactions;
    }

    /**
     * @return the retrieveActivities
     */
    public boolean isRetrieveActivities() {
        return retrieveActivities;
    }

    /**
     * @param retrieveActivities the retrieveActivities to set
     */
    public void setRetrieveActivities(boolean retrieveActivities) {
        this.retrieveActivities = retrieveActivities;
    }

    public void setLoanTransactionType(LoanTransactionType loanTransactionType) {
        this.loanTransactionType = loanTransactionType;
    }

    public LoanTransactionType getLoanTransactionType() {
        return loanTransactionType;
    }

    public void setSavingsTransactionType(SavingsTransactionType savingsTransactionType) {
        this.savingsTransactionType = savingsTransactionType;
    }

    public SavingsTransactionType getSavingsTransactionType() {
        return savingsTransactionType;
    }

    public void setRetrieveRelatedTransactions(boolean retrieveRelatedTransactions) {
        this.retrieveRelatedTransactions = retrieveRelatedTransactions;
    }

    /**
     * Named get rather than is, unlike the other boolean accessors, so bean tooling that expects
     * isX for a primitive boolean will not see this one under that name.
     */
    public boolean getRetrieveRelatedTransactions() {
        return retrieveRelatedTransactions;
    }

    /**
     * Null leaves the results unrestricted by loan account.
     */
    public void setLoanAccountKey(String loanAccountKey) {
        this.loanAccountKey = loanAccountKey;
    }

    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    /**
     * Null leaves the results unrestricted by savings account.
     */
    public void setSavingsAccountKey(String savingsAccountKey) {
        this.savingsAccountKey = savingsAccountKey;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }

}
