/*
 * Serializable holder pairing a list of guaranteed loan account summaries with two Money totals,
 * written and read only through plain getters and setters. No code here derives the totals from
 * the list, so a caller must set all three to keep them consistent.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.List;

public class GuaranteedLoanAccountSummaries implements Serializable {

    /**
     * Fixed stream version; keep it unless a field change should stop older serialized forms from
     * being read.
     */
    private static final long serialVersionUID = 6663512333162124653L;

    /**
     * All three fields stay null until their setters are called.
     */
    private List<GuaranteedLoanAccountSummary> summaries;
    private Money totalGuaranteedAmount;
    private Money totalSecuredAmount;

    /**
     * @return the summaries
     */
    public List<GuaranteedLoanAccountSummary> getSummaries() {
        return summaries;
    }

    /**
     * @param summaries
     *            the summaries to set
     */
    public void setSummaries(List<GuaranteedLoanAccountSummary> summaries) {
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getSummaries.
        this.summaries = summaries;
    }

    /**
     * @return the totalGuaranteedAmount
     */
    public Money getTotalGuaranteedAmount() {
        return totalGuaranteedAmount;
    }

    /**
     * @param totalGuaranteedAmount
     *            the totalGuaranteedAmount to set
     */
    public void setTotalGuaranteedAmount(Money totalGuaranteedAmount) {
        this.totalGuaranteedAmount = totalGuaranteedAmount;
    }

    /**
     * @return the totalSecuredAmount
     */
    public Money getTotalSecuredAmount() {
        return totalSecuredAmount;
    }

    /**
     * @param totalSecuredAmount
     *            the totalSecuredAmount to set
     */
    public void setTotalSecuredAmount(Money totalSecuredAmount) {
        this.totalSecuredAmount = totalSecuredAmount;
    }

}
