package com.valbetra.loans.shared.model;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.helper.CustomRepaymentsScheduleHelper;
import com.valbetra.loans.shared.helper.LoanAccountUtils;
import com.valbetra.loans.shared.util.GraceRepaymentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class LoanRepayments implements Serializable {

    private static final long serialVersionUID = -2121167321210303301L;

    private List<Repayment> repayments = new ArrayList<Repayment>();

    private Money originalInterestDueTotal;
    private String loanAccountKey;

    private boolean customSchedule = false;

    public LoanRepayments() {

    }

    public LoanRepayments(List<Repayment> repayments) {
        replaceRepayments(repayments);
    }

    public LoanRepayments(List<Repayment> repayments, String loanAccountKey) {
        this(repayments);
        this.loanAccountKey = loanAccountKey;
    }

    /**
     * Only the contents are replaced, so the unmodifiable view handed out earlier by
     * getRepayments() keeps reflecting the current schedule.
     */
    public void setRepayments(Collection<Repayment> repayments) {
        // we just replace the content of the internal list with the one sent as
        // a parameter so that the list reference exposed remains the same.
        replaceRepayments(repayments);
    }

    private void replaceRepayments(final Collection<Repayment> repayments) {
        this.repayments.clear();
        this.repayments.addAll(repayments);
    }

    public List<Repayment> getRepayments() {
        // The view is read-only but live: later setRepayments or update calls show through it.
        return Collections.unmodifiableList(repayments);
    }

    /**
     * Returns a new list in schedule order. An empty state set gives an empty list.
     */
    public List<Repayment> getRepayments(Set<Repayment.State> states) {
        List<Repayment> filteredRepayments = new ArrayList<Repayment>();

        for (Repayment repayment : repayments) {
            if (states.contains(repayment.getState())) {
                filteredRepayments.add(repayment);
            }
        }

        return filteredRepayments;
    }

    public List<Repayment> getRepayments(Predicate<Repayment> allowedRepayments) {
        // Copies the result into a mutable list, so callers may change it without touching the
        // schedule.
        return Lists.newArrayList(FluentIterable.from(repayments).filter(allowedRepayments).toList());
    }

    public Repayment get(int index) {
        return repayments.get(index);
    }

    /**
     * A null key never matches. A repayment whose own key is null is skipped. Only the first
     * match is returned when keys repeat.
     */
    public Repayment get(String key) {
        for (Repayment repayment : repayments) {
            if (repayment.getEncodedKey() != null && repayment.getEncodedKey().equals(key)) {
                return repayment;
            }
        }
        return null;
    }

    public int numRepayments() {
        return repayments.size();
    }

    public boolean hasLateRepayments() {
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) { // one was found
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the last entry by list position, which is not necessarily the latest due date.
     * Compare getLastDueDate.
     */
    public Repayment getLastRepayment() {
        if (!CollectionUtils.isEmpty(repayments)) {
            return repayments.get(repayments.size() - 1);
        }
        return null;
    }

    public Date getLastDueDate() {
        if (!CollectionUtils.isEmpty(repayments)) {
            // Sorts a copy, so the schedule order is left untouched. Any null due date throws
            // during the sort.
            List<Repayment> sortedRepayments = new ArrayList<Repayment>(repayments);
            Collections.sort(sortedRepayments, new Comparator<Repayment>() {

                @Override
                public int compare(Repayment r1, Repayment r2) {
                    return r1.getDueDate().compareTo(r2.getDueDate());
                }
            });
            return sortedRepayments.get(sortedRepayments.size() - 1).getDueDate();
        }
        return null;
    }

    /**
     * Returns sum of all paid amounts for this repayment set.
     */
    public Money getTotalPaid() {
        Money totalPaid = Money.zero();

        for (Repayment repayment : repayments) {
            totalPaid = totalPaid.add(repayment.getTotalPaid());
        }

        return totalPaid;
    }

    /**
     * Returns the total due amount of this repayment set for the given loan account (depending on the interest mode).
     */
    public Money getTotalDueForAccount(final LoanAccount account) {
        // For declining balance with capitalized interest, only the last installment's interest is
        // added to the summed principal. Interest from earlier installments is left out. Throws
        // NullPointerException on an empty schedule, because getLastRepayment() returns null.
        if (LoanAccountUtils.isDecliningBalanceWithCapitalizedInterest(account)) {
            Money totalPrincipalDue = getTotalPrincipalDue();
            Money lastInstallmentInterestDue = getLastRepayment().getInterestDue();
            return totalPrincipalDue.add(lastInstallmentInterestDue);
        } else {
            return this.getTotalDue();
        }
    }

    /**
     * Returns sum of all due amounts for this repayment set.
     */
    public Money getTotalDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getTotalDue());
        }

        return total;
    }

    /**
     * Returns sum of all due amounts for this repayment set, up to a specified date
     */
    public Money getTotalDue(final Date untilDate) {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            // Same inclusive bound as hasDueDateBeforeDate: a due date equal to untilDate is
            // counted.
            if (!repayment.getDueDate().after(untilDate)) { // before or equals
                total = total.add(repayment.getTotalDue());
            }
        }

        return total;
    }

    /**
     * Returns sum of all principles due for this repayment set
     */
    public Money getTotalPrincipalDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalDue());
        }

        return total;
    }

    /**
     * Returns sum of all principles paid for this repayment set
     */
    public Money getTotalPrincipalPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalPaid());
        }

        return total;
    }

    /**
     * Returns sum of all interest due for this repayment set
     */
    public Money getTotalInterestDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestDue());
        }

        return total;
    }

    /**
     * Returns sum of all interest due for this repayment set until a certain date
     */
    public Money getTotalInterestDue(Date untilDate) {
        return getTotalDue(untilDate, RepaymentAllocationElement.INTEREST);
    }

    /**
     * Inclusive bound: a repayment due exactly on untilDate is counted.
     */
    private Money getTotalDue(final Date untilDate, RepaymentAllocationElement element) {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getDueAmount(element));
            }
        }

        return total;
    }

    private Money getTotalPaid(final Date untilDate, RepaymentAllocationElement element) {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getPaidAmount(element));
            }
        }

        return total;
    }

    /**
     * Checks that the repayment due date is before the given date (or equals it)
     * 
     * @param repayment
     * @param untilDate
     * @return true if the repayment due date is before the given date or equals it
     */
    private boolean hasDueDateBeforeDate(Repayment repayment, final Date untilDate) {
        return repayment.getDueDate().compareTo(untilDate) <= 0;
    }

    /**
     * Returns sum of all interest paid for this repayment set
     */
    public Money getTotalInterestPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestPaid());
        }

        return total;
    }

    /**
     * Returns sum of all interest paid for this repayment set until a certain date
     */
    public Money getTotalInterestPaid(final Date untilDate) {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getInterestPaid());
            }
        }

        return total;
    }

    /**
     * Returns sum of all penalties due for this repayment set
     */
    public Money getTotalPenaltyDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPenaltyDue());
        }

        return total;
    }

    /**
     * Returns sum of all penalties paid for this repayment set
     */
    public Money getTotalPenaltyPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPenaltyPaid());
        }

        return total;
    }

    /**
     * Returns the total balance for the given account (depending on the interest mode).
     * 
     * @param account
     * @return the balance due
     */
    public Money getBalanceDueForAccount(final LoanAccount account) {
        // Same rule as getTotalDueForAccount: summed principal balance plus the last installment's
        // interest balance. Fails on an empty schedule.
        if (LoanAccountUtils.isDecliningBalanceWithCapitalizedInterest(account)) {
            Money totalPrincipalBalance = getTotalPrincipalBalance();
            Money lastInstallmentInterestBalance = getLastRepayment().getInterestBalance();
            return totalPrincipalBalance.add(lastInstallmentInterestBalance);
        } else {
            return this.getBalanceDue();
        }
    }

    /**
     * Returns the total balance for the whole repayment schedule.
     * 
     * @return the total balance due
     */
    public Money getBalanceDue() {
        Money result = Money.zero();

        for (Repayment repayment : repayments) {
            // use total balance and not total due
            result = result.add(repayment.getTotalBalance());
        }
        return result;
    }

    /**
     * Return the first unpaid repayment that is not fully paid. Will return null if no such repayment was found.
     */
    public Repayment getNextRepaymentToPay() {
        // Only repayments with positive total due that were not fully paid are considered. Among
        // them, the first one in schedule order that passes the not-fully-paid check wins.
        List<Repayment> unpaidRepayments = getUnpaidRepayments();
        for (Repayment repayment : unpaidRepayments) {
            // we are specifically excluding fully paid repayment cause we want
            // to get only
            // the repayments to be paid
            if (repaymentIsNotFullyPaid(repayment)) {
                return repayment;
            }
        }

        return null;
    }

    /**
     * Return the next repayment to pay before a specified date. Returns the first one that's not fully paid
     */
    public Repayment getNextRepaymentToPay(final Date untilDate) {
        List<Repayment> unpaidRepayments = getUnpaidRepayments(untilDate);
        for (Repayment repayment : unpaidRepayments) {
            // we are specifically excluding fully paid repayment cause we want
            // to get only
            // the repayments to be paid
            if (repaymentIsNotFullyPaid(repayment)) {
                return repayment;
            }
        }

        return null;
    }

    public Money getTotalPrincipalBalance() {
        return getTotalPrincipalDue().subtract(getTotalPrincipalPaid());
    }

    /**
     * Returns the interest not including taxes balance (due - paid)
     */
    public Money getTotalActualInterestBalance() {
        return getTotalActualInterestDue().subtract(getTotalActualInterestPaid());
    }

    /**
     * Returns the fees not including taxes balance (due - paid)
     */
    public Money getTotalActualFeesBalance() {
        return getTotalActualFeesDue().subtract(getTotalActualFeesPaid());
    }

    /**
     * Returns the total interest balance (due - paid) including taxes
     */
    public Money getTotalInterestBalance() {
        return getTotalInterestDue().subtract(getTotalInterestPaid());
    }

    /**
     * Returns the total interest balance (due - paid) including taxes, until a certain date
     */
    public Money getTotalInterestBalance(final Date untilDate) {
        return getTotalInterestDue(untilDate).subtract(getTotalInterestPaid(untilDate));
    }



    /**
     * Returns the total taxes due (on interest + on fees) - the total amount paid for them
     */
    public Money getTotalTaxesBalance() {
        // Tax balances for interest and for fees are computed separately and then summed.
        Money totalTaxesInterestBalance = getTotalTaxesOnInterestDue().subtract(getTotalTaxesOnInterestPaid());
        Money totalTaxesFeesBalance = getTotalTaxesOnFeesDue().subtract(getTotalTaxesOnFeesPaid());
        return totalTaxesInterestBalance.add(totalTaxesFeesBalance);
    }

    /**
     * Returns the penalties balance due - paid
     */
    public Money getTotalPenaltyBalance() {
        return getTotalPenaltyDue().subtract(getTotalPenaltyPaid());
    }

    /**
     * Returns the penalties balance due - paid for an due date
     */
    public Money getTotalPenaltyBalance(final Date untilDate) {
        return getTotalDue(untilDate, RepaymentAllocationElement.PENALTY).subtract(getTotalPaid(untilDate, RepaymentAllocationElement.PENALTY));
    }

    /**
     * Returns the balance for a specified element
     */
    public Money getTotalBalance(RepaymentAllocationElement element) {
        // PRINCIPAL, INTEREST, FEE and PENALTY are the only supported elements. Any other constant
        // reaches the null check and throws.
        Money totalBalance = null;

        switch (element) {
            case PRINCIPAL:
                totalBalance = getTotalPrincipalBalance();
                break;
            case INTEREST:
                totalBalance = getTotalInterestBalance();
                break;
            case FEE:
                totalBalance = getTotalFeesBalance();
                break;
            case PENALTY:
                totalBalance = getTotalPenaltyBalance();
                break;
        }
        if (totalBalance == null) {
            throw new RuntimeException("Method not yet implemented for " + element + " element");
        }

        return totalBalance;
    }

    /**
     * Returns the balance (due - paid) for a specified element until a certain date
     */
    public Money getTotalBalance(RepaymentAllocationElement element, final Date untilDate) {
        Money totalBalance = null;

        // PRINCIPAL is not handled here, so asking for principal up to a date throws.
        switch (element) {
            // no principal balance for now
            case INTEREST:
                totalBalance = getTotalInterestBalance(untilDate);
                break;
            case FEE:
                totalBalance = getTotalFeesBalance(untilDate);
                break;
            case PENALTY:
                totalBalance = getTotalPenaltyBalance(untilDate);
                break;
        }
        if (totalBalance == null) {
            throw new RuntimeException("Method not yet implemented for " + element + " element");
        }
        return totalBalance;
    }

    /*
     * Get balance for a specific element (principal, interest, fees, penalties) for a given account by untilDate and by element
     */
    public Money getBalanceAmountUntil(final LoanAccount account, final Date untilDate, RepaymentAllocationElement amountType) {
        Money amountToPay = Money.zero();
        for (Repayment repayment : repayments) {
            Date repaymentDueDate = repayment.getDueDate();

            // The first repayment without a due date ends the scan. Repayments after it are never
            // counted, even if they are due.
            if (repaymentDueDate == null) {
                return amountToPay;
            }

            if (repaymentDueDate.before(untilDate) || repaymentDueDate.equals(untilDate)) {
                // Repayments that are fully paid are still counted when they are in a grace
                // non-native state. Their due-minus-paid is normally zero, so this can add zero or
                // a negative amount.
                if (repaymentIsNotFullyPaid(repayment) || GraceRepaymentUtils.hasRepaymentGraceNonNativeState(repayment, repayments, account)) {
                    Money remainingAmountToPay = repayment.getDueAmount(amountType).subtract(repayment.getPaidAmount(amountType));

                    amountToPay = amountToPay.add(remainingAmountToPay);
                }
            }
        }

        return amountToPay;
    }


    /**
     * Checks if a repayment is not fully paid : late, pending, partial payment or paid with the principal fully paid but not the whole amount.
     */
    private boolean repaymentIsNotFullyPaid(final Repayment repayment) {
        // A repayment in paid state still counts as not fully paid when its principal was cleared
        // but other elements were not.
        return repayment.isLateOrPendingOrPartiallyPaidPayment()
                || ((repayment.isPaid()) && repayment.wasPrincipalFullyPaid() && !repayment.wasFullyPaid());
    }


    /*
     * Get the balance of all elements for the repayments due until untilDate
     */
    public Money getTotalBalanceAmountUntil(final LoanAccount account, final Date untilDate) {
        Money amountToPay = Money.zero();
        // Sums the per-element balances over every enum value, so the schedule is rescanned once
        // per element.
        for (RepaymentAllocationElement element : RepaymentAllocationElement.values()) {
            amountToPay = amountToPay.add(getBalanceAmountUntil(account, untilDate, element));
        }
        return amountToPay;
    }


    /**
     * Get a List of unpaid repayments (partially or not paid)
     */
    public List<Repayment> getUnpaidRepayments() {

        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment)) {
                unpaidRepayments.add(repayment);
            }
        }

        return unpaidRepayments;
    }

    /**
     * Get a List of unpaid repayments (partially or not paid) before a given date
     */
    public List<Repayment> getUnpaidRepayments(final Date untilDate) {

        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment) && !repayment.getDueDate().after(untilDate)) {
                unpaidRepayments.add(repayment);
            }
        }

        return unpaidRepayments;
    }

    private boolean isUnpaid(Repayment repayment) {
        // Zero or negative total-due repayments are never unpaid, even if wasFullyPaid() is false.
        return !repayment.wasFullyPaid() && repayment.getTotalDue().isPositive();
    }

    /**
     * Get a List of all repayments before a given date
     */
    public List<Repayment> getRepayments(final Date untilDate) {

        List<Repayment> repaymentsDueUntilDate = new ArrayList<Repayment>();
        for (Repayment repayment : repayments) {
            if (!repayment.getDueDate().after(untilDate)) {
                repaymentsDueUntilDate.add(repayment);
            }
        }
        return repaymentsDueUntilDate;
    }

    /**
     * Get a List of repayments that are unpaid (considering only principal delinquency. Ex: repayments with interest delinquency are seen as paid)
     */
    public List<Repayment> getUnpaidPrincipalRepayments() {

        List<Repayment> unpaidRepayments = new ArrayList<Repayment>();
        // Zero-principal (grace) repayments at the head of the schedule are never treated as
        // unpaid. After the first repayment with outstanding principal, a zero-principal repayment
        // still counts as unpaid, unless it begins a run of zero-principal repayments that lasts
        // to the end. Example: principal balances [0,5,0,3,0,0] give indexes 1, 2 and 3.
        boolean hasOnlyGraceRepaymentsBefore = true;
        for (Repayment repayment : repayments) {
            if (repayment.getPrincipalBalance().isPositive()) { // hasn't been (yet) fully paid
                unpaidRepayments.add(repayment);
                hasOnlyGraceRepaymentsBefore = false;
            } else if (repayment.getPrincipalBalance().isZero() && !hasOnlyGraceRepaymentsBefore
                    && !isGraceAndHasOnlyGraceRepaymentsAfter(repayment)) {
                unpaidRepayments.add(repayment);
            }
        }

        return unpaidRepayments;
    }

    /**
     * checks if current repayment is a grace one and it has only grace repayments until the end of the schedule.
     * 
     * @param repaymentToCheck
     * @return true if there are only grace repayments and false for other cases
     */
    protected boolean isGraceAndHasOnlyGraceRepaymentsAfter(final Repayment repaymentToCheck) {
        boolean isGraceAndHasOnlyGraceRepaymentsAfter = true;
        boolean repaymentFound = false;
        // Despite the name, this does not check that the given repayment itself has zero
        // principal; the caller guarantees that. Returns true when the repayment is not in the
        // list at all.
        for (Repayment repayment : repayments) {
            // Matches by equals(), so with duplicate equal repayments the scan starts at the first
            // one.
            if (repayment.equals(repaymentToCheck)) {
                repaymentFound = true;
            }
            if (repaymentFound && !repayment.getPrincipalBalance().isZero()) {
                // repaymenToCheck is a grace repayment and we have found a repayment
                // which is not a grace one in the next repayment set
                isGraceAndHasOnlyGraceRepaymentsAfter = false;
            }
        }
        return isGraceAndHasOnlyGraceRepaymentsAfter;
    }

    /**
     * Get the next repayment that is after minDueDate.
     * 
     * @returns null if no repayment found.
     */
    public Repayment getNextRepaymentDue(final Date minDueDate) {

        // The due date must be strictly after minDueDate. A repayment due exactly on it is
        // skipped.
        for (Repayment repayment : repayments) {
            if (repayment.getDueDate().after(minDueDate)) {
                return repayment;
            }
        }

        return null;
    }

    /**
     * Returns next repayment after minDueDate which is not paid
     * 
     * @param minDueDate
     */
    public Repayment getNextUnpaidRepaymentDueAfter(final Date minDueDate) {

        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment) && repayment.getDueDate().after(minDueDate)) {
                return repayment;
            }
        }

        return null;
    }

    /**
     * Get the last repayment whose due date is not after maxDueDate.
     * 
     * @return null if no such repayment exists.
     */
    public Repayment getLastRepaymentDue(final Date maxDueDate) {

        // Keeps overwriting while scanning, so with an unsorted list the result is the last match
        // by position, not by date.
        Repayment lastRepayment = null;
        for (Repayment repayment : repayments) {
            if (!repayment.getDueDate().after(maxDueDate)) {
                lastRepayment = repayment;
            }
        }

        return lastRepayment;
    }

    /**
     * Get the first repayment that is marked as late.
     * 
     * @return null if there are no late repayments.
     */
    public Repayment getFirstLateRepayment() {
        // get first late repayment
        Repayment firstLateRepayment = null;
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) {
                firstLateRepayment = repayment;
                break;
            }
        }

        return firstLateRepayment;
    }

    /**
     * Get the last repayment that is marked as late and has dueDate before or equal to entryDate.
     * 
     * @return null if there are no late repayments.
     */
    public Repayment getLastLateRepayment(final Date entryDate) {

        Repayment lastLateRepayment = null;
        for (Repayment repayment : repayments) {
            if (repayment.isLate() && !repayment.getDueDate().after(entryDate)) {
                lastLateRepayment = repayment;
            }
        }

        return lastLateRepayment;
    }

    /**
     * Get first repayment not in PAID state having a particular due date.
     * 
     * @return repayment. Make sure it's not null before using it.
     */
    public Repayment getUnpaidRepaymentByDueDate(Date dueDate) {
        for (Repayment repayment : repayments) {
            // Any state other than PAID qualifies, and the due date must be equal to the
            // millisecond.
            if (repayment.getDueDate().equals(dueDate) && repayment.getState() != Repayment.State.PAID) {
                return repayment;
            }
        }
        return null;
    }

    /*
     * Checks if all repayments have PAID state
     */
    public boolean allRepaymentsHavePaidState() {
        // Returns true for an empty schedule.
        for (Repayment repayment : repayments) {
            if (repayment.getState() != Repayment.State.PAID) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first repayment having due date after (or equals) the given date
     * 
     * @param date
     */
    public Repayment getActiveRepaymentForDate(final Date date) {
        for (Repayment repayment : repayments) {
            // Inclusive: a repayment due on the given date itself is returned.
            if (!date.after(repayment.getDueDate())) {
                return repayment;
            }
        }
        return null;
    }

    public Money getTotalFeesDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesDue());
        }

        return total;
    }

    /**
     * Returns sum of all tax on fees which has to be paid in this scedule
     * 
     */
    public Money getTotalTaxesOnFeesDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesTaxDue());
        }

        return total;
    }

    /**
     * Returns sum of all tax on fees which have been paid in this scedule
     * 
     */
    public Money getTotalTaxesOnFeesPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesTaxPaid());
        }

        return total;
    }

    /**
     * Returns sum of all the amount due for fees (not including taxes on fees) which have to be paid on this schedule
     * 
     */
    public Money getTotalActualFeesDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualFeesDue());
        }

        return total;
    }

    /**
     * Returns sum of all the amount paid for fees (not including taxes on fees) on this schedule
     * 
     */
    public Money getTotalActualFeesPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualFeesPaid());
        }

        return total;
    }

    /**
     * Returns sum of all the amount due for interest (not including taxes on interest)
     */
    public Money getTotalActualInterestDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualInterestDue());
        }

        return total;
    }

    /**
     * Returns sum of all the amount paid for interest (not including taxes on interest)
     */
    public Money getTotalActualInterestPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualInterestPaid());
        }

        return total;
    }

    /**
     * Returns the total amount of tax on interest which have to be paid in this schedule
     */
    public Money getTotalTaxesOnInterestDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxDue());
        }

        return total;
    }

    /**
     * Returns the total amount of tax on interest which have been paid in this schedule
     */
    public Money getTotalTaxesOnInterestPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxPaid());
        }

        return total;
    }

    /**
     * Returns the total amount of fee (including taxes on fees) which are paid for this schedule
     */
    public Money getTotalFeesPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesPaid());
        }

        return total;
    }

    /**
     * Returns sum of all the amount due - paid for fees (including taxes) which are on this schedule
     */
    public Money getTotalFeesBalance() {
        return getTotalFeesDue().subtract(getTotalFeesPaid());
    }

    /**
     * Returns sum of all the amount due - paid for fees (including taxes) for this schedule, until a certain date
     */
    public Money getTotalFeesBalance(final Date untilDate) {
        return getTotalDue(untilDate, RepaymentAllocationElement.FEE).subtract(getTotalPaid(untilDate, RepaymentAllocationElement.FEE));
    }

    /**
     * Returns the total amount of taxes due for this schedule
     */
    public Money getTotalTaxesDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            // Interest tax and fee tax are added per repayment, so the result equals the sum of
            // the two separate tax totals.
            total = total.add(repayment.getInterestTaxDue().add(repayment.getFeesTaxDue()));
        }

        return total;
    }

    /**
     * Returns the total amount of taxes paid for this schedule
     */
    public Money getTotalTaxesPaid() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxPaid().add(repayment.getFeesTaxPaid()));
        }

        return total;
    }

    /**
     * Returns the total amount due for organization commission, for this set of repayments
     */
    public Money getTotalOrganizationCommissionDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getOrganizationCommissionDue());
        }

        return total;
    }

    /**
     * Returns the total amount due for funders interest, for this set of repayments
     */
    public Money getTotalFundersInterestDue() {
        Money total = Money.zero();

        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFundersInterestDue());
        }

        return total;
    }

    /**
     * Creates and returns a new LoanRepayments object, with copies of the current repayments
     * 
     * @param account the account which contains these repayments
     * @return a new repayments object containing a copy of the current repayments
     */
    public LoanRepayments makeCopy(LoanAccount account) {
        // repayments is initialised and never reassigned, so the null branch is not reached. The
        // customSchedule flag is not carried into the copy.
        if (this.repayments != null) {
            List<Repayment> repaymentsCopy = CustomRepaymentsScheduleHelper.copyRepayments(repayments, account);

            LoanRepayments copy = new LoanRepayments(repaymentsCopy, this.loanAccountKey);
            copy.setOriginalInterestDueTotal(this.originalInterestDueTotal);
            return copy;
        } else {
            return null;
        }
    }

    /**
     * Updates the repayment installments with the given set of repayments:
     * <ul>
     * <li>Adds the top stored repayments selected by {@link #addTopInvisibleRepayments(Predicate, String)}</li>
     * <li>Adds the given repayments which have no key yet</li>
     * <li>Adds copies of the stored repayments whose keys match the given ones</li>
     * <li>Adds the remaining given repayments</li>
     * </ul>
     * 
     * @param repayments
     * @param predicate
     * @param account
     */
    public void updateInstallmentsInformation(final LoanRepayments repayments, final Predicate<Repayment> predicate, LoanAccount account) {
        // getRepayments() wraps the internal list and never returns null, so this check only
        // matters if the given object is null. In that case the dereference fails first.
        if (this.getRepayments() != null && repayments.getRepayments() != null) {
            // the two indexes used to search for repayments to update
            int origIdx = 0;
            int newIdx = 0;
            List<Repayment> newRepayments = new ArrayList<Repayment>();
            // first add the top stored repayments not matching the predicate
            newRepayments.addAll(addTopInvisibleRepayments(predicate, getFirstEncodedKey(repayments)));
            if (!newRepayments.isEmpty()) {
                // continue from the last repayment added above
                origIdx = this.repayments.indexOf(newRepayments.get(newRepayments.size() - 1));
            }
            // Two-pointer merge of the stored list (origIdx) and the given list (newIdx). Given
            // repayments without a key are taken as they are and only newIdx advances. When keys
            // match, a copy of the stored repayment is used, not the given one. A stored repayment
            // whose key does not match is skipped without being added. Example: stored [A,B,C]
            // with given [A,null,C] gives [A',null,C'], and B is dropped.
            while (origIdx < numRepayments() && newIdx < repayments.numRepayments()) {
                Repayment updatingRepayment = repayments.get(newIdx);
                // Built before the key test, so a stored copy is created on every pass, including
                // passes that discard it.
                Repayment repaymentToUpdate = new Repayment(this.repayments.get(origIdx), account);
                // If we don't have yet a key this repayment was not saved yet
                if (updatingRepayment.getEncodedKey() == null) {
                    newRepayments.add(updatingRepayment);
                    newIdx++;
                } else {
                    if (Objects.equals(updatingRepayment.getEncodedKey(), repaymentToUpdate.getEncodedKey())) {
                        // we have the same key, use a copy of the stored repayment
                        newRepayments.add(repaymentToUpdate);
                        origIdx++;
                        newIdx++;
                    } else {
                        origIdx++;
                    }
                }
            }
            // add the rest of the repayments
            while (newIdx < repayments.numRepayments()) {
                newRepayments.add(repayments.get(newIdx));
                newIdx++;
            }
            // replace the current repayments with the merged ones
            this.repayments.clear();
            this.repayments.addAll(newRepayments);
        }
    }

    /**
     * With no keyed repayment in the given set, this returns every stored repayment the predicate
     * rejects, in stored order. With a key, it returns those stored above the matching repayment.
     */
    private List<Repayment> addTopInvisibleRepayments(Predicate<Repayment> predicate, String firstEncodedKey) {
        if (firstEncodedKey == null) {
            return Lists.newArrayList(FluentIterable.from(repayments).filter(Predicates.not(predicate)).toList());
        } else {
            List<Repayment> topInvisibleRepayments = new ArrayList<Repayment>(numRepayments());
            for (Repayment repayment : repayments) {
                if (Objects.equals(repayment.getEncodedKey(), firstEncodedKey)) {
                    break;
                }
                if (!predicate.apply(repayment)) {
                    topInvisibleRepayments.add(repayment);
                }
            }
            return topInvisibleRepayments;
        }
    }

    private String getFirstEncodedKey(LoanRepayments loanRepayment) {
        Repayment firstRepaymentWithEncodedKey = FluentIterable.from(loanRepayment.getRepayments())
            .firstMatch(com.valbetra.core.shared.helper.CollectionUtils.withNonNullEncodedKey()).orNull();
        return firstRepaymentWithEncodedKey == null ? null : firstRepaymentWithEncodedKey.getEncodedKey();
    }

    public Money getOriginalInterestDueTotal() {
        return originalInterestDueTotal;
    }

    public void setOriginalInterestDueTotal(Money originalInterestDueTotal) {
        this.originalInterestDueTotal = originalInterestDueTotal;
    }

    public String getLoanKey() {
        if (loanAccountKey == null) {
            // Falls back to the first repayment's parent key. This throws
            // IndexOutOfBoundsException when the key is null and the schedule is empty.
            return getRepayments().get(0).getParentAccountKey();
        }
        return loanAccountKey;
    }

    @Override
    public String toString() {
        return repayments.toString();
    }

    /**
     * Inserts an empty PENDING repayment with no due date. Many of the date-based methods here
     * throw on a null due date. The index must lie between 0 and size inclusive.
     */
    public void addNewRepayment(int index) {
        Repayment newRepayment = new Repayment();
        newRepayment.setState(Repayment.State.PENDING);
        repayments.add(index, newRepayment);
    }

    public void removeRepayment(int rowIndex) {
        repayments.remove(rowIndex);
    }

    public Date getFirstRepaymentDate() {
        if (!CollectionUtils.isEmpty(repayments)) {
            return repayments.get(0).getDueDate();
        } else {
            return null;
        }
    }

    public boolean isCustomSchedule() {
        return customSchedule;
    }

    public void setCustomSchedule(boolean customSchedule) {
        this.customSchedule = customSchedule;
    }

    public boolean isEmpty() {
        return com.valbetra.core.shared.helper.CollectionUtils.isEmpty(repayments);
    }

    /**
     * Retrieves the start date of the repayment interval as the due date of the last installment due until the given untilDate.
     * 
     * @param account the account which installments will be checked
     * @param untilDate the date up to which installments are considered
     * @return if loans has repayments due until the given untilDate then it returns the due date of the last one, otherwise it returns
     * the disbursementDate
     */
    public Date getRepaymentIntervalStartDate(LoanAccount account, Date untilDate) {
        List<Repayment> scheduleUntilDate = getRepayments(untilDate);
        // An inclusive bound, so a repayment due on untilDate starts the interval. The last match
        // is taken by list position.
        return CollectionUtils.isNotEmpty(scheduleUntilDate) ? scheduleUntilDate.get(scheduleUntilDate.size() - 1).getDueDate()
                : account.getDisbursementDate();
    }

    public Repayment getPreviousRepayment(Repayment currentRepayment) {
        // Uses equals(). A repayment that is not in the list, or is the first one, yields null,
        // and the caller then falls back to the disbursement date.
        int currentRepaymentIndex = repayments.indexOf(currentRepayment);
        if (currentRepaymentIndex > 0) {
            return repayments.get(currentRepaymentIndex - 1);
        }
        return null;
    }

    /**
     * Retrieves the start date of the repayment interval by receiving the current {@link Repayment} and by getting the previous {@link Repayment} of the
     * repayments.
     * 
     * @param account the {@link LoanAccount} which installments will be checked
     * @param currentRepayment the {@link Repayment} from we get the previous repayment due date.
     * @return if there is a previous {@link Repayment} then it returns its due date, otherwise it returns the disbursementDate.
     */
    public Date getRepaymentIntervalStartDate(LoanAccount account, Repayment currentRepayment) {
        Repayment previousRepayment = getPreviousRepayment(currentRepayment);
        return previousRepayment != null ? previousRepayment.getDueDate() : account.getDisbursementDate();
    }

}
