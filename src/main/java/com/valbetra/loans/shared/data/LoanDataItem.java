/*
 * Loan data item that stores values under LoansDataField constants or custom-field column names,
 * and offers typed getters that cast the stored values back to loan enums.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentAcceptance;

/**
 * The data item for loans.
 */
public class LoanDataItem extends DataItem {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = -832022008591797495L;

  /**
   * Constructor.
   */
  public LoanDataItem() {
    super(DataItemType.LOANS);
  }

  @Override
  public void put(Object columnVal, Object value) {
    // The column is matched by its string form: a custom-field column keeps that string as its
    // key, which needs columnVal to be a String since it is cast; any other name must equal a
    // LoansDataField constant, or Enum.valueOf throws IllegalArgumentException.
    if (DataFieldUtils.isCustomFieldValueColumn(columnVal.toString())) {
      putCustomFieldValue((String) columnVal, value);
    } else {
      super.put(LoansDataField.valueOf(columnVal.toString()), value);
    }
  }

  @Override
  public String getEncodedKey() {
    // Calls toString on the stored value, so ENCODED_KEY must hold a non-null value before this is
    // called.
    return getValue(LoansDataField.ENCODED_KEY).toString();
  }

  public AccountHolderType getAccountHolderType() {
    return (AccountHolderType) getValue(LoansDataField.ACCOUNT_HOLDER_TYPE);
  }

  public LoanProductType getLoanProductType() {
    // Reads a column of the loan product field set, not a LoansDataField column.
    return (LoanProductType) getValue(LoanProductDataField.LOAN_PRODUCT_TYPE);
  }

  public PrepaymentAcceptance getPrepaymentAcceptance() {
    return (PrepaymentAcceptance) getValue(LoansDataField.PREPAYMENT_ACCEPTANCE);
  }

  public AccountState getAccountState() {
    // When no state value is stored the method returns null instead of casting.
    if (getValue(LoansDataField.ACCOUNT_STATE) == null) {
      return null;
    }
    return (AccountState) getValue(LoansDataField.ACCOUNT_STATE);
  }

  public AccountState getAccountSubState() {
    if (getValue(LoansDataField.ACCOUNT_SUB_STATE) == null) {
      return null;
    }
    return (AccountState) getValue(LoansDataField.ACCOUNT_SUB_STATE);
  }
}
