package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a list of all Secured Loan accounts held by a client and their details.
 *
 */
public class SecuredLoanAccountSummaries implements Serializable {

    /**
     * For serialization
     */
    private static final long serialVersionUID = 6663512333162124653L;

    /**
     * Holds the list of all secured Loan accounts of a client
     */
    private List<BaseSecuredLoanAccountSummary> summaries;

    /**
     * Holds the total original secured amount of all secured accounts of the client.
     */
    private Money totalOriginalSecuredAmount;

    /**
     * Holds the total current secured amount of all secured accounts of the client.
     */
    private Money totalCurrentSecuredAmount;

    /**
     * @return the summaries
     */
    public List<BaseSecuredLoanAccountSummary> getSummaries() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return summaries;
    }

    /**
     * @param summaries the summaries to set
     */
    public void setSummaries(List<BaseSecuredLoanAccountSummary> summaries) {
        // Keeps the given reference. The totals are set separately and are never recomputed from
        // this list.
        this.summaries = summaries;
    }

    /**
     * @return the totalOriginalSecuredAmount
     */
    public Money getTotalOriginalSecuredAmount() {
        return totalOriginalSecuredAmount;
    }

    /**
     * @param totalOriginalSecuredAmount the totalOriginalSecuredAmount to set
     */
    public void setTotalOriginalSecuredAmount(Money totalOriginalSecuredAmount) {
        this.totalOriginalSecuredAmount = totalOriginalSecuredAmount;
    }

    /**
     * @return the totalCurrentSecuredAmount
     */
    public Money getTotalCurrentSecuredAmount() {
        return totalCurrentSecuredAmount;
    }

    /**
     * @param totalCurrentSecuredAmount the totalCurrentSecuredAmount to set
     */
    public void setTotalCurrentSecuredAmount(Money totalCurrentSecuredAmount) {
        this.totalCurrentSecuredAmount = totalCurrentSecuredAmount;
    }

}
