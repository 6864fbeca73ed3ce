/*
 * Holds one GL journal entry row as column values keyed by GLJournalEntryDataField, plus
 * manual-entry, reversal and generated-transaction-ID flags kept outside the value map. Values
 * enter through put, which stores a zero credit or debit as null. Typed getters convert the stored
 * values back to enums and strings.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Money;

import java.util.EnumSet;
import java.util.Set;

public class GLJournalEntryDataItem extends DataItem {
  private static final long serialVersionUID = -2233003891394136286L;

  private static final Set<GLJournalEntryDataField> CREDIT_OR_DEBIT =
      EnumSet.of(GLJournalEntryDataField.CREDIT, GLJournalEntryDataField.DEBIT);

  private boolean isManualEntry;
  private boolean wasReversed;
  private boolean hasGeneratedTransactionId;

  public GLJournalEntryDataItem() {
    super(DataItemType.JOURNAL_ENTRY);
  }

  @Override
  public void put(final Object columnVal, final Object value) {
    // Resolves the column by constant name, so the string form of columnVal must match a
    // GLJournalEntryDataField name exactly, or Enum.valueOf throws IllegalArgumentException.
    put(GLJournalEntryDataField.valueOf(columnVal.toString()), value);
  }

  @Override
  public void put(final DataField column, Object value) {
    // avoid ambiguity between null and zero credit/debit values
    if (CREDIT_OR_DEBIT.contains(column)) {
      // A zero amount becomes null, so a row with a debit of zero and a credit of 100 stores only
      // the credit; values for these two columns must be Money or null.
      value = zeroToNull((Money) value);
    }

    super.put(column, value);
  }

  private static Money zeroToNull(final Money value) {
    return (value != null && !value.isEqual(Money.zero())) ? value : null;
  }

  @Override
  public Money getMoneyValue(final DataField column, final Object value) {
    // Ignores the column and casts the stored value, returning null when no value is set.
    return value == null ? null : (Money) value;
  }

  public void setIsManualEntry(final boolean isManualEntry) {
    this.isManualEntry = isManualEntry;
  }

  public boolean isManualEntry() {
    return isManualEntry;
  }

  public void setWasReversed(final boolean wasReversed) {
    this.wasReversed = wasReversed;
  }

  public boolean wasReversed() {
    return wasReversed;
  }

  public boolean hasGeneratedTransactionId() {
    return hasGeneratedTransactionId;
  }

  public void setHasGeneratedTransactionId(final boolean hasGeneratedTransactionId) {
    this.hasGeneratedTransactionId = hasGeneratedTransactionId;
  }

  @Override
  public String getEncodedKey() {
    // Reads ENTRY_KEY, not ENCODED_KEY, and needs that value to be set before toString is called
    // on it.
    return getValue(GLJournalEntryDataField.ENTRY_KEY).toString();
  }

  public ProductType getProductType() {
    return ProductType.valueOf(getValue(GLJournalEntryDataField.PRODUCT_TYPE).toString());
  }

  public GLAccountType getGLAccountType() {
    return GLAccountType.valueOf(getValue(GLJournalEntryDataField.GL_ACCOUNT_TYPE).toString());
  }

  public String getTransactionId() {
    return getValue(GLJournalEntryDataField.TRANSACTION_ID).toString();
  }
}
