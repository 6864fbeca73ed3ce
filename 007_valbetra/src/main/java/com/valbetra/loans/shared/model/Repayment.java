package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Repayment of a Valbetra loan. Describes values are going to be paid at the given due date. It keeps hold of the total
 * principal and interest amount paid.
 */
@PersistenceCapable(detachable = "true")
public class Repayment implements Serializable, HasAssignedOwners {

    private static final long serialVersionUID = 6243248202587186682L;

    /**
     * Generated as a 32-character hex UUID when persisted, so it is null on an instance that has
     * not been stored yet.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** The loan account that this repayment belongs to. */
    @ForeignKey(name = "REPAYMENT_FK2", table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32, allowsNull = "false")
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String parentAccountKey;

    /**
     * Marking the dates as first-class makes the persistence layer store them as plain values
     * instead of tracking changes inside the Date objects.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date dueDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date repaidDate = null;

    /** date when last payment was done */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastPaidDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastPenaltyAppliedDate = null;

    /**
     * Amounts are kept as raw BigDecimal with scale 10 and wrapped in Money only by the accessors;
     * all four start at zero, so balances never meet a null.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    /**
     * RESCHEDULED is kept only so existing rows still load.
     */
    public static enum State {
        PENDING, LATE, PAID, PARTIALLY_PAID, @Deprecated RESCHEDULED, GRACE
    };

    @Persistent
    private State state = State.PENDING;

    @Persistent
    private String notes;

    @ForeignKey(name = "REPAYMENT_FK4", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    @ForeignKey(name = "REPAYMENT_FK3", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    /**
     * Leaves every amount at zero and the state PENDING; the no-argument form is also needed by
     * the persistence layer.
     */
    public Repayment() {
    }

    /**
     * Creates a new Repayment instance with initial due amounts.
     *
     * @param dueDate the dueDate of the Repayment.
     * @param principal the amount of the principal to be paid.
     * @param interest the amount of the interest to be paid.
     */
    public Repayment(Date dueDate, Money principal, Money interest) {
        // Reads getAmount on both arguments, so a null principal or interest fails with a
        // NullPointerException.
        this();
        this.dueDate = dueDate;
        this.principalDue = principal.getAmount();
        this.interestDue = interest.getAmount();
    }

    /**
     * Creates a new Repayment instance with initial due amounts.
     *
     * @param date the dueDate of the Repayment.
     * @param principal the amount of the principal to be paid.
     * @param interest the amount of the interest to be paid.
     */
    public Repayment(Date date, Integer principal, Integer interest) {
        // Integer shortcut; for example 100 and 5 give a principal due of 100 and an interest due
        // of 5.
        this(date, Money.from(principal), Money.from(interest));
    }

    /**
     * Gets the encoded key of this repayment.
     *
     * @return the encoded key of this repayment
     */
    @Override
    public String getEncodedKey() {
        return this.encodedKey;
    }

    /**
     * Gets the due date for this repayment.
     *
     * @return the due date of this repayment
     */
    public Date getDueDate() {
        return this.dueDate;
    }

    /**
     * Sets the due date for this repayment.
     *
     * @param dueDate the due date of this repayment
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return the lastPaidDate
     */
    public Date getLastPaidDate() {
        return this.lastPaidDate;
    }

    /**
     * @param lastPaidDate the lastPaidDate to set
     */
    public void setLastPaidDate(Date lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    /**
     * Returns the date the repayment amount was fully repaid.
     *
     * @return the date the repayment amount was fully repaid or null if not repaid.
     */
    public Date getRepaidDate() {
        return this.repaidDate;
    }

    /**
     * Sets the date when the repayment was fully paid.
     *
     * @param repaidDate the date the repayment amount is fully repaid.
     */
    public void setRepaidDate(Date repaidDate) {
        this.repaidDate = repaidDate;
    }

    /**
     * Gets the amount of principal that needs to be paid. This does not represent to total amount to be paid (see
     * <code>getTotalBalance</code>).
     *
     * @return the amount of principal that needs to be paid including the <code>principalPaid</code>
     * @see #getPrincipalBalance()
     */
    public Money getPrincipalDue() {
        return Money.from(this.principalDue);
    }

    /**
     * Sets the amount of principal that needs to be paid. Use <code>setPrincipalPaid</code> if a partial payment needs
     * to be made.
     *
     * @param principal the amount of the principal that needs to be paid.
     * @see #getTotalBalance()
     */
    public void setPrincipalDue(Money principal) {
        this.principalDue = principal.getAmount();
    }

    /**
     * Gets the amount of interest that needs to be paid. This does not represent to total amount to be paid (see
     * <code>getTotalBalance</code>).
     *
     * @return the amount of interest that needs to be paid including the <code>interestPaid</code>
     * @see #getInterestBalance()
     */
    public Money getInterestDue() {
        return Money.from(this.interestDue);
    }

    /**
     * Sets the amount of interest that needs to be paid. Use <code>setInterestPaid</code> if a partial payment needs to
     * be made.
     *
     * @param interest the amount of the interest that needs to be paid.
     * @see #getTotalBalance()
     */
    public void setInterestDue(Money interest) {
        this.interestDue = interest.getAmount();
    }

    /**
     * Returns the payment note.
     *
     * @return the notes saved for this payment.
     */
    public String getNotes() {
        return this.notes;
    }

    /**
     * Sets the notes for this loan payment.
     *
     * @param paymentNotes the notes for this loan payment.
     */
    public void setNotes(String paymentNotes) {
        this.notes = paymentNotes;
    }

    /**
     * Gets the total amount balance for this repayment. It includes both principal and interest amounts.
     *
     * @return the total balance for this repayment.
     */
    public Money getTotalBalance() {
        Money totalDue = getTotalDue();
        Money totalPaid = getTotalPaid();
        // Due minus paid across principal and interest, e.g. due 100 + 10 and paid 60 + 10 leaves
        // 40; overpayment makes the result negative.
        return Money.from(totalDue.subtract(totalPaid));
    }

    /**
     * Determines if this repayment was paid.
     *
     * @return Boolean indicating if this loan repayment was paid.
     */
    public Boolean wasPaid() {
        // True as soon as any amount has been paid, even if a balance remains.
        return getTotalPaid().isPositive();
    }

    /**
     * Determines if this repayment was fully paid.
     *
     * @return Boolean indicating if this loan repayment was fully paid.
     */
    public Boolean wasFullyPaid() {
        // Zero or negative balance counts as fully paid, so an overpaid installment also
        // qualifies.
        return getTotalBalance().isNegativeOrZero();
    }

    /**
     * Gets the amount of the principal still need to be paid.
     *
     * @return the amount of the principal still need to be paid.
     */
    public Money getPrincipalBalance() {
        return Money.from(this.principalDue.subtract(this.principalPaid));
    }

    /**
     * Gets the amount of the interest still need to be paid.
     *
     * @return the amount of the interest still need to be paid.
     */
    public Money getInterestBalance() {
        return Money.from(this.interestDue.subtract(this.interestPaid));
    }

    /**
     * Gets the total amount due (principal + interest)
     *
     * @return the total amount due (principal + interest)
     */
    public Money getTotalDue() {
        return Money.from(this.principalDue.add(this.interestDue));
    }

    /**
     * Gets the total amount paid up to this point (principal + interest)
     *
     * @return the total amount paid up to this point (principal + interest)
     */
    public Money getTotalPaid() {
        return Money.from(this.principalPaid.add(this.interestPaid));
    }

    /**
     * Sets the principal paid amount. This amount doesn't represent the new payed amount, it should include all principal
     * payed so far (therefore, should be bigger than the previous amount).
     *
     * @param paidPrincipal the principal paid amount
     */
    public void setPrincipalPaid(Money paidPrincipal) {
        // Replaces the running total rather than adding to it; callers pass the cumulative amount
        // paid.
        this.principalPaid = paidPrincipal.getAmount();
    }

    /**
     * Gets the principal amount paid so far. Any amount left from this to the principal amount due, is what still needs
     * to be paid.
     *
     * @return the amount of the principal that was paid
     */
    public Money getPrincipalPaid() {
        return Money.from(this.principalPaid);
    }

    /**
     * Sets the interest paid amount. This amount doesn't represent the new payed amount, it should include all interest
     * payed so far (therefore, should be bigger than the previous amount).
     *
     * @param paidInterest the interest paid amount
     */
    public void setInterestPaid(Money paidInterest) {
        this.interestPaid = paidInterest.getAmount();
    }

    /**
     * Sets the state of this repayment.
     *
     * @param state of this repayment
     */
    public void setState(State state) {
        this.state = state;
    }

    /**
     * Gets the state of this repayment.
     *
     * @return the state of this repayment
     */
    public State getState() {
        return this.state;
    }

    /**
     * Sets the encoded key of the owning loan account
     *
     * @param parentAccountKey the encoded key of the owning loan account
     */
    public void setParentAccountKey(String parentAccountKey) {
        this.parentAccountKey = parentAccountKey;
    }

    /**
     * Gets the encoded key of the owning loan account
     *
     * @return the encoded key of the owning loan account
     */
    public String getParentAccountKey() {
        return this.parentAccountKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * @return boolean True if the Repayment is late
     */
    public boolean isLate() {
        return this.state == State.LATE;
    }

    /**
     * @return boolean True if the Repayment is still awaiting payment (late, partially paid or pending)
     */
    public boolean isPendingPayment() {
        // GRACE, PAID and RESCHEDULED are not treated as awaiting payment.
        return this.state == State.LATE || this.state == State.PARTIALLY_PAID || this.state == State.PENDING;
    }

    /**
     * Sets the date of the last penalty applied to this repayment
     * @param penaltyApplyDate the date of the last penalty applied
     */
    public void setLastPenaltyAppliedDate(Date penaltyApplyDate) {
        this.lastPenaltyAppliedDate = penaltyApplyDate;
    }

    /**
     * @return the date of the last penalty applied to this repayment (it is not mandatory,
     * <code>null</code> will be returned if no penalty has been applied)
     */
    public Date getLastPenaltyAppliedDate() {
        return this.lastPenaltyAppliedDate;
    }

    @Override
    public String toString() {
        String tab = "\t";
        // Produces "due (paid) " for principal, a tab, then the same for interest and the state
        // name.
        return   joinDueAndPaid(principalDue, principalPaid) + tab
               + joinDueAndPaid(interestDue, interestPaid)   + " "
               + state.toString();
    }

    private String joinDueAndPaid(BigDecimal due, BigDecimal paid){
        return due + " (" + paid + ") ";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedCentreKey(String assignedGroupKey) {
        this.assignedCentreKey = assignedGroupKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    /**
     * Returns the paid amount for a given installment element.
     *
     * @param element the repayment element
     * @return the paid amount for the given repayment element
     */
    public Money getPaidAmount(RepaymentAllocationElement element){
        // Only PRINCIPAL and INTEREST are held here; any other element reads as zero paid.
        Money paidAmount = null;

        switch (element) {
        case PRINCIPAL:
            paidAmount = getPrincipalPaid();
            break;
        case INTEREST:
            paidAmount = getInterestPaid();
            break;
        default:
            break;
        }

        if (paidAmount == null) {
            return Money.zero();
        }
        return paidAmount;
    }

    /**
     * Sets the paid amount for a given installment element
     *
     * @param element the repayment element
     * @param payment the paid amount for the repayment element
     */
    public void setPaidAmount(RepaymentAllocationElement element, Money payment){
        // Any element other than PRINCIPAL or INTEREST is silently ignored.
        switch (element) {
        case PRINCIPAL:
            setPrincipalPaid(payment);
            break;
        case INTEREST:
            setInterestPaid(payment);
            break;
        default:
            break;
        }
    }

    /**
     * Returns the due amount for a given repayment element.
     *
     * @param element the repayment element
     * @return the due amount for the given repayment element
     */
    public Money getDueAmount(RepaymentAllocationElement element){
        // Elements other than PRINCIPAL or INTEREST report zero due.
        Money dueAmount = null;

        switch (element) {
        case PRINCIPAL:
            dueAmount = getPrincipalDue();
            break;
        case INTEREST:
            dueAmount = getInterestDue();
            break;
        default:
            break;
        }

        if (dueAmount == null) {
            return Money.zero();
        }
        return dueAmount;
    }

    /**
     * Sets the principal from another repayment
     * @param repayment the repayment to copy the principal due and paid amounts from
     */
    public void setPrincipalFrom(Repayment repayment) {
        // Copies due and paid together so the principal balance matches the source installment.
        setPrincipalDue(repayment.getPrincipalDue());
        setPrincipalPaid(repayment.getPrincipalPaid());
    }

    /**
     * Sets the interest from another repayment
     * @param repayment the repayment to copy the interest due and paid amounts from
     */
    public void setInterestFrom(Repayment repayment) {
        setInterestDue(repayment.getInterestDue());
        setInterestPaid(repayment.getInterestPaid());
    }

    /**
     * Gets the amount of interest that was paid so far.
     * @return the amount of the interest that was paid
     */
    public Money getInterestPaid() {
        return Money.from(this.interestPaid);
    }
}
