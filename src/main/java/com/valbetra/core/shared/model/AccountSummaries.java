/*
 * Carries loan and savings account summaries in two maps keyed by strings. Both maps start as
 * empty HashMaps, so the getters return a non-null map until a setter replaces it. Each setter
 * stores the caller's map itself, so later changes to that map show through here, and passing null
 * makes the matching getter return null.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.LoanAccountSummary;
import com.valbetra.accounts.shared.model.SavingsAccountSummary;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AccountSummaries implements Serializable {
    private static final long serialVersionUID = 1421268862564611097L;

    private Map<String, LoanAccountSummary> loanAccountSummaries =
            new HashMap<String, LoanAccountSummary>();

    private Map<String, SavingsAccountSummary> savingsAccountSummaries =
            new HashMap<String, SavingsAccountSummary>();

    /**
     * Returns the live map, so callers that add entries change this object's state.
     */
    public Map<String, LoanAccountSummary> getLoanAccountSummaries() {
        return loanAccountSummaries;
    }

    public void setLoanAccountSummaries(
            Map<String, LoanAccountSummary> loanAccountSummaries) {
        this.loanAccountSummaries = loanAccountSummaries;
    }

    public Map<String, SavingsAccountSummary> getSavingsAccountSummaries() {
        return savingsAccountSummaries;
    }

    public void setSavingsAccountSummaries(
            Map<String, SavingsAccountSummary> savingsAccountSummaries) {
        this.savingsAccountSummaries = savingsAccountSummaries;
    }

}
