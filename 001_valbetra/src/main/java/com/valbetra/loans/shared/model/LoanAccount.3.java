/*
 * Holds a persisted loan account and reads and writes its persistent values through the
 * dn-prefixed field accessors. It maps the generic repayment elements (principal, interest, fee,
 * penalty) onto the matching balance, due and paid values, so callers can loop over elements
 * instead of calling each getter. It also derives values that are not stored: total balances, the
 * loan type from the holder type, the principal amount from the account state, and schedule
 * parameters from the due-dates method. A few values live only in memory (days in arrears, custom
 * field values and two deprecated dates) and are lost when the object is reloaded.
 */
package com.valbetra.loans.shared.model;

import com.google.common.base.Objects;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

/**
 * The named fetch groups let a query load the guarantees and investor funds, and the migration
 * event, only when asked. The full and migration groups both pull in the guarantees and funds
 * groups.
 */
@FetchGroups({@FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
		@FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
		@FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {}),
		@FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"}, members = {@Persistent(name = "migrationEvent")})})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, 
									HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

	// Not persisted, so it stays null until a caller computes and sets it on this instance.
	@NotPersistent
    private Integer daysInArrears = null;

    // Kept only in memory; nothing shown assigns it, and getExpectedDisbursementDateFromField is
    // its only reader.
    @NotPersistent
    @Deprecated
    private Date expectedDisbursementDate;

    // Separate from the first repayment date kept in the disbursement details, which
    // getFirstRepaymentDate and setFirstRepaymentDate use instead.
    @NotPersistent
    @Deprecated
    private Date firstRepaymentDate;

	/**
	 * this flag is set to true when the schedule is generated with a custom due dates
	 */
	@SuppressWarnings("squid:S3437")
	@Persistent
	private boolean hasCustomSchedule = false;
	
	// Read by getRepaymentScheduleParameters only when the due-dates method is
	// FIXED_DAYS_OF_MONTH, and marked for change capture under FIXED_DAYS_OF_MONTH.
	@Persistent(defaultFetchGroup = "true")
	@CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
	private ArrayList<Integer> fixedDaysOfMonth = null;

	// Not persisted and package-visible; the getter and setter hand over the same list reference
	// with no copy.
	@NotPersistent
	List<CustomFieldValue> customFieldValues;
	
	// Marked for change capture with a dynamic field name under LOAN_ACCOUNT_LOCKED_OPERATIONS.
	@Persistent(defaultFetchGroup = "true")
	@CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
	private List<LoanAccountOperationType> lockedOperations;

	// The account counts as activated as soon as an activation transaction key is stored, whatever
	// the current state.
	public boolean wasActivated() {
		return dnGetactivationTransactionKey(this) != null;
	}

	public Date getApprovedDate() {
		return dnGetapprovedDate(this);
	}

	public void setApprovedDate(Date approvedDate) {
		dnSetapprovedDate(this, approvedDate);
	}

	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
		dnSetassignedCentreKey(this, assignedCentreKey);
	}

	@Override
	public String getAssignedCentreKey() {
		return dnGetassignedCentreKey(this);
	}

	public void setMigrationEvent(DataMigrationEvent migrationEvent) {
		dnSetmigrationEvent(this, migrationEvent);
	}

	public DataMigrationEvent getMigrationEvent() {
		return dnGetmigrationEvent(this);
	}

	@Override
	public String getName() {
		// The account name comes from the persisted loanName value.
		return dnGetloanName(this);
	}

	@Override
	public Money getBalance() {
		// Adds the four outstanding parts and leaves accruals out; for example principal 1000,
		// interest 50, fees 10 and penalty 5 give 1065.
		return getPrincipalBalance()
				.add(getInterestBalance())
				.add(getFeesBalance())
				.add(getPenaltyBalance());
	}
	
	public Money getBalanceWithAccruedAmounts() {
		// Adds accrued interest and accrued penalty on top of getBalance; with the 1065 above plus
		// 3 accrued interest and 2 accrued penalty this gives 1070.
		return getBalance()
				.add(getAccruedInterest())
				.add(getAccruedPenalty());
	}

	/**
	 * Getter for the loan balance of a given loan account
	 * 
	 * @param element the element for which to get the balance
	 * @return the balance for that element or null if the element was invalid
	 */
	public Money getBalance(RepaymentAllocationElement element) {
		// A null element throws NullPointerException from the switch; an element outside the four
		// cases falls through to return null.
		switch (element) {
			case PRINCIPAL:
				return getPrincipalBalance();
			case INTEREST:
				return getInterestBalance();
			case FEE:
				return getFeesBalance();
			case PENALTY:
				return getPenaltyBalance();
		}

		return null;
	}
	
	/**
	 * Getter for the loan balance of a given loan account
	 * 
	 * @param element the element for which to get the balance
	 * @return the balance with accrued amounts for that element or null if the element was invalid
	 */
	public Money getBalanceWithAccruedAmount(RepaymentAllocationElement element) {
		// Only interest and penalty can accrue, so only those two add their accrued amount;
		// principal and fee return the plain balance, exactly as in getBalance(element).
		switch (element) {
			case PRINCIPAL:
				return getPrincipalBalance();
			case INTEREST:
				return getInterestBalance().add(getAccruedInterest());
			case FEE:
				return getFeesBalance();
			case PENALTY:
				return getPenaltyBalance().add(getAccruedPenalty());
		}

		return null;
	}

	/**
	 * Setter for the loan balance of a given loan account
	 * 
	 * @param element the element for which to set the balance
	 * @param newBalance the new balance
	 */
	public void setBalance(RepaymentAllocationElement element, Money newBalance) {
		// Any element without a case is ignored and no balance changes.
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
		}
	}

	/**
	 * Getter for the due amount for a given element
	 * 
	 * @param element the element for which to get the due amount
	 * @return the due amount for that element or null if the element was invalid
	 */
	public Money getDueAmount(RepaymentAllocationElement element) {
		switch (element) {
			case PRINCIPAL:
				return getPrincipalDue();
			case INTEREST:
				return getInterestDue();
			case FEE:
				return getFeesDue();
			case PENALTY:
				return getPenaltyDue();
		}

		return null;
	}

	/**
	 * Setters for the due amount of a given element
	 * 
	 * @param element the element for which to set the due amount
	 * @param amount the new due amount, if null it will be set to zero
	 */
	public void setDueAmount(RepaymentAllocationElement element, Money amount) {
		// Null is stored as zero rather than null; the Money is unwrapped to its BigDecimal before
		// the shared overload picks the field.
		setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
	}

	public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
		// Any element without a case leaves every due amount unchanged.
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
		}
	}

	/**
	 * Getter for the paid amount for a given element
	 * 
	 * @param element the element for which to get the paid amount
	 * @return the paid amount for that element or null if the element was invalid
	 */
	public Money getPaidAmount(RepaymentAllocationElement element) {
		switch (element) {
			case PRINCIPAL:
				return getPrincipalPaid();
			case INTEREST:
				return getInterestPaid();
			case FEE:
				return getFeesPaid();
			case PENALTY:
				return getPenaltyPaid();
		}

		return null;
	}

	/**
	 * Setter for the paid amount for a given element
	 * 
	 * @param element the element for which to set the paid amount
	 * @param amount the new paid amount, if null it will be set to Money.zero()
	 */
	public void setPaidAmount(RepaymentAllocationElement element, Money amount) {
		// Replaces null with Money.zero() once, before the switch, so every branch stores a
		// non-null paid amount.
		Money paidAmount = amount == null ? Money.zero() : amount;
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
		}
	}

	@Override
	public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
		this.customFieldValues = customFieldValues;
	}

	@Override
	public List<CustomFieldValue> getCustomFieldValues() {
		return customFieldValues;
	}

	@Override
	public Boolean isPendingApproval() {
		// Compares the persisted state with ==, so a null state yields false rather than an
		// exception.
		return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
	}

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

	// createDisbursementDetailsIfRequired is called first so the next line has a details object to
	// write into.
	public void setFirstRepaymentDate(Date firstRepaymentDate) {
        createDisbursementDetailsIfRequired();
		dnGetdisbursementDetails(this).setFirstRepaymentDate(firstRepaymentDate);
	}

	public Date getFirstRepaymentDate() {
        // Reading does not create the disbursement details; an account without them reports no
        // first repayment date.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
		return dnGetdisbursementDetails(this).getFirstRepaymentDate();
	}

	public void setDaysInArrears(Integer daysInArrears) {
		this.daysInArrears = daysInArrears;
	}

	public Integer getDaysInArrears() {
		return daysInArrears;
	}

	public void setLastAccountAppraisalDate(
			Date lastAccountAppraisalDate) {
		dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
	}

	public Date getLastAccountAppraisalDate() {
		return dnGetlastAccountAppraisalDate(this);
	}	

	public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
		dnSetprincipalRepaymentInterval(this, principalRepaymentInterval);
	}

	public Integer getPrincipalRepaymentInterval() {
		return dnGetprincipalRepaymentInterval(this);
	}

	@Override
	public AccountState getState() {
		return getAccountState();
	}

	public AccountState.FullAccountState getFullAccountState() {
		// Pairs the main state with the sub-state so both can be passed or compared as one value.
		return new AccountState.FullAccountState(getAccountState(), getAccountSubState());
	}

	public void setInterestRateSource(
			InterestRateSource interestRateSource) {
		dnSetinterestRateSource(this, interestRateSource);
	}

	public InterestRateSource getInterestRateSource() {
		return dnGetinterestRateSource(this);
	}

	public void setInterestRateReviewUnit(
			InterestRateReviewUnit interestRateReviewUnit) {
		dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
	}

	public InterestRateReviewUnit getInterestRateReviewUnit() {
		return dnGetinterestRateReviewUnit(this);
	}

	public void setInterestRateReviewCount(Integer interestRateReviewCount) {
		dnSetinterestRateReviewCount(this, interestRateReviewCount);
	}

	public Integer getInterestRateReviewCount() {
		return dnGetinterestRateReviewCount(this);
	}

	public void setInterestSpread(BigDecimal interestSpread) {
		dnSetinterestSpread(this, interestSpread);
	}

	public BigDecimal getInterestSpread() {
		return dnGetinterestSpread(this);
	}

	public BigDecimal getInterestCommission() {
		return dnGetinterestCommission(this);
	}

	public void setInterestCommission(BigDecimal interestCommission) {
		dnSetinterestCommission(this, interestCommission);
	}

	public void setLastInterestReviewDate(Date lastInterestReviewDate) {
		dnSetlastInterestReviewDate(this, lastInterestReviewDate);
	}

	public Date getLastInterestReviewDate() {
		return dnGetlastInterestReviewDate(this);
	}

	public boolean hasFixedInterestSource() {
		return dnGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
	}

	public boolean hasPositiveBalance() {
		// Checks principal first, then interest, penalty and fees, and stops at the first positive
		// part; accrued amounts are not considered.
		return hasPositivePrincipalBalance() || getInterestBalance().isPositive()
				|| getPenaltyBalance().isPositive() || getFeesBalance().isPositive();
	}
	
	public boolean hasPositivePrincipalBalance() {
		return getPrincipalBalance().isPositive();
	}

	public Money getAccruedInterest() {
		// The accrued interest is stored as a plain number and wrapped into Money on every read;
		// the setter stores null when given null.
		return Money.from(dnGetaccruedInterest(this));
	}
	
	public void setAccruedInterest(Money accruedInterest) {
		dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
	}

	/**
	 * Setter for the last interest applied date
	 * 
	 * @param lastInterestAppliedDate the last interest applied date to be set
	 * 
	 */
	public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
		dnSetlastInterestAppliedDate(this, lastInterestAppliedDate);
	}

	/**
	 * Getter for the last interest applied date of a Loan Account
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
		dnSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
	}
			
	public void setFeesBalance(BigDecimal feesBalance) {
		dnSetfeesBalance(this, feesBalance);
	}

	public Money getPenaltyBalance() {
		return Money.from(dnGetpenaltyBalance(this));
	}

	public void setPenaltyBalance(Money penaltyBalance) {
		dnSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
	}

	public boolean isDynamic() {
		// Both isDynamic and isFixed compare the schedule method with ==, so a null method makes
		// both false.
		return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC;
	}

	public boolean isFixed() {
		return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED;
	}
	
	public boolean isFixedWithCustomSchedule() {
		// True only when the schedule method is FIXED and the custom-schedule flag is set; a
		// dynamic account with the flag set still returns false.
		return isFixed() && hasCustomSchedule();
	}

	public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
		dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
	}

	public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
		return dnGetscheduleDueDatesMethod(this);
	}

	/**
	 * 
	 * @return true if this loan account has custom due dates for each repayment
	 */
	public boolean hasCustomSchedule() {
		return dnGethasCustomSchedule(this);
	}

	public void setHasCustomSchedule(boolean hasCustomSchedule) {
		dnSethasCustomSchedule(this, hasCustomSchedule);
	}

	public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
		dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
	}

	public ArrayList<Integer> getFixedDaysOfMonth() {
		return dnGetfixedDaysOfMonth(this);
	}

	public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
		dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
	}

	public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
		return dnGetshortMonthHandlingMethod(this);
	}

	public RepaymentScheduleParameters getRepaymentScheduleParameters() {
		// The parameters depend on how due dates are placed: for FIXED_DAYS_OF_MONTH, days such as
		// 1 and 15 go with the short-month handling; for INTERVAL, a count such as 2 goes with the
		// period unit. Any other method returns null, and a null method throws
		// NullPointerException from the switch.
		switch (dnGetscheduleDueDatesMethod(this)) {
			case FIXED_DAYS_OF_MONTH:
				return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
			case INTERVAL:
				return new RepaymentScheduleParameters(dnGetrepaymentPeriodCount(this), dnGetrepaymentPeriodUnit(this));
			default:
				return null;
		}
	}

	public void setGuarantees(List<Guaranty> guarantees) {
		dnSetguarantees(this, guarantees);
	}

	public List<Guaranty> getGuarantees() {
		// When nothing is stored, a fresh empty list is returned but not kept, so adding to it
		// does not attach guarantees to the account; use setGuarantees for that.
		return  dnGetguarantees(this) == null ? new ArrayList<Guaranty> () : dnGetguarantees(this);
	}

	public void setTaxRate(BigDecimal taxRate) {
		dnSettaxRate(this, taxRate);
	}

	public BigDecimal getTaxRate() {
		return dnGettaxRate(this);
	}

	public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
		dnSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
	}

	public Date getLastTaxRateReviewDate() {
		return dnGetlastTaxRateReviewDate(this);
	}

	/**
	 * Returns a boolean indicating whether or not the interest will be applied at repayment, or not.
	 * The method will return false if the interest is set to be applied on disbursement
	 * <p>
	 * If no application method has been set, the method will return false.
	 */
	public boolean hasInterestAppliedOnRepayment() {
		// With no application method set, both this and hasInterestAppliedOnDisbursement return
		// false, so a caller cannot tell an unset method from the other choice.
		if (hasInterestAppliedMethod()) {
			return getInterestApplicationMethod().isOnRepayment();
		}
		return false;
	}

	/**
	 * Returns a boolean indicating whether or not the interest will be applied at disbursement, or not.
	 * The method will return false if the interest is set to be applied on repayment.
	 * <p>
	 * If no application method has been set, the method will return false.
	 */
	public boolean hasInterestAppliedOnDisbursement() {
		if (hasInterestAppliedMethod()) {
			return getInterestApplicationMethod().isOnDisbursement();
		}
		return false;
	}

	private boolean hasInterestAppliedMethod() {
		return getInterestApplicationMethod() != null;
	}

	public BigDecimal getPenaltyRate() {
		return dnGetpenaltyRate(this);
	}

	public void setPenaltyRate(BigDecimal penaltyRate) {
		dnSetpenaltyRate(this, penaltyRate);
	}

	public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
		return dnGetloanPenaltyCalculationMethod(this);
	}

	public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
		dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
	}

	public Money getAccruedPenalty() {
		// Wrapped into Money on each read, like the accrued interest; the setter stores null when
		// given null.
		return Money.from(dnGetaccruedPenalty(this));
	}

	public void setAccruedPenalty(Money accruedPenalty) {
		dnSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
	}

	public String getActivationTransactionKey() {
		return dnGetactivationTransactionKey(this);
	}

	public void setActivationTransactionKey(String activationTransactionKey) {
		dnSetactivationTransactionKey(this, activationTransactionKey);
	}

	@Override
	public AccountState getSubState() {
		return getAccountSubState();
	}

	@Override
	public String getOwnerKey() {
		// The owner is the account holder, which may be a client or a group depending on
		// getOwnerType.
		return dnGetaccountHolderKey(this);
	}

	@Override
	public AccountHolderType getOwnerType() {
		return dnGetaccountHolderType(this);
	}

	@Override
	public boolean isDormant() {
		// Loan accounts never report dormancy through this method.
		return false;
	}

	@Override
	public LoanType getLoanType() {
		// Only a CLIENT holder gives an individual loan; any other holder type, including null, is
		// treated as a pure group loan.
		if(dnGetaccountHolderType(this) == AccountHolderType.CLIENT) {
			return LoanType.INDVIDUAL;
		}

		return LoanType.PURE_GROUP;
	}

	@Override
	public String getLineOfCreditKey() {
		return dnGetlineOfCreditKey(this);
	}

	@Override
	public void setLineOfCreditKey(String lineOfCreditKey) {
		dnSetlineOfCreditKey(this, lineOfCreditKey);
	}

	@Override
	public Money getConsumedLineOfCreditAmount() {
		// The line of credit is charged the full loan amount, not what is still outstanding after
		// repayments.
		return getLoanAmount();
	}

	@Override
	public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
		// Identifies this account to the line of credit by its encoded key, tagged with the LOAN
		// product type.
		return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
	}

	@Override
	public Date getStartDate() {
		// The start date is the disbursement date, or the expected disbursement date when that is
		// what the shared getter returns.
		return getDisbursementDateOrExpectedDisbursementDate();
	}

	@Override
	public boolean hasLineOfCredit() {
		// An account is linked to a line of credit when its key is non-empty as judged by
		// StringUtils.isEmpty.
		return !StringUtils.isEmpty(getLineOfCreditKey());
	}
	
	public List<LoanAccountOperationType> getLockedOperations() {
		return dnGetlockedOperations(this);
	}

	public void setLockedOperations( List<LoanAccountOperationType> lockedOperations) {
		dnSetlockedOperations(this, lockedOperations);
	}
	
	public List<InvestorFund> getFunds() {
		return dnGetfunds(this);
	}
	
	public void setFunds(List<InvestorFund> funds) {
		dnSetfunds(this, funds);
	}
	
	public boolean hasFunds() {
		// Unlike getGuarantees, getFunds can return null, so use this check rather than testing
		// the list directly.
		return !CollectionUtils.isEmpty(getFunds()); 
	}
	
	
	public Money getPrincipalAmount() {
		// Before disbursement (approved, pending approval or partial application) the principal is
		// the requested loan amount; in any other state it is the principal still outstanding, for
		// example 1000 requested but 600 left after repayments gives 600. A null state throws
		// NullPointerException from the switch.
		switch (dnGetaccountState(this)) {
			case APPROVED:
			case PENDING_APPROVAL:
			case PARTIAL_APPLICATION:
				return getLoanAmount();
			default:
				return getPrincipalBalanceOutstanding();
		}
	}
	
	public Integer getDefaultFirstRepaymentDueDateOffset() {
		return dnGetdefaultFirstRepaymentDueDateOffset(this);
	}

	public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
		dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
	}

	public PrincipalPaymentAccountSettings getPrincipalPaymentSettings() {
		return dnGetprincipalPaymentSettings(this);
	}
	
	public void setPrincipalPaymentSettings(PrincipalPaymentAccountSettings principalPaymentSettings) {
		dnSetprincipalPaymentSettings(this, principalPaymentSettings);
	}

	public boolean hasCompoundingInterest() {
		// True when interest is calculated on principal plus interest; a null calculation method
		// throws NullPointerException.
		return dnGetinterestBalanceCalculationMethod(this).isPrincipalAndInterest();
	}

    public DisbursementDetails getDisbursementDetails() {
        return dnGetdisbursementDetails(this);
    }

    public void setDisbursementDetails(DisbursementDetails disbursementDetails) {
        dnSetdisbursementDetails(this, disbursementDetails);
    }

	@Override
    public int hashCode() {
        // Uses the same ten values as equals, so equal accounts always hash alike. Because the
        // last-modified date is among them, the hash changes when the account is modified, so do
        // not keep it in a hash-based collection across updates.
        return Objects.hashCode(
                                dnGetencodedKey(this),
                                dnGetid(this),
                                dnGetaccountHolderKey(this),
                                dnGetaccountState(this),
                                dnGetactivationTransactionKey(this),
                                dnGetassignedUserKey(this),
                                dnGetcreationDate(this),
                                dnGetlastModifiedDate(this),
                                dnGetlineOfCreditKey(this),
                                dnGetdefaultFirstRepaymentDueDateOffset(this));
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check lets a subclass instance compare equal to a LoanAccount holding the
        // same ten values.
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof LoanAccount)) {
            return false;
        }

        LoanAccount other = (LoanAccount) obj;

        // Objects.equal treats two nulls as equal, so two unsaved accounts with all ten values
        // null compare equal.
        return Objects.equal(dnGetencodedKey(this), dnGetencodedKey(other))
            && Objects.equal(dnGetid(this), dnGetid(other))
            && Objects.equal(dnGetaccountHolderKey(this), dnGetaccountHolderKey(other))
            && Objects.equal(dnGetaccountState(this), dnGetaccountState(other))
            && Objects.equal(dnGetactivationTransactionKey(this), dnGetactivationTransactionKey(other))
            && Objects.equal(dnGetassignedUserKey(this), dnGetassignedUserKey(other))
            && Objects.equal(dnGetcreationDate(this), dnGetcreationDate(other))
            && Objects.equal(dnGetlastModifiedDate(this), dnGetlastModifiedDate(other))
            && Objects.equal(dnGetlineOfCreditKey(this), dnGetlineOfCreditKey(other))
            && Objects.equal(dnGetdefaultFirstRepaymentDueDateOffset(this), dnGetdefaultFirstRepaymentDueDateOffset(other));
    }

    @Override
    public String getCurrencyCode() {
        // Loan accounts report no currency code here.
        return null;
    }

	public Integer getArrearsTolerancePeriod() {
		return dnGetarrearsTolerancePeriod(this);
	}

	public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
		dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
	}

	@Deprecated
	public Date getExpectedDisbursementDateFromField() {
		return expectedDisbursementDate;
	}

	@Deprecated
    public Date getFirstRepaymentDateFromField() {
        return firstRepaymentDate;
    }
}
