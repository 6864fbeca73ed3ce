/*
 * Holds one account transaction row as column values keyed by TransactionsDataField, plus flags
 * and currencies kept as plain fields outside the value map. Typed getters read stored values
 * back: keys and IDs by cast or toString, product and holder types by enum lookup on the name, and
 * the transaction type by choosing the loan or savings enum from the product type. Values are
 * added with put, which accepts any column object but treats it as a DataField.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.Date;

/**
 * The data item wrapping transaction data
 * 
 */
public class TransactionDataItem extends DataItem {

  /** Version UID for serialization */
  private static final long serialVersionUID = -2233003891394136286L;

  /** Flag for a transaction that reverses another one */
  private boolean isReversal;
  /** Flag for transaction that have been undone */
  private boolean wasReversed;
  /** Transaction can be reversed */
  private boolean canBeReversed;
  
  /** the original currency the transaction is in */
  private Currency originalCurrency;
  
  /** the currency the account this transaction refers to is in */
  private Currency accountCurrency;

  /**
   * The tax, redraw, revolving-credit and P2P-split flags are only stored and returned by this
   * class, which derives nothing from them.
   */
  private boolean taxesOnInterestEnabled;

  private boolean taxesOnFeesEnabled;

  private boolean taxesOnPenaltyEnabled;
  
  private boolean isRedrawEnabled;

  private boolean isRevolvingCreditTotalBalancePrincipalPayment;

  private boolean showP2PSplitAmounts;

  public TransactionDataItem() {
    super(DataItemType.TRANSACTION);
  }

  /**
   * The three reversal flags are set independently, and none is checked against the others or
   * against the stored values.
   */
  public void setCanBeReversed(final boolean canBeReversed) {
    this.canBeReversed = canBeReversed;
  }

  public boolean canBeReversed() {
    return canBeReversed;
  }

  public void setIsReversal(final boolean isReversal) {
    this.isReversal = isReversal;
  }

  public boolean isReversal() {
    return isReversal;
  }

  public void setWasReversed(final boolean wasReversed) {
    this.wasReversed = wasReversed;
  }

  public boolean wasReversed() {
    return wasReversed;
  }

  @Override
  public String getEncodedKey() {
    // Cast rather than converted: the stored ENCODED_KEY must be a String, and TRANSACTION_ID
    // below must be a Long, or a ClassCastException follows; an absent value yields null.
    return (String) getValue(TransactionsDataField.ENCODED_KEY);
  }

  public Long getTransactionId() {
    return (Long) getValue(TransactionsDataField.TRANSACTION_ID);
  }

  public ProductType getProductType() {
    // Parses the stored value's string form by enum name; an unset value fails on toString, and an
    // unknown name makes valueOf throw IllegalArgumentException.
    return ProductType.valueOf(getValue(TransactionsDataField.PRODUCT_TYPE).toString());
  }

  public PredefinedFee.Trigger getFeeType() {
    // Unlike the other enum getters, an unset FEE_TYPE returns null instead of failing.
    Object feeType = getValue(TransactionsDataField.FEE_TYPE);
    if (feeType != null) {
      return PredefinedFee.Trigger.valueOf(feeType.toString());
    }

    return null;
  }

  public AccountHolderType getParentAccountHolderType() {
    return AccountHolderType.valueOf(getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_TYPE).toString());
  }

  /**
   * The holder key and ID, parent account key, product type key and account ID all go through
   * toString, so each needs its column to be set.
   */
  public String getParentAccountHolderKey() {
    return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_KEY).toString();
  }

  public String getParentAccountHolderId() {
    return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_ID).toString();
  }

  public TransactionType getType() {
    // The product type picks the enum used to parse EVENT: LOAN uses LoanTransactionType, and
    // every other product type falls through to SavingsTransactionType, so an event name missing
    // from the chosen enum throws IllegalArgumentException.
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

  /**
   * The creation date is read from the TRANSACTION_DATE column.
   */
  public Date getCreationDate() {
    return getDateValue(TransactionsDataField.TRANSACTION_DATE);
  }
  
  public Money getAmount() {
    // Uses the inherited money getter for the AMOUNT column.
    return getMoneyValue(TransactionsDataField.AMOUNT);
  }

  @Override
  public void put(Object column, Object value) {
    // Casts the column to DataField with no name lookup, unlike GLJournalEntryDataItem, so passing
    // a column name as a string throws ClassCastException.
    super.put((DataField) column, value);
  }

  public Currency getOriginalCurrency() {
    return originalCurrency;
  }

  public void setOriginalCurrency(Currency originalCurrency) {
    this.originalCurrency = originalCurrency;
  }

  public Currency getAccountCurrency() {
    return accountCurrency;
  }

  public void setAccountCurrency(Currency accountCurrency) {
    this.accountCurrency = accountCurrency;
  }

  /**
   * @return the taxesOnInterestEnabled
   */
  public boolean isTaxesOnInterestEnabled() {
    return taxesOnInterestEnabled;
  }

  /**
   * @param taxesOnInterestEnabled the taxesOnInterestEnabled to set
   */
  public void setTaxesOnInterestEnabled(boolean taxesOnInterestEnabled) {
    this.taxesOnInterestEnabled = taxesOnInterestEnabled;
  }

  /**
   * @return the taxesOnFeesEnabled
   */
  public boolean isTaxesOnFeesEnabled() {
    return taxesOnFeesEnabled;
  }

  /**
   * @param taxesOnFeesEnabled the taxesOnFeesEnabled to set
   */
  public void setTaxesOnFeesEnabled(boolean taxesOnFeesEnabled) {
    this.taxesOnFeesEnabled = taxesOnFeesEnabled;
  }

  /**
   * @return the taxesOnPenaltyEnabled
   */
  public boolean isTaxesOnPenaltyEnabled() {
    return taxesOnPenaltyEnabled;
  }

  /**
   * @param taxesOnPenaltyEnabled the taxesOnPenaltyEnabled to set
   */
  public void setTaxesOnPenaltyEnabled(boolean taxesOnPenaltyEnabled) {
    this.taxesOnPenaltyEnabled = taxesOnPenaltyEnabled;
  }

  /**
   * @return the isRedrawEnabled
   */
  public boolean isRedrawEnabled() {
    return isRedrawEnabled;
  }

  /**
   * @param isRedrawEnabled the isRedrawEnabled to set
   */
  public void setRedrawEnabled(boolean isRedrawEnabled) {
    this.isRedrawEnabled = isRedrawEnabled;
  }

  public boolean isRevolvingCreditTotalBalancePrincipalPayment() {
    return isRevolvingCreditTotalBalancePrincipalPayment;
  }

  public void setRevolvingCreditTotalBalancePrincipalPayment(boolean isRevolvingCreditTotalBalancePrincipalPayment) {
    this.isRevolvingCreditTotalBalancePrincipalPayment = isRevolvingCreditTotalBalancePrincipalPayment;
  }

  /**
   * @return show split of P2P transactions
   */
  public boolean isShowP2PSplitAmounts() {
    return showP2PSplitAmounts;
  }

  /**
   * Set if P2P transaction split amounts should be shown
   * @param showP2PSplitAmounts show split of P2P transactions
   */
  public void setShowP2PSplitAmounts(boolean showP2PSplitAmounts) {
    this.showP2PSplitAmounts = showP2PSplitAmounts;
  }
}
