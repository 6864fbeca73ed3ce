/*
 * Holds five independent boolean flags that record which repayment filters are selected in a
 * client view. It is a plain mutable bean with no logic, and no flag depends on another.
 */
package com.valbetra.linesofcredit.client.view.model;

public class LineOfCreditRepaymentsFiltersState {

    private boolean paidRepayments;

    private boolean emptyRepayments;

    private boolean ammounExpected;

    private boolean ammountPaid;

    private boolean ammountDue;

    /**
     * Leaves every flag false, the Java default for boolean fields.
     */
    public LineOfCreditRepaymentsFiltersState() {

    }

    /**
     * All five parameters are booleans, so passing them in the wrong order still compiles. The
     * order is paidRepayments, emptyRepayments, ammounExpected, ammountPaid, then ammountDue.
     */
    public LineOfCreditRepaymentsFiltersState(boolean paidRepayments, boolean emptyRepayments,
            boolean ammounExpected, boolean ammountPaid, boolean ammountDue) {
        this.paidRepayments = paidRepayments;
        this.emptyRepayments = emptyRepayments;
        this.ammounExpected = ammounExpected;
        this.ammountPaid = ammountPaid;
        this.ammountDue = ammountDue;
    }

    public boolean isPaidRepayments() {
        return paidRepayments;
    }

    public void setPaidRepayments(boolean paidRepayments) {
        this.paidRepayments = paidRepayments;
    }

    public boolean isEmptyRepayments() {
        return emptyRepayments;
    }

    public void setEmptyRepayments(boolean emptyRepayments) {
        this.emptyRepayments = emptyRepayments;
    }

    public boolean isAmmounExpected() {
        return ammounExpected;
    }

    public void setAmmounExpected(boolean ammounExpected) {
        this.ammounExpected = ammounExpected;
    }

    public boolean isAmmountPaid() {
        return ammountPaid;
    }

    public void setAmmountPaid(boolean ammountPaid) {
        this.ammountPaid = ammountPaid;
    }

    public boolean isAmmountDue() {
        return ammountDue;
    }

    public void setAmmountDue(boolean ammountDue) {
        this.ammountDue = ammountDue;
    }
}
