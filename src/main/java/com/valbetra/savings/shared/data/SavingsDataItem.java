package com.valbetra.savings.shared.data;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * The Savings data Item instance
 *
 */
public class SavingsDataItem extends DataItem {

    /**
     * Generated serial version UID
     */
    private static final long serialVersionUID = 4572662396394122970L;

    /**
     * The SavingsDataItem constructor
     */
    public SavingsDataItem() {
        super(DataItemType.SAVINGS);
    }

    /**
     * @param columnVal the field to set on the data item
     * @param value the value to set
     */
    @Override
    public void put(Object columnVal,
                    Object value) {

        // Custom field columns are routed by their string form. Other columns must name a
        // SavingsDataField constant, or valueOf throws IllegalArgumentException. A null columnVal
        // throws NullPointerException before either branch runs.
        if (DataFieldUtils.isCustomFieldValueColumn(columnVal.toString())) {
            putCustomFieldValue((String) columnVal, value);
        } else {
            super.put(SavingsDataField.valueOf(columnVal.toString()), value);
        }

    }

    /**
     * Get the encoded key of the savings in data item instance
     *
     * @return the encoded key
     */
    @Override
    public String getEncodedKey() {

        // Throws NullPointerException if no encoded key value has been put, instead of returning
        // null.
        return getValue(SavingsDataField.ENCODED_KEY).toString();
    }

    /**
     * Get account holder type of savings account.
     *
     * @return {@link AccountHolderType}
     */
    public AccountHolderType getAccountHolderType() {
      // A direct cast, so a stored value of another type fails with ClassCastException. A missing
      // value yields null.
      return (AccountHolderType) getValue(SavingsDataField.ACCOUNT_HOLDER_TYPE);
    }

    /**
     * Get the paid date of the savings in data item instance
     *
     * @return the paid date
     */
    public Date getDatePaid() {
        Object paidDate = getValue(SavingsDataField.DATE_PAID);
        if (paidDate == null) {
            return null;
        }
        // The cast throws ClassCastException if the stored value is not a Date.
        return (Date)paidDate;
    }

    /**
     * Sets the value of date paid field.
     *
     * @param newDate the date to set
     */
    public void setDatePaid(final Date newDate) {
        // Bypasses the overridden put and its column-name lookup by writing the typed field
        // directly.
        super.put(SavingsDataField.DATE_PAID, newDate);
    }

    /**
     * Get the paid deposit amount of the savings account.
     *
     * @return the paid deposit amount
     */
    public Money getDepositAmount() {
        Object depositAmount = getValue(SavingsDataField.DEPOSIT_AMOUNT);
        if (depositAmount == null) {
          return null;
        }
        // The cast throws ClassCastException if the stored value is not a Money.
        return (Money) depositAmount;
    }
}
