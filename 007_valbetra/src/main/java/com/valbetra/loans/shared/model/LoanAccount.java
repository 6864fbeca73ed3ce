/*
 * Persists one loan account as a detachable JDO entity: who holds it, which product and staff it
 * is tied to, its lifecycle state and dates, and its principal, interest, fee and penalty amounts.
 * Money amounts are stored as BigDecimal columns and handed out as Money values; the Money setters
 * store the raw amount, or null. Totals, outstanding balances and balance bundles are computed on
 * each call from those stored amounts, with interest passed through the adjustment clamp in
 * getTotalInterestBalance. State changes go through the setTo* methods, which also record the
 * matching date. LoanParameters carries the repayment terms in and out as one bundle.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Detachable, so an instance read in one persistence context can be changed while detached and
 * later attached again; Serializable lets that detached copy be sent between tiers.
 */
@PersistenceCapable(detachable = "true")
public class LoanAccount
        implements
        Serializable,
        Cloneable,
        HasAssignedOwners,
        Searchable,
        Loan,
        Account,
        HasCustomFields {

    /**
     * Fixed so serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = -3599020556639776419L;

    /**
     * UUIDHEX keys are 32 hex characters, which is why the column is VARCHAR of length 32, the
     * same width as the foreign key columns below.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Starts as the empty string rather than null, so getSearchName shows a blank id instead of
     * "null" until setId is called.
     */
    @Persistent
    private String id = "";

    /**
     * NullValue.EXCEPTION makes JDO throw when this account is persisted without a holder key; set
     * it with setClientAccountHolderKey or setGroupAccountHolderKey before saving.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * Also rejected as null on persist; the two holder setters fill it together with the key.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date disbursementDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    /**
     * Not stored, so it holds only what setDaysInArrears put on this instance and is null on an
     * instance whose value was never set.
     */
    @NotPersistent
    private Integer daysInArrears = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * isActive treats ACTIVE and ACTIVE_IN_ARREARS as active, isClosed treats the five CLOSED_
     * values as closed, and PARTIAL_APPLICATION, PENDING_APPROVAL and APPROVED count as neither.
     */
    public enum AccountState {
        PARTIAL_APPLICATION,
        PENDING_APPROVAL,
        APPROVED,
        ACTIVE,
        ACTIVE_IN_ARREARS,
        CLOSED_RESCHEDULED,
        CLOSED_OBLIGATIONS_MET,
        CLOSED_WRITTEN_OFF,
        CLOSED_WITHDRAWN,
        CLOSED_REJECTED
    };

    /**
     * A new account starts as PENDING_APPROVAL until one of the setTo* methods moves it.
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * With deleteAction NULL, deleting the referenced loan account row sets this column to null
     * instead of blocking the delete; the other foreign keys below behave the same way toward
     * their own tables.
     */
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    /**
     * Precision 50 with 10 decimal places. All money columns start at zero, so the sums in
     * getTotalDue and the other totals work on a new account until a setter stores null.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private int repaymentPeriodCount;

    public enum RepaymentPeriodUnit {
        DAYS,
        WEEKS,
        MONTHS,
        YEARS
    };

    @Persistent
    private RepaymentPeriodUnit repaymentPeriodUnit;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private int repaymentInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private int gracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    /**
     * Unlike the money fields it has no default and stores 20 decimal places; it is null until set
     * directly or through setLoanParameters.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    /**
     * Not persisted and package-visible; it holds only values attached through
     * setCustomFieldValues and is null otherwise.
     */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    public enum InterestChargeFrequency {
        ANNUALIZED,
        EVERY_MONTH,
        EVERY_FOUR_WEEKS,
        EVERY_DAY
    };

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequency interestChargeFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    /**
     * Left out of the default fetch group, so a detached copy carries the group only if it was
     * loaded before detaching; migrationEvent below is fetched the same way.
     */
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    /**
     * Defaults to 1 and is not part of the LoanParameters bundle, so it is set only through its
     * own setter.
     */
    @Persistent
    private Integer principalRepaymentInterval = 1;

    /**
     * Defaults to a fixed rate, so hasFixedInterestSource is true until another source is set.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private LoanProduct.InterestRateReviewUnit interestRateReviewUnit = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;
    
    /**
     * Added to interestBalance in getTotalInterestBalance; a negative value lowers the reported
     * interest balance, down to zero at most.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestAdjustment = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    /**
     * Sets the creation date if necessary and the last modified date.
     * 
     * @param date Date
     */
    public void touch(final Date date) {
        // Only the first touch sets the creation date. For example, touch(d1) then touch(d2)
        // leaves creationDate at d1 and lastModifiedDate at d2.
        if (creationDate == null) {
            creationDate = date;
        }

        lastModifiedDate = date;
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Protected because the key comes from the UUIDHEX strategy when the account is persisted.
     */
    protected void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(final Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(final Date disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    /**
     * Protected so outside code changes state through the setTo* methods, which also record the
     * matching date where one exists.
     */
    protected void setAccountState(final AccountState accountState) {
        this.accountState = accountState;
    }

    /**
     * Changes only the state; a date recorded by setToInArrears stays in lastSetToArrearsDate.
     */
    public void setToActive() {
        setAccountState(AccountState.ACTIVE);
    }

    public void setToApproved(final Date approvedDate) {
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    public void setToPartial() {
        setAccountState(AccountState.PARTIAL_APPLICATION);
    }

    public void setToPending() {
        setAccountState(AccountState.PENDING_APPROVAL);
    }

    /**
     * Only the five CLOSED_ states are accepted. Any other value throws before the state or date
     * change, so the account is left as it was, and a null closureReason throws
     * NullPointerException when the switch runs.
     */
    public void setToClosed(final Date closureDate, final AccountState closureReason) {
        switch (closureReason) {
            case CLOSED_OBLIGATIONS_MET:
            case CLOSED_REJECTED:
            case CLOSED_RESCHEDULED:
            case CLOSED_WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                setAccountState(closureReason);
                setClosedDate(closureDate);
                break;
            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    /**
     * Records when the account entered arrears; isActive still returns true in this state.
     */
    public void setToInArrears(final Date dateOfArrears) {
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

    public String getProductTypeKey() {
        return productTypeKey;
    }

    public void setProductTypeKey(final String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    /**
     * Null and empty keys both count as no product.
     */
    public Boolean hasProductType() {
        return productTypeKey != null && !productTypeKey.isEmpty();
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(final String loanName) {
        this.loanName = loanName;
    }

    /**
     * Built from the stored BigDecimal on each call.
     */
    public Money getLoanAmount() {
        return Money.from(loanAmount);
    }

    public void setLoanAmount(final Money loanAmount) {
        // A null Money stores null, which the total and sum methods would then add, throwing
        // NullPointerException; the same holds for every Money setter below.
        this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null;
    }

    public void setLoanAmount(final BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    @Override
    public Money getPrincipalDue() {
        return Money.from(principalDue);
    }

    public void setPrincipalDue(final BigDecimal principalDue) {
        this.principalDue = principalDue;
    }

    public void setPrincipalDue(final Money principalDue) {
        this.principalDue = principalDue != null ? principalDue.getAmount() : null;
    }

    @Override
    public Money getPrincipalBalance() {
        return Money.from(principalBalance);
    }

    public void setPrincipalBalance(final Money principalBalance) {
        this.principalBalance = principalBalance != null ? principalBalance.getAmount() : null;
    }

    public void setPrincipalBalance(final BigDecimal principalBalance) {
        this.principalBalance = principalBalance;
    }

    @Override
    public Money getTotalDue() {
        // Adds the four due buckets. For example, principal 100, interest 10, fees 5 and penalty 2
        // give 117.
        return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
    }

    /**
     * @return total principal, interest, fees and penalty balance.
     */
    public Money getTotalBalance() {
        // Uses the stored interestBalance without the adjustment that getBalance applies, so the
        // two differ when an adjustment is set. For example, principal 100, interest 20 and
        // adjustment -5 give 120 here but 115 from getBalance.
        return Money.from(principalBalance.add(interestBalance).add(feesDue).add(penaltyDue));
    }

    @Override
    public Money getTotalPaid() {
        // Adds the four paid buckets, the counterpart of getTotalDue.
        return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
    }

    /**
     * @return a non-null {@link LoanParameters} for this account.
     */
    public LoanParameters getLoanParameters() {
        // Built fresh on each call, so changes to the returned object do not reach this account
        // until it is passed back to setLoanParameters.
        final LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments,
                repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod);
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);
        return loanParameters;
    }

    /**
     * Sets the repayment parameters for this account.
     * 
     * @param loanParams a non-null {@link LoanParameters}.
     */
    public void setLoanParameters(final LoanParameters loanParams) {
        // Copies every term from the bundle onto the account; a null loanParams throws
        // NullPointerException on this first call, before any field is changed.
        setLoanAmount(loanParams.getLoanAmount());
        setInterestRate(loanParams.getInterestRate());
        setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParams.getInterestChargeFrequency());
        setRepaymentInstallments(loanParams.getNumInstallments());
        setGracePeriodType(loanParams.getGraceType());
        setGracePeriod(loanParams.getGraceLength());
        setInterestCalculationMethod(loanParams.getInterestCalculationMethod());
        setInterestRateSource(loanParams.getInterestRateSource());
        setInterestSpread(loanParams.getInterestSpread());
    }

    @Override
    public Money getTotalInterestBalance() {
        // getInterestAdjustment wraps the stored adjustment, which starts at zero.
        final Money interestAdjustment = getInterestAdjustment();
        final Money adjustedBalance = Money.from(interestBalance).add(interestAdjustment);

        // The clamp applies only when an adjustment is set. Balance 30 with adjustment -50 gives
        // -20, returned as zero; balance 30 with adjustment +5 gives 35; with no adjustment, the
        // stored balance is returned even if negative.
        if (!interestAdjustment.isZero()) {
            // if adjustment is negative, balance can not be lower than zero
            return adjustedBalance.isPositiveOrZero() ? adjustedBalance : Money.zero();
        }

        return adjustedBalance;
    }

    public Money getInterestBalance() {
        return Money.from(interestBalance);
    }

    public void setInterestBalance(final Money interestBalance) {
        this.interestBalance = interestBalance != null ? interestBalance.getAmount() : null;
    }

    @Override
    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    public void setInterestDue(final Money interestDue) {
        this.interestDue = interestDue != null ? interestDue.getAmount() : null;
    }

    @Override
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    public void setInterestPaid(final Money interestPaid) {
        this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null;
    }

    @Override
    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    public void setFeesDue(final Money feesDue) {
        this.feesDue = feesDue != null ? feesDue.getAmount() : null;
    }

    @Override
    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    public void setFeesPaid(final Money feesPaid) {
        this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;
    }

    @Override
    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    public void setPenaltyDue(final Money penaltyDue) {
        this.penaltyDue = penaltyDue != null ? penaltyDue.getAmount() : null;
    }

    @Override
    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    public void setPenaltyPaid(final Money penaltyPaid) {
        this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;
    }

    public void setPrincipalPaid(final Money principalPaid) {
        this.principalPaid = principalPaid != null ? principalPaid.getAmount() : null;
    }

    @Override
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }

    public LoanAccountBalances getBalances() {
        // Interest here is the adjusted, clamped figure from getTotalInterestBalance, while fees
        // and penalties use their due amounts.
        return new LoanAccountBalances(getPrincipalBalance(), getTotalInterestBalance(), getFeesDue(),
                getPenaltyDue());
    }

    public LoanAccountBalances getAmountsPaid() {
        // Uses the stored paid amounts as they are, with no adjustment step.
        return new LoanAccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(), getPenaltyPaid());
    }

    public int getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    public void setRepaymentPeriodCount(final int repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;
    }

    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    public void setRepaymentPeriodUnit(final RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    public int getRepaymentInstallments() {
        return repaymentInstallments;
    }

    public void setRepaymentInstallments(final int repaymentInstallments) {
        this.repaymentInstallments = repaymentInstallments;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    public void setGracePeriod(final int gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(final BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    public InterestCalculationMethod getInterestCalculationMethod() {
        return interestCalculationMethod;
    }

    public void setInterestCalculationMethod(final InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }

    @Override
    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }

    public void setInterestChargeFrequency(final InterestChargeFrequency interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }

    public InterestChargeFrequency getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    public void setGracePeriodType(final GracePeriodType gracePeriodType) {
        this.gracePeriodType = gracePeriodType;
    }

    public GracePeriodType getGracePeriodType() {
        return gracePeriodType;
    }

    @Override
    public boolean isActive() {
        // Arrears still counts as active, so checks for a running loan need not test both states.
        return accountState == AccountState.ACTIVE_IN_ARREARS || accountState == AccountState.ACTIVE;
    }

    public Boolean hasDisbursementDate() {
        return getDisbursementDate() != null;
    }

    public Boolean hasNotes() {
        return getNotes() != null && !getNotes().isEmpty();
    }

    @Override
    public boolean isClosed() {
        // Matches the same five states that setToClosed accepts.
        return accountState == AccountState.CLOSED_OBLIGATIONS_MET ||
                accountState == AccountState.CLOSED_RESCHEDULED ||
                accountState == AccountState.CLOSED_WRITTEN_OFF ||
                accountState == AccountState.CLOSED_REJECTED ||
                accountState == AccountState.CLOSED_WITHDRAWN;
    }

    public boolean hasExpectedDisbursementDate() {
        return getExpectedDisbursementDate() != null;
    }

    protected void setClosedDate(final Date closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * Writes the fields directly, setting ACTIVE and clearing the closed date;
     * lastSetToArrearsDate and rescheduledAccountKey are left as they were.
     */
    public void reActivate() {
        this.accountState = AccountState.ACTIVE;
        this.closedDate = null;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setExpectedDisbursementDate(final Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public Date getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setLastSetToArrearsDate(final Date lastSetToBadStandingDate) {
        // The parameter name differs, but the value goes into lastSetToArrearsDate.
        this.lastSetToArrearsDate = lastSetToBadStandingDate;
    }

    public Date getLastSetToArrearsDate() {
        return lastSetToArrearsDate;
    }

    /**
     * Sets the key and the CLIENT type together so the pair stays consistent.
     */
    public void setClientAccountHolderKey(final String clientKey) {
        this.accountHolderKey = clientKey;
        this.accountHolderType = AccountHolderType.CLIENT;
    }

    /**
     * Same pairing as the client setter, with the GROUP type.
     */
    public void setGroupAccountHolderKey(final String groupKey) {
        this.accountHolderKey = groupKey;
        this.accountHolderType = AccountHolderType.GROUP;
    }

    public AccountHolder getAccountHolder() {
        // A new AccountHolder is built on each call from the holder key, this account's encoded
        // key and the holder type; the encoded key is null before the account is first persisted.
        return new AccountHolder(accountHolderKey, encodedKey, accountHolderType);
    }

    /**
     * Sets only the holder key; {@link #setClientAccountHolderKey(String)} and
     * {@link #setGroupAccountHolderKey(String)} also set the matching holder type.
     */
    public void setAccountHolderKey(final String accountHolderKey) {
        this.accountHolderKey = accountHolderKey;
    }

    @Override
    public String getAccountHolderKey() {
        return accountHolderKey;
    }

    @Override
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    /**
     * Changes the type alone; setting a key and type that do not match each other is left to the
     * caller.
     */
    public void setAccountHolderType(final AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    @Override
    public Boolean isInArrears() {
        // True only in ACTIVE_IN_ARREARS; it is not set by any other transition.
        return accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    @Override
    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    @Override
    public void setAssignedUserKey(final String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    @Override
    public void setAssignedBranchKey(final String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    @Override
    public String getSearchName() {
        // Joins name and id with one space, so name "Farm" and id "L1" give "Farm L1"; a null name
        // shows as the text "null" through string concatenation.
        String searchName = "";
        searchName += getLoanName();
        searchName += " ";
        searchName += getId();

        return searchName;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public LoanGroup getLoanGroup() {
        return loanGroup;
    }

    public void setLoanGroup(final LoanGroup loanGroup) {
        this.loanGroup = loanGroup;
    }

    /**
     * True whenever a group object is attached; a detached copy without the loaded group reports
     * false.
     */
    public boolean belongsToLoanGroup() {
        return loanGroup != null;
    }

    @Override
    public Money getPrincipalBalanceOutstanding() {
        // A closed account reports zero outstanding whatever amounts remain stored; the other
        // outstanding getters below follow the same rule.
        return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    @Override
    public Money getInterestBalanceOutstanding() {
        return isClosed() ? Money.zero() : getTotalInterestBalance();
    }

    @Override
    public Money getFeesBalanceOutstanding() {
        return isClosed() ? Money.zero() : getFeesDue();
    }

    @Override
    public Money getPenaltyBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPenaltyDue();
    }

    @Override
    public Money getTotalBalanceOutstanding() {
        // Open accounts report getBalance, which includes the adjusted interest.
        return isClosed() ? Money.zero() : getBalance();
    }

    public void setRescheduledAccountKey(final String rescheduledAccountKey) {
        this.rescheduledAccountKey = rescheduledAccountKey;
    }

    public String getRescheduledAccountKey() {
        return rescheduledAccountKey;
    }

    /**
     * Only the rescheduled closure counts; the key of the replacing account, if any, is kept
     * separately in rescheduledAccountKey.
     */
    public boolean wasRescheduled() {
        return accountState == AccountState.CLOSED_RESCHEDULED;
    }

    public Date getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(final Date approvedDate) {
        this.approvedDate = approvedDate;
    }

    @Override
    public void setAssignedCentreKey(final String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
    }

    @Override
    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public void setMigrationEvent(final DataMigrationEvent migrationEvent) {
        this.migrationEvent = migrationEvent;
    }

    public DataMigrationEvent getMigrationEvent() {
        return migrationEvent;
    }

    @Override
    public String getName() {
        // Returns the loan name as the generic account name.
        return loanName;
    }

    @Override
    public Money getBalance() {
        // Sums through Money, with interest taken from getTotalInterestBalance, so a negative
        // adjustment lowers this total but never pushes interest below zero.
        return getPrincipalBalance().add(getTotalInterestBalance()).add(getFeesDue()).add(getPenaltyDue());
    }

    @Override
    public void setCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public Boolean isPendingApproval() {
        return accountState == AccountState.PENDING_APPROVAL;
    }

    @Override
    public Boolean isApproved() {
        return accountState == AccountState.APPROVED;
    }

    @Override
    public Account.Type getBaseType() {
        // Always LOAN, distinguishing this account type from others behind the Account interface.
        return Account.Type.LOAN;
    }

    public void setFirstRepaymentDate(final Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public Date getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setDaysInArrears(final Integer daysInArrears) {
        this.daysInArrears = daysInArrears;
    }

    public Integer getDaysInArrears() {
        return daysInArrears;
    }

    public void setLastAccountAppraisalDate(final Date lastAccountAppraisalDate) {
        this.lastAccountAppraisalDate = lastAccountAppraisalDate;
    }

    public Date getLastAccountAppraisalDate() {
        return lastAccountAppraisalDate;
    }

    public void setPrincipalRepaymentInterval(final Integer principalRepaymentInterval) {
        this.principalRepaymentInterval = principalRepaymentInterval;
    }

    public Integer getPrincipalRepaymentInterval() {
        return principalRepaymentInterval;
    }

    @Override
    public AccountState getState() {
        // Exposes the same state as getAccountState through the interface method.
        return getAccountState();
    }

    public void setInterestRateSource(final InterestRateSource interestRateSource) {
        this.interestRateSource = interestRateSource;
    }

    public InterestRateSource getInterestRateSource() {
        return interestRateSource;
    }

    public void setInterestRateReviewUnit(final LoanProduct.InterestRateReviewUnit interestRateReviewUnit) {
        this.interestRateReviewUnit = interestRateReviewUnit;
    }

    public LoanProduct.InterestRateReviewUnit getInterestRateReviewUnit() {
        return interestRateReviewUnit;
    }

    public void setInterestRateReviewCount(final Integer interestRateReviewCount) {
        this.interestRateReviewCount = interestRateReviewCount;
    }

    public Integer getInterestRateReviewCount() {
        return interestRateReviewCount;
    }

    public void setInterestSpread(final BigDecimal interestSpread) {
        this.interestSpread = interestSpread;
    }

    public BigDecimal getInterestSpread() {
        return interestSpread;
    }

    public void setLastInterestReviewDate(final Date lastInterestReviewDate) {
        this.lastInterestReviewDate = lastInterestReviewDate;
    }

    public Date getLastInterestReviewDate() {
        return lastInterestReviewDate;
    }

    public void setInterestAdjustment(final Money interestAdjustment) {
        this.interestAdjustment = interestAdjustment != null ? interestAdjustment.getAmount() : null;
    }

    public Money getInterestAdjustment() {
        return Money.from(interestAdjustment);
    }

    public boolean hasFixedInterestSource() {
        // A null source is treated as not fixed.
        return interestRateSource == InterestRateSource.FIXED_INTEREST_RATE;
    }
    
    public boolean hasPositiveBalance() {
        // True if any one bucket is above zero; interest is the clamped figure, so a negative
        // adjustment alone cannot make it positive.
        return getPrincipalBalance().isPositive() || getTotalInterestBalance().isPositive() || getPenaltyDue().isPositive()|| getFeesDue().isPositive();
    }
    
    public Money getAccruedInterest() {
        // Starts at zero through BigDecimal.ZERO; it is separate from interestBalance and not used
        // by any of the totals here.
        return Money.from(accruedInterest);
    }

    public void setAccruedInterest(final Money accruedInterest) {
        this.accruedInterest = accruedInterest != null ? accruedInterest.getAmount() : null;
    }
    
    public void setLastInterestAppliedDate(final Date lastInterestAppliedDate) {
        this.lastInterestAppliedDate = lastInterestAppliedDate;
    }

    public Date getLastInterestAppliedDate() {
        return lastInterestAppliedDate;
    }
}
