package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

@FetchGroups({@FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
        @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {}),
        @FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"}, members = @Persistent(name = "migrationEvent"))})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched {

    /**
     * The different enumerated values for the repayment repaymentPeriodUnit .
     */
    public enum RepaymentPeriodUnit implements IsPeriodUnit {
        /**
         * The declaration order is also the ordinal order, so reordering changes any ordinal-based
         * storage or comparison.
         */
        DAYS, WEEKS, MONTHS, YEARS;

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    };

    /**
     * Lock the account with the given date as last lock date. Also it sets the loan account sub
     * state to locked.
     */
    public void setToLocked(Date lockDate) {
        // set the sub state to LOCKED
        setAccountSubState(AccountState.LOCKED);
        // set the last lock date
        setLastLockedDate(lockDate);
    }

    /**
     * Lock the capping for the account.<br>
     * Also set the last lock date.<br>
     * 
     * @param lockDate
     */
    public void setToLockedCapping(Date lockDate) {
        // set the sub state to LOCKED_CAPPING
        setAccountSubState(AccountState.LOCKED_CAPPING);
        // set the last lock date
        setLastLockedDate(lockDate);
    }

    /**
     * Lock the account with the given date, and also set the operations to lock.
     * 
     * @param lockDate
     * @param lockedOperations the operations to lock
     */
    public void setToLocked(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        // set the sub state to LOCKED
        setToLocked(lockDate);
        // add the operations
        setLockedOperations(lockedOperations);
    }

    /**
     * Locks the capping for the account with the given date, and also set the operations types to
     * lock.
     * 
     * @param lockDate
     * @param lockedOperations
     */
    public void setToLockedCapping(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        // set the sub state to LOCKED_CAPPING
        setToLockedCapping(lockDate);
        // add the operations
        setLockedOperations(lockedOperations);
    }

    /**
     * Whether this loan or line of credit is locked.
     * 
     * @return true if the sub state is LOCKED or LOCKED_CAPPING
     */
    public boolean isLocked() {
        // Null means unlocked. Only the sub state's own isLocked decides which states lock; per
        // the javadoc those are LOCKED and LOCKED_CAPPING.
        return accountSubState != null && accountSubState.isLocked();
    }

    /**
     * Whether this loan or line of credit is capping locked.
     * 
     * @return true if the sub state is LOCKED_CAPPING
     */
    public boolean isLockedCapping() {
        // Only LOCKED_CAPPING counts here, so a plain LOCKED account returns false even though
        // isLocked returns true.
        return accountSubState == AccountState.LOCKED_CAPPING;
    }

    /**
     * Unlock the account. Remove the sub state and its locked operations.
     */
    public void setToUnlocked() {
        // remove the sub state
        setAccountSubState(null);
        // remove all the operations
        setLockedOperations(null);
        // to remove the lock date
        setLastLockedDate(null);
    }

    /**
     * Whether this loan or line of credit is unlocked.
     * 
     * @return true if the sub state has null value
     */
    public boolean isUnlocked() {
        // Any non-null sub state counts as not unlocked, including WITHDRAWN, REFINANCED or
        // RESCHEDULED on a closed account. So this is not simply the negation of isLocked.
        return accountSubState == null;
    }

    /**
     * The tranches of this loan
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    // this can be null
    private List<LoanTranche> tranches = null;

    /**
     * The operations locked on this account
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    /**
     * @return the product type key
     */
    @Override
    public String getProductTypeKey() {
        return productTypeKey;
    }

    /**
     * @param productTypeKey
     */
    public void setProductTypeKey(String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    /**
     * @return The name of the loan account itself
     */
    public String getLoanName() {
        return loanName;
    }

    /**
     * @param loanName
     */
    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    /**
     * @return The loan amount
     */
    public Money getLoanAmount() {
        // The amount is kept as a BigDecimal and wrapped on each read, so the Money returned is a
        // new object each time.
        return Money.from(this.loanAmount);

    }

    public Money getTopUpAmount() {
        // Top-up amount is the loan amount minus the cached principal balance. For example a 10000
        // loan with 7500 principal balance gives 2500. It depends on the principal balance cache
        // being current; a stale cache gives a wrong top-up.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    /**
     * @param loanAmount
     */
    public void setLoanAmount(Money loanAmount) {
        // A null Money clears the stored amount instead of throwing. The other Money setters in
        // this class follow the same rule.
        this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null;
    }

    /**
     * Sets the loan amounts
     *
     * @param loanAmount
     */
    public void setLoanAmount(BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * @return Periodic payment
     */
    public Money getPeriodicPayment() {
        return Money.from(periodicPayment);
    }

    /**
     * @param periodicPayment
     */
    public void setPeriodicPayment(BigDecimal periodicPayment) {
        this.periodicPayment = periodicPayment;
    }

    /**
     * @param periodicPayment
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
     * @return the tranches which are not disbursed yet
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        return LoanTrancheHelper.getNonDisbursedTranches(tranches);
    }

    /**
     * @return the tranches which are already disbursed
     */
    public List<LoanTranche> getDisbursedTranches() {
        return LoanTrancheHelper.getDisbursedTranches(tranches);
    }

    /**
     * @return the first tranche which needs to be disbursed; null if no such tranche exists
     */
    public LoanTranche getFirstTrancheToDisburse() {
        // hasTranches treats both a null list and an empty list as no tranches. The loop below
        // relies on this guard to avoid iterating a null list.
        if (!hasTranches()) {
            return null;
        }
        // we are searching for the first tranches that is not disbursed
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
     * @return true if the loan has at least one trance
     */
    public boolean hasTranches() {
        // Null and empty lists are treated alike here.
        return tranches != null && !tranches.isEmpty();
    }

    /**
     * @return The global due principal amount, for all tranches
     */
    @Override
    public Money getPrincipalDue() {
        return Money.from(principalDue);
    }

    /**
     * @param principalDue
     */
    public void setPrincipalDue(BigDecimal principalDue) {
        this.principalDue = principalDue;
    }

    /**
     * @param principalDue
     */
    public void setPrincipalDue(Money principalDue) {
        this.principalDue = principalDue != null ? principalDue.getAmount() : null;
    }

    /**
     * @return the cached principal balance
     */
    @Override
    public Money getPrincipalBalance() {
        // we have it cached
        return Money.from(principalBalance);
    }

    /**
     * @param principalBalance the cached principal balance
     */
    public void setPrincipalBalance(Money principalBalance) {
        this.principalBalance = principalBalance != null ? principalBalance.getAmount() : null;
    }

    public void setPrincipalBalance(BigDecimal principalBalance) {
        this.principalBalance = principalBalance;
    }

    /**
     * The total due at this moment
     */
    @Override
    public Money getTotalDue() {
        // Unlike the Money getters, which go through Money.from, this adds the raw fields
        // directly, so a null in any of the four due amounts throws NullPointerException. The sum
        // covers only principal, interest, fees and penalty due, for example 100 + 12.50 + 5 + 0 =
        // 117.50.
        return Money.from(this.principalDue.add(this.interestDue).add(this.feesDue).add(this.penaltyDue));
    }

    /**
     * @return the total balance
     */
    public Money getTotalBalance() {
        return getBalance();
    }

    /**
     * Gets the total amount paid
     */
    @Override
    public Money getTotalPaid() {
        // Same shape as getTotalDue: the four paid fields are summed raw, so each must be non-null
        // before this is called, and the result is their plain sum.
        return Money.from(this.principalPaid.add(this.interestPaid).add(this.feesPaid).add(this.penaltyPaid));
    }

    /**
     * @return The loan parameters of this loan account
     */
    public LoanParameters getLoanParameters() {
        // build the parameters
        LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate, repaymentInstallments,
                repaymentPeriodCount, repaymentPeriodUnit, interestChargeFrequency, interestCalculationMethod,
                repaymentScheduleMethod, interestApplicationMethod, paymentMethod);

        loanParameters.setGraceType(gracePeriodType);
        loanParameters.setNumGraceInstallments(gracePeriod);
        loanParameters.setInterestRateSource(interestRateSource);
        loanParameters.setInterestSpread(interestSpread);

        return loanParameters;
    }

    /**
     * @param loanParams The loan parameters for the loan account
     */
    public void setLoanParameters(LoanParameters loanParams) {
        // set all calculation and related parameters
        this.setLoanAmount(loanParams.getLoanAmount());
        // The loan amount is set first and the rest follow; each setter only assigns a field, so
        // the order carries no dependency. Fields missing from LoanParameters, such as
        // interestBalanceCalculationMethod or accrueInterestAfterMaturity, are left untouched.
        this.setInterestRate(loanParams.getInterestRate());
        this.setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        this.setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        this.setInterestChargeFrequency(loanParams.getInterestChargeFrequency());
        // The parameters' number of installments becomes repaymentInstallments, which is separate
        // from repaymentPeriodCount.
        this.setRepaymentInstallments(loanParams.getNumInstallments());
        this.setGracePeriodType(loanParams.getGraceType());
        // The grace length read here is stored as gracePeriod; getLoanParameters writes it back
        // through setNumGraceInstallments, so the two names carry the same value.
        this.setGracePeriod(loanParams.getGraceLength());
        this.setInterestCalculationMethod(loanParams.getInterestCalculationMethod());
        this.setInterestRateSource(loanParams.getInterestRateSource());
        this.setInterestSpread(loanParams.getInterestSpread());
        this.setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
        this.setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
        this.setPaymentMethod(loanParams.getPaymentMethod());
    }

    /**
     * Gets the cached value of interest balance
     */
    @Override
    public Money getInterestBalance() {
        // we use the cached field
        return Money.from(interestBalance);
    }

    /**
     * @param interestBalance the cached interest balance to set, as money
     */
    public void setInterestBalance(Money interestBalance) {
        this.interestBalance = interestBalance != null ? interestBalance.getAmount() : null;
    }

    /**
     * Return the Interest due amount
     */
    @Override
    public Money getInterestDue() {
        return Money.from(this.interestDue);
    }

    /**
     * Sets interest due amount (money)
     *
     * @param interestDue
     */
    public void setInterestDue(Money interestDue) {
        this.interestDue = interestDue != null ? interestDue.getAmount() : null;
    }

    /**
     * Sets interest due amount (amount)
     *
     * @param interestDue
     */
    public void setInterestDue(BigDecimal interestDue) {
        this.interestDue = interestDue;
    }

    /**
     * Return the Interest paid amount
     */
    @Override
    public Money getInterestPaid() {
        return Money.from(this.interestPaid);
    }

    /**
     * Sets interest Paid amount
     *
     * @param interestPaid
     */
    public void setInterestPaid(Money interestPaid) {
        this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null;

    }

    /**
     * Return the fees due amount
     *
     * @return the fees due
     */
    public Money getFeesDue() {
        return Money.from(this.feesDue);
    }

    /**
     * Set the fees due amount
     *
     * @param feesDue
     */
    public void setFeesDue(Money feesDue) {
        this.feesDue = feesDue != null ? feesDue.getAmount() : null;
    }

    /**
     * Sets fees due as a big decimal (currency amount)
     *
     * @param feesDue
     */
    public void setFeesDue(BigDecimal feesDue) {
        this.feesDue = feesDue;
    }

    /**
     * Return the fees Paid amount
     *
     * @return the fees paid
     */
    public Money getFeesPaid() {
        return Money.from(this.feesPaid);
    }

    /**
     * Sets the fees paid amount
     *
     * @param feesPaid
     */
    public void setFeesPaid(Money feesPaid) {
        this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;
    }

    /**
     * Sets fees paid as a big decimal (currency amount)
     *
     * @param feesPaid
     */
    public void setFeesPaid(BigDecimal feesPaid) {
        this.feesPaid = feesPaid;
    }


    /**
     * Return the penalty due amount
     *
     * @return the penalty due
     */
    public Money getPenaltyDue() {
        return Money.from(this.penaltyDue);
    }

    /**
     * Sets penalty due amount (money)
     *
     * @param penaltyDue
     */
    public void setPenaltyDue(Money penaltyDue) {
        this.penaltyDue = penaltyDue != null ? penaltyDue.getAmount() : null;
    }

    /**
     * Sets penalty due (as a big decimal amount)
     *
     * @param penaltyDue
     */
    public void setPenaltyDue(BigDecimal penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    /**
     * Returns the cached penalty paid amount
     */
    public Money getPenaltyPaid() {
        return Money.from(this.penaltyPaid);
    }

    /**
     * Sets penalty paid amount
     *
     * @param penaltyPaid
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;
    }

    /**
     * Set the principal paid
     *
     * @param principalPaid
     */
    public void setPrincipalPaid(Money principalPaid) {
        this.principalPaid = principalPaid != null ? principalPaid.getAmount() : null;
    }

    /**
     * Return the cached principal paid
     */
    @Override
    public Money getPrincipalPaid() {
        // we have it cached
        return Money.from(this.principalPaid);
    }

    /**
     * Return the current balance of this loan (account balances)
     * 
     * @return the principal, interest, fees and penalty balances
     */
    public AccountBalances getBalances() {
        // build account balances
        return new AccountBalances(getPrincipalBalance(), getInterestBalance(), getFeesBalance(), getPenaltyBalance());
    }


    /**
     * Return the amounts paid
     *
     * @return the principal, interest, fees and penalty paid
     */
    public AccountBalances getAmountsPaid() {
        // build account balances
        return new AccountBalances(getPrincipalPaid(), getInterestPaid(), getFeesPaid(), getPenaltyPaid());
    }

    /**
     * @return The number of repayment repaymentPeriodUnits
     */
    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    /**
     * @param repaymentPeriodCount
     */
    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;

    }

    /**
     * @return the repayment repaymentPeriodUnit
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

    /**
     * @return the repaymentInstallments
     */
    public Integer getRepaymentInstallments() {
        return repaymentInstallments;
    }

    /**
     * @param repaymentInstallments the repaymentInstallments to set
     */
    public void setRepaymentInstallments(Integer repaymentInstallments) {
        this.repaymentInstallments = repaymentInstallments;
    }

    /**
     * @return the gracePeriod
     */
    public Integer getGracePeriod() {
        return gracePeriod;
    }

    /**
     * @param gracePeriod the gracePeriod to set
     */
    public void setGracePeriod(Integer gracePeriod) {
        this.gracePeriod = gracePeriod;
    }

    /**
     * @return the interestRate
     */
    public BigDecimal getInterestRate() {
        return interestRate;
    }

    /**
     * @param interestRate the interestRate to set
     */
    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * @return the interestCalculationMethod
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
        return interestCalculationMethod;
    }

    /**
     * @param interestCalculationMethod the interestCalculationMethod to set
     */
    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }

    /**
     * @return the interest balance calculation method
     */
    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        return interestBalanceCalculationMethod;
    }

    /**
     * @param interestBalanceCalculationMethod the interestBalanceCalculationMethod to set
     */
    public void setInterestBalanceCalculationMethod(InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        this.interestBalanceCalculationMethod = interestBalanceCalculationMethod;
    }

    /**
     * @param paymentMethod the payment method to set
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * @return the payment method
     */
    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * @param interestApplicationMethod the interest application method to set
     */
    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }

    /**
     * @return the interest application method
     */
    public InterestApplicationMethod getInterestApplicationMethod() {
        return this.interestApplicationMethod;
    }

    /**
     * @return flag indicating if interest should accrue after maturity.
     */
    public Boolean getAccrueInterestAfterMaturity() {
        return this.accrueInterestAfterMaturity;
    }

    /**
     * @param accrueInterestAfterMaturity flag to set.
     */
    public void setAccrueInterestAfterMaturity(Boolean accrueInterestAfterMaturity) {
        this.accrueInterestAfterMaturity = accrueInterestAfterMaturity;
    }

    /**
     * @param repaymentScheduleMethod the repaymentScheduleMethod to set
     */
    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        this.repaymentScheduleMethod = repaymentScheduleMethod;
    }

    /**
     * @return the repaymentScheduleMethod
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return repaymentScheduleMethod;
    }

    /**
     * @return Gets the notes
     */
    @Override
    public String getNotes() {
        return notes;
    }

    /**
     * @param notes the note
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @param interestChargeFrequency the interestChargeFrequency to set
     */
    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }

    /**
     * @return the interestChargeFrequency
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    /**
     * Gets the {@link InterestChargeFrequencySettings}
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        // The settings always use a multiplier of 1 alongside the stored frequency; the account
        // keeps no other value for it.
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
    }

    /**
     * @param gracePeriodType the gracePeriodType to set
     */
    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        this.gracePeriodType = gracePeriodType;
    }

    /**
     * @return the gracePeriodType
     */
    public GracePeriodType getGracePeriodType() {
        return gracePeriodType;
    }

    /**
     * {@inheritDoc}<br>
     * The loan account is active when its state is one of the loan account active states.
     */
    @Override
    public boolean isActive() {
        // Active is decided only by membership of accountState in the shared loan active-states
        // set; the sub state, and so locking, is ignored.
        return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(accountState);
    }

    /**
     * @return true if the disbursement date is set
     */
    public Boolean hasDisbursementDate() {
        return getDisbursementDate() != null;
    }

    /**
     * @return true if the notes are set and not empty
     */
    public Boolean hasNotes() {
        // An empty notes string counts as having no notes. Whitespace does not.
        return getNotes() != null && !getNotes().isEmpty();
    }

    @Override
    public boolean isClosed() {
        // This dereferences accountState without a null check, so it throws if the state is unset.
        // The outstanding-balance getters below all call it, so they carry the same precondition.
        return accountState.isClosedLoan();
    }

    /**
     * @return true if the loan has the state closed and all obligations have been met
     */
    public boolean isClosedObligationsMet() {
        // Closed with obligations met covers both an unset sub state and a LOCKED or
        // LOCKED_CAPPING sub state. So a locked account that is then closed still counts here,
        // while closed as WITHDRAWN, REFINANCED or RESCHEDULED does not.
        return accountState == AccountState.CLOSED && (accountSubState == null || accountSubState.isLocked());
    }

    /**
     * @return true if the loan has the state closed and was withdrawn
     */
    @Override
    public boolean isClosedWithdrawn() {
        // The null check is redundant with the equality test that follows, but the result is the
        // same: true only for CLOSED with the WITHDRAWN sub state.
        return accountState == AccountState.CLOSED && accountSubState != null
                && accountSubState == AccountState.WITHDRAWN;
    }

    /**
     * Helper method to check if this loan has an expected disbursement date
     * 
     * @return true if the expected disbursement date is not null, false otherwise
     */
    public boolean hasExpectedDisbursementDate() {
        return getExpectedDisbursementDate() != null;
    }

    /**
     * Set the closed date on this account.
     */
    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * Reactivate account, and cancel Closed date.
     */
    public void reActivate() {
        // Reactivation always goes to ACTIVE, even if the account was in arrears before closing,
        // and clears the closed date. The sub state is left as it was.
        this.accountState = AccountState.ACTIVE;
        setClosedDate(null);
    }

    /**
     * Get the closed date of the account
     *
     * @return Closed date
     */
    public Date getClosedDate() {
        return closedDate;
    }

    /**
     * @param lastLockedDate Date of last locked event
     */
    public void setLastLockedDate(Date lastLockedDate) {
        this.lastLockedDate = lastLockedDate;
    }

    /**
     * @return Date of last locked event
     */
    public Date getLastLockedDate() {
        return lastLockedDate;
    }

    /**
     * Sets the expected disbursement date for loan account adjusting the disbursement details if
     * necessary
     * 
     * @param expectedDisbursementDate The expected disbursement date to set
     */
    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        // The details holder is created lazily so a first call on a fresh account does not throw.
        // Any existing details keep their other values; only the expected date is replaced.
        this.createDisbursementDetailsIfRequired();

        this.disbursementDetails.setExpectedDisbursementDate(expectedDisbursementDate);
    }

    /**
     * Creates the disbursement details for this account if it didn't have any
     */
    private void createDisbursementDetailsIfRequired() {
        if (this.disbursementDetails == null) {
            this.disbursementDetails = new DisbursementDetails();
        }
    }

    /**
     * @return the expected disbursement date
     */
    public Date getExpectedDisbursementDate() {
        // if no tranches, the expected disbursement is the one from disbursement details
        if (!hasTranches()) {
            // With no tranches, or an empty list, the date comes from the disbursement details,
            // and the result is null when no details were ever created.
            return getExpectedDisbursementFromDisbursementDetails();
        }
        // With tranches present, the details date is ignored and the first undisbursed tranche in
        // list order decides. So a date set through setExpectedDisbursementDate has no effect on
        // this getter while tranches exist. If every tranche is disbursed, the result is null.
        return getExpectedDisbursementFromTranches();
    }

    /**
     * @return the expected disbursement date
     */
    private Date getExpectedDisbursementFromTranches() {
        // No null guard here; the only caller checks hasTranches first.
        for (LoanTranche tranche : tranches) {
            if (!tranche.isDisbursed()) {
                return tranche.getExpectedDisbursementDate();
            }
        }
        return null;
    }

    /**
     * @return the expected disbursement date
     */
    private Date getExpectedDisbursementFromDisbursementDetails() {
        if (this.disbursementDetails == null) {
            return null;
        }
        return this.disbursementDetails.getExpectedDisbursementDate();
    }

    /**
     * @param lastSetToArrearsDate date of the account transitioned to arrears state
     */
    public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
        this.lastSetToArrearsDate = lastSetToArrearsDate;
    }

    /**
     * Gets the date this account was last arrears date.
     */
    public Date getLastSetToArrearsDate() {
        return this.lastSetToArrearsDate;
    }

    @Override
    public void setClientAccountHolderKey(String clientKey) {
        // Setting the key through this method also fixes the holder type to CLIENT, so key and
        // type stay in step. The plain setAccountHolderKey below changes only the key.
        this.accountHolderKey = clientKey;
        this.accountHolderType = AccountHolderType.CLIENT;
    }

    @Override
    public void setGroupAccountHolderKey(String groupKey) {
        // The group variant sets the type to GROUP in the same way.
        this.accountHolderKey = groupKey;
        this.accountHolderType = AccountHolderType.GROUP;
    }

    @Override
    public AccountHolder getAccountHolder() {
        // A new holder is built on each call from the current key and type, so later changes to
        // the returned object do not reach this account.
        return new AccountHolder(accountHolderKey, accountHolderType);
    }

    public void setAccountHolderKey(String accountHolderKey) {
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

    public void setAccountHolderType(AccountHolderType accountHolderType) {
        this.accountHolderType = accountHolderType;
    }

    /**
     * @return true if the account state is active in arrears
     */
    @Override
    public Boolean isInArrears() {
        // Only ACTIVE_IN_ARREARS counts; the sub state plays no part.
        return this.accountState == AccountState.ACTIVE_IN_ARREARS;
    }

    /**
     * Gets the user key the account is currently assigned to
     */
    @Override
    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    /**
     * Sets the user key this account is assigned to.
     */
    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    /**
     * Gets the branch key this account is assigned to.
     */
    @Override
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * Sets the branch key this account is assigned to.
     */
    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * Gets the searchable name of the loan account
     */
    @Override
    public String getSearchName() {
        // loanName
        String searchName = "";

        // add loan name
        searchName += getLoanName();
        // The name and the id are joined by one space. A null name or id is appended as the text
        // "null", for example "null L-42".
        searchName += " ";

        // add the ID
        searchName += getId();

        return searchName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets the loan group which this account belongs to
     */
    public LoanGroup getLoanGroup() {
        return loanGroup;
    }

    /**
     * Sets the loan group, which this account belongs to
     * 
     * @param loanGroup the loan group
     */
    public void setLoanGroup(LoanGroup loanGroup) {
        this.loanGroup = loanGroup;
    }

    /**
     * Check if the loan account belongs to a group
     * 
     * @return true if belongs to a group, false otherwise
     */
    public boolean belongsToLoanGroup() {
        // Membership is only whether the loan group reference is non-null.
        return loanGroup != null;
    }

    /**
     * @return The principal balance outstanding in case the account is closed is zero
     */
    public Money getPrincipalBalanceOutstanding() {
        // A closed account reports zero outstanding whatever the cached principal balance still
        // holds. This way stale cached amounts on closed loans never surface as debt.
        return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    /**
     * @return The interest balance outstanding, zero in case the account is closed
     */
    public Money getInterestBalanceOutstanding() {
        return isClosed() ? Money.zero() : getInterestBalance();
    }

    /**
     * @return The fees balance outstanding, zero in case the account is closed
     */
    public Money getFeesBalanceOutstanding() {
        return isClosed() ? Money.zero() : getFeesBalance();
    }

    /**
     * @return The penalty balance outstanding, zero in case the account is closed
     */
    public Money getPenaltyBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPenaltyBalance();
    }

    /**
     * @return The total balance outstanding depending on whether the account is closed or not
     */
    @Override
    public Money getTotalBalanceOutstanding() {
        // Like the per-component getters above, this returns zero when closed. Otherwise it
        // returns getBalance(), the same value getTotalBalance() returns.
        return isClosed() ? Money.zero() : getBalance();
    }

    /**
     * @param rescheduledAccountKey the encoded key of the loan account from which this account was
     *        rescheduled from
     */
    public void setRescheduledAccountKey(String rescheduledAccountKey) {
        this.rescheduledAccountKey = rescheduledAccountKey;
    }

    /**
     * @return the encoded key of the loan account from which this account was rescheduled from
     */
    public String getRescheduledAccountKey() {
        return rescheduledAccountKey;
    }

    /**
     * @return true if the loan account was refinanced, false otherwise
     */
    public boolean wasRefinanced() {
        // True only for CLOSED with the REFINANCED sub state.
        return accountState == AccountState.CLOSED && accountSubState != null
                && accountSubState == AccountState.REFINANCED;
    }

    /**
     * @return true if the loan account was rescheduled, false otherwise
     */
    public boolean wasRescheduled() {
        // True only for CLOSED with the RESCHEDULED sub state.
        return accountState == AccountState.CLOSED && accountSubState != null
                && accountSubState == AccountState.RESCHEDULED;
    }

}
