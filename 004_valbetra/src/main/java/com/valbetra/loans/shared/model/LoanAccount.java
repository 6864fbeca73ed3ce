/*
 * Persists a loan account through JDO annotations and gives callers a single place to read its
 * terms, balances and lifecycle state. Each monetary amount is stored as a BigDecimal column and
 * handed out wrapped in Money, while the setters unwrap Money back into BigDecimal. The
 * state-changing helpers write the accountState/accountSubState pair together with the matching
 * date field, and the is/was predicates read that pair back. Derived figures such as the disbursed
 * amount, total interest balance and outstanding balances are computed on every call from the
 * stored columns; no derived value is cached. Tranche order drives which disbursement comes next
 * and which expected disbursement date is reported.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * The guarantees group names the guarantees member, and the full group adds no members beyond the
 * guarantees group, so requesting either group loads the guarantees list along with the default
 * fields.
 */
@FetchGroups({
	@FetchGroup(name = LoanAccount.GUARANTEES_FETCH_GROUP, members = @Persistent(name = LoanAccount.GUARANTEES_FETCH_GROUP)),
	@FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = LoanAccount.GUARANTEES_FETCH_GROUP, members = {})
})
@PersistenceCapable(detachable="true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType
{
	/**
	 * UID.
	 */
	private static final long serialVersionUID = -3599020556639776419L;
	
	// The value is also used as the member name in the fetch group, so it has to stay equal to the
	// guarantees field name.
	public static final String GUARANTEES_FETCH_GROUP = "guarantees";
	public static final String FULL_FETCH_GROUP = "full_fetch_group";

	// Generated as a 32-character hex UUID by the store when the account is first persisted,
	// unless setEncodedKey assigns one first.
	@PrimaryKey
	@Persistent(valueStrategy=IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType="VARCHAR", length=32)
	private String encodedKey;

	// Unique across accounts, so the store rejects a second account with the same id; starts as an
	// empty string rather than null.
	@Persistent
	@Unique
	@Column(jdbcType="VARCHAR", length=32)
	private String id = "";

	// Persisting with a null key throws; setClientAccountHolderKey and setGroupAccountHolderKey
	// set it together with accountHolderType.
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String accountHolderKey;

	// Must also be non-null at persist time; getLoanType reads it to choose between the individual
	// and pure group loan types.
	@Persistent(nullValue = NullValue.EXCEPTION)
	private AccountHolderType accountHolderType;

	// Written once by touch, on the first call only; setCreationDate can still overwrite it
	// directly.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date creationDate;

	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date approvedDate;
	
	// Overwritten by every call to touch.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastModifiedDate;

	// Read by hasDisbursementDate; not touched by any state helper here.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date disbursementDate;

	// Back-link to the loan activation transaction
	@ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns=@Column(name = "ENCODEDKEY"))
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String activationTransactionKey = null;

	// Changes to this field are recorded in the activity feed under FIRST_REPAYMENT_DATE.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	@CaptureChanges(field=FieldChangeName.FIRST_REPAYMENT_DATE)
	private Date firstRepaymentDate;
	
	// Returned by getExpectedDisbursementDate only while the account has no tranches; once
	// tranches exist the getter reads the first undisbursed tranche instead.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	@CaptureChanges(field=FieldChangeName.DISBURSEMENT_DATE)
	private Date expectedDisbursementDate;
	
	// Written by setToInArrears together with the ACTIVE_IN_ARREARS state.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastSetToArrearsDate = null;
	
	// Not stored, so it is null after loading until a caller sets it.
	@NotPersistent
	private Integer daysInArrears = null;
	
	// Written only through setToClosed and cleared by reActivate.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date closedDate = null;
	
	// Set by setToLocked and cleared again by setToUnlocked.
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastLockedDate = null;
	
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastAccountAppraisalDate = null;

	// New accounts start pending approval; isClosed calls a method on this value, so it must never
	// be null.
	@Persistent
	private AccountState accountState = AccountState.PENDING_APPROVAL;

	// Null means no sub-state; the values used here are PARTIALLY_DISBURSED, LOCKED, WITHDRAWN,
	// REFINANCED and RESCHEDULED, and several predicates treat null as false.
	@Persistent
	private AccountState accountSubState = null;
	
	// Back-link for rescheduled loans.
	// It references the original loan account that was rescheduled in order to create this loan account
	@ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns=@Column(name = "ENCODEDKEY"))
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String rescheduledAccountKey = null;

	// Set to null by the database when the referenced product row is deleted.
	@ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns=@Column(name = "ENCODEDKEY"))
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String productTypeKey;

	@Persistent
	@CaptureChanges(field=FieldChangeName.NAME)
	private String loanName;

	// Target principal of the loan; compared with the disbursed amount to decide whether more can
	// be disbursed.
	@Persistent
	@Column(length=50, scale=10)
	@CaptureChanges(field=FieldChangeName.AMOUNT)
	private BigDecimal loanAmount = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	@CaptureChanges(field=FieldChangeName.PERIODIC_PAYMENT)
	private BigDecimal periodicPayment = new BigDecimal(0);
	
	// Tranches are dependent, so they are deleted with the account, and they load in the default
	// fetch group; list order matters because the first undisbursed tranche is the next one paid
	// out.
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent="true")
	@CaptureActivity(field=FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate=true)
	private ArrayList<LoanTranche> tranches = null;
	
	// Principal due, paid and balance are kept as three separate columns; the disbursed amount is
	// balance plus paid.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal principalDue = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal principalPaid = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal principalBalance = new BigDecimal(0);

	// Interest due is read raw by getTotalDue, with no interest adjustment applied.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal interestDue = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal interestPaid = new BigDecimal(0);

	// Raw interest balance; getTotalInterestBalance adds interestAdjustment to it, while
	// getTotalBalance uses it unadjusted.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal interestBalance = new BigDecimal(0);

	// Fees follow the same due, paid and balance layout as principal.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal feesDue = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal feesPaid = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal feesBalance = new BigDecimal(0);

	// Penalty follows the same due, paid and balance layout; accruedPenalty is kept apart and only
	// added by the accrued-amount getters.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal penaltyDue = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal penaltyPaid = new BigDecimal(0);

	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal penaltyBalance = new BigDecimal(0);

	// Selects which pair of fields getRepaymentScheduleParameters packs: fixed days of month or
	// interval count and unit.
	@Persistent
	private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

	@Persistent
	private boolean hasCustomSchedule = false;

	// Together with repaymentPeriodUnit this forms the interval for INTERVAL schedules and is also
	// passed into LoanParameters.
	@Persistent
	@CaptureChanges(field=FieldChangeName.REPAYMENT_COUNT)
	private Integer repaymentPeriodCount;

	// Unit paired with repaymentPeriodCount; the two values travel together into LoanParameters
	// and RepaymentScheduleParameters.
	public enum RepaymentPeriodUnit {
		DAYS,
		WEEKS,
		MONTHS,
		YEARS
	};
	@Persistent
	private RepaymentPeriodUnit repaymentPeriodUnit;

	// Only read when scheduleDueDatesMethod is FIXED_DAYS_OF_MONTH; null by default.
	@Persistent(defaultFetchGroup="true")
	private ArrayList<Integer> fixedDaysOfMonth = null;
	
	// Paired with fixedDaysOfMonth in the FIXED_DAYS_OF_MONTH schedule parameters.
	@Persistent
	private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

	// Primitive, so it reads 0 until set; passed as the installment count to LoanParameters.
	@Persistent
	@CaptureChanges(field=FieldChangeName.NUM_INSTALLMENTS)
	private int repaymentInstallments;

	// Primitive, defaulting to 0; written from LoanParameters.getGraceLength and read back through
	// setNumGraceInstallments.
	@Persistent
	@CaptureChanges(field=FieldChangeName.GRACE_PERIOD)
	private int gracePeriod;

	@Persistent
	@CaptureChanges(field=FieldChangeName.GRACE_PERIOD_TYPE)
	private GracePeriodType gracePeriodType = null;

	// Stored with scale 20, finer than the scale 10 used for monetary amounts.
	@Persistent
	@Column(length=50, scale=20)
	@CaptureChanges(field=FieldChangeName.INTEREST_RATE)
	private BigDecimal interestRate;

    // Not stored and package-private; stays null until setCustomFieldValues is called.
    @NotPersistent    
	List<CustomFieldValue> customFieldValues;

	// Frequency with which the interest rate is charged; carried into LoanParameters.
	public enum InterestChargeFrequency {
		ANNUALIZED,
		EVERY_MONTH,
		EVERY_FOUR_WEEKS,
		EVERY_WEEK,
		EVERY_DAY;
		
		/**
		 * The interestChargeFrequency field is not initialised from this default, so it stays null
		 * until set.
		 */
		public static InterestChargeFrequency getDefaultInterestChargeFrequency() {
			return ANNUALIZED;
		}
	};

	// Null on a new account; copied from LoanParameters by setLoanParameters.
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_CHARGE_FREQUENCY)
	private InterestChargeFrequency interestChargeFrequency;

	// Copied to and from LoanParameters; changes are recorded in the activity feed.
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_CALCULATION_METHOD)
	private InterestCalculationMethod interestCalculationMethod;
	
	// Drives isDynamic and isFixed; changes are logged under LENDING_METHODOLOGY.
	@Persistent
	@CaptureChanges(field=FieldChangeName.LENDING_METHODOLOGY)
	private RepaymentScheduleMethod repaymentScheduleMethod;
	
	@Persistent
	@CaptureChanges(field=FieldChangeName.PAYMENT_METHOD)
	private PaymentMethod paymentMethod;

	// hasInterestAppliedOnRepayment and hasInterestAppliedOnDisbursement call methods on this
	// value, so it must be set before either is used.
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_APPLICATION_METHOD)
	private InterestApplicationMethod interestApplicationMethod;

	// Set to null by the database when the referenced user is deleted.
	@ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns=@Column(name = "ENCODEDKEY"))
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String assignedUserKey = null;

	// Set to null by the database when the referenced branch is deleted.
	@ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns=@Column(name = "ENCODEDKEY"))
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String assignedBranchKey = null;

	// Outside the default fetch group, so it is loaded only when requested; belongsToLoanGroup
	// tests it for null.
	@Persistent(defaultFetchGroup="false")
	private LoanGroup loanGroup = null;

	// Unbounded text column that loads with the default fetch group.
	@Persistent(defaultFetchGroup="true")
	@Column(jdbcType="LONGVARCHAR")
	@CaptureChanges(field=FieldChangeName.DESCRIPTION)
	private String notes;
	
	// Set to null by the database when the referenced centre is deleted.
	@ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String assignedCentreKey = null;

	// Kept out of the default fetch group and stored under an explicitly named column.
	@Persistent(defaultFetchGroup="false")
	@Column(name="MIGRATIONEVENTKEY")
	private DataMigrationEvent migrationEvent = null;
	
	// Starts at 1 and is otherwise only read and written through its accessors.
	@Persistent
	private Integer principalRepaymentInterval = 1;
	
	// Defaults to a fixed rate, which is what hasFixedInterestSource tests for.
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_RATE_SOURCE)
	private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;
	
	// Review unit and review count default to null and are only read and written through their
	// accessors.
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
	private LoanProduct.InterestRateReviewUnit interestRateReviewUnit = null;
	
	@Persistent
	@CaptureChanges(field=FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
	private Integer interestRateReviewCount = null;
	
	// Passed into LoanParameters together with interestRateSource.
	@Persistent
	@Column(length=50, scale=10)
	@CaptureChanges(field=FieldChangeName.INTEREST_SPREAD)
	private BigDecimal interestSpread;
	
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastInterestReviewDate;
	
	// Added to interestBalance by getTotalInterestBalance; a negative value lowers the reported
	// interest balance.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal interestAdjustment = new BigDecimal(0);
	
	// Left out of getBalance and only added by the accrued-amount getters.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal accruedInterest = BigDecimal.ZERO;
	
	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastInterestAppliedDate = null;
	
	// Dependent elements are deleted with the account; getGuarantees returns a fresh empty list
	// while this is null, so items added to that list are not kept.
	@Element(dependent="true")	
	private ArrayList<Guaranty> guarantees = null;
	
	// Null until set; only read and written through its accessors.
	@Persistent
	@Column(length=50, scale=20)
	private BigDecimal taxRate = null;

	@Persistent
	@Extension(vendorName="datanucleus", key="is-second-class", value="false")
	private Date lastTaxRateReviewDate = null;

	// Added to the penalty balance only by the accrued-amount getters.
	@Persistent
	@Column(length=50, scale=10)
	private BigDecimal accruedPenalty = BigDecimal.ZERO;

	// Null until set; changes are recorded in the activity feed.
	@Persistent
	@Column(length=50, scale=20)
	@CaptureChanges(field=FieldChangeName.PENALTY_RATE)
	private BigDecimal penaltyRate = null;

	// Defaults to NONE rather than null.
	@Persistent
	private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

	// No-argument constructor used by the persistence layer; the second constructor only presets
	// id.
	public LoanAccount() { }
	public LoanAccount(String id) { this.id = id; }

	/**
	 * Set both modified and creation date on creation, set only modified date on update (when creation date is already present (or not empty))
	 */
	public void touch( final Date date ) {
		// The first call fixes the creation date and later calls leave it alone; for example
		// touch(d1) then touch(d2) gives creation d1 and modified d2.
		if ( creationDate == null ) {
			creationDate = date;
		}
		lastModifiedDate = date;
	}
	
	///
	/// Getters
	///

	@Override
	public String getEncodedKey() { return encodedKey; }
	// Overrides the generated key; intended to be set before persisting.
	public void setEncodedKey(String encodedKey) { this.encodedKey = encodedKey; }

	@Override
	public String getId() { return id; }

	// Bypasses the once-only rule in touch.
	public void setCreationDate(Date creationDate) { this.creationDate = creationDate; }
	@Override
	public Date getCreationDate() { return this.creationDate; }

	public Date getLastModifiedDate() { return lastModifiedDate; }
	public void setLastModifiedDate(Date lastModifiedDate) { this.lastModifiedDate = lastModifiedDate; }

	public Date getDisbursementDate() { return this.disbursementDate; }
	public void setDisbursementDate(Date disbursementDate) { this.disbursementDate = disbursementDate; }

	@Override
	public AccountState getAccountState() { return this.accountState; }

	@Override
	public AccountState getAccountSubState() { return accountSubState; }

	//
	// State setters
	//

	public void setAccountState(AccountState accountState) { this.accountState = accountState; }
	// Writes the raw sub-state with no check, so any earlier sub-state, including LOCKED, is lost.
	public void setAccountSubState(AccountState accountSubState) { this.accountSubState = accountSubState; }

	// Order matters: the state is set to ACTIVE first, then the sub-state replaces whatever was
	// there before, including LOCKED.
	public void setToPartiallyDisbursed() {
		setToActive();
		setAccountSubState(AccountState.PARTIALLY_DISBURSED);
	}

	// Leaves the sub-state and closedDate unchanged, unlike reActivate, which also clears
	// closedDate.
	public void setToActive() {
		setAccountState(AccountState.ACTIVE);
	}

	// Records the approval date along with the APPROVED state.
	public void setToApproved(Date approvedDate) {		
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
	 * Closes the account with the given closure reason and date.
	 * @param closedDate
	 * @param closureReason
	 */
	public void setToClosed(Date closedDate, AccountState closureReason) {
		// Only the four listed closure states are accepted; any other state throws and leaves the
		// state and date untouched, and a null reason makes the enum switch throw
		// NullPointerException.
		switch(closureReason) {
		case CLOSED:
		case CLOSED_REJECTED:
		case WITHDRAWN:
		case CLOSED_WRITTEN_OFF:
			setAccountState(closureReason);
			setClosedDate(closedDate);
			break;

		default:
			throw new RuntimeException("Invalid closure reason");
		}
	}

	// Uses state CLOSED with sub-state WITHDRAWN, the pair isClosedWithdrawn recognises; passing
	// WITHDRAWN to setToClosed instead stores WITHDRAWN as the state itself.
	public void setToClosedWithdrawn(Date closedDate){
		setToClosed(closedDate, AccountState.CLOSED);
		setAccountSubState(AccountState.WITHDRAWN);
	}

	// The CLOSED plus REFINANCED pair written here is what wasRefinanced checks for.
	public void setToRefinanced(Date closedDate){
		setToClosed(closedDate, AccountState.CLOSED);
		setAccountSubState(AccountState.REFINANCED);
	}

	// True only for the PARTIALLY_DISBURSED sub-state; a null sub-state gives false.
	public boolean isPartiallyDisbursed() {
		return this.accountSubState != null
				&& this.accountSubState == AccountState.PARTIALLY_DISBURSED;
	}

	// The CLOSED plus RESCHEDULED pair written here is what wasRescheduled checks for.
	public void setToRescheduled(Date closedDate){
		setToClosed(closedDate, AccountState.CLOSED);
		setAccountSubState(AccountState.RESCHEDULED);
	}
	
	// Leaves the sub-state alone, so a locked account stays locked while in arrears.
	public void setToInArrears(Date dateOfArrears){
		setAccountState(AccountState.ACTIVE_IN_ARREARS);
		setLastSetToArrearsDate(dateOfArrears);
	}
	
	/**
	 * Sets account locked with the date of locking.
	 * 
	 * @param lockDate The date account was locked
	 */
	public void setToLocked(final Date lockDate) {
		// Only the sub-state and lock date change; accountState is kept, so the account can be
		// locked and active at the same time.
		setAccountSubState(AccountState.LOCKED);
		setLastLockedDate(lockDate);
	}
	
	/**
	 * Indicates if the account is in locked sub-state.
	 */
	public boolean isLocked(){
		// A null sub-state gives false.
		return accountSubState != null && accountSubState == AccountState.LOCKED;
	}
	
	/**
	 * Clean-up locking related account fields.
	 */
	public void setToUnlocked() {
		// Clears the sub-state whatever it is, not only LOCKED, along with the lock date.
		setAccountSubState(null);
		setLastLockedDate(null);
	}
	
	/**
	 * Indicates if the account has no sub-state set.
	 *  
	 * @return <tt>true</tt> if account has no sub-state
	 */
	public boolean isUnlocked() {
		// Any non-null sub-state, such as PARTIALLY_DISBURSED or REFINANCED, makes this false.
		return accountSubState == null;
	}
	
	/**
	 * Checks that account can be locked.
	 * 
	 * @return <tt>true</tt> if system can lock account
	 */
	public boolean canBeLocked() {
		// Accounts that are already locked cannot be locked again.
		return !isLocked();
	}
	
	/**
	 * Updates locked account due amounts when rolling back locked state.
	 * Sets the balance amounts as due amounts.
	 */
    public void updateLockedAccountDueAmounts() {
    	// Each element's due amount is overwritten by its current balance, and each call repeats
    	// the locked check.
    	updateLockedAccountDueAmount(RepaymentAllocationElement.PRINCIPAL);
    	updateLockedAccountDueAmount(RepaymentAllocationElement.INTEREST);
    	updateLockedAccountDueAmount(RepaymentAllocationElement.FEE);
    	updateLockedAccountDueAmount(RepaymentAllocationElement.PENALTY);
    }

	/**
	 * Updates due amounts with the current balance of the account, for a given element, when rolling back locked state.
	 * 
	 * @param element allocation type
	 */
    public void updateLockedAccountDueAmount(RepaymentAllocationElement element) {
    	// Precondition: only a locked account may run this step; otherwise it throws before
    	// anything changes.
    	if (!isLocked()) {
    		throw new RuntimeException("Only locked accounts should have the balance amounts set as due amounts");
    	}
    	// For interest this uses the adjusted total; for example a balance of 100 with an
    	// adjustment of -30 sets the interest due to 70.
    	setDueAmount(element, getBalance(element));
    }
    
	@Override
	public String getProductTypeKey() { return productTypeKey; }
	public void setProductTypeKey(String productTypeKey) { this.productTypeKey = productTypeKey; }

	public String getLoanName() { return loanName; }
	public void setLoanName(String loanName) { this.loanName = loanName; }

	// Wraps the stored BigDecimal on every call, so changing the returned Money does not change
	// the field.
	public Money getLoanAmount() { return Money.from(loanAmount); }
	
	/**
	 * Returns the loan amount minus the principal balance.
	 */
	public Money getTopUpAmount() { return getLoanAmount().subtract(getPrincipalBalance()); }
	
	/**
	 *  Indicates if a new disbursement transaction can be performed on this loan. This depends on account state
	 *  and also on the tranches. Keep in mind that based on the capitalized fees amount
	 *  this method may return <tt>true</tt> or <tt>false</tt>.
	 *  
	 *  
     * @return <tt>true</tt> if the disbursement may be performed
     */
    public boolean canBeDisbursed(Money capitalizedFeesAmount) {
    	// Checks run in order: locked refuses, approved allows, an active partially disbursed
    	// account allows, and an active account allows when an amount remains and there is either
    	// no tranche or an undisbursed tranche.
    	if(isLocked()) {
    		return false;
    	} else if(isApproved()) { // approved accounts that are not locked can always be disbursed
    		return true;
    	} else if(isActive() && isPartiallyDisbursed()) {
    		return true;
    	} else if(isActive() && hasAvailableAmountForDisbursement(capitalizedFeesAmount) && (!hasTranches() || getFirstTrancheToDisburse() != null)) {
    		return true;
		} else {
			return false;
    	}
    }

	/**
	 * Determines if amount to be disbursed is bigger than zero.
	 * 
	 * @param capitalizedFeesAmount The total amount of the capitalized fees. This amount should be 
	 * subtracted from the amount that is about to be disbursed.
	 * 
	 * @return true, if the disbursed amount is smaller than the loan amount, false otherwise
	 */
	public boolean hasAvailableAmountForDisbursement(Money capitalizedFeesAmount) {
		// Capitalized fees are taken off the disbursed amount first; for example a loan amount of
		// 1000, balance 600, paid 100 and fees 50 gives 650, which is less than 1000, so the
		// result is true unless the account is partially disbursed.
		Money disbursedAmount = getDisbursedAmount().subtract(capitalizedFeesAmount);
		return !isPartiallyDisbursed() && disbursedAmount.isLessThan(this.getLoanAmount()); 
	}
	
	// Amount of the first non-disbursed tranche, otherwise the loan amount not yet disbursed
	public Money getAmountToDisburse() {
		// With a pending tranche its amount is returned; otherwise the rest is loan amount minus
		// disbursed, for example 1000 minus (600 + 100) gives 300.
		if (hasTranches()) {
			LoanTranche tranche = getFirstTrancheToDisburse();
			if (tranche != null) {
				return tranche.getMoneyAmount();
			}
		}
		return this.getLoanAmount().subtract(getDisbursedAmount());
	}

	// Disbursed amount is the principal balance plus the principal paid
	public Money getDisbursedAmount() {
		// Principal repaid still counts as disbursed; for example a balance of 600 and 100 paid
		// means 700 was disbursed.
		return this.getPrincipalBalance().add(this.getPrincipalPaid());
	}	

	// A null Money stores null in the field rather than zero.
	public void setLoanAmount(Money loanAmount) { this.loanAmount = loanAmount != null ? loanAmount.getAmount() : null; }
	public void setLoanAmount(BigDecimal loanAmount) { this.loanAmount = loanAmount; }
	
	public Money getPeriodicPayment() { return Money.from(this.periodicPayment); }
	public void setPeriodicPayment(BigDecimal periodicPayment) { this.periodicPayment = periodicPayment; }
	public void setPeriodicPayment(Money periodicPayment) { this.periodicPayment = periodicPayment != null ? periodicPayment.getAmount() : null; }

	// Returns the stored list itself, which may be null, so changing the list changes the account.
	public ArrayList<LoanTranche> getTranches() { return tranches; }
	
	/**
	 * Returns tranches that are not yet disbursed
	 */
	public List<LoanTranche> getNonDisbursedTranches() {
		// Delegates the filtering to LoanTrancheHelper on the stored list.
		return LoanTrancheHelper.getNonDisbursedTranches(tranches);
	}
	
	/**
	 * Returns all disbursed tranches
	 */
	public List<LoanTranche> getDisbursedTranches() {
		// Delegates the filtering to LoanTrancheHelper on the stored list.
		return LoanTrancheHelper.getDisbursedTranches(tranches);
	}

    /**
     * It returns the first tranche that is not yet disbursed. 
     */
    public LoanTranche getFirstTrancheToDisburse() {
		// Returns null both when there are no tranches and when every tranche is already
		// disbursed.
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
    
	// Stores the given list reference without copying it.
	public void setTranches(ArrayList<LoanTranche> tranches) { this.tranches = tranches; }
	
	/**
	 * Determines if the account has at least one tranche.
	 */
	public boolean hasTranches() { return tranches != null && !tranches.isEmpty(); }

	//
	// Principal balances and totals
	//

	@Override
	public Money getPrincipalDue() { return Money.from(this.principalDue); }
	public void setPrincipalDue(BigDecimal principalDue) { this.principalDue = principalDue; }
	// A null Money stores null, which getTotalDue then cannot add.
	public void setPrincipalDue(Money principalDue) {this.principalDue = principalDue != null ? principalDue.getAmount() : null; }

	@Override
	public Money getPrincipalBalance() { return Money.from(this.principalBalance); }
	public void setPrincipalBalance(Money principalBalance) {this.principalBalance = principalBalance != null ? principalBalance.getAmount() : null; }
	public void setPrincipalBalance( BigDecimal principalBalance ) { this.principalBalance = principalBalance; }

	@Override
	public Money getTotalDue()
	{
		// Adds the raw BigDecimal fields before wrapping them, so all four must be non-null;
		// interest due is used with no adjustment.
		return Money.from(principalDue.add(interestDue).add(feesDue).add(penaltyDue));
	}

	public Money getTotalBalance() {
		// Uses the raw interest balance, unlike getBalance; a balance of 100 with an adjustment of
		// -30 counts 100 here and 70 there.
		return Money.from(principalBalance.add(interestBalance).add(feesBalance).add(penaltyBalance));
	}
	
	@Override
	public Money getTotalPaid() {
		// Adds the four raw paid fields, each of which must be non-null.
		return Money.from(principalPaid.add(interestPaid).add(feesPaid).add(penaltyPaid));
	}
	
	//
	// Other Loan Parameters
	///

	public LoanParameters getLoanParameters() {
		// Builds a new LoanParameters on each call; grace type, grace length, rate source and
		// spread are set after construction.
		LoanParameters loanParameters = new LoanParameters(getLoanAmount(), interestRate,
				repaymentInstallments, repaymentPeriodCount, repaymentPeriodUnit,
				interestChargeFrequency, interestCalculationMethod, repaymentScheduleMethod, interestApplicationMethod, paymentMethod);
		loanParameters.setGraceType(gracePeriodType);
		loanParameters.setNumGraceInstallments(gracePeriod);
		loanParameters.setInterestRateSource(interestRateSource);
		loanParameters.setInterestSpread(interestSpread);

		return loanParameters;
	}
	
	// Overwrites every term field from the parameters, copying nulls as well, and leaves balances
	// and schedule due-date fields untouched.
	public void setLoanParameters(LoanParameters loanParams) {
		setLoanAmount(loanParams.getLoanAmount());
		setInterestRate (loanParams.getInterestRate());
		setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
		setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
		setInterestChargeFrequency(loanParams.getInterestChargeFrequency());
		setRepaymentInstallments(loanParams.getNumInstallments());
		setGracePeriodType(loanParams.getGraceType());
		setGracePeriod(loanParams.getGraceLength());
		setInterestCalculationMethod(loanParams.getInterestCalculationMethod());
		setInterestRateSource(loanParams.getInterestRateSource());
		setInterestSpread(loanParams.getInterestSpread());
		setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
		setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
		setPaymentMethod(loanParams.getPaymentMethod());
	}
	
	//
	// Miscellaneous balances
	//

	/**
	 * Gets total interest current balance including adjustments
	 */
	@Override
	public Money getTotalInterestBalance() {
		// A zero adjustment returns the raw balance unchanged, even if it is negative; otherwise
		// the sum is clamped at zero, so 100 plus -30 gives 70 and 20 plus -30 gives 0.
		Money interestAdjustment = getInterestAdjustment();
		Money adjustedBalance = Money.from(interestBalance).add(interestAdjustment);

		if (interestAdjustment.isZero()) {
			return adjustedBalance;
		} else {
			//clamp the total interest balance to 0 if the adjustments exceed the interestBalance
			return adjustedBalance.isPositiveOrZero() ? adjustedBalance : Money.zero();
		}
	}

	/**
	 * @return The interest current balance without taking any adjustments to the interest rate into account
	 */
	public Money getInterestBalance() { return Money.from(interestBalance); }
	// Sets only the raw interest balance; the adjustment stays separate.
	public void setInterestBalance(Money interestBalance) { this.interestBalance = interestBalance != null ? interestBalance.getAmount() : null; }

	@Override
	public Money getInterestDue() { return Money.from(interestDue); }
	public void setInterestDue(Money interestDue) { this.interestDue = interestDue != null ? interestDue.getAmount() : null; }
	public void setInterestDue(BigDecimal interestDue) { this.interestDue = interestDue; }

	@Override
	public Money getInterestPaid() { return Money.from(interestPaid); }
	public void setInterestPaid(Money interestPaid) { this.interestPaid = interestPaid != null ? interestPaid.getAmount() : null; }

	public Money getFeesDue() {	return Money.from(feesDue); }
	public void setFeesDue(Money feesDue) { this.feesDue = feesDue != null ? feesDue.getAmount() : null; }
	public void setFeesDue(BigDecimal feesDue) { this.feesDue = feesDue; }

	public Money getFeesPaid() {
		return Money.from(feesPaid);
	}

	public void setFeesPaid(Money feesPaid) {this.feesPaid = feesPaid != null ? feesPaid.getAmount() : null;}
	public void setFeesPaid(BigDecimal feesPaid) {this.feesPaid = feesPaid;}

	public Money getPenaltyDue() {
		return Money.from(penaltyDue);
	}

	public void setPenaltyDue(Money penaltyDue) { this.penaltyDue = penaltyDue != null ? penaltyDue.getAmount() : null; }
	public void setPenaltyDue(BigDecimal penaltyDue) { this.penaltyDue = penaltyDue; }

	public Money getPenaltyPaid() {
		return Money.from(penaltyPaid);
	}

	public void setPenaltyPaid(Money penaltyPaid) {this.penaltyPaid = penaltyPaid != null ? penaltyPaid.getAmount() : null;}
	public void setPrincipalPaid(Money principalPaid) {this.principalPaid = principalPaid != null ? principalPaid.getAmount() : null;}

	@Override
	public Money getPrincipalPaid() { return Money.from(principalPaid); }

	//
	// Balances and Amounts compounds
	//

	/**
	 * Gets balances (principal, interest, fees, penalty)
	 */
	public LoanAccountBalances getBalances() {
		// Interest here is the adjusted total, while getAmountsPaid uses the raw paid figures.
		return new LoanAccountBalances(this.getPrincipalBalance(),
								this.getTotalInterestBalance(),
								this.getFeesBalance(),
								this.getPenaltyBalance());
	}
	
	/**
	 * Gets amounts paid (principal, interest, fees, penalty)
	 */
	public LoanAccountBalances getAmountsPaid() {
		return new LoanAccountBalances(this.getPrincipalPaid(),
								this.getInterestPaid(),
								this.getFeesPaid(),
								this.getPenaltyPaid());
	}

	///
	/// Terms
	///

	public Integer getRepaymentPeriodCount() { return repaymentPeriodCount; }
	public void setRepaymentPeriodCount(Integer repaymentPeriodCount) { this.repaymentPeriodCount = repaymentPeriodCount; }

	public RepaymentPeriodUnit getRepaymentPeriodUnit() { return repaymentPeriodUnit; }
	public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) { this.repaymentPeriodUnit = repaymentPeriodUnit; }

	// Primitive getter, so an unset count reads as 0 rather than null.
	public int getRepaymentInstallments() { return repaymentInstallments; }
	public void setRepaymentInstallments(int repaymentInstallments) { this.repaymentInstallments = repaymentInstallments; }

	public int getGracePeriod() { return gracePeriod; }
	public void setGracePeriod(int gracePeriod) { this.gracePeriod = gracePeriod; }

	public BigDecimal getInterestRate() { return interestRate; }
	public void setInterestRate(BigDecimal interestRate) { this.interestRate = interestRate; }

	public InterestCalculationMethod getInterestCalculationMethod() { return interestCalculationMethod; }
	public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) { this.interestCalculationMethod = interestCalculationMethod;	}
	public void setPaymentMethod(PaymentMethod paymentMethod) {this.paymentMethod = paymentMethod;}
	public	PaymentMethod getPaymentMethod() {return paymentMethod;}
	public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) { this.interestApplicationMethod = interestApplicationMethod; }
	public InterestApplicationMethod getInterestApplicationMethod() { return interestApplicationMethod; }

	public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
		this.repaymentScheduleMethod = repaymentScheduleMethod;
	}
	
	public RepaymentScheduleMethod getRepaymentScheduleMethod() {
		return repaymentScheduleMethod;
	}

	///
	/// Helpers
	/// 
	
	@Override
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setInterestChargeFrequency(InterestChargeFrequency interestChargeFrequency) {	this.interestChargeFrequency = interestChargeFrequency; }
	public InterestChargeFrequency getInterestChargeFrequency() { return interestChargeFrequency; }
	public void setGracePeriodType(GracePeriodType gracePeriodType) { this.gracePeriodType = gracePeriodType;	}
	public GracePeriodType getGracePeriodType() { return gracePeriodType; }

	@Override
	public boolean isActive() {	return ( this.accountState ==  AccountState.ACTIVE_IN_ARREARS ||  this.accountState == AccountState.ACTIVE ); }
		
	public Boolean hasDisbursementDate() { return ( this.getDisbursementDate() != null ); }
	// Empty notes count as having none.
	public Boolean hasNotes() {	return ( this.getNotes() != null && !this.getNotes().isEmpty() ); }
	
	/**
	 * @return true if account state is a closed loan state
	 */
	@Override
	public boolean isClosed() {
		// Delegates to the state's own closed-loan test, so the set of closed states is defined by
		// AccountState.
		return accountState.isClosedLoan();
	}
	
	/**
	 * Indicates if account has been closed as a result of paying off all obligations (due and accrued amounts).
	 * 
	 * @return <tt>true</tt> if account was closed because its obligations were met
	 */
	public boolean isClosedObligationsMet() {
		// Only CLOSED with no sub-state, or with LOCKED, counts as obligations met; withdrawn,
		// refinanced and rescheduled closures are excluded.
		return accountState == AccountState.CLOSED && (accountSubState == null || accountSubState == AccountState.LOCKED);
	}
	
	@Override
	public boolean isClosedWithdrawn() { return (accountState == AccountState.CLOSED && accountSubState != null && accountSubState == AccountState.WITHDRAWN); }

	public boolean hasExpectedDisbursementDate() { return ( this.getExpectedDisbursementDate() != null ); }
	// Protected, so outside callers change the closed date through setToClosed or reActivate.
	protected void setClosedDate(Date closedDate) { this.closedDate = closedDate; }
	// Clears closedDate but keeps the sub-state, so a closure sub-state such as REFINANCED
	// survives reactivation.
	public void reActivate() {
		this.accountState = AccountState.ACTIVE;
		this.closedDate = null;
	}
	
	public Date getClosedDate() {return closedDate;}
	public void setLastLockedDate(Date lastLockedDate) {this.lastLockedDate = lastLockedDate;}
	public Date getLastLockedDate() {return lastLockedDate;}
	public void setExpectedDisbursementDate(Date expectedDisbursementDate) { this.expectedDisbursementDate = expectedDisbursementDate; }
	
	public Date getExpectedDisbursementDate() { 
		// With tranches the stored field is ignored and the first undisbursed tranche's date is
		// used; once all tranches are disbursed the result is null.
		if (!hasTranches()) {
			return expectedDisbursementDate;
		}
		for (LoanTranche tranche : tranches) {
			if (!tranche.isDisbursed()) {
				return tranche.getExpectedDisbursementDate();
			}
		}
		return null;
	}
	
	public void setLastSetToArrearsDate(Date lastSetToBadStandingDate) { this.lastSetToArrearsDate = lastSetToBadStandingDate; }
	public Date getLastSetToArrearsDate() { return lastSetToArrearsDate; }

	// Sets the key and the CLIENT type together so the pair cannot disagree.
	public void setClientAccountHolderKey(String clientKey) {
		this.accountHolderKey = clientKey;
		this.accountHolderType = AccountHolderType.CLIENT;
	}

	// Sets the key and the GROUP type together.
	public void setGroupAccountHolderKey(String groupKey) {
		this.accountHolderKey = groupKey;
		this.accountHolderType = AccountHolderType.GROUP;
	}

	@Override
	public AccountHolder getAccountHolder() {
		// Builds a new holder object from the two fields on every call.
		return new AccountHolder(accountHolderKey,accountHolderType);
	}

	// Changes only the key; the holder type stays as it was.
	public void setAccountHolderKey(String accountHolderKey) { this.accountHolderKey = accountHolderKey; }
	@Override
	public String getAccountHolderKey() { return (accountHolderKey); }

	@Override
	public AccountHolderType getAccountHolderType() {
		return accountHolderType;
	}

	public void setAccountHolderType(AccountHolderType accountHolderType) { this.accountHolderType = accountHolderType; }

	@Override
	public Boolean isInArrears() {
		return this.accountState == AccountState.ACTIVE_IN_ARREARS;
	}
	
	@Override
    public String getAssignedUserKey() 		{ return assignedUserKey; }
	@Override
    public void setAssignedUserKey(String assignedUserKey) { this.assignedUserKey = assignedUserKey; }

	@Override
    public String getAssignedBranchKey()			{ return this.assignedBranchKey; }
	@Override
    public void setAssignedBranchKey(String assignedBranchKey) { this.assignedBranchKey = assignedBranchKey; }

	@Override
    public String getSearchName() {
		// Concatenates name, a space and id; for example "Car" and "42" give "Car 42", and a null
		// name becomes the text "null" through string concatenation.
		String searchName = "";
		searchName += getLoanName();
		searchName += " ";
		searchName += getId();
		return searchName;
	}

	public void setId(String id)
	{
		this.id = id;
	}
	
	public LoanGroup getLoanGroup() {
		return loanGroup;
	}
	public void setLoanGroup(LoanGroup loanGroup) {
		this.loanGroup = loanGroup;
	}
	// Tests the field as it is currently loaded.
	public boolean belongsToLoanGroup() {
		return this.loanGroup != null;
	}

	
	/**
	 * @return Principal balance if account is not closed. Otherwise 0 is returned. 
	 */
	public Money getPrincipalBalanceOutstanding() {
		// Closed accounts report zero whatever is still stored in the column.
		return isClosed() ? Money.zero() : getPrincipalBalance();
	}
	
	/**
	 * @return Interest balance if account is not closed. Otherwise 0 is returned. 
	 */
	public Money getInterestBalanceOutstanding() {
		// Uses the adjusted, clamped interest balance when the account is open.
		return isClosed() ? Money.zero() : getTotalInterestBalance();
	}

	/**
	 * @return Fees balance if account is not closed. Otherwise 0 is returned. 
	 */
	public Money getFeesBalanceOutstanding() {
		return isClosed() ? Money.zero() : getFeesBalance();
	}
	
	/**
	 * @return Penalty balance if account is not closed. Otherwise 0 is returned. 
	 */
	public Money getPenaltyBalanceOutstanding() {
		return isClosed() ? Money.zero() : getPenaltyBalance();
	}
	
	@Override
	public Money getTotalBalanceOutstanding() {
		// Zero when closed; otherwise the same four-part sum as getBalance.
		return isClosed() ? Money.zero() : getBalance();
	}
		
	public void setRescheduledAccountKey(String rescheduledAccountKey) {
		this.rescheduledAccountKey = rescheduledAccountKey;
	}
	
	public String getRescheduledAccountKey() {
		return rescheduledAccountKey;
	}
	
	/**
	 * @return True if loan account is closed and closure has been a refinancing event
	 */
	public boolean wasRefinanced() {
		// True only for CLOSED with the REFINANCED sub-state written by setToRefinanced.
		return this.accountState == AccountState.CLOSED
		&& this.accountSubState != null
		&& this.accountSubState == AccountState.REFINANCED;
	}
	
	/**
	 * @return True if loan account is closed and closure has been a rescheduling event
	 */
	public boolean wasRescheduled() {
		// True only for CLOSED with the RESCHEDULED sub-state written by setToRescheduled.
		return this.accountState == AccountState.CLOSED
		&& this.accountSubState != null
		&& this.accountSubState == AccountState.RESCHEDULED;
	}

	public boolean wasActivated() {
		// True as soon as an activation transaction key is stored.
		return this.activationTransactionKey != null;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}
	
	@Override
	public void setAssignedCentreKey(String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
	}
	
	@Override
	public String getAssignedCentreKey() {
        return assignedCentreKey;
	}

	public void setMigrationEvent(DataMigrationEvent migrationEvent)
	{
		this.migrationEvent = migrationEvent;
	}
	
	public DataMigrationEvent getMigrationEvent()
	{
		return migrationEvent;
	}

	@Override
	public String getName() {
		return this.loanName;
	}

	@Override
	public Money getBalance() {
		// Interest comes from getTotalInterestBalance, so adjustments are applied; accrued amounts
		// are left out.
		return getPrincipalBalance()
				.add(getTotalInterestBalance())
				.add(getFeesBalance())
				.add(getPenaltyBalance());
	}
	
	/**
	 * Gets balance taking accrued interest and accrued penalty into the account
	 * 
	 * @return balance taking accrued interest and accrued penalty into the account
	 */
	public Money getBalanceWithAccruedAmounts() {
		// Adds accrued interest and accrued penalty on top of the four balances.
		return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
	}

    // Any element other than the four handled returns null.
    public Money getBalance(RepaymentAllocationElement element) {
		switch (element) {
			case PRINCIPAL: return getPrincipalBalance(); 
			case INTEREST: return getTotalInterestBalance(); 
			case FEE: return getFeesBalance(); 
			case PENALTY: return getPenaltyBalance(); 
			default: return null;
		}
    }
	
	/**
	 * Gets balance taking accrued amounts into the account depending on the repayment element.
	 * 
	 * @param element The repayment element for which balance is to be calculated
	 * @return balance taking accrued interest and accrued penalty into the account
	 */
	public Money getBalanceWithAccruedAmount(final RepaymentAllocationElement element) {
		// Accrued amounts are added only for interest and penalty; principal and fees match
		// getBalance(element).
		switch (element) {
			case PRINCIPAL:
				return getPrincipalBalance();
			case INTEREST: 
				return getTotalInterestBalance().add(getAccruedInterest());
			case FEE: 
				return getFeesBalance();
			case PENALTY: 
				return getPenaltyBalance().add(getAccruedPenalty());
			default: return null;
		}
	}

	// Any other element is ignored silently; INTEREST writes the raw balance, not the adjustment.
	public void setBalance(RepaymentAllocationElement element, Money newBalance) {
		switch (element) {
			case PRINCIPAL: setPrincipalBalance(newBalance); break;
			case INTEREST: setInterestBalance(newBalance); break;
			case FEE: setFeesBalance(newBalance); break;
			case PENALTY: setPenaltyBalance(newBalance); break;
		}
    }

	// Returns the raw due amount; any element other than the four handled returns null.
	public Money getDueAmount(RepaymentAllocationElement element) {
		switch (element) {
			case PRINCIPAL: return getPrincipalDue();
			case INTEREST: return getInterestDue();
			case FEE: return getFeesDue();
			case PENALTY: return getPenaltyDue();
			default: return null;
		}
	}
	
	public void setDueAmount(RepaymentAllocationElement element, Money amount) {
		// A null amount becomes zero here, unlike the per-element Money setters, which store null.
		setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
	}
	
	// Any element other than the four handled leaves every field unchanged.
	public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
		switch (element) {
			case PRINCIPAL: setPrincipalDue(amount); break;
			case INTEREST: setInterestDue(amount); break;
			case FEE: setFeesDue(amount); break;
			case PENALTY: setPenaltyDue(amount); break;
		}
	}	
	@Override
	public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
		this.customFieldValues = customFieldValues;
	}

	@Override		
	public List<CustomFieldValue> getCustomFieldValues() {
		return this.customFieldValues;
	}
	
	@Override
	public Boolean isPendingApproval() {
		// Boolean result, compared directly with the PENDING_APPROVAL state.
		return (this.accountState == AccountState.PENDING_APPROVAL);
	}

	@Override
	public Boolean isApproved() {
		return (this.accountState == AccountState.APPROVED);
	}

	public Boolean isPartialApplication() { 
		return ( this.accountState == AccountState.PARTIAL_APPLICATION );
	}
	
	@Override
    public Account.Type getBaseType() {
		// Always LOAN for this class.
		return Account.Type.LOAN;
    }
	
	public void setFirstRepaymentDate(Date firstRepaymentDate) { this.firstRepaymentDate = firstRepaymentDate; }
	public Date getFirstRepaymentDate() { return firstRepaymentDate; }

    public void setDaysInArrears(Integer daysInArrears) { this.daysInArrears = daysInArrears;}
    public Integer getDaysInArrears() { return daysInArrears; }
    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) { this.lastAccountAppraisalDate = lastAccountAppraisalDate; }
    public Date getLastAccountAppraisalDate() { return lastAccountAppraisalDate; }
    
    public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {this.principalRepaymentInterval = principalRepaymentInterval;}
    public Integer getPrincipalRepaymentInterval() { return principalRepaymentInterval; }
    
    // Same value as getAccountState.
    @Override
    public AccountState getState() { return getAccountState(); }
    
    public void setInterestRateSource(InterestRateSource interestRateSource) { this.interestRateSource = interestRateSource; }
    public InterestRateSource getInterestRateSource() { return interestRateSource; }
    
    public void setInterestRateReviewUnit(LoanProduct.InterestRateReviewUnit interestRateReviewUnit) { this.interestRateReviewUnit = interestRateReviewUnit; }
    public LoanProduct.InterestRateReviewUnit getInterestRateReviewUnit() { return this.interestRateReviewUnit; }

    public void setInterestRateReviewCount(Integer interestRateReviewCount) { this.interestRateReviewCount = interestRateReviewCount; }
    public Integer getInterestRateReviewCount() { return this.interestRateReviewCount; }
    
    public void setInterestSpread(BigDecimal interestSpread) { this.interestSpread = interestSpread; }
    public BigDecimal getInterestSpread() { return this.interestSpread; }

    public void setLastInterestReviewDate(Date lastInterestReviewDate) { this.lastInterestReviewDate = lastInterestReviewDate; }
    public Date getLastInterestReviewDate() { return this.lastInterestReviewDate; }
    
    // A null Money stores null in the field.
    public void setInterestAdjustment(Money interestAdjustment) { this.interestAdjustment = interestAdjustment != null ? interestAdjustment.getAmount() : null; }
    public Money getInterestAdjustment() { return Money.from(interestAdjustment); }

	public boolean hasFixedInterestSource() {
		return interestRateSource == InterestRateSource.FIXED_INTEREST_RATE;
	}

	public boolean hasPositiveBalance() {
		// Checks adjusted interest and ignores accrued amounts; true if any one of the four is
		// above zero.
		return getPrincipalBalance().isPositive() ||
				getTotalInterestBalance().isPositive() ||
				getPenaltyBalance().isPositive() ||
				getFeesBalance().isPositive();
	}

	public Money getAccruedInterest() {return Money.from(accruedInterest);}
	public void setAccruedInterest(Money accruedInterest) {this.accruedInterest = accruedInterest != null ? accruedInterest.getAmount() : null;}

	public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {this.lastInterestAppliedDate = lastInterestAppliedDate;}
	public Date getLastInterestAppliedDate() {return lastInterestAppliedDate;}

	public Money getFeesBalance() {
		return Money.from(feesBalance);
	}

	public void setFeesBalance(Money feesBalance) { this.feesBalance = feesBalance != null ? feesBalance.getAmount() : null;}
	public void setFeesBalance(BigDecimal feesBalance) { this.feesBalance = feesBalance; }
	
	public Money getPenaltyBalance() { return Money.from(penaltyBalance); }
	public void setPenaltyBalance(Money penaltyBalance) { this.penaltyBalance = penaltyBalance != null ? penaltyBalance.getAmount() : null; }

	// Both return false when the schedule method is null or some other value.
	public boolean isDynamic() { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC; }
	public boolean isFixed()   { return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED; }
	
	public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) 
		{this.scheduleDueDatesMethod = scheduleDueDatesMethod;}
	
	public ScheduleDueDatesMethod getScheduleDueDatesMethod() {return scheduleDueDatesMethod;}
	
	public boolean hasCustomSchedule() {return hasCustomSchedule;}
	public void setHasCustomSchedule(boolean hasCustomSchedule) {this.hasCustomSchedule = hasCustomSchedule;}
	
	public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {this.fixedDaysOfMonth = fixedDaysOfMonth;}
	public ArrayList<Integer> getFixedDaysOfMonth() {return fixedDaysOfMonth;}
	
	public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
		this.shortMonthHandlingMethod = shortMonthHandlingMethod;
	}

	public ShortMonthHandlingMethod getShortMonthHandlingMethod() {return shortMonthHandlingMethod;}
	
	/**
	 * Helper that builds RepaymentScheduleParameters using the attributes from the loan account. 
	 * The object will contain parameters only for the method that is used to calculate schedule.
	 */
	public RepaymentScheduleParameters getRepaymentScheduleParameters() {
		// Values other than the two handled return null, and a null method makes the switch throw
		// NullPointerException.
		switch (this.scheduleDueDatesMethod) {
		case FIXED_DAYS_OF_MONTH:
			return new RepaymentScheduleParameters(this.fixedDaysOfMonth, this.shortMonthHandlingMethod);
		case INTERVAL:
			return new RepaymentScheduleParameters(this.repaymentPeriodCount, this.repaymentPeriodUnit);
		default:
			return null;
		}
	}
	
	public void setGuarantees(ArrayList<Guaranty> guarantees) {this.guarantees = guarantees;}
	// Falls back to a new empty list each time while the field is null.
	public ArrayList<Guaranty> getGuarantees() {return guarantees == null ? new ArrayList<Guaranty>() : guarantees;}
	public void setTaxRate(BigDecimal taxRate) { this.taxRate = taxRate; }
	public BigDecimal getTaxRate() { return taxRate; }
	public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) { this.lastTaxRateReviewDate = lastTaxRateChangedDate; }
	public Date getLastTaxRateReviewDate() { return lastTaxRateReviewDate; }
	// Both helpers call methods on interestApplicationMethod, so it must be set first.
	public boolean hasInterestAppliedOnRepayment() { return getInterestApplicationMethod().isOnRepayment(); }
	public boolean hasInterestAppliedOnDisbursement() { return getInterestApplicationMethod().isOnDisbursement(); }
	
	public BigDecimal getPenaltyRate() { return penaltyRate; }
	public void setPenaltyRate(BigDecimal penaltyRate) { this.penaltyRate = penaltyRate; }

	public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() { return loanPenaltyCalculationMethod; }
	public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) { this.loanPenaltyCalculationMethod = loanPenaltyCalculationMethod; }

	public Money getAccruedPenalty() {return Money.from(accruedPenalty);}
	public void setAccruedPenalty(Money accruedPenalty) { this.accruedPenalty = accruedPenalty != null ? accruedPenalty.getAmount() : null; }

	public String getActivationTransactionKey() {
		return activationTransactionKey;
	}

	public void setActivationTransactionKey(String activationTransactionKey) {
		this.activationTransactionKey = activationTransactionKey;
	}

	@Override
	public AccountState getSubState() {
		return getAccountSubState();
	}

	@Override
	public String getOwnerKey() {
		return accountHolderKey;
	}

	@Override
	public AccountHolderType getOwnerType() {
		return accountHolderType;
	}

	@Override
	public boolean isDormant() {
		// Loan accounts never report themselves as dormant.
		return false;
	}

	@Override
	public LoanType getLoanType() {
		// CLIENT gives the individual type; GROUP or a null type gives the pure group type.
		return accountHolderType == AccountHolderType.CLIENT ? LoanType.INDVIDUAL : LoanType.PURE_GROUP;
	}
}
