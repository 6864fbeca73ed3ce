package com.valbetra.loans.server.financial.calculator.model;

import com.valbetra.core.shared.model.Money;

/**
 * Wrapper for a Money object that represents a repayment, together with the index of that repayment.
 */
public class RepaymentPMT {

    /**
     * The amount of the Repayment PMT
     */
    private Money pmt;
    /**
     * Position of this repayment in the schedule; the constructor sets it before the amount, and
     * nothing here checks its range.
     */
    private int repaymentIndex;

    public RepaymentPMT(int repaymentIndex, Money pmt) {
        setRepaymentIndex(repaymentIndex);
        setPmt(pmt);
    }

    public Money getPmt() {
        return pmt;
    }

    public void setPmt(Money pmt) {
        this.pmt = pmt;
    }

    public int getRepaymentIndex() {
        return repaymentIndex;
    }

    public void setRepaymentIndex(int repaymentIndex) {
        this.repaymentIndex = repaymentIndex;
    }

    @Override
    public String toString() {
        String tab = "\t";
        // Each entry starts on a new line, so a list of these prints as index and amount columns.
        return "\n" + repaymentIndex + tab + pmt;
    }
}
