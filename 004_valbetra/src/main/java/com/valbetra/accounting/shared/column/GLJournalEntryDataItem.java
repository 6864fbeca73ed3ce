/*
 * Holds the values of one journal-entry row, keyed by GLJournalEntryDataField. It converts raw
 * stored values into Money and enum types when asked. Two flags are kept apart from the value map
 * and set separately through setters. The typed getters read the map and convert values on each
 * call.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Subclass of {@link DataItem} dedicated for {@link DataItemType#JOURNAL_ENTRY} items.
 */
public class GLJournalEntryDataItem extends DataItem {

    private static final long serialVersionUID = -2233003891394136286L;

    /**
     * These flags live outside the column value map, so put never sets them and callers have to
     * assign them directly.
     */
    private boolean isManualEntry;
    private boolean wasReversed;
    
    public GLJournalEntryDataItem() {
        super(DataItemType.JOURNAL_ENTRY);
    }

    /**
     * Accepts any column object whose toString matches a constant name, such as the string
     * "DEBIT", which maps to GLJournalEntryDataField.DEBIT. An unknown name makes Enum.valueOf
     * throw IllegalArgumentException.
     */
    @Override
    public void put(final Object columnVal, final Object value) {
        super.put(GLJournalEntryDataField.valueOf(columnVal.toString()), value);
    }
    
    @Override
    public Money getMoneyValue(final DataField column, final Object value) {
        // Expects the raw value to be a BigDecimal. Any other non-null type fails the cast with
        // ClassCastException.
        return value == null ? null : Money.from((BigDecimal) value);
    }
    
    @Override
    public Enum<?> getEnumValue(final DataField column, final Object value) {
        if (value == null) {
            return null;
        }
        
        // Only GL_ACCOUNT_TYPE and PRODUCT_TYPE are converted. A non-null value in any other
        // column falls through to null.
        if (column == GLJournalEntryDataField.GL_ACCOUNT_TYPE) {
            return GLAccountType.valueOf(value.toString());
        } else if (column == GLJournalEntryDataField.PRODUCT_TYPE) {
            return ProductType.valueOf(value.toString());
        }
        
        return null;
    }
    
    /**
     * Setter.
     * 
     * @param isManualEntry 
     *          - flag for manual entries
     */
    public void setIsManualEntry(final boolean isManualEntry) {
        this.isManualEntry = isManualEntry;
    }
    
    /**
     * Getter.
     * 
     * @return true if is manual entry, false otherwise
     */
    public boolean isManualEntry() {
        return isManualEntry;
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
        // If getValue returns null for ENTRY_KEY, the toString call throws NullPointerException.
        return getValue(GLJournalEntryDataField.ENTRY_KEY).toString();
    }
    
    /**
     * Getter.
     * 
     * @return the product type.
     */
    public ProductType getProductType() {
        // Unlike getEnumValue, this has no null check. The stored text must match a ProductType
        // name exactly, or valueOf throws.
        return ProductType.valueOf(getValue(GLJournalEntryDataField.PRODUCT_TYPE).toString());
    }
    
    /**
     * Getter.
     * 
     * @return the GL account type.
     */
    public GLAccountType getGLAccountType() {
        return GLAccountType.valueOf(getValue(GLJournalEntryDataField.GL_ACCOUNT_TYPE).toString());
    }
    
    /**
     * Getter.
     * 
     * @return the eventual transaction ID.
     */
    public String getTransactionId() {
        // TRANSACTION_ID has type LONG, so the result is the decimal text of that number. For
        // example, 42L becomes "42".
        return getValue(GLJournalEntryDataField.TRANSACTION_ID).toString();
    }
}
