package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

@PersistenceCapable(detachable = "true")
@FetchGroups({
	// Each fetch group names the lazily loaded members that are pulled in together.
	// "full_fetch_group" has no members of its own and only pulls in "paymentPlan".
	// "migrationEvent" loads the migration event plus the payment plan.
	// "loanAccount_migrationEvent_fetchGroup" loads the migration event alone.
	@FetchGroup(name = "paymentPlan", members = @Persistent(name = "paymentPlan")),
	@FetchGroup(name = "loanAccount_securities_fetchGroup", members = {
		@Persistent(name = "funds"), @Persistent(name = "guarantees")
	}),
	@FetchGroup(name = "full_fetch_group", members = {}, fetchGroups = { "paymentPlan" }),
	@FetchGroup(name = "migrationEvent", members = @Persistent(name = "migrationEvent"), fetchGroups = { "paymentPlan" }),
	@FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = {
			@Persistent(name = "migrationEvent")
	})
})
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners,
		Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType,
		IsPartOfLineOfCredit,HasDisbursementCapabilities,
        CanBeTouched, Detachable, Persistable
{	
	/**
	 * Days in arrears for this loan account
	 */
	@NotPersistent
	private Integer daysInArrears = null;

	/**
	 * The custom field values of this loan account
	 */
	@NotPersistent
	List<CustomFieldValue> customFieldValues;

	/**
	 * Gets the number of repayment instalments
	 */
	public Integer getRepaymentInstallments() {
		return dnGetrepaymentInstallments(this);
	}

	/**
	 * Sets the number of repayment instalments
	 */
	public void setRepaymentInstallments(Integer repaymentInstallments) {
		dnSetrepaymentInstallments(this, repaymentInstallments);
	}

	/**
	 * Gets the grace period
	 */
	public Integer getGracePeriod() {
		return dnGetgracePeriod(this);
	}

	/**
	 * Sets the grace period
	 */
	public void setGracePeriod(Integer gracePeriod) {
		dnSetgracePeriod(this, gracePeriod);
	}

	/**
	 * Gets the interest rate
	 */
	public BigDecimal getInterestRate() {
		return dnGetinterestRate(this);
	}

	/**
	 * Sets the interest rate
	 */
	public void setInterestRate(BigDecimal interestRate) {
		dnSetinterestRate(this, interestRate);
	}

	/**
	 * Gets the interest calculation method
	 */
	public InterestCalculationMethod getInterestCalculationMethod() {
		return dnGetinterestCalculationMethod(this);
	}

	/**
	 * Sets the interest calculation method
	 */
	public void setInterestCalculationMethod(
			InterestCalculationMethod interestCalculationMethod) {
		dnSetinterestCalculationMethod(this, interestCalculationMethod);
	}

	/**
	 * @return {@link InterestType}
	 */
	public InterestType getInterestType() {
		return dnGetinterestType(this);
	}

	/**
	 * @param interestType the {@link InterestType} to set
	 */
	public void setInterestType(InterestType interestType) {
		dnSetinterestType(this, interestType);
	}

	// This is true only when the interest type is CAPITALIZED_INTEREST.
	public boolean hasCapitalizedInterest() {
		return dnGetinterestType(this) == InterestType.CAPITALIZED_INTEREST;
	}

	/**
	 * @return true if the loan account could have interest from arrears
	 */
	public boolean canHaveInterestFromArrears() {
		// All three conditions must hold: the schedule is dynamic, the interest is not
		// capitalized, and interest is applied on repayment. If any one fails, the account cannot
		// accrue interest from arrears.
		return this.isDynamic() && !hasCapitalizedInterest() && hasInterestAppliedOnRepayment();
	}

	/**
	 * Gets the interest balance calculation method
	 */
	public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
		return dnGetinterestBalanceCalculationMethod(this);
	}

	/**
	 * Sets the interest balance calculation method
	 */
	public void setInterestBalanceCalculationMethod(
			InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
		dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
	}

	/**
	 * Sets the payment method.
	 */
	public void setPaymentMethod(PaymentMethod paymentMethod) {
		dnSetpaymentMethod(this, paymentMethod);
	}

	/**
	 * Gets the payment method for this loan account.
	 */
	public PaymentMethod getPaymentMethod() {
		return dnGetpaymentMethod(this);
	}

	/**
	 * Sets the interest application method
	 */
	public void setInterestApplicationMethod(
			InterestApplicationMethod interestApplicationMethod) {
		dnSetinterestApplicationMethod(this, interestApplicationMethod);
	}

	/**
	 * Gets the interest application method
	 */
	public InterestApplicationMethod getInterestApplicationMethod() {
		return dnGetinterestApplicationMethod(this);
	}

	/**
	 * Gets the interest accrual method
	 */
	public Boolean isAccrueInterestAfterMaturity() {
		return dnGetaccrueInterestAfterMaturity(this);
	}

	/**
	 * Sets the interest accrual method after maturity true to accrue interests
	 * for past due installments, else false;
	 */
	public void setAccrueInterestAfterMaturity(
			Boolean accrueInterestAfterMaturity) {
		dnSetaccrueInterestAfterMaturity(this, accrueInterestAfterMaturity);
	}

	/**
	 * Sets the repayment schedule method
	 */
	public void setRepaymentScheduleMethod(
			RepaymentScheduleMethod repaymentScheduleMethod) {
		dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
	}

	/**
	 * Gets the repayment schedule method
	 */
	public RepaymentScheduleMethod getRepaymentScheduleMethod() {
		return dnGetrepaymentScheduleMethod(this);
	}

	/**
	 * Gets the notes written on this loan account
	 */
	@Override
	public String getNotes() {
		return dnGetnotes(this);
	}

	/**
	 * Sets the notes of this loan account
	 */
	public void setNotes(String notes) {
		dnSetnotes(this, notes);
	}

	/**
	 * Sets the interest charge frequency for this loan account
	 */
	public void setInterestChargeFrequency(
			InterestChargeFrequencyMethod interestChargeFrequency) {
		dnSetinterestChargeFrequency(this, interestChargeFrequency);
	}

	/**
	 * Gets the interest charge frequency for this loan account
	 */
	public InterestChargeFrequencyMethod getInterestChargeFrequency() {
		return dnGetinterestChargeFrequency(this);
	}

	/**
	 * Get interest charge frequency settings (method and every)
	 */
	public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
		final InterestChargeFrequencySettings interestChargeFrequencySettings =
				new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
		return interestChargeFrequencySettings;
	}

	/**
	 * Sets the grace period type for this loan account
	 */
	public void setGracePeriodType(GracePeriodType gracePeriodType) {
		dnSetgracePeriodType(this, gracePeriodType);
	}

	/**
	 * Gets the grace period type for this loan account
	 */
	public GracePeriodType getGracePeriodType() {
		return dnGetgracePeriodType(this);
	}

	/**
	 * @see Account#isActive()
	 */
	@Override
	public boolean isActive() {
		// Active covers every state in the shared loan active set, so ACTIVE_IN_ARREARS can count
		// as active here while still being reported separately by isInArrears().
		return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(dnGetaccountState(this));
	}

    /**
     * Return true if the disbursement date of a loan account is different from null.
     * @return true if the disbursement date of a loan account is different from null, false otherwise.
     */
    public Boolean hasDisbursementDate() {
        // This returns a boxed Boolean, but its value is never null.
        return (getDisbursementDate() != null);
    }

    /**
     *
     * @return true if the notes of a loan account is different from null and has a not empty value.
     */
    public Boolean hasNotes() {
    	// A notes value that is null or an empty string counts as having no notes. Whitespace-only
    	// text still counts as notes.
    	return (getNotes() != null) && (!getNotes().isEmpty());
    }

	/**
	 * @see Account#isClosed()
	 */
	@Override
	public boolean isClosed() {
		// This throws if the account state is null, unlike the == comparisons used by the other
		// state checks.
		return dnGetaccountState(this).isClosedLoan();
	}

	/**
	 * @return true if the State is CLOSED and its SubState is null or locked,
	 *         False otherwise
	 */
	public boolean isClosedObligationsMet() {
		// A null sub-state counts as met, and so does a locked one. Both sub-state reads are
		// short-circuited, so isLocked() is only called on a non-null value.
		return dnGetaccountState(this) == AccountState.CLOSED
				&& (dnGetaccountSubState(this) == null || dnGetaccountSubState(this).isLocked());
	}

	/**
	 * @see Loan#isClosedWithdrawn
	 */
	@Override
	public boolean isClosedWithdrawn() {
		// Withdrawn means the main state is CLOSED and the sub-state is WITHDRAWN. The null check
		// is redundant with the equality test.
		return dnGetaccountState(this) == AccountState.CLOSED
				&& dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.WITHDRAWN;
	}

	/**
	 * @return true if the loan account has an expected disbursement date different from null
	 *         False otherwise
	 */
	public boolean hasExpectedDisbursementDate() {
		return getExpectedDisbursementDate() != null;
	}

	/**
	 * Sets the closed date of this loan account
	 * @param closedDate the date to be set
	 */
	public void setClosedDate(Date closedDate) {
		dnSetclosedDate(this, closedDate);
	}

	/**
	 * Reactivate loan account
	 */
	public void reActivate() {
		// Reactivation moves the state back to ACTIVE and clears the closed date, so a reopened
		// loan no longer reports one. The sub-state and the other closing data are left as they
		// are.
		dnSetaccountState(this, AccountState.ACTIVE);
		dnSetclosedDate(this, null);
	}
	/**
	 * Gets the closed date of this loan account
	 */
	public Date getClosedDate() {
		return dnGetclosedDate(this);
	}

	/**
	 * Sets the lastLockedDate
	 */
	public void setLastLockedDate(Date lastLockedDate) {
		dnSetlastLockedDate(this, lastLockedDate);
	}

	/**
	 * Gets the lastLockedDate Date
	 */
	public Date getLastLockedDate() {
		return dnGetlastLockedDate(this);
	}

    /**
     * Sets the expected loan disbursement date
     */
    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        // Expected disbursement and first repayment dates are stored on the disbursement details
        // object. That object is created on demand, so setting a date on a fresh account never
        // dereferences null.
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setExpectedDisbursementDate(expectedDisbursementDate);
    }

	/**
	 * Creates an instance of {@link DisbursementDetails} if required
	 */
	private void createDisbursementDetailsIfRequired() {
		if (dnGetdisbursementDetails(this) == null) {
			dnSetdisbursementDetails(this, new DisbursementDetails());
		}
	}

	/**
	 * Gets the expected loan disbursement date
	 */
	public Date getExpectedDisbursementDate() {
		// When tranches exist, they take precedence: the stored disbursement-details date is
		// ignored even if it is set.
		return !hasTranches() ? getExpectedDisbursementFromDisbursementDetails() : getExpectedDisbursementFromTranches();
	}

	/**
	 * Retrieves expected disbursement from first loan tranche which is not disbursed
	 */
	private Date getExpectedDisbursementFromTranches() {
		// Tranches are read in list order, and the first one not yet disbursed wins. If every
		// tranche is disbursed, the result is null.
		for (LoanTranche tranche : dnGettranches(this)) {
			if (!tranche.isDisbursed()) {
				return tranche.getExpectedDisbursementDate();
			}
		}
		return null;
	}

	/**
	 * Retrieves expected disbursement date from disbursement details if present
	 */
	private Date getExpectedDisbursementFromDisbursementDetails() {
		// A missing details object gives a null date instead of an exception.
		if (dnGetdisbursementDetails(this) == null) {
			return null;
		}
		return dnGetdisbursementDetails(this).getExpectedDisbursementDate();
	}

	/**
	 * Sets the lastSetToArrearsDate of this loan account
	 */
	public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
		dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
	}

	/**
	 * Gets the lastSetToArrearsDate of this loan account.
	 */
	public Date getLastSetToArrearsDate() {
		return dnGetlastSetToArrearsDate(this);
	}

	// Setting the holder key through this method also fixes the holder type, so the key and type
	// stay consistent.
	@Override
	public void setClientAccountHolderKey(final String clientKey) {
		dnSetaccountHolderKey(this, clientKey);
		dnSetaccountHolderType(this, AccountHolderType.CLIENT);
	}

	@Override
	public void setGroupAccountHolderKey(final String groupKey) {
		dnSetaccountHolderKey(this, groupKey);
		dnSetaccountHolderType(this, AccountHolderType.GROUP);
	}

	@Override
	public AccountHolder getAccountHolder() {
		// A new AccountHolder is built on every call, so changing the returned object does not
		// change this account.
		return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
	}

	// Unlike the two typed setters, this method changes only the key. The caller is responsible
	// for setting a matching holder type.
	public void setAccountHolderKey(String accountHolderKey) {
		dnSetaccountHolderKey(this, accountHolderKey);
	}

	/**
	 * @see Account#getAccountHolderKey()
	 */
	@Override
	public String getAccountHolderKey() {
		return dnGetaccountHolderKey(this);
	}

    /**
     * @see Account#getAccountHolderType()
     */
    @Override
    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

	public void setAccountHolderType(AccountHolderType accountHolderType) {
		dnSetaccountHolderType(this, accountHolderType);
	}

	@Override
	public Boolean isInArrears() {
		return dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#getAssignedUserKey()
	 */
	@Override
	public String getAssignedUserKey() {
		return dnGetassignedUserKey(this);
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#setAssignedUserKey(java.lang.String)
	 */
	@Override
	public void setAssignedUserKey(String assignedUserKey) {
		dnSetassignedUserKey(this, assignedUserKey);
	}

	@Override
	public String getAssignedBranchKey() {
		return dnGetassignedBranchKey(this);
	}

	@Override
	public void setAssignedBranchKey(String assignedBranchKey) {
		dnSetassignedBranchKey(this, assignedBranchKey);
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.Searchable#getSearchName()
	 */
	@Override
	public String getSearchName() {
		// The search name is the loan name, a space, then the id. A null name or id appears as the
		// text "null", for example "null 42".
		String searchName = "";
		searchName += this.getLoanName();
		searchName += " ";
		searchName += this.getId();

		return searchName;
	}

	/*
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.Searchable#isCustomField()
	 */
	@Override
	public boolean isCustomField() {
		return false;
	}

	/**
	 * Sets the id of this object.
	 */
	public void setId(String id) {
		dnSetid(this, id);
	}

	/**
	 * @return the {@link LoanGroup} this {@link LoanAccount} is part of.
	 */
	public LoanGroup getLoanGroup() {
		return dnGetloanGroup(this);
	}

	/**
	 * Sets the {@link LoanGroup}
	 */
	public void setLoanGroup(LoanGroup loanGroup) {
		dnSetloanGroup(this, loanGroup);
	}

	/**
	 * @return true if this {@link LoanAccount} is part of a {@link LoanGroup}
	 */
	public boolean belongsToLoanGroup() {
		return dnGetloanGroup(this) != null;
	}

	/**
	 * Get the total principal outstanding balance.
	 * 
	 * @return the outstanding principal balance of this loan. If the loan account is closed, then it returns 0.
	 */
	public Money getPrincipalBalanceOutstanding() {
		// A closed account always reports zero, whatever principal balance is still stored on it.
		return isClosed() ? Money.zero() : getPrincipalBalance();
	}

	/**
	 * Get the total outstanding balance.
	 * 
	 * @return the total outstanding balance of this loan. If the loan account is closed, then it returns 0.
	 */
	@Override
	public Money getTotalBalanceOutstanding() {
		// A closed account reports zero total. Otherwise the result is the sum of principal,
		// interest, fees and penalty.
		return isClosed() ? Money.zero() : getBalance();
	}

	/**
	 * Sets the rescheduled account key (rescheduled loans)
	 */
	public void setRescheduledAccountKey(String rescheduledAccountKey) {
		dnSetrescheduledAccountKey(this, rescheduledAccountKey);
	}

    /**
     * Gets the rescheduled account key.
     */
    public String getRescheduledAccountKey() {
        return dnGetrescheduledAccountKey(this);
    }

    /**
     * @return true if this loan was refinanced
     */
    public boolean wasRefinanced() {
        return dnGetaccountState(this) == AccountState.CLOSED
                && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.REFINANCED;
    }

    /**
     * @return true if this loan was rescheduled
     */
    public boolean wasRescheduled() {
        // Rescheduled means the main state is CLOSED and the sub-state is RESCHEDULED.
        return dnGetaccountState(this) == AccountState.CLOSED
                && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.RESCHEDULED;
    }

    /**
     * @return if the loan was activated
     */
    public boolean wasActivated() {
        // Having an activation transaction key is the sign that the loan was activated. The
        // current state is not consulted.
        return dnGetactivationTransactionKey(this) != null;
    }

    /**
     * Get the approved date
     */
    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    /**
     * Set the approved date
     */
    public void setApprovedDate(Date approvedDate) {
        dnSetapprovedDate(this, approvedDate);
    }

	/**
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#setAssignedCentreKey(String)
	 */
	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		dnSetassignedCentreKey(this, assignedCentreKey);
	}

	/**
	 * @see com.valbetra.core.shared.model.HasAssignedOwners#getAssignedCentreKey()
	 */
	@Override
	public String getAssignedCentreKey() {
		return dnGetassignedCentreKey(this);
	}

	/**
	 * Sets migrationEvent
	 */
	public void setMigrationEvent(DataMigrationEvent migrationEvent) {
		dnSetmigrationEvent(this, migrationEvent);
	}

	/**
	 * Gets migrationEvent
	 */
	public DataMigrationEvent getMigrationEvent() {
		return dnGetmigrationEvent(this);
	}
	
	@Override
	public String getName() {
		return dnGetloanName(this);
	}

	@Override
	public Money getBalance() {
		// Accrued interest and accrued penalty are not included here. Use
		// getBalanceWithAccruedAmounts when they should be. For example, with principal 100,
		// interest 5, fees 2 and penalty 1, this returns 108.
		return getPrincipalBalance().add(getInterestBalance()).add(
				getFeesBalance()).add(getPenaltyBalance());
	}

    public Money getBalanceWithAccruedAmounts() {
        // Using the same balances as above, with accrued interest 3 and accrued penalty 1, this
        // returns 112.
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    public Money getBalance(final RepaymentAllocationElement element) {

        // Any element outside the four balance kinds returns null, so callers must handle a null
        // result.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance();
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance();
            default:
                return null;
        }
    }

    // Only interest and penalty carry accrued parts. Principal and fee return the same values as
    // getBalance(element).
    public Money getBalanceWithAccruedAmount(final RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance().add(getAccruedInterest());
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance().add(getAccruedPenalty());
            default:
                return null;
        }
    }

    /**
     * Set the balance for a specific given element.
     *
     * @param element
     *           the element for which it will set the balance.
     *
     * @param newBalance
     *           the new balance.
     */
    public void setBalance(final RepaymentAllocationElement element, final Money newBalance) {
        // Any other element is silently ignored, and no balance changes.
        switch (element) {
            case PRINCIPAL:
                setPrincipalBalance(newBalance);
                break;
             case INTEREST:
                 setInterestBalance(newBalance);
                 break;
             case FEE:
                 setFeesBalance(newBalance);
                 break;
             case PENALTY:
                 setPenaltyBalance(newBalance);
                 break;
             default: break;
        }
    }

    /**
     * Obtains the due amount for the given repayment allocation element.
     *
     * @param element to get due amount for
     * @return the due amount, or null if repayment allocation element does not have a due field in account.
     */
    public Money getDueAmount(final RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalDue();
            case INTEREST:
                return getInterestDue();
            case FEE:
                return getFeesDue();
            case PENALTY:
                return getPenaltyDue();
            default:
                return null;
        }
    }

    /**
     * Sets the due amount for the given repayment allocation element.
     *
     * @param element to set due amount for
     * @param amount - the new due amount value
     */
    public void setDueAmount(final RepaymentAllocationElement element,
                             final Money amount) {
        // A null Money amount is stored as a zero due amount rather than null.
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    /**
     * Sets the due amount for the given repayment allocation element.
     *
     * @param element to set due amount for
     * @param amount - the new due amount value
     */
    public void setDueAmount(final RepaymentAllocationElement element,
                             final BigDecimal amount) {
        // Elements without a due field are silently ignored.
        switch (element) {
            case PRINCIPAL:
                setPrincipalDue(amount);
                break;
            case INTEREST:
                setInterestDue(amount);
                break;
            case FEE:
                setFeesDue(amount);
                break;
            case PENALTY:
                setPenaltyDue(amount);
                break;
            default:
                break;
        }
    }

    /**
     * Obtains the paid amount for the given repayment allocation element.
     *
     * @param element to get paid amount for
     * @return the paid amount, or null if repayment allocation element does not have a paid field in account.
     */

    public Money getPaidAmount(final RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalPaid();
            case INTEREST:
                return getInterestPaid();
            case FEE:
                return getFeesPaid();
            case PENALTY:
                return getPenaltyPaid();
            default:
                return null;
        }
    }

    /**
     * Sets the paid amount for the given repayment allocation element.
     *
     * @param element to set paid amount for
     * @param amount - the new paid amount value
     */

    public void setPaidAmount(final RepaymentAllocationElement element,
                             final Money amount) {
        // A null amount is stored as zero paid, so the paid totals never become null through this
        // setter.
        final Money paidAmount = (amount != null ? amount : Money.zero());
        switch (element) {
            case PRINCIPAL:
                setPrincipalPaid(paidAmount);
                break;
            case INTEREST:
                setInterestPaid(paidAmount);
                break;
            case FEE:
                setFeesPaid(paidAmount);
                break;
            case PENALTY:
                setPenaltyPaid(paidAmount);
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#setCustomFieldValues(java.util.List)
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // The list reference is kept as given and is not persisted with the account.
        this.customFieldValues = customFieldValues;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#getCustomFieldValues()
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
	public Boolean isPendingApproval() {
		return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
	}

    /**
     * Loan is considered approved when it has the approved state. This is a convenience method.
     */
	@Override
	public Boolean isApproved() {
		return dnGetaccountState(this) == AccountState.APPROVED;
	}

	@Override
	public Boolean isPartialApplication() {
		return dnGetaccountState(this) == AccountState.PARTIAL_APPLICATION;
	}

	@Override
	public Account.Type getBaseType() {
		return Account.Type.LOAN;
	}

    @Override
    public ProductType getProductType() {
        return ProductType.LOAN;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setFirstRepaymentDate(firstRepaymentDate);
    }

    public Date getFirstRepaymentDate() {
        // A missing details object gives a null first repayment date.
        return (dnGetdisbursementDetails(this) == null) ? null : dnGetdisbursementDetails(this).getFirstRepaymentDate();
    }

    /**
     * Set days in arrears by the repayment.
     *
     * @param daysInArrears
     *            days in arrears
     */
    public void setDaysInArrears(Integer daysInArrears) {
		// This value is not persisted. It holds only what a caller set on this instance and starts
		// as null.
		this.daysInArrears = daysInArrears;
	}

    /**
     * Get days in arrears by the repayment.
     *
     * @return days in arrears
     */
    public Integer getDaysInArrears() {
		return daysInArrears;
	}

    /**
     * Sets the lastAccountAppraisalDate
     */
	public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
		dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
	}

	/**
	 * Gets the lastAccountAppraisalDate
	 */
	public Date getLastAccountAppraisalDate() {
		return dnGetlastAccountAppraisalDate(this);
	}

	/**
	 * Sets the principalRepaymentInterval
	 */
	public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
		dnSetprincipalRepaymentInterval(this, principalRepaymentInterval);
	}

	/**
	 * Gets the principalRepaymentInterval
	 */
	public Integer getPrincipalRepaymentInterval() {
		return dnGetprincipalRepaymentInterval(this);
	}

	/**
	 * @return the current state of the loan.
	 */
	@Override
	public AccountState getState() {
		return getAccountState();
	}

	/**
	 * @return full account state of the loan (main state + sub-state)
	 */
	public AccountState.FullAccountState getFullAccountState() {
		// This pairs the main state with a sub-state that may be null.
		return new AccountState.FullAccountState(getAccountState(), getAccountSubState());
	}

	/**
	 * Sets the interestRateSource
	 */
	public void setInterestRateSource(InterestRateSource interestRateSource) {
		dnSetinterestRateSource(this, interestRateSource);
	}

	/**
	 * Gets the interestRateSource
	 */
	public InterestRateSource getInterestRateSource() {
		return dnGetinterestRateSource(this);
	}

	/**
	 * Set the interest rate review unit
	 */
	public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
		dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
	}

	/**
	 * Get the interest rate review unit
	 */
	public InterestRateReviewUnit getInterestRateReviewUnit() {
		return dnGetinterestRateReviewUnit(this);
	}

	/**
	 * Sets the interestRateReviewCount
	 */
	public void setInterestRateReviewCount(Integer interestRateReviewCount) {
		dnSetinterestRateReviewCount(this, interestRateReviewCount);
	}

	/**
	 * Gets the interestRateReviewCount.
	 */
	public Integer getInterestRateReviewCount() {
		return dnGetinterestRateReviewCount(this);
	}

	/**
	 * Sets the interestSpread
	 */
	public void setInterestSpread(BigDecimal interestSpread) {
		dnSetinterestSpread(this, interestSpread);
	}

	/**
	 * Gets the interestSpread
	 */
	public BigDecimal getInterestSpread() {
		return dnGetinterestSpread(this);
	}

	/**
	 * @return the interest commission
	 */
	public BigDecimal getInterestCommission() {
		return dnGetinterestCommission(this);
	}

	/**
	 * Sets interest rate commission
	 */
	public void setInterestCommission(BigDecimal interestCommission) {
		dnSetinterestCommission(this, interestCommission);
	}

	/**
	 * Sets the date when interest rate was last changed
	 */
	public void setLastInterestReviewDate(Date lastInterestReviewDate) {
		dnSetlastInterestReviewDate(this, lastInterestReviewDate);
	}

	/**
	 * Gets the date when interest rate was last changed
	 */
	public Date getLastInterestReviewDate() {
		return dnGetlastInterestReviewDate(this);
	}

	/**
	 * checks if the loan account has FIXED_INTEREST_RATE interest source
	 */
	public boolean hasFixedInterestSource() {
		return dnGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
	}

	/**
	 * Checks if the loan account has any positive balance
	 */
	public boolean hasPositiveBalance() {
		// Principal is checked first. Each balance getter wraps the stored value in Money before
		// the sign test.
		return hasPositivePrincipalBalance() ||
				getInterestBalance().isPositive() ||
				getPenaltyBalance().isPositive() ||
				getFeesBalance().isPositive();
	}

	public boolean hasPositivePrincipalBalance() {
		return getPrincipalBalance().isPositive();
	}

    /**
     * Get the accrued interest value.
     *
     * @return a Money instance representing the accrued interest value.
     */
    public Money getAccruedInterest() {
        // The accrued amount is stored as a BigDecimal and wrapped in Money on each read. The
        // setter stores null when it is given null.
        return Money.from(dnGetaccruedInterest(this));
    }

    /**
     * Set the accrued interest value.
     *
     * @param accruedInterest the accrued interest to set.
     */
    public void setAccruedInterest(Money accruedInterest) {
        // A null argument stores null, not zero. What a later read returns in that case is decided
        // by Money.from.
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    /**
     * Get the interest from arrears accrued Money value.
     *
     * @return an instance of Money containing the interest from arrears accrued amount.
     */
    public Money getInterestFromArrearsAccrued() {
        return Money.from(dnGetinterestFromArrearsAccrued(this));
    }

    /**
     * Sets the interest from arrears accrued amount.
     *
     * @param interestFromArrearsAccrued
     *            - the interest from arrears accrued value
     */
    public void setInterestFromArrearsAccrued(Money interestFromArrearsAccrued) {
        // A null argument stores null, the same as for accrued interest.
        dnSetinterestFromArrearsAccrued(this,
                interestFromArrearsAccrued != null ? interestFromArrearsAccrued.getAmount() : null);
    }

    /**
     * Sets the last interest application date.
     *
     * @param lastInterestAppliedDate
     *            - the last applied interest date
     */
    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        dnSetlastInterestAppliedDate(this, lastInterestAppliedDate);
    }

    /**
     * Gets the last interest applied date.
     *
     * @return the last interest applied date
     */
    public Date getLastInterestAppliedDate() {
        return dnGetlastInterestAppliedDate(this);
    }

    public Money getFeesBalance() {
        return Money.from(dnGetfeesBalance(this));
    }

    public void setFeesBalance(Money feesBalance) {
        // This unwraps to BigDecimal for storage, and a null Money stores null.
        dnSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(BigDecimal feesBalance) {
        dnSetfeesBalance(this, feesBalance);
    }

    public Money getPenaltyBalance() {
        return Money.from(dnGetpenaltyBalance(this));
    }

    /**
     * Convenience setter for balances
     */
    public void setPenaltyBalance(Money penaltyBalance) {
        dnSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
    }

	/**
	 * Determine if the loan account has Dynamic Repayment Schedule Method.
	 *
	 * @return true if dynamic, else false.
	 */
	public boolean isDynamic() { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC; }

	/**
	 * Determine if the loan account has Fixed Repayment Schedule Method.
	 *
	 * @return true if fixed, else false.
	 */
	public boolean isFixed() { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED; }

}
