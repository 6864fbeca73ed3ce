package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFeeAmounts;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionType;

import java.util.Date;

/**
 * Read-only view of a transaction: there are only getters, so callers cannot change a transaction
 * through this type.
 */
public interface FinancialTransaction extends HasPredefinedFeeAmounts {

  Money getAmount();

  Money getBalance();

  String getBranchKey();

  String getCentreKey();

  String getComment();

  TransactionDetails getDetails();

  String getEncodedKey();

  /**
   * Pairs with getParentAccountType to identify the owning account.
   */
  String getParentAccountKey();

  /**
   * Returns the parent account type.
   */
  com.valbetra.accounts.shared.model.Account.Type getParentAccountType();

  Date getCreationDate();

  Date getEntryDate();

  Long getTransactionId();

  String getUserKey();

  String getReversalTransactionKey();

  boolean isReversal();

  TransactionType getType();

  TransactionAmounts getTransactionAmounts();

  /**
   * Gets currency code of the transaction amount.
   * 
   * @see Money
   * @return currency code.
   */
  String getOriginalCurrencyCode();
  
  /**
   * Transaction amount.
   * @return the original amount of the transaction.
   */
  public Money getOriginalAmount();
  
  String getProductTypeKey();
}
