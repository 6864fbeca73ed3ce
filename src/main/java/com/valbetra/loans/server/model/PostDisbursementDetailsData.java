package com.valbetra.loans.server.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.util.Date;
import java.util.List;

/**
 * Stores data that can be used while doing post disbursement actions
 */
public class PostDisbursementDetailsData {

    /** determined disbursement transaction */
    private LoanTransaction disburseTransaction;
    /** the amount of the disbursement */
    private Money disburseAmount;
    /** the fees selected on disbursement */
    private List<PredefinedFeeInfo> selectedFees;
    /** the date of the booking transactions */
    private Date bookingDate;

    /**
     * Stores the arguments as given, with no null checks and no copy of the fee list.
     */
    public PostDisbursementDetailsData(final LoanTransaction disburseTransaction, final Money disburseAmount,
            final List<PredefinedFeeInfo> selectedFees, final Date bookingDate) {
        super();
        this.disburseTransaction = disburseTransaction;
        this.disburseAmount = disburseAmount;
        this.selectedFees = selectedFees;
        this.bookingDate = bookingDate;
    }

    /**
     * @return the disburseTransaction
     */
    public LoanTransaction getDisburseTransaction() {
        return disburseTransaction;
    }

    /**
     * Setter for disburseTransaction
     */
    public void setDisburseTransaction(final LoanTransaction disburseTransaction) {
        this.disburseTransaction = disburseTransaction;
    }

    /**
     * @return the disburseAmount
     */
    public Money getDisburseAmount() {
        return disburseAmount;
    }

    /**
     * Setter for disburseAmount
     */
    public void setDisburseAmount(final Money disburseAmount) {
        this.disburseAmount = disburseAmount;
    }

    /**
     * @return the selectedFees
     */
    public List<PredefinedFeeInfo> getSelectedFees() {
        // Returns the stored list itself, not a copy.
        return selectedFees;
    }

    /**
     * Setter for selectedFees
     */
    public void setSelectedFees(final List<PredefinedFeeInfo> selectedFees) {
        this.selectedFees = selectedFees;
    }

    /**
     * @return the bookingDate
     */
    public Date getBookingDate() {
        return bookingDate;
    }

    /**
     * Setter for bookingDate
     */
    public void setBookingDate(final Date bookingDate) {
        this.bookingDate = bookingDate;
    }

}
