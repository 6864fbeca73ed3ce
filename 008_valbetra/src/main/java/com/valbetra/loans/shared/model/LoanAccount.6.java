package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Named fetch groups decide which lazily loaded members come with the account. full_fetch_group
 * adds nothing of its own and only pulls in paymentPlan. The two migration groups differ in that
 * migrationEvent also loads paymentPlan, while loanAccount_migrationEvent_fetchGroup loads the
 * migration event alone. The securities group loads funds and guarantees together. Group names are
 * strings that callers pass at runtime, so renaming a group or a member here is not checked at
 * compile time.
 */
@FetchGroups({@FetchGroup(name = "paymentPlan", members = @Persistent(name = "paymentPlan")),
              @FetchGroup(name = "loanAccount_securities_fetchGroup", members = { @Persistent(name = "funds"),
                                                                                  @Persistent(name = "guarantees") }),
              @FetchGroup(name = "full_fetch_group", fetchGroups = { "paymentPlan" }, members = {}),
              @FetchGroup(name = "migrationEvent", fetchGroups = { "paymentPlan" }, members = @Persistent(name = "migrationEvent")),
              @FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = @Persistent(name = "migrationEvent")) })
@PersistenceCapable(detachable = "true")
public class LoanAccount
		implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

	// The key is generated as a 32-character hexadecimal UUID, which exactly fills the VARCHAR(32)
	// column. Other tables point at it through foreign keys of the same width, such as
	// rescheduledAccountKey, which refers back to this table.
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	/* Account ID */
	@Persistent
	@Unique
	@Column(jdbcType = "VARCHAR", length = 32)
	private String id = "";

	/* The holder of the account */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String accountHolderKey;

	/* The type of the account holder */
	@Persistent(nullValue = NullValue.EXCEPTION)
	private AccountHolderType accountHolderType;

	/* The date when the account was created */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;

	/* The date when account was approved */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date approvedDate;

	/* The date the account was last modified */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;

	/* Key of the transaction which activated the account */
	@ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String activationTransactionKey = null;

	/* The date of the last time that the loan was set to arrears */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastSetToArrearsDate = null;

	/* The date this Loan Account reached its closed state, or NULL if it hasn't reached that state */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date closedDate = null;

	/* The date the account was last locked */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastLockedDate = null;

	/* The date of the last account appraisal */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastAccountAppraisalDate = null;

	/* State of this account */
	@Persistent
	private AccountState accountState = AccountState.PENDING_APPROVAL;

	/* Sub State of this account */
	@Persistent
	private AccountState accountSubState = null;

	/* Key of the related rescheduled loan account */
	@ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String rescheduledAccountKey = null;

	/* Identifies the loan product type this account was created from. */
	@ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String productTypeKey;

	/* Identifies the line of credit of which this loan is part of. */
	@ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String lineOfCreditKey = null;

	/* Loan name */
	@Persistent
	@CaptureChanges(field = FieldChangeName.NAME)
	private String loanName;

	/* The loan amount */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	@CaptureChanges(field = FieldChangeName.AMOUNT)
	private BigDecimal loanAmount = LoanConstants.DEFAULT_LOAN_AMOUNT;

	/* The periodic payment amount */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	@CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
	private BigDecimal periodicPayment = LoanConstants.DEFAULT_PERIODIC_PAYMENT.getAmount();

	/* A list of loan tranches for a loan account */
	@Persistent(defaultFetchGroup = "true")
	@Element(dependent = "true")
	@CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
	private List<LoanTranche> tranches = null;

	/* Principal due */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal principalDue = LoanConstants.DEFAULT_PRINCIPAL_DUE;

	/* Principal paid */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal principalPaid = LoanConstants.DEFAULT_PRINCIPAL_PAID;

	/* Principal balance */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal principalBalance = LoanConstants.DEFAULT_PRINCIPAL_BALANCE;

	/* Redraw balance */
	private BigDecimal redrawBalance = LoanConstants.DEFAULT_REDRAW_BALANCE;

	/* Interest due */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal interestDue = LoanConstants.DEFAULT_INTEREST_DUE;

	/* Interest paid */
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal interestPaid = LoanConstants.DEFAULT_INTEREST_PAID;

	/* Runtime state manager of the persistence layer, not serialized */
	protected transient StateManager dnStateManager;

	// Hands the current value of one field to the state manager, which reads it when it needs to
	// flush or copy this object. The number selects the field, and numbering follows the
	// alphabetical order of the field names: 0 is accountArrearsSettings, 21 is encodedKey, 93 is
	// tranches. The state manager's metadata uses the same numbering, so adding, removing or
	// renaming a persistent field shifts the numbers of every field after it. This switch and its
	// companion methods must then be renumbered together, or values land in the wrong field.
	public void dnProvideField(int fieldNo) {
		// A state manager exists only while the object is managed by the persistence layer. A
		// plain new or deserialized instance has none, because the field is transient, so it fails
		// here rather than with a NullPointerException on the first case.
		if (this.dnStateManager == null) {
			throw new IllegalStateException("state manager is null");
		}
		// The provided...Field variant must match the declared Java type. String fields go through
		// providedStringField, primitive booleans such as allowOffset and hasCustomSchedule
		// through providedBooleanField, and everything else through providedObjectField, including
		// enums, Date, BigDecimal and lists. Changing a field's type means changing its call here.
		switch (fieldNo) {
		case 0:
			this.dnStateManager.providedObjectField(this, 0, this.accountArrearsSettings);
			break;
		case 1:
			this.dnStateManager.providedStringField(this, 1, this.accountHolderKey);
			break;
		case 2:
			this.dnStateManager.providedObjectField(this, 2, this.accountHolderType);
			break;
		case 3:
			this.dnStateManager.providedObjectField(this, 3, this.accountState);
			break;
		case 4:
			this.dnStateManager.providedObjectField(this, 4, this.accountSubState);
			break;
		case 5:
			this.dnStateManager.providedObjectField(this, 5, this.accrueInterestAfterMaturity);
			break;
		case 6:
			this.dnStateManager.providedObjectField(this, 6, this.accruedInterest);
			break;
		case 7:
			this.dnStateManager.providedObjectField(this, 7, this.accruedPenalty);
			break;
		case 8:
			this.dnStateManager.providedStringField(this, 8, this.activationTransactionKey);
			break;
		case 9:
			this.dnStateManager.providedBooleanField(this, 9, this.allowOffset);
			break;
		case 10:
			this.dnStateManager.providedObjectField(this, 10, this.applyInterestOnPrepaymentMethod);
			break;
		case 11:
			this.dnStateManager.providedObjectField(this, 11, this.approvedDate);
			break;
		case 12:
			this.dnStateManager.providedObjectField(this, 12, this.arrearsTolerancePeriod);
			break;
		case 13:
			this.dnStateManager.providedStringField(this, 13, this.assignedBranchKey);
			break;
		case 14:
			this.dnStateManager.providedStringField(this, 14, this.assignedCentreKey);
			break;
		case 15:
			this.dnStateManager.providedStringField(this, 15, this.assignedUserKey);
			break;
		case 16:
			this.dnStateManager.providedObjectField(this, 16, this.closedDate);
			break;
		case 17:
			this.dnStateManager.providedObjectField(this, 17, this.creationDate);
			break;
		case 18:
			this.dnStateManager.providedObjectField(this, 18, this.defaultFirstRepaymentDueDateOffset);
			break;
		case 19:
			this.dnStateManager.providedObjectField(this, 19, this.disbursementDetails);
			break;
		case 20:
			this.dnStateManager.providedObjectField(this, 20, this.elementsRecalculationMethod);
			break;
		case 21:
			this.dnStateManager.providedStringField(this, 21, this.encodedKey);
			break;
		case 22:
			this.dnStateManager.providedObjectField(this, 22, this.feesBalance);
			break;
		case 23:
			this.dnStateManager.providedObjectField(this, 23, this.feesDue);
			break;
		case 24:
			this.dnStateManager.providedObjectField(this, 24, this.feesPaid);
			break;
		case 25:
			this.dnStateManager.providedObjectField(this, 25, this.fixedDaysOfMonth);
			break;
		case 26:
			this.dnStateManager.providedObjectField(this, 26, this.funds);
			break;
		case 27:
			this.dnStateManager.providedObjectField(this, 27, this.futurePaymentsAcceptance);
			break;
		case 28:
			this.dnStateManager.providedObjectField(this, 28, this.gracePeriod);
			break;
		case 29:
			this.dnStateManager.providedObjectField(this, 29, this.gracePeriodType);
			break;
		case 30:
			this.dnStateManager.providedObjectField(this, 30, this.guarantees);
			break;
		case 31:
			this.dnStateManager.providedBooleanField(this, 31, this.hasCustomSchedule);
			break;
		case 32:
			this.dnStateManager.providedStringField(this, 32, this.id);
			break;
		case 33:
			this.dnStateManager.providedObjectField(this, 33, this.interestApplicationMethod);
			break;
		case 34:
			this.dnStateManager.providedObjectField(this, 34, this.interestBalance);
			break;
		case 35:
			this.dnStateManager.providedObjectField(this, 35, this.interestBalanceCalculationMethod);
			break;
		case 36:
			this.dnStateManager.providedObjectField(this, 36, this.interestCalculationMethod);
			break;
		case 37:
			this.dnStateManager.providedObjectField(this, 37, this.interestChargeFrequency);
			break;
		case 38:
			this.dnStateManager.providedObjectField(this, 38, this.interestCommission);
			break;
		case 39:
			this.dnStateManager.providedObjectField(this, 39, this.interestDue);
			break;
		case 40:
			this.dnStateManager.providedObjectField(this, 40, this.interestFromArrearsAccrued);
			break;
		case 41:
			this.dnStateManager.providedObjectField(this, 41, this.interestFromArrearsBalance);
			break;
		case 42:
			this.dnStateManager.providedObjectField(this, 42, this.interestFromArrearsDue);
			break;
		case 43:
			this.dnStateManager.providedObjectField(this, 43, this.interestFromArrearsPaid);
			break;
		case 44:
			this.dnStateManager.providedObjectField(this, 44, this.interestPaid);
			break;
		case 45:
			this.dnStateManager.providedObjectField(this, 45, this.interestRate);
			break;
		case 46:
			this.dnStateManager.providedObjectField(this, 46, this.interestRateReviewCount);
			break;
		case 47:
			this.dnStateManager.providedObjectField(this, 47, this.interestRateReviewUnit);
			break;
		case 48:
			this.dnStateManager.providedObjectField(this, 48, this.interestRateSource);
			break;
		case 49:
			this.dnStateManager.providedObjectField(this, 49, this.interestRoundingVersion);
			break;
		case 50:
			this.dnStateManager.providedObjectField(this, 50, this.interestSpread);
			break;
		case 51:
			this.dnStateManager.providedObjectField(this, 51, this.interestType);
			break;
		case 52:
			this.dnStateManager.providedObjectField(this, 52, this.lastAccountAppraisalDate);
			break;
		case 53:
			this.dnStateManager.providedObjectField(this, 53, this.lastInterestAppliedDate);
			break;
		case 54:
			this.dnStateManager.providedObjectField(this, 54, this.lastInterestReviewDate);
			break;
		case 55:
			this.dnStateManager.providedObjectField(this, 55, this.lastLockedDate);
			break;
		case 56:
			this.dnStateManager.providedObjectField(this, 56, this.lastModifiedDate);
			break;
		case 57:
			this.dnStateManager.providedObjectField(this, 57, this.lastSetToArrearsDate);
			break;
		case 58:
			this.dnStateManager.providedObjectField(this, 58, this.lastTaxRateReviewDate);
			break;
		case 59:
			this.dnStateManager.providedObjectField(this, 59, this.latePaymentsRecalculationMethod);
			break;
		case 60:
			this.dnStateManager.providedStringField(this, 60, this.lineOfCreditKey);
			break;
		case 61:
			this.dnStateManager.providedObjectField(this, 61, this.loanAmount);
			break;
		case 62:
			this.dnStateManager.providedObjectField(this, 62, this.loanGroup);
			break;
		case 63:
			this.dnStateManager.providedStringField(this, 63, this.loanName);
			break;
		case 64:
			this.dnStateManager.providedObjectField(this, 64, this.loanPenaltyCalculationMethod);
			break;
		case 65:
			this.dnStateManager.providedObjectField(this, 65, this.lockedOperations);
			break;
		case 66:
			this.dnStateManager.providedObjectField(this, 66, this.migrationEvent);
			break;
		case 67:
			this.dnStateManager.providedStringField(this, 67, this.notes);
			break;
		case 68:
			this.dnStateManager.providedObjectField(this, 68, this.paymentMethod);
			break;
		case 69:
			this.dnStateManager.providedObjectField(this, 69, this.paymentPlan);
			break;
		case 70:
			this.dnStateManager.providedObjectField(this, 70, this.penaltyBalance);
			break;
		case 71:
			this.dnStateManager.providedObjectField(this, 71, this.penaltyDue);
			break;
		case 72:
			this.dnStateManager.providedObjectField(this, 72, this.penaltyPaid);
			break;
		case 73:
			this.dnStateManager.providedObjectField(this, 73, this.penaltyRate);
			break;
		case 74:
			this.dnStateManager.providedObjectField(this, 74, this.periodicPayment);
			break;
		case 75:
			this.dnStateManager.providedObjectField(this, 75, this.prepaymentAcceptance);
			break;
		case 76:
			this.dnStateManager.providedObjectField(this, 76, this.prepaymentRecalculationMethod);
			break;
		case 77:
			this.dnStateManager.providedObjectField(this, 77, this.principalBalance);
			break;
		case 78:
			this.dnStateManager.providedObjectField(this, 78, this.principalDue);
			break;
		case 79:
			this.dnStateManager.providedObjectField(this, 79, this.principalPaid);
			break;
		case 80:
			this.dnStateManager.providedObjectField(this, 80, this.principalPaidInstallmentStatus);
			break;
		case 81:
			this.dnStateManager.providedObjectField(this, 81, this.principalPaymentSettings);
			break;
		case 82:
			this.dnStateManager.providedObjectField(this, 82, this.principalRepaymentInterval);
			break;
		case 83:
			this.dnStateManager.providedStringField(this, 83, this.productTypeKey);
			break;
		case 84:
			this.dnStateManager.providedObjectField(this, 84, this.redrawBalance);
			break;
		case 85:
			this.dnStateManager.providedObjectField(this, 85, this.repaymentInstallments);
			break;
		case 86:
			this.dnStateManager.providedObjectField(this, 86, this.repaymentPeriodCount);
			break;
		case 87:
			this.dnStateManager.providedObjectField(this, 87, this.repaymentPeriodUnit);
			break;
		case 88:
			this.dnStateManager.providedObjectField(this, 88, this.repaymentScheduleMethod);
			break;
		case 89:
			this.dnStateManager.providedStringField(this, 89, this.rescheduledAccountKey);
			break;
		case 90:
			this.dnStateManager.providedObjectField(this, 90, this.scheduleDueDatesMethod);
			break;
		case 91:
			this.dnStateManager.providedObjectField(this, 91, this.shortMonthHandlingMethod);
			break;
		case 92:
			this.dnStateManager.providedObjectField(this, 92, this.taxRate);
			break;
		case 93:
			this.dnStateManager.providedObjectField(this, 93, this.tranches);
			break;
		// Any number outside 0..93 means the caller's field numbering does not match this class.
		// The error names the index it received, for example "out of field index :94".
		default:
			throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(fieldNo).toString());
		}
	}
}
