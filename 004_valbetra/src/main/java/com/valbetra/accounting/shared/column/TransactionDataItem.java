/*
 * Holds the values of one transaction row, keyed by TransactionsDataField constants, plus three
 * reversal flags that are set separately. The typed getters read the value map, then cast it or
 * parse it with valueOf on each call. getType uses the row's product type to choose between loan
 * and savings transaction types. Unlike the journal-entry item, put expects column objects that
 * are already DataField instances.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.Date;

/**
 * Subclass of {@link DataItem} for transactions items.
 */
public class TransactionDataItem extends DataItem {

    private static final long serialVersionUID = -2233003891394136286L;

    /**
     * These three flags sit outside the value map, and put never touches them.
     */
    private boolean isReversal;
    private boolean wasReversed;
    private boolean canBeReversed;
    
    public TransactionDataItem() {
        super(DataItemType.TRANSACTION);
    }
    
    /**
     * Setter.
     * 
     * @param canBeReversed 
     *          - flag for transactions that can be reversed
     */
    public void setCanBeReversed(final boolean canBeReversed) {
        this.canBeReversed = canBeReversed;
    }
    
    /**
     * Getter.
     * 
     * @return true if the transaction can be reversed, false otherwise
     */
    public boolean canBeReversed() {
        return canBeReversed;
    }
    
    /**
     * Setter.
     * 
     * @param isReversal
     *          - flag for reversal transactions
     */
    public void setIsReversal(final boolean isReversal) {
        this.isReversal = isReversal;
    }
    
    /**
     * Getter.
     * 
     * @return true if the transaction is a reversal, false otherwise
     */
    public boolean isReversal() {
        return isReversal;
    }
    
    /**
     * Setter.
     * 
     * WasReversed flag
     */
    public void setWasReversed(boolean wasReversed) {
        this.wasReversed = wasReversed;
    }

    /**
     * Getter.
     * 
     * @return wasReversed flag
     */
    public boolean wasReversed() {
        return wasReversed;
    }
    
    @Override
    public String getEncodedKey() {
        // The cast expects ENCODED_KEY to hold a String, and any other type throws
        // ClassCastException.
        return (String) getValue(TransactionsDataField.ENCODED_KEY);
    }
    
    public Long getTransactionId() {
        // The cast requires the stored value to be a Long, or null.
        return (Long) getValue(TransactionsDataField.TRANSACTION_ID);
    }
    
    public ProductType getProductType() {
    	return ProductType.valueOf(getValue(TransactionsDataField.PRODUCT_TYPE).toString());
    }
    
    /**
     * This is the only getter here that checks for null. A missing FEE_TYPE returns null, while
     * any other value has to match a PredefinedFee.Trigger name.
     */
    public PredefinedFee.Trigger getFeeType() {
        final Object feeType = getValue(TransactionsDataField.FEE_TYPE);

        if (feeType != null) {
            return PredefinedFee.Trigger.valueOf(feeType.toString());
        }
        return null;
    }
    
    public AccountHolderType getParentAccountHolderType() {
    	return AccountHolderType.valueOf(getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_TYPE).toString());
    }

    public String getParentAccountHolderKey() {
    	return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_KEY).toString();
    }
    
    public String getParentAccountHolderId() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_ID).toString();
    }
    
    public TransactionType getType() {
        // Every product type other than LOAN is read as a savings transaction. For example, with
        // PRODUCT_TYPE set to LOAN and EVENT set to some name, that name is parsed by
        // LoanTransactionType.valueOf.
        if (getProductType() == ProductType.LOAN) {
            return LoanTransactionType.valueOf(getValue(TransactionsDataField.EVENT).toString());
        } else {
            return SavingsTransactionType.valueOf(getValue(TransactionsDataField.EVENT).toString());
        }

    }
    
    public String getParentAccountKey() {
    	return getValue(TransactionsDataField.PARENT_ACCOUNT_KEY).toString();
    }
    
    
    public String getProductTypeKey() {
    	return getValue(TransactionsDataField.PRODUCT_TYPE_KEY).toString();
    }
    
    public String getParentAccountID() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_ID).toString();
    }
    
    public Date getCreationDate() {
        // The creation date comes from the TRANSACTION_DATE column.
        return getDateValue(TransactionsDataField.TRANSACTION_DATE);
    }
    
    public Money getAmount() {
        return getMoneyValue(TransactionsDataField.AMOUNT);
    }

    @Override
    public void put(final Object column, final Object value) {
        // The cast requires the caller to pass a DataField. A plain column name such as a String
        // throws ClassCastException.
        super.put((DataField) column, value);
    }

    /**
     * Returns the raw value unchanged for every column, so enum conversion is left to the typed
     * getters above.
     */
    @Override
    public Object getEnumValue(final DataField column, final Object value) {
        return value;
    }
}
