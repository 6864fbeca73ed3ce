/*
 * Carries the inputs needed for the actions run after a loan account is activated: the account and
 * product, the activation transaction, selected fees, amount, dates, import details and notes. An
 * instance is filled either through the no-argument constructor and setters or through the nested
 * Builder, whose build passes itself to the public builder constructor that copies its ten fields.
 * Nothing is validated, so any field may remain null, and all values are held by reference rather
 * than copied.
 */
package com.valbetra.loans.server.model;

import com.valbetra.admin.server.dataimport.model.ImportedLoanDetails;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Class that models the data necessary to run the actions after a loan account is activated.
 */
public class ActivateLoanAccountDetails {

    private LoanAccount account;
    private LoanProduct product;
    /**
     * Filled by the builder's withLoanTransaction, whose name does not match this field.
     */
    private LoanTransaction activationTransaction;
    /**
     * The caller's list itself is kept, so later changes the caller makes to that list show
     * through getSelectedFees.
     */
    private List<PredefinedFeeInfo> selectedFees;
    private Money activationAmount;
    /**
     * A Joda DateTime, while firstRepaymentDate and bookingDate are java.util.Date, so comparing
     * them needs a conversion.
     */
    private DateTime activationDate;
    private Date firstRepaymentDate;
    private Date bookingDate;
    /**
     * Filled by the builder's withImportedLoanDetails.
     */
    private ImportedLoanDetails importDetails;
    private String notes;

    /**
     * Leaves every field null; callers then fill it through the setters.
     */
    public ActivateLoanAccountDetails() {
    }

    /**
     * Construct the class using the data from a builder
     */
    public ActivateLoanAccountDetails(final Builder builder) {
        // Each builder field is read once here, so builder calls made after build do not change
        // this instance, though mutable objects such as the fee list stay shared with the builder.
        this.account = builder.account;
        this.product = builder.product;
        this.activationTransaction = builder.activationTransaction;
        this.selectedFees = builder.selectedFees;
        this.activationAmount = builder.activationAmount;
        this.activationDate = builder.activationDate;
        this.firstRepaymentDate = builder.firstRepaymentDate;
        this.bookingDate = builder.bookingDate;
        this.importDetails = builder.importDetails;
        this.notes = builder.notes;
    }

    /**
     * @return the account
     */
    public LoanAccount getAccount() {
        return account;
    }

    /**
     * Setter for account
     */
    public void setAccount(final LoanAccount account) {
        this.account = account;
    }

    /**
     * @return the product
     */
    public LoanProduct getProduct() {
        return product;
    }

    /**
     * Setter for product
     */
    public void setProduct(final LoanProduct product) {
        this.product = product;
    }

    /**
     * @return the activationTransaction
     */
    public LoanTransaction getActivationTransaction() {
        // Returns the stored reference, which is null when neither the builder nor the setter
        // provided one.
        return activationTransaction;
    }

    /**
     * Setter for activationTransaction
     */
    public void setActivationTransaction(final LoanTransaction activationTransaction) {
        this.activationTransaction = activationTransaction;
    }

    /**
     * @return the selectedFees
     */
    public List<PredefinedFeeInfo> getSelectedFees() {
        return selectedFees;
    }

    /**
     * Setter for selectedFees
     */
    public void setSelectedFees(final List<PredefinedFeeInfo> selectedFees) {
        // Replaces the reference without copying; passing null clears the fees.
        this.selectedFees = selectedFees;
    }

    /**
     * @return the activationAmount
     */
    public Money getActivationAmount() {
        return activationAmount;
    }

    /**
     * Setter for activationAmount
     */
    public void setActivationAmount(final Money activationAmount) {
        this.activationAmount = activationAmount;
    }

    /**
     * @return the activationDate
     */
    public DateTime getActivationDate() {
        return activationDate;
    }

    /**
     * Setter for activationDate
     */
    public void setActivationDate(final DateTime activationDate) {
        this.activationDate = activationDate;
    }

    /**
     * @return the firstRepaymentDate
     */
    public Date getFirstRepaymentDate() {
        // May be null; no value is derived from activationDate when it is unset.
        return firstRepaymentDate;
    }

    /**
     * Setter for firstRepaymentDate
     */
    public void setFirstRepaymentDate(final Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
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

    /**
     * @return the importDetails
     */
    public ImportedLoanDetails getImportDetails() {
        return importDetails;
    }

    /**
     * Setter for importDetails
     */
    public void setImportDetails(final ImportedLoanDetails importDetails) {
        this.importDetails = importDetails;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Setter for notes
     */
    public void setNotes(final String notes) {
        // Stored as given, including null or an empty string.
        this.notes = notes;
    }

    /**
     * Builder class which helps create the {@link ActivateLoanAccountDetails}
     */
    public static class Builder {

        /**
         * Mirrors the outer fields one to one; each starts null until its with method is called.
         */
        private LoanAccount account;
        private LoanProduct product;
        private LoanTransaction activationTransaction;
        private List<PredefinedFeeInfo> selectedFees;
        private Money activationAmount;
        private DateTime activationDate;
        private Date firstRepaymentDate;
        private Date bookingDate;
        private ImportedLoanDetails importDetails;
        private String notes;

        /**
         * Every with method assigns one field and returns this same builder, so calls chain in any
         * order and a repeated call overwrites the earlier value.
         */
        public Builder withLoanAccount(final LoanAccount account) {
            this.account = account;
            return this;
        }

        public Builder withLoanProduct(final LoanProduct product) {
            this.product = product;
            return this;
        }

        public Builder withLoanTransaction(final LoanTransaction loanTransaction) {
            this.activationTransaction = loanTransaction;
            return this;
        }

        /**
         * Stores the list under selectedFees.
         */
        public Builder withPredefinedFeesInfo(final List<PredefinedFeeInfo> selectedFees) {
            this.selectedFees = selectedFees;
            return this;
        }

        public Builder withActivationAmount(final Money activationAmount) {
            this.activationAmount = activationAmount;
            return this;
        }

        public Builder withActivationDate(final DateTime activationDate) {
            this.activationDate = activationDate;
            return this;
        }

        public Builder withFirstRepaymentDate(final Date firstRepaymentDate) {
            this.firstRepaymentDate = firstRepaymentDate;
            return this;
        }

        public Builder withBookingDate(final Date bookingDate) {
            this.bookingDate = bookingDate;
            return this;
        }

        public Builder withImportedLoanDetails(final ImportedLoanDetails importDetails) {
            this.importDetails = importDetails;
            return this;
        }

        public Builder withNotes(final String notes) {
            this.notes = notes;
            return this;
        }

        /**
         * Creates a new instance on each call from the builder's current values, so one builder
         * can yield several objects that share the same referenced values.
         */
        public ActivateLoanAccountDetails build() {
            return new ActivateLoanAccountDetails(this);
        }
    }

}
