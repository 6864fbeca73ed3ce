package com.valbetra.loans.server.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import org.joda.time.DateTime;

/**
 * Immutable input for generating redraw transfers; instances come only through the Builder.
 */
public class RedrawTransferDetails {

    /** the loan account for which redraw transfers will be done */
    private LoanAccount loanAccount;

    /** the product for which redraw transfers will be done */
    private LoanProduct loanProduct;

    /** the total amount that should be used for the generated redraw transfers */
    private Money amount;

    /** the entry date of the redraw transfers */
    private DateTime entryDate;

    /** date that will be set on the booking transfer */
    private DateTime bookingDate;

    /** flag to indicate whether this is triggered from the redraw cron */
    private boolean isCronTransfer;

    /**
     * Fields are copied from the builder, so later builder changes do not affect this instance.
     */
    private RedrawTransferDetails(final Builder builder) {
        super();
        loanAccount = builder.loanAccount;
        loanProduct = builder.loanProduct;
        amount = builder.amount;
        entryDate = builder.entryDate;
        // Defaults to false when the builder never sets it; the other fields default to null.
        isCronTransfer = builder.isCronTransfer;
        bookingDate = builder.bookingDate;
    }

    /**
     * @return the loanAccount
     */
    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    /**
     * @return the loanProduct
     */
    public LoanProduct getLoanProduct() {
        return loanProduct;
    }

    /**
     * @return the amount
     */
    public Money getAmount() {
        return amount;
    }

    /**
     * @return the entryDate
     */
    public DateTime getEntryDate() {
        return entryDate;
    }

    /**
     * @return the bookingDate
     */
    public DateTime getBookingDate() {
        return bookingDate;
    }

    /**
     * @return the isCronTransfer
     */
    public boolean isCronTransfer() {
        return isCronTransfer;
    }

    /**
     * Builder used to build an instance of {@link RedrawTransferDetails}
     */
    public static class Builder {
        /** the loan account for which redraw transfers will be done */
        private LoanAccount loanAccount;

        /** the product for which redraw transfers will be done */
        private LoanProduct loanProduct;

        /** the total amount that should be used for the generated redraw transfers */
        private Money amount;

        /** the entry date of the redraw transfers */
        private DateTime entryDate;

        /** date that will be set on the booking transfer */
        private DateTime bookingDate;

        /** flag to indicate whether this is triggered from the redraw cron */
        private boolean isCronTransfer;

        /**
         * Setter for loanAccount
         * @param loanAccount the loanAccount to set
         */
        public Builder loanAccount(final LoanAccount loanAccount) {
            this.loanAccount = loanAccount;
            return this;
        }

        /**
         * Setter for loanProduct
         * @param loanProduct the loanProduct to set
         */
        public Builder loanProduct(final LoanProduct loanProduct) {
            this.loanProduct = loanProduct;
            return this;
        }

        /**
         * Setter for amount
         * @param amount the amount to set
         */
        public Builder amount(final Money amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Setter for entryDate
         * @param entryDate the entryDate to set
         */
        public Builder entryDate(final DateTime entryDate) {
            this.entryDate = entryDate;
            return this;
        }

        /**
         * Setter for bookingDate
         * @param bookingDate the bookingDate to set
         */
        public Builder bookingDate(final DateTime bookingDate) {
            this.bookingDate = bookingDate;
            return this;
        }

        /**
         * Setter for isCronTransfer
         * @param isCronTransfer the isCronTransfer to set
         */
        public Builder isCronTransfer(final boolean isCronTransfer) {
            this.isCronTransfer = isCronTransfer;
            return this;
        }

        /**
         * Build the instance of {@link RedrawTransferDetails}
         */
        public RedrawTransferDetails build() {
            // Each call builds a new instance with no validation; unset objects are null.
            return new RedrawTransferDetails(this);
        }
    }
}
