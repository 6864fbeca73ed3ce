package com.valbetra.accountsecurity.server.utils;

import com.valbetra.loans.shared.model.LoanAccount;

/**
 * Clears the investor funds fields of a loan account before it is sent back through the API.
 */
public final class InvestorFundFieldsCleanerUtils {

    private InvestorFundFieldsCleanerUtils() {
    }

    /**
     * Removes, in place, the loan's investor funds and their interest commission.
     *
     * @param loanAccount the loan account, possibly null
     */
    public static void removeIgnoredFields(LoanAccount loanAccount) {
        // Null is ignored. The account passed in is changed itself, so the caller's object loses
        // its funds and interest commission.
        if (loanAccount != null) {
            loanAccount.setFunds(null);
            loanAccount.setInterestCommission(null);
        }
    }
}
