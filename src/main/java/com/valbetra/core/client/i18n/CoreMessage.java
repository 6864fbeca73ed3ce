package com.valbetra.core.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * The core texts shown to users, looked up through LocaleFactory in the user's language.
 */
public interface CoreMessage extends Messages {

    @DefaultMessage("Yes")
    String yes();

    @DefaultMessage("No")
    String no();

    /**
     * {0} is the plural branch label, as from LabelFactory.branches(): "Branches" gives "All
     * Branches".
     */
    @DefaultMessage("All {0}")
    String allBranchesFilter(String branches);

    @DefaultMessage("{0} (Inactive)")
    String inactiveName(String name);

    @DefaultMessage("Loan Account")
    String loanAccount();

    @DefaultMessage("Deposit Account")
    String depositAccount();

    @DefaultMessage("User")
    String user();

    @DefaultMessage("Aging Analysis")
    String agingAnalysis();
}
