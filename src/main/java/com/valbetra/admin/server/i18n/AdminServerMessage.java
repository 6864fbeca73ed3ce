package com.valbetra.admin.server.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * The administration texts shown to users, looked up through LocaleFactory in the user's language.
 */
public interface AdminServerMessage extends Messages {

    /**
     * Used when the user's language has no translation for this method's key.
     */
    @DefaultMessage("Yes")
    String yes();

    @DefaultMessage("No")
    String no();

    /**
     * Renaming a method changes its key, and existing translations would then no longer match.
     */
    @DefaultMessage("Loan Accounts")
    String loan_accounts();

    @DefaultMessage("Deposit Accounts")
    String deposit_accounts();

    @DefaultMessage("Transactions")
    String transactions();

    @DefaultMessage("Activities")
    String activities();

    @DefaultMessage("Repayments Collection")
    String repayments_collection();

    @DefaultMessage("Deposits Collection")
    String deposits_collection();
}
