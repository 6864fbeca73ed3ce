package com.valbetra.loans.server.helper.model.updater;

import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Date;

/**
 * Helper class used to model various updates upon a <code>Repayment</code>.
 */
public class RepaymentUpdater {

    /** the repayment used as the starting point */
    private final Repayment repayment;

    /** private ctr for outer caller */
    private RepaymentUpdater(final Repayment repayment) {
        // The updater changes this repayment in place; nothing is copied.
        this.repayment = repayment;
    }

    /** public factory for clients */
    public static RepaymentUpdater of(final Repayment repayment) {
        return new RepaymentUpdater(repayment);
    }

    /**
     * Update last paid and repaid dates according to provided date.
     *
     * @param date the date to be used to update the repayment element paid dates
     */
    public void updatePaidDates(final Date date) {
        // The last paid date is always overwritten, even with a null or earlier date.
        repayment.setLastPaidDate(date);

        // The repaid date is set only once; later calls leave the first value.
        if (repayment.getRepaidDate() == null) {
            repayment.setRepaidDate(date);
        }
    }

    /**
     * Update last paid and repaid dates according to the entry date of the provided transaction.
     * The repaid date is only set when the transaction covers the interest balance.
     *
     * @param transaction the transaction used to update the element paid dates
     */
    public void updatePaidDates(final LoanTransaction transaction) {
        // The last paid date always moves to the transaction's entry date.
        repayment.setLastPaidDate(transaction.getEntryDate());

        // True when the transaction's interest covers the repayment's outstanding interest. For
        // example, interest 10 against balance 10 is true, and 9 against 10 is false.
        final boolean interestWillBePaid = transaction.getInterestAmount().isMoreOrEqual(repayment.getInterestBalance());

        // The repaid date is set only on the first transaction that covers interest, so partial
        // interest payments leave it null.
        if (interestWillBePaid && repayment.getRepaidDate() == null) {
            repayment.setRepaidDate(transaction.getEntryDate());
        }
    }
}
