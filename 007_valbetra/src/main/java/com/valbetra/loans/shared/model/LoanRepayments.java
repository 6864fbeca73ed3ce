package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.Repayment.State;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wraps a list of repayments adding useful methods to that list
 */
public class LoanRepayments implements Serializable {

    /**
     * Changing this value makes previously serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = -2121167321210303301L;

    /**
     * Stored exactly as given, without a copy, so the caller and this wrapper see the same
     * changes. Most methods iterate it directly and need it non-null.
     */
    private List<Repayment> repayments;

    /**
     * Leaves the list null. Until setRepayments runs, only getRepayments, getLastRepayment,
     * hasExpectedClosure and toString work.
     */
    LoanRepayments() {
        super();
    }

    /**
     * Wraps a given list of repayments
     */
    public LoanRepayments(final List<Repayment> repayments) {
        super();
        this.repayments = repayments;
    }

    public void setRepayments(List<Repayment> repayments) {
        this.repayments = repayments;
    }

    public List<Repayment> getRepayments() {
        return repayments;
    }

    public Repayment get(final int index) {
        return repayments.get(index);
    }

    public int numRepayments() {
        return repayments.size();
    }

    /**
     * Stops at the first repayment whose state is LATE.
     */
    public boolean hasLateRepayments() {
        boolean hasLateRepayments = false;
        for (Repayment repayment : repayments) {
            if (repayment.getState() == State.LATE) {
                hasLateRepayments = true;
                break;
            }
        }
        return hasLateRepayments;

    }

    /**
     * The last repayment of the schedule, or null if there is none
     */
    public Repayment getLastRepayment() {
        // The only accessor that accepts a null list. A null or empty list gives null, not an
        // exception.
        return repayments != null && repayments.size() > 0 ? repayments.get(repayments.size() - 1) : null;
    }

    /**
     * Does the schedule include an expected closure date
     */
    public Boolean hasExpectedClosure() {
        // Boxed, but never null: with no last repayment or no due date it is false.
        Repayment lastRepayment = getLastRepayment();
        return lastRepayment != null && lastRepayment.getDueDate() != null;
    }

    public Money getTotalPaid() {
        Money totalPaid = new Money(0);
        for (Repayment repayment : repayments) {
            totalPaid = totalPaid.add(repayment.getTotalPaid());
        }
        return totalPaid;
    }

    public Money getTotalDue() {
        Money total = new Money(0);
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getTotalDue());
        }
        return total;
    }

    public Money getTotalPrincipalDue() {
        Money total = new Money(0);
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalDue());
        }
        return total;
    }

    public Money getTotalInterestDue() {
        Money total = new Money(0);
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestDue());
        }
        return total;
    }

    public Money getTotalInterestPaid() {
        Money total = new Money(0);
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestPaid());
        }
        return total;
    }

    public Money getTotalPrincipalPaid() {
        Money total = new Money(0);
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalPaid());
        }
        return total;
    }

    public Money getBalanceDue() {
        Money balanceDue = new Money(0);
        for (Repayment repayment : repayments) {
            balanceDue = balanceDue.add(repayment.getTotalBalance());
        }
        return balanceDue;
    }

    /**
     * Unlike getBalanceDue, this skips zero and negative balances. With balances 50, -20 and 30 it
     * returns 80, while getBalanceDue returns 60.
     */
    public Money getDecliningBalanceDue() {
        Money balanceDue = new Money(0);
        for (Repayment repayment : repayments) {
            if (repayment.getTotalBalance().isPositive())
                balanceDue = balanceDue.add(repayment.getTotalBalance());
        }
        return balanceDue;
    }

    public Repayment getNextRepaymentToPay() {
        // Only repayments that are not fully paid and have a positive total due are candidates.
        // They are searched in list order.
        List<Repayment> unpaidRepayments = getUnpaidRepayments();
        // Get the first partially paid, pending or late
        for (Repayment repayment : unpaidRepayments) {
            if ((repayment.getState() == State.PARTIALLY_PAID) || (repayment.getState() == State.PENDING)
                    || (repayment.isLate())) {
                return repayment;
            }
        }
        return null;
    }

    public Repayment getLastPaidRepayment() {

        Repayment lastRepayment = null;
        // Scans the whole list, so the last match in list order wins, not the one paid most
        // recently.
        for (Repayment repayment : repayments) {
            if (repayment.wasPaid()) {
                lastRepayment = repayment;
            }
        }
        return lastRepayment;
    }

    public List<Repayment> getPaidRepayments() {
        List<Repayment> paidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (repayment.wasPaid()) {
                paidRepayments.add(repayment);
            }
        }
        return paidRepayments;
    }

    public LoanRepayments getLateRepayments() {

        List<Repayment> lateRepayments = new ArrayList<Repayment>();
        // Filters with isLate(), whereas hasLateRepayments and getFirstLateRepayment compare the
        // state with LATE.
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) {
                lateRepayments.add(repayment);
            }
        }
        return new LoanRepayments(lateRepayments);
    }

    public Money getTotalPrincipalBalance() {
        // Example: 1000 principal due and 400 paid give 600. The result can go negative when more
        // was paid than was due.
        return getTotalPrincipalDue().subtract(getTotalPrincipalPaid());
    }

    public Money getTotalInterestBalance() {
        return getTotalInterestDue().subtract(getTotalInterestPaid());
    }

    @Override
    public String toString() {
        String outString = "";
        if (repayments != null) {
            for (Repayment repayment : repayments) {
                outString = outString + repayment.toString() + "\n";
            }
        }
        return outString;
    }

    /**
     * Returns the total amount to be paid by a loan schedule until a certain date or less
     * 
     * @param untilDate the date until the balance should be calculated
     * @param amountType the type of amount for which we calculate the balance
     * @return the balance
     */
    public Money getBalanceAmountUntil(Date untilDate, RepaymentAllocationElement amountType) {

        Money amountToPay = Money.zero();

        for (Repayment repayment : repayments) {
            Date repaymentDueDate = repayment.getDueDate();

            // The list is treated as ordered. The first repayment without a due date ends the sum,
            // even if later ones fall inside the range.
            if (repaymentDueDate == null) {
                // We don't count repayments without a due date, nor any after them
                break;
            }

            // Inclusive: a repayment due exactly on untilDate is counted.
            if (repaymentDueDate.before(untilDate) || repaymentDueDate.equals(untilDate)) {
                // check if repayment is unpaid or partially paid
                if (repayment.isLate() || repayment.getState() == State.PENDING
                        || repayment.getState() == State.PARTIALLY_PAID) {

                    // Adds only the unpaid part of the element. For example, 100 due and 40 paid
                    // adds 60.
                    amountToPay = amountToPay.add(repayment.getDueAmount(amountType)
                            .subtract(repayment.getPaidAmount(amountType)));
                }
            }
        }

        return amountToPay;
    }

    /**
     * Checks if there are late repayments while the last repayment of the schedule is not late
     * 
     * @return true if the loan can be rescheduled
     */
    public boolean canBeRescheduled() {

        // retrieved all late installments
        return getLateRepayments().getRepayments().size() > 0

                // the last installment must not be late
                && !repayments.get(repayments.size() - 1).isLate();
    }

    /**
     * Computes excessive paid principal for the last paid repayment.
     */
    public Money getLastPrincipalPaidExcess() {
        Repayment lastPaid = getLastPaidRepayment();
        if (lastPaid == null) {
            return Money.zero();
        }
        return getPrincipalPaidExcess(lastPaid);
    }

    /**
     * Computes excessive paid principal for given repayment.
     */
    public Money getPrincipalPaidExcess(Repayment repayment) {
        final Money principalDue = repayment.getPrincipalDue();
        final Money principalPaid = repayment.getPrincipalPaid();
        // Only a strictly positive overpayment counts. Paid 120 on 100 due gives 20; paid 90 gives
        // zero. A null due or paid amount also gives zero.
        if (principalDue != null && principalPaid != null && !principalPaid.subtract(principalDue).isNegativeOrZero()) {
            return principalPaid.subtract(principalDue);
        }
        return Money.zero();
    }

    /**
     * Computes excessive paid principal for entire schedule.
     */
    public Money getTotalPrincipalPaidExcess() {
        Money totalExcess = Money.zero();
        for (Repayment repayment : repayments) {
            totalExcess = totalExcess.add(getPrincipalPaidExcess(repayment));
        }
        return totalExcess;
    }

    /**
     * Returns repayments that are not yet fully paid and having a positive TotalDue
     */
    public List<Repayment> getUnpaidRepayments() {
        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (!repayment.wasFullyPaid() && repayment.getTotalDue().isPositive()) {
                unpaidRepayments.add(repayment);
            }
        }
        return unpaidRepayments;
    }

    /**
     * Returns repayments that are not yet fully paid and having a positive TotalDue before a
     * specified date
     */
    public List<Repayment> getUnpaidRepayments(final Date untilDate) {
        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (!repayment.wasFullyPaid() && repayment.getTotalDue().isPositive()) {
                // Every repayment that passes the filter above must have a due date here.
                // Repayments due on untilDate are included.
                if (!repayment.getDueDate().after(untilDate)) {
                    unpaidRepayments.add(repayment);
                }
            }
        }
        return unpaidRepayments;
    }

    /**
     * Returns repayments that have positive PrincipalBalance
     */
    public List<Repayment> getUnpaidPrincipalRepayments() {
        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (repayment.getPrincipalBalance().isPositive()) {
                unpaidRepayments.add(repayment);
            }
        }
        return unpaidRepayments;
    }

    /**
     * @return the next repayment due after minDueDate
     */
    public Repayment getNextRepaymentDue(final Date minDueDate) {
        for (Repayment repayment : repayments) {
            // Strictly after: a repayment due on minDueDate itself is skipped. Returns the first
            // such repayment in list order.
            if (repayment.getDueDate().after(minDueDate)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * @return the first LATE repayment or null if there isn't such one
     */
    public Repayment getFirstLateRepayment() {
        Repayment firstLateRepayment = null;
        for (Repayment repayment : repayments) {
            if (repayment.getState() == Repayment.State.LATE) {
                firstLateRepayment = repayment;
                break;
            }
        }
        return firstLateRepayment;
    }

    /**
     * @return the repayment that has the provided due date
     */
    public Repayment getRepaymentByDueDate(final Date dueDate) {
        for (Repayment repayment : repayments) {
            // Date.equals compares milliseconds, so the same day at a different time of day does
            // not match.
            if (repayment.getDueDate().equals(dueDate)) {
                return repayment;
            }
        }
        return null;
    }
}
