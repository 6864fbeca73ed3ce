/*
 * Records a loan transaction together with its booking date and, optionally, organization interest
 * details. The no-argument constructor leaves every field null; the two-argument one fills the
 * transaction and booking date, leaving the interest details null until
 * setOrganizationInterestDetails is called. All fields are plain mutable references with no
 * checks.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.loans.shared.model.LoanTransaction;

import java.util.Date;

public class LoggedLoanTransactionDetails {

    //reference to the transaction
    private LoanTransaction transaction;
    //the details of the organization interest
    private InvestorFundsOrganizationInterestDetails organizationInterestDetails;
    //The booking date of the transaction
    private Date bookingDate;

    public LoggedLoanTransactionDetails() {
    }

    public LoggedLoanTransactionDetails(LoanTransaction transaction, Date bookingDate) {
        // Goes through setTransaction, which only assigns the field, so the result equals a direct
        // assignment.
        this.setTransaction(transaction);
        this.bookingDate = bookingDate;
    }

    public LoanTransaction getTransaction () {
        return transaction;
    }

    public void setTransaction (LoanTransaction transaction) {
        this.transaction = transaction;
    }

    public InvestorFundsOrganizationInterestDetails getOrganizationInterestDetails() {
        return organizationInterestDetails;
    }

    public void setOrganizationInterestDetails(InvestorFundsOrganizationInterestDetails organizationInterestDetails) {
        this.organizationInterestDetails = organizationInterestDetails;
    }

    public Date getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(Date bookingDate) {
        this.bookingDate = bookingDate;
    }
}
