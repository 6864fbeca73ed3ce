package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.CurrencyDataItem;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.savings.shared.data.SavingsDataItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An expanded representation of a loan account data item. It contains the data item representing the loan, along with
 * several linked entities, such as tranches. They are laid out flat in the data item, without the need to repeat fields
 * or having an array of data items.<br>
 * 
 */
public class LoanAccountExpandedDataItem implements Serializable {

    /**
     * Changing this value makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 3940578380736950361L;

    /**
     * Holder for loan data
     */
    private LoanDataItem loanDataItem;

    /**
     * Holder for loan tranches if any.
     */
    private ArrayList<TrancheDataItem> tranches;

    /**
     * Holder for linked deposit account if any.
     */
    private SavingsDataItem linkedAccountDataItem;

    /**
     * Holder for loan custom fields.
     */
    private ArrayList<CustomField> customFields;
    
    /**
     * Holder for risk levels for the custom field sets.
     */
    private ArrayList<LoanRiskLevelDataItem> riskLevels;

    /**
     * Holder for loan currency details.
     */
    private CurrencyDataItem currencyDataItem;

    /**
     * All holders start as null, so callers must check each getter's result before use.
     */
    public LoanAccountExpandedDataItem() {
    }

    /**
     * @return the loanDataItem
     */
    public LoanDataItem getLoanDataItem() {
        return loanDataItem;
    }

    /**
     * @param loanDataItem
     *            the loanDataItem to set
     */
    public void setLoanDataItem(LoanDataItem loanDataItem) {
        this.loanDataItem = loanDataItem;
    }

    /**
     * Returns an ArrayList of the Tranche Data Items.
     * 
     * @return an ArrayList, or null if none were set
     */
    public ArrayList<TrancheDataItem> getTrancheDataItems() {
        // The stored list itself is returned, so changes made through it alter this data item.
        return tranches;
    }

    /**
     * Sets the tranche data items for this expanded data item
     */
    public void setTrancheDataItems(ArrayList<TrancheDataItem> tranches) {
        // The list is stored as given; null is accepted and means no tranches.
        this.tranches = tranches;
    }

    /**
     * Returns the savings data item for the linked account.
     * 
     * @return the savings data item, or null
     */
    public SavingsDataItem getLinkedAccountDataItem() {
        // Null means no linked deposit account was set.
        return linkedAccountDataItem;
    }

    /**
     * Sets the savings data item for the linked account.
     * 
     * @param linkedAccountDataItem
     */
    public void setLinkedAccountDataItem(SavingsDataItem linkedAccountDataItem) {
        this.linkedAccountDataItem = linkedAccountDataItem;
    }

    /**
     * Returns an ArrayList of the Custom Fields.
     * 
     * @return an ArrayList, or null if none were set
     */
    public ArrayList<CustomField> getCustomFields() {
        // The stored list itself is returned; null means no custom fields were set.
        return customFields;
    }

    /**
     * Sets the Custom Fields.
     * 
     * @param customFields
     */
    public void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * Returns an ArrayList of the Risk Levels.
     * 
     * @return an ArrayList, or null if none were set
     */
    public ArrayList<LoanRiskLevelDataItem> getRiskLevels() {
        // The stored list itself is returned; null means no risk levels were set.
        return riskLevels;
    }

    /**
     * Sets the Risk Levels.
     * 
     * @param riskLevels
     */
    public void setRiskLevels(ArrayList<LoanRiskLevelDataItem> riskLevels) {
        this.riskLevels = riskLevels;
    }

    public CurrencyDataItem getCurrencyDataItem() {
        // Null until setCurrencyDataItem is called.
        return currencyDataItem;
    }

    public void setCurrencyDataItem(CurrencyDataItem currencyDataItem) {
        this.currencyDataItem = currencyDataItem;
    }
}
