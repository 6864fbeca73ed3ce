/*
 * Gathers the values read from the import sheets for one savings account: maturity date, overdraft
 * terms and amounts due, current balance, notes and custom field values. It extends
 * AccountImportDetails, answers getId with the accountId field, and returns a null encoded key.
 * The fields are package-private, so other code in this package can read or write them without the
 * accessors. getTotalOverdraftDue folds the three overdraft amounts into one total and treats
 * missing ones as zero.
 */
package com.valbetra.admin.server.dataimport.model.details;

import com.valbetra.admin.server.dataimport.util.ImportEntityType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SavingsAccountImportDetails extends AccountImportDetails implements EntityWithCustomFields {

    // Migration Details
    Date dateMaturity;

    // Overdraft
    BigDecimal overdraftInterestRate;
    /**
     * The interest rate, spread and limit are stored and returned only. Nothing here combines them
     * or checks them against each other or against the amounts due.
     */
    BigDecimal overdraftInterestSpread;
    BigDecimal overdraftLimit;
    // Overdraft amounts for each type
    BigDecimal overdraftAmountDue;
    /**
     * Interest due and fees due below, together with the amount due above, are the only inputs to
     * getTotalOverdraftDue. A new overdraft component must be added there to count in the total.
     */
    BigDecimal overdraftInterestDue;
    BigDecimal overdraftFeesDue;

    // Other fields
    BigDecimal currentBalance;
    String notes;

    // Custom Fields
    List<CustomFieldValue> customInformation = new ArrayList<>();

    /**
     * @return the currentBalance
     */
    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    /**
     * @param currentBalance
     *            the currentBalance to set
     */
    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * @param notes
     *            the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the notes
     */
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

    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        this.overdraftInterestRate = overdraftInterestRate;
    }

    public BigDecimal getOverdraftInterestSpread() {
        return overdraftInterestSpread;
    }

    public void setOverdraftInterestSpread(BigDecimal overdraftInterestSpread) {
        this.overdraftInterestSpread = overdraftInterestSpread;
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
     * Adds the amount, fees and interest due, treating each null as zero. With an amount of 100,
     * null fees and interest of 5, the result is 105. With all three null it returns
     * BigDecimal.ZERO. The scale follows BigDecimal.add, so 100.00 plus 5 gives 105.00.
     */
    public BigDecimal getTotalOverdraftDue() {
        // Starts from the amount due, or zero when it is null, so the additions below never run on
        // null.
        BigDecimal totalDue = overdraftAmountDue == null ? BigDecimal.ZERO : overdraftAmountDue;
        if (overdraftFeesDue != null) {
            totalDue = totalDue.add(overdraftFeesDue);
        }
        if (overdraftInterestDue != null) {
            totalDue = totalDue.add(overdraftInterestDue);
        }
        return totalDue;
    }

    public void setDateMaturity(Date dateMaturity) {
        this.dateMaturity = dateMaturity;
    }

    public Date getDateMaturity() {
        return dateMaturity;
    }

    @Override
    public ImportEntityType getEntityType() {
        return ImportEntityType.SAVINGS_ACCOUNT;
    }

    /**
     * Uses the accountId field from AccountImportDetails as the id.
     */
    @Override
    public String getId() {
        return accountId;
    }

    /**
     * Always null for these import details.
     */
    @Override
    public String getEncodedKey() {
        return null;
    }
}
