package com.valbetra.savings.server.model;

import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A DTO to hold Savings Account import specific details.
 * 
 */
public class SavingsAccountImportDetails implements HasCustomFields {

    /**
     * The ID to give the account
     */
    String accountId;

    /**
     * The id of the client that this savings account will belong to
     */
    String clientId;

    /**
     * The id of the savings product to attach to this imported account
     */
    String productId;

    /**
     * The date when this account was originally applied
     */
    Date dateApplied;

    /**
     * The date when this account was originally approved
     */
    Date dateApproved;

    /**
     * The date when this account reaches maturity
     */
    Date dateMaturity;
    
    /**
     * The overdraft interest rate, if any
     */
    BigDecimal overdraftInterestRate;

    /**
     * The overdraft limit, if any.
     */
    BigDecimal overdraftLimit;
        
    /**
     * The overdraft amount due, if any.
     */
    BigDecimal overdraftAmountDue;
    
    /**
     * The overdraft interest amount due, if any.
     */
    BigDecimal overdraftInterestDue;
    
    /**
     * The overdraft fees amount due, if any.
     */
    BigDecimal overdraftFeesDue;
    /**
     * The current balance of the account.
     */
    BigDecimal currentBalance;

    /**
     * The custom field values of this savings account
     */
    List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

    /**
     * The notes to add to this savings account
     */
    String notes;

    /**
     * Plain holder for imported values; the setters perform no validation, so ids and dates may be
     * null until the import checks them.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Date getDateApplied() {
        return dateApplied;
    }

    public void setDateApplied(Date dateApplied) {
        this.dateApplied = dateApplied;
    }

    public Date getDateApproved() {
        return dateApproved;
    }

    public void setDateApproved(Date dateApproved) {
        this.dateApproved = dateApproved;
    }

    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customInformation;
    }

    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        this.overdraftInterestRate = overdraftInterestRate;
    }

    public BigDecimal getOverdraftInterestRate() {
        return overdraftInterestRate;
    }

    public void setOverdraftLimit(BigDecimal overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public BigDecimal getOverdraftLimit() {
        return overdraftLimit;
    }
    
    public BigDecimal getOverdraftAmountDue() {
        return overdraftAmountDue;
    }
    /**
     * Amount, interest and fees due are kept separately, and only getTotalOverdraftDue combines
     * them; the setters do not check for negative values.
     */
    public void setOverdraftAmountDue(BigDecimal overdraftAmountDue) {
        this.overdraftAmountDue = overdraftAmountDue;
    }
    public BigDecimal getOverdraftInterestDue() {
        return overdraftInterestDue;
    }
    public void setOverdraftInterestDue(BigDecimal overdraftInterestDue) {
        this.overdraftInterestDue = overdraftInterestDue;
    }
    public BigDecimal getOverdraftFeesDue() {
        return overdraftFeesDue;
    }
    public void setOverdraftFeesDue(BigDecimal overdraftFeesDue) {
        this.overdraftFeesDue = overdraftFeesDue;
    }

    /**
     * Sum of the overdraft amount, fees and interest due, treating missing values as zero
     */
    public BigDecimal getTotalOverdraftDue() {
        // Missing parts count as zero, so with every part null the result is BigDecimal.ZERO
        // rather than null. Example: amount 100, fees null and interest 5.50 gives 105.50.
        BigDecimal totalDue = overdraftAmountDue == null ? BigDecimal.ZERO : overdraftAmountDue;
        // Fees are added before interest; BigDecimal addition keeps the larger scale, so 100 plus
        // 2.5 gives 102.5.
        if (overdraftFeesDue != null) {
            totalDue = totalDue.add(overdraftFeesDue);
        }
        if (overdraftInterestDue != null) {
            totalDue = totalDue.add(overdraftInterestDue);
        }
        return totalDue;
    }

    /**
     * The maturity date is stored as given and not compared with the applied or approved dates.
     */
    public void setDateMaturity(Date dateMaturity) {
        this.dateMaturity = dateMaturity;
    }

    public Date getDateMaturity() {
        return this.dateMaturity;
    }
    
}
