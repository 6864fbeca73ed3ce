package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.Unique;

/**
 * Loan account object. An extension of {@link Account} with loan-specific
 * fields.
 *
 */
@FetchGroups(
        value = {
                 @FetchGroup(name = "paymentPlan",
                             members = { @Persistent(name = "paymentPlan") }),
                 @FetchGroup(name = "loanAccount_securities_fetchGroup",
                             members = { @Persistent(name = "funds"), @Persistent(name = "guarantees") }),
                 @FetchGroup(name = "full_fetch_group",
                             fetchGroups = { "paymentPlan" },
                             members = {}),
                 @FetchGroup(name = "migrationEvent",
                             fetchGroups = { "paymentPlan" },
                             members = { @Persistent(name = "migrationEvent") }),
                 @FetchGroup(name = "loanAccount_migrationEvent_fetchGroup",
                             members = { @Persistent(name = "migrationEvent") }),
        })
@PersistenceCapable(detachable = "true")
public class LoanAccount
        implements
            Serializable,
            Cloneable,
            HasAssignedOwners,
            Searchable,
            Loan,
            Account,
            HasCustomFields,
            HasAccountHolderKeyAndType,
            IsPartOfLineOfCredit,
            HasDisbursementCapabilities,
            CanBeTouched {

    // The id is unique across loan accounts and limited to 32 characters by the column. Accounts
    // built with the no-argument constructor start with an empty id.
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";


    /** Field for LoanTranches supported on Loan Accounts */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    // Loaded with the account by default. Changes to this field are recorded for the activity
    // feed, with the field name decided at runtime.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    /** All possible units for a loan's repayment period (e.g Every Week, every 2 months) */
    public static enum RepaymentPeriodUnit implements IsPeriodUnit {
        DAYS, WEEKS, MONTHS, YEARS;

        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    }

    // New accounts default to VERSION_2 rounding unless the field is set otherwise.
    @Persistent
    private InterestRoundingVersion interestRoundingVersion = InterestRoundingVersion.VERSION_2;

    /**
     * The method that is used for calculations performed after a prepayment of the loan has been
     * made
     */
    @Persistent
    private PrepaymentRecalculationMethod prepaymentRecalculationMethod;

    @Persistent
    private PrincipalPaidInstallmentStatus principalPaidInstallmentStatus;

    /**
     * The method that is used for calculations performed after a late payment of
     * the loan has been made
     */
    @Persistent
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod;

    /**
     * The method that is used for calculations performed for the elements (e.g. custom schedule
     * items) that affect this loan account at the day after the loan disbursement.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /**
     * The method that is used for deciding whether the interest should be applied
     * for a prepayment or not
     */
    @Persistent
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    /** Whether offset is allowed on this loan account. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_OFFSET)
    private boolean allowOffset = false;

    // JDO needs a public no-argument constructor to build persisted instances.
    public LoanAccount() {}

    public LoanAccount(String id) {
        this.id = id;
    }

    // The creation date is filled in only on the first touch and kept afterwards. The last
    // modified date moves on every call, so after the first touch both dates are equal.
    @Override
    public void touch(Date loggedInEntityCurrentDate) {
        if (creationDate == null) {
            creationDate = loggedInEntityCurrentDate;
        }
        lastModifiedDate = loggedInEntityCurrentDate;
    }

    /**
     * @return the encodedKey
     */
    @Override
    public String getEncodedKey() {
        return this.encodedKey;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date getCreationDate() {
        return this.creationDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public Date getDisbursementDate() {
        // With no disbursement details the date is reported as null instead of failing.
        return disbursementDetails != null ? disbursementDetails.getDisbursementDate() : null;
    }

    public void setDisbursementDate(Date disbursementDate) {
        // The details object may not exist yet, so it is created before the date is written to
        // avoid dereferencing null.
        createDisbursementDetailsIfRequired();
        disbursementDetails.setDisbursementDate(disbursementDate);
    }

    /**
     * @return the disbursementDate if not null, otherwise I will return the
     *         expectedDisbursementDate
     */
    public Date getDisbursementDateOrExpectedDisbursementDate() {
        if (disbursementDetails == null) {
            return null;
        }

        // The real disbursement date wins. The expected date is used only while no disbursement
        // has been recorded. With no disbursement details at all, the result is null rather than
        // an expected date.
        return disbursementDetails.getDisbursementDate() != null ? disbursementDetails
                .getDisbursementDate() : disbursementDetails.getExpectedDisbursementDate();
    }

    @Override
    public AccountState getAccountState() {
        return accountState;
    }

    @Override
    public AccountState getAccountSubState() {
        return accountSubState;
    }

    /**
     * @param accountState the accountState to set
     */
    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    /**
     * @param accountSubState the accountSubState to set
     */
    public void setAccountSubState(AccountState accountSubState) {
        this.accountSubState = accountSubState;
    }

    public void setToPartiallyDisbursed() {
        // setToActive changes only the main state, so the sub state must be set after it; the
        // result is ACTIVE with PARTIALLY_DISBURSED as the sub state.
        setToActive();
        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    public void setToActive() {
        setAccountState(AccountState.ACTIVE);
    }

    public void setToApproved(final Date approvedDate) {
        // The approval date is also what wasApproved checks, so it must not be null here for that
        // check to report true later.
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    public void setToPartial() {
        // Moving back to an application state clears the sub state so no lock or disbursement sub
        // state carries over.
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    public void setToPending() {
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    /**
     * @param closureDate
     * @param closureReason
     */
    public void setToClosed(Date closureDate, AccountState closureReason) {
        // Closure reason can be CLOSED, REJECTED, WITHDRAWN or WRITTEN_OFF
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                setAccountState(closureReason);
                setClosedDate(closureDate);
                break;

            default:
                throw new RuntimeException("Invalid closure reason");
        }
    }

    /**
     * Set the loan account to CLOSED_WITHDRAWN
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToClosedWithdrawn(final Date closureDate) {
        // The state goes to CLOSED first and WITHDRAWN is set only as the sub state afterwards.
        // setToClosed(..., WITHDRAWN) would instead make WITHDRAWN the main state, and setToClosed
        // never changes the sub state, so this order keeps the pair as CLOSED / WITHDRAWN.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    /**
     * Set the loan account to CLOSED REFINANCED
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToRefinanced(final Date closureDate) {
        // The same pattern as the withdrawn closure: the main state is CLOSED and REFINANCED is
        // kept as the sub state, set after setToClosed so it is not lost.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    @Override
    public boolean isPartiallyDisbursed() {
        // True only when the sub state is exactly PARTIALLY_DISBURSED. A locked account that was
        // partially disbursed reports false, because only one sub state is held at a time.
        return accountSubState != null && accountSubState == AccountState.PARTIALLY_DISBURSED;
    }

    @Override
    public boolean wasApproved() {
        return getApprovedDate() != null;
    }

    /**
     * Set the loan account to CLOSED RESCHEDULED
     * 
     * @param closureDate the date the loan account was closed
     */
    public void setToRescheduled(final Date closureDate) {
        // The main state is CLOSED and RESCHEDULED lives in the sub state. Checks that compare
        // only the main state against CLOSED therefore see refinanced, rescheduled and withdrawn
        // loans as closed alike.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    /**
     * Sets LoanAccount state to ACTIVE_IN_ARREARS
     * 
     * @param dateOfArrears
     */
    public void setToInArrears(final Date dateOfArrears) {
        // Only the main state moves to arrears; the sub state, such as a lock, is kept.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

    /**
     * 
     * @param lockDate the date the account is being locked
     */
    public void setToLocked(final Date lockDate) {
        // Only the sub state and lock date change; the main state, such as ACTIVE or
        // ACTIVE_IN_ARREARS, stays as it was. Any existing sub state is overwritten.
        setAccountSubState(AccountState.LOCKED);
        setLastLockedDate(lockDate);
    }

    /**
     * setToLockedCapping
     * 
     * @param lockDate the date the account is being locked
     */
    public void setToLockedCapping(final Date lockDate) {
        setAccountSubState(AccountState.LOCKED_CAPPING);
        setLastLockedDate(lockDate);
    }

    /**
     * Lock an account with a group of locked operations
     * 
     * @param lockDate the date the account is being locked
     * @param lockedOperations The list of operations to be restricted.
     */
    public void setToLocked(final Date lockDate, final List<LoanAccountOperationType> lockedOperations) {
        // The sub state and date are set first, then the operations list. Passing null leaves the
        // account locked with no listed operations.
        setToLocked(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Locked capping an account with a group of locked operations
     * 
     * @param lockDate the date the account is being locked
     * @param lockedOperations The list of operations to be restricted.
     */
    public void setToLockedCapping(final Date lockDate, final List<LoanAccountOperationType> lockedOperations) {
        setToLockedCapping(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Returns true if the loan account (and its sub state) can be characterized as LOCKED.
     *
     * @return true if the loan account sub state is one of the locked sub states
     */
    public boolean isLocked() {
        // A null sub state always means not locked; which non-null sub states count as locked is
        // decided by AccountState.
        return (accountSubState != null && accountSubState.isLocked());
    }

    /**
     * @return true if the loan account sub state is LOCKED_CAPPING
     */
    public boolean isLockedCapping() {
        // Unlike isLocked, this matches only LOCKED_CAPPING; a null sub state gives false.
        return accountSubState == AccountState.LOCKED_CAPPING;
    }

    /**
     * Set the loan account to UNLOCKED
     */
    public void setToUnlocked() {
        // Clearing the sub state also removes any other sub state, such as PARTIALLY_DISBURSED.
        // The locked operations and the lock date are reset together so no stale restriction
        // outlives the lock.
        setAccountSubState(null);
        setLockedOperations(null);
        setLastLockedDate(null);
    }

    /**
     * Returns true if the loan account (and its sub state) can be characterized as UNLOCKED.
     *
     * @return true if the loan account (and its sub state) can be characterized as UNLOCKED
     */
    public boolean isUnlocked() {
        // Any non-null sub state counts as not unlocked, including PARTIALLY_DISBURSED, WITHDRAWN
        // or RESCHEDULED, not just the lock sub states.
        return accountSubState == null;
    }

    /**
     * @return the productTypeKey
     */
    @Override
    public String getProductTypeKey() {
        return productTypeKey;
    }

    /**
     * @param productTypeKey the productTypeKey to set
     */
    public void setProductTypeKey(String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    /**
     * @return the loan name
     */
    public String getLoanName() {
        return loanName;
    }

    /**
     * @param loanName the name of loan
     */
    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    /**
     * Wrap the {@link #loanAmount} into a {@link Money} object.
     * 
     * @return the wrapped loan amount.
     */
    public Money getLoanAmount() {
        return Money.from(loanAmount);
    }

    /**
     * Returns the amount of money that was topped up on this loan account so far.
     */
    public Money getTopUpAmount() {
        // The principal balance is subtracted from the loan amount. For example, with a loan
        // amount of 1000 and a principal balance of 800 the result is 200.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    public void setLoanAmount(Money loanAmount) {
        // A null Money stores null instead of failing; the BigDecimal overload stores its argument
        // unchanged.
        this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null;
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Wrap the {@link #periodicPayment} into a {@link Money} object.
     *
     * @return the wrapped periodic payment.
     */
    public Money getPeriodicPayment() {
        return Money.from(periodicPayment);
    }

    /**
     * @param periodicPayment the instalment size required
     */
    public void setPeriodicPayment(BigDecimal periodicPayment) {
        this.periodicPayment = periodicPayment;
    }

    /**
     * @param periodicPayment the instalment size required
     */
    public void setPeriodicPayment(Money periodicPayment) {
        this.periodicPayment = periodicPayment != null ? periodicPayment.getAmount() : null;
    }

    /**
     * @return the tranches
     */
    public List<LoanTranche> getTranches() {
        return tranches;
    }

    /**
     * Returns all the non-disbursed tranches of the loan account.
     *
     * @return a list of the non-disbursed tranches belonging to the account
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        return LoanTrancheHelper.getNonDisbursedTranches(tranches);
    }

    /**
     * Returns all the disbursed tranches of the loan account.
     *
     * @return a list of the disbursed tranches belonging to the account
     */
    public List<LoanTranche> getDisbursedTranches() {
        return LoanTrancheHelper.getDisbursedTranches(tranches);
    }

    /**
     * Returns the first (by index) tranche to be disbursed.
     *
     * @return the first tranche that has not been disbursed yet, or null if there is none.
     */
    public LoanTranche getFirstTrancheToDisburse() {
        // Tranches are scanned in list order, not by date, and the first not yet disbursed is
        // returned. A null or empty list, or one where every tranche is disbursed, gives null.
        if (!hasTranches()) {
            return null;
        }

        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche;
            }
        }
        return null;
    }

    /**
     * @param tranches the tranches to set
     */
    public void setTranches(List<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    /**
     * Whether the loan account has any tranches.
     *
     * @return true if the tranches list is not null and not empty.
     */
    public boolean hasTranches() {
        // A null list and an empty list are treated the same: no tranches.
        return tranches != null && !tranches.isEmpty();
    }

    public boolean hasPaymentPlan() {
        return CollectionUtils.isNotEmpty(paymentPlan);
    }

    @Override
    public Money getPrincipalDue() {
        return Money.from(this.principalDue);
    }

    /**
     * Sets the principal due to the given value.
     *
     * @param principalDue
     *            The value as a simple big decimal.
     */
    public void setPrincipalDue(BigDecimal principalDue) {
        this.principalDue = principalDue;
    }

    /**
     * Sets the principal due to the given value.
     *
     * @param principalDue
     *            The value as a money wrapper object.
     */
    public void setPrincipalDue(Money principalDue) {
        this.principalDue = principalDue != null ? principalDue.getAmount() : null;
    }

    @Override
    public Money getPrincipalBalance() {
        return Money.from(principalBalance);
    }

    public void setPrincipalBalance(Money principalBalance) {
        this.principalBalance = principalBalance != null ? principalBalance.getAmount() : null;
    }

    public Money getRedrawBalance() {
        return Money.from(redrawBalance);
    }

    public void setRedrawBalance(Money redrawBalance) {
        this.redrawBalance = redrawBalance.getAmount();
    }

    public void setPrincipalBalance(BigDecimal principalBalance) {
        this.principalBalance = principalBalance;
    }

    @Override
    public Money getTotalDue() {
        // All four due parts must be non-null, because BigDecimal.add is called on them directly.
        // For example, principal 100, interest 20, fees 5 and penalty 0 give a total due of 125.
        return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
    }

    /**
     * Returns the total balance in money
     */
    public Money getTotalBalance() {
        return getBalance();
    }

    @Override
    public Money getTotalPaid() {
        // The same sum over the four paid parts. Each must be non-null, for the same reason.
        return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
    }

    /**
     * @return the loanParameters
     */
    public LoanParameters getLoanParameters() {
        // repaymentInstallments must be non-null, since intValue is called on it. Only the core
        // schedule inputs and the grace and interest-source settings are copied here; the V2
        // variant adds more.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments.intValue(), repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod, interestApplicationMethod, paymentMethod);
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);


        return loanParameters;
    }

    /**
     * @return the loanParameters
     */
    public LoanParameters getLoanParametersForV2() {
        // Besides the core inputs, this variant also carries the periodic payment, fixed days of
        // month, commission, penalty rate, arrears tolerance, tranches, funds and payment plan.
        // gracePeriod feeds both the grace installment count and the grace period.
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments.intValue(), repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod, interestApplicationMethod, paymentMethod);
        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);
        loanParameters.setPeriodicPayment(periodicPayment);
        loanParameters.setFixedDaysOfMonth(fixedDaysOfMonth);
        loanParameters.setGracePeriod(gracePeriod);
        loanParameters.setInterestCommission(interestCommission);

        loanParameters.setPenaltyRate(penaltyRate);
        loanParameters.setArrearsTolerancePeriod(arrearsTolerancePeriod);
        loanParameters.setTranches(tranches);
        loanParameters.setFunds(funds);
        loanParameters.setPaymentPlan(paymentPlan);


        return loanParameters;
    }

    /**
     * @param loanParameters the loanParameters to set
     */
    public void setLoanParameters(LoanParameters loanParameters) {
        // Only the core fields and the payment plan are copied back. The periodic payment,
        // tranches, funds, penalty rate and other V2-only values are left untouched, so a round
        // trip through getLoanParametersForV2 does not overwrite them.
        setLoanAmount(loanParameters.getLoanAmount());
        setInterestRate(loanParameters.getInterestRate());
        setRepaymentPeriodCount(loanParameters.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParameters.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParameters.getInterestChargeFrequency());
        setRepaymentInstallments(loanParameters.getNumInstallments());
        setGracePeriodType(loanParameters.getGraceType());
        setGracePeriod(loanParameters.getGraceLength());
        setInterestCalculationMethod(loanParameters.getInterestCalculationMethod());
        setInterestRateSource(loanParameters.getInterestRateSource());
        setInterestSpread(loanParameters.getInterestSpread());
        setRepaymentScheduleMethod(loanParameters.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParameters.getInterestApplicationMethod());
        setPaymentMethod(loanParameters.getPaymentMethod());
        setPaymentPlan(loanParameters.getPaymentPlan());

    }

    @Override
    public Money getInterestBalance() {
        return Money.from(interestBalance);
    }

    /**
     * Sets the interest balance to the given value.
     *
     * @param interestBalance
     *            The interest balance to set.
     */
    public void setInterestBalance(Money interestBalance) {
        this.interestBalance = interestBalance != null ? interestBalance.getAmount() : null;
    }

    @Override
    public Money getInterestDue() {
        return Money.from(interestDue);
    }

    /**
     * Sets the interest amount which is currently due on this account to
     * the given value.
     *
     * @param interestDue
     *            The value to set.
     */
    public void setInterestDue(Money interestDue) {
        this.interestDue = interestDue != null ? interestDue.getAmount() : null;
    }

    /**
     * Sets the interest amount which is currently due on this account to
     * the given value.
     *
     * @param interestDue
     *            The value to set.
     */
    public void setInterestDue(BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    @Override
    public Money getInterestPaid() {
        return Money.from(interestPaid);
    }

    /**
     * Sets the interestPaid to the given value to set.
     *
     * @param interestPaid
     *            The interest paid to set/initialize the account with.
     */
    public void setInterestPaid(Money interestPaid) {
        this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null;
    }

    /**
     * Returns the interest balance from arrears in money.
     */
    public Money getInterestFromArrearsBalance() {
        return Money.from(interestFromArrearsBalance);
    }

    public void setInterestFromArrearsBalance(BigDecimal interestFromArrearsBalance) {
        this.interestFromArrearsBalance = interestFromArrearsBalance;
    }

    public void setInterestFromArrearsBalance(Money interestFromArrearsBalance) {
        this.interestFromArrearsBalance = interestFromArrearsBalance != null ? interestFromArrearsBalance.getAmount() : null;
    }

    /**
     * Returns the interest due from arrears in money.
     */
    public Money getInterestFromArrearsDue() {
        return Money.from(interestFromArrearsDue);
    }

    public void setInterestFromArrearsDue(Money interestFromArrearsDue) {
        this.interestFromArrearsDue = interestFromArrearsDue != null ? interestFromArrearsDue.getAmount() : null;
    }

    public void setInterestFromArrearsDue(BigDecimal interestFromArrearsDue) {
        this.interestFromArrearsDue = interestFromArrearsDue;
    }

    /**
     * Returns the interest paid from arrears in money.
     *
     * @return the wrapped interestFromArrearsPaid.
     */
    public Money getInterestFromArrearsPaid() {
        return Money.from(interestFromArrearsPaid);
    }

    /**
     * Sets the interestFromArrearsPaid to the given value.
     */
    public void setInterestFromArrearsPaid(Money interestFromArrearsPaid) {
        this.interestFromArrearsPaid = interestFromArrearsPaid != null ? interestFromArrearsPaid.getAmount() : null;
    }

    public void setinterestFromArrearsPaid(BigDecimal interestFromArrearsPaid) {
        this.interestFromArrearsPaid = interestFromArrearsPaid;
    }

    /**
     * @return the feesDue
     */
    public Money getFeesDue() {
        return Money.from(feesDue);
    }

    /**
     * Sets the fees amount which is currently due on this account to
     * the given value.
     *
     * @param feesDue
     *            The value to set.
     */
    public void setFeesDue(Money feesDue) {
        this.feesDue = feesDue != null ? feesDue.getAmount() : null;
    }

    /**
     * Sets the fees amount which is currently due on this account to
     * the given value.
     *
     * @param feesDue
     *            The value to set.
     */
    public void setFeesDue(BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    /**
     * @return the feesPaid
     */
    public Money getFeesPaid() {
        return Money.from(feesPaid);
    }

    /**
     * Sets the feesPaid to the given value to set.
     *
     * @param feesPaid
     *            The fees paid to set/initialize the account with.
     */
    public void setFeesPaid(Money feesPaid) {
        this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;
    }

    /**
     * Sets the feesPaid to the given value to set.
     *
     * @param feesPaid
     *            The fees paid to set/initialize the account with.
     */
    public void setFeesPaid(BigDecimal feesPaid) {
        this.feesPaid = feesPaid;
    }

    /**
     * @return the penaltyDue
     */
    public Money getPenaltyDue() {
        return Money.from(penaltyDue);
    }

    /**
     * Sets the penalty amount which is currently due on this account to
     * the given value.
     *
     * @param penaltyDue
     *            The value to set.
     */
    public void setPenaltyDue(Money penaltyDue) {
        this.penaltyDue = penaltyDue != null ? penaltyDue.getAmount() : null;
    }

    /**
     * Sets the penalty amount which is currently due on this account to
     * the given value.
     *
     * @param penaltyDue
     *            The value to set.
     */
    public void setPenaltyDue(BigDecimal penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    /**
     * @return the penaltyPaid
     */
    public Money getPenaltyPaid() {
        return Money.from(penaltyPaid);
    }

    /**
     * Sets the penaltyPaid to the given value to set.
     *
     * @param penaltyPaid
     *            The penalty paid to set/initialize the account with.
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;
    }

    /**
     * Sets the principal paid to the given value.
     *
     * @param principalPaid
     *            The principal paid to set.
     */
    public void setPrincipalPaid(Money principalPaid) {
        this.principalPaid = principalPaid != null ? principalPaid.getAmount() : null;
    }

    /**
     * @return the principalPaid
     */
    @Override
    public Money getPrincipalPaid() {
        return Money.from(principalPaid);
    }


    /**
     * Produces a balances-object from this account.
     *
     * @return an AccountBalances instance containing the currect balances of loan account
     */
    public AccountBalances getBalances() {
        // The balances are passed in the order principal, interest, fees, penalty, matching
        // getAmountsPaid, so the two results can be compared part by part.
        return new AccountBalances(getPrincipalBalance(), getInterestBalance(), getFeesBalance(), getPenaltyBalance());
    }

    /**
     * Produces an account balances-object from what is declared paid on this account.
     *
     * @return an AccountBalances instance containing the amounts paid on the loan account
     */
    public AccountBalances getAmountsPaid() {
        return new AccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(), getPenaltyPaid());
    }

    /**
     * @return the repaymentPeriodCount
     */
    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    /**
     * @param repaymentPeriodCount the repaymentPeriodCount to set
     */
    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;
    }

    /**
     * @return the repaymentPeriodUnit
     */
    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    /**
     * @param repaymentPeriodUnit the repaymentPeriodUnit to set
     */
    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }


}
