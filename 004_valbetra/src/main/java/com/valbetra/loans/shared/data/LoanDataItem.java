package com.valbetra.loans.shared.data;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Partial representation for a Valbetra Loan JSON fields
 * 
 */
public class LoanDataItem extends DataItem {

    private static final long serialVersionUID = -832022008591797495L;

    // creates a data item of the loans type
    public LoanDataItem() {
        super(DataItemType.LOANS);
    }
    
    // stores columns starting with "CFV" as custom field values, and
    // delegates to the parent class for all other Loan fields
    @Override
    public void put(Object columnVal, Object value) {
        // Column names starting with "CFV" are kept as custom field values. A null column throws a
        // NullPointerException here.
        if (columnVal.toString().startsWith("CFV")) {
            putCustomFieldValue((String) columnVal, value);
        } else {
            // valueOf throws IllegalArgumentException when the name matches no LoansDataField
            // constant, so unknown columns are rejected.
            super.put(LoansDataField.valueOf(columnVal.toString()), value);
        }
    }

    /**
     * Returns the account key field of the source JSON object
     */
    @Override
    public String getEncodedKey() {
        // Throws a NullPointerException if no account key value was put.
        return getValue(LoansDataField.ACCOUNT_KEY).toString();
    }

    /**
     * Returns the LoanAccount.accountHolderType field of the source JSON object
     */
    public AccountHolderType getAccountHolderType() {
        // The cast fails at runtime if the stored value is not an AccountHolderType.
        return (AccountHolderType) getValue(LoansDataField.ACCOUNT_HOLDER_TYPE);
    }

    public AccountState getAccountState() {
        // The stored value is fetched twice, and a non-AccountState value fails the cast.
        return getValue(LoansDataField.ACCOUNT_STATE) == null ? null : (AccountState) getValue(LoansDataField.ACCOUNT_STATE);
    }

    public AccountState getAccountSubState() {
        return getValue(LoansDataField.ACCOUNT_SUB_STATE) == null ? null : (AccountState) getValue(LoansDataField.ACCOUNT_SUB_STATE);
    }

}
