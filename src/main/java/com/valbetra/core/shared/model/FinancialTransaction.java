package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.HasPredefinedFeeAmounts;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionType;

/**
 * To be implemented by all entities which are meant to record any financial transaction (savings, loan, GL journal
 * entry etc.).
 * 
 */
public interface FinancialTransaction extends HasPredefinedFeeAmounts, HasEncodedKey, DateAndIDSortableEntity {

    // the amount of the financial transaction
    Money getAmount();

    // the balance resulted from applying this transaction
    Money getBalance();

    // the branch key
    String getBranchKey();

    // the centre key
    String getCentreKey();

    // the comment of the transaction
    String getComment();

    // sets the comment on the transaction
    void setComment(String comment);

    // the extendable details associated with this transaction
    TransactionDetails getDetails();

    // the parent account key
    String getParentAccountKey();

    // the parent account type
    Account.Type getParentAccountType();

    /**
     * Key of the user tied to the transaction; the setter lets it be assigned after construction.
     */
    String getUserKey();

    void setUserKey(String userKey);

    String getTillKey();

    void setTillKey(String tillKey);

    /**
     * Key of the transaction that reversed this one; to be read together with wasReversed.
     */
    String getReversalTransactionKey();

    /**
     * True when this transaction is itself a reversal, as opposed to wasReversed, which marks one
     * that has been reversed.
     */
    boolean isReversal();

    boolean wasReversed();

    TransactionType getType();

    TransactionAmounts getTransactionAmounts();

    // gets the amount that was fed in the request for this transaction
    Money getOriginalAmount();

    /**
     * @return the original currency code of the transaction
     */
    String getOriginalCurrencyCode();

    String getProductTypeKey();

}
