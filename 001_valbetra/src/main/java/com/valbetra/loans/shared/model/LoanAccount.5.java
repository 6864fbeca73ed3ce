/*
 * Defines the persisted record of one loan account: its holder, key dates, approval state, links
 * to product, line of credit and activation transaction, named amounts, and the tranche list, all
 * mapped to database columns through JDO annotations. A persistence runtime attaches a
 * StateManager to an instance through dnStateManager, and every field exchange goes through that
 * manager. dnProvideField hands one field's current value to the manager, chosen by a fixed field
 * number. dnCopyFields checks that the source is a LoanAccount bound to the same manager, then
 * calls dnCopyField once per requested number. The number-to-field table must be identical in both
 * switches, or the manager would read one field and copy another.
 */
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
 * Fetch groups name sets of fields the runtime can load beyond the default group. "guarantees" and
 * "funds" each add one field. "full_fetch_group" has no members of its own and is just the union
 * of those two. "migrationEvent" pulls in both of them plus the migrationEvent field, so asking
 * for it loads three fields. tranches is not in any of these groups because its own annotation
 * already puts it in the default fetch group, so it loads with every account.
 */
@FetchGroups(value = {@FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
        @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
        @FetchGroup(name = "full_fetch_group", members = {}, fetchGroups = {"guarantees", "funds"}),
        @FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"}, members = @Persistent(name = "migrationEvent"))})
// Annotate the class to make it persistence-capable
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /**
     * The encoded key.
     */
    // Configure the attribute to be Primary key
    @PrimaryKey
    // Generate the primary key using a random, 32 characters long string
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The account unique id
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";



    /**
     * The key of the account holder.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * The field specifies the {@link AccountHolderType} of the account's holder.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;


    /**
     * The date when the loan was created
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;
    /**
     * The date when the loan was approved
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;
    /**
     * The date when the loan was last modified
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * The key for the loan activation payment
     */
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;
    // Starts as null, like the other optional dates below, until code sets it. The
    // is-second-class=false extension, used on every Date here, keeps the value as a plain
    // java.util.Date instead of a change-tracking wrapper. Changing a Date in place is therefore
    // not seen as a field change; assign a new Date so the update is detected and written.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;
    /**
     * The date when the loan was closed
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;
    /**
     * The date when the loan was last locked
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;
    /**
     * Last book-keeping on account. Starts as null.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * The account state
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;
    /**
     * The account sub state
     */
    @Persistent
    private AccountState accountSubState = null;

    /**
     * The key of the rescheduled account
     */
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;


    /**
     * The key of the loan product
     */
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    /**
     * The key of the line of credit
     */
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    /**
     * the name of the loan account
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;
    /**
     * The loan amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);
    /**
     * The periodic payment
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    /**
     * The list of tranches associated with this loan
     */
    @Persistent(defaultFetchGroup = "true")
    /**
     * Set the delete dependent to allow deletion of tranches
     */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    /**
     * The principal due amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);
    /**
     * The principal paid amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);
    /**
     * The principal balance amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    /**
     * The interest due amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);
    /**
     * The interest paid amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);
    /**
     * The interest balance amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);
    /**
     * The fees due amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);
    /**
     * The fees paid amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);
    /**
     * The fees balance amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);

    /**
     * The penalty due amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    /**
     * Stores whether to use the Custom Schedule for the account
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * The state manager of this instance; null while it is not managed.
     */
    protected transient StateManager dnStateManager;

 // Called by the state manager when it needs a field's current value, for example to write it to
 // the database or to build a detached copy. The value is not returned; it is pushed back to the
 // manager through the matching provided*Field callback, together with the same field number.
 public void dnProvideField(int fieldNumber) {
  // A field number only has meaning against a managed instance, so an instance that is not managed
  // is rejected with IllegalStateException before any value is handed over.
  if (dnStateManager == null) {
   throw new IllegalStateException("state manager is null");
  } else {
   // Field numbers 0 to 76 follow the field names sorted by character code, not the order of
   // declaration. For example accountHolderKey is 0, and the last entry, tranches, is 76. Adding,
   // removing or renaming a persistent field moves the numbers of later fields, so this switch and
   // the one in dnCopyField must be kept in agreement.
   switch (fieldNumber) {
    case 0:
     // String fields use providedStringField; accountHolderKey is declared with
     // nullValue=EXCEPTION, so persisting it while null fails in the runtime, not here.
     this.dnStateManager.providedStringField(this, fieldNumber, this.accountHolderKey);
     break;
    case 1:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accountHolderType);
     break;
    case 2:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accountState);
     break;
    case 3:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accountSubState);
     break;
    case 4:
     // Sorting is by character code, so "accrueInterestAfterMaturity" (capital I) comes before
     // "accruedInterest" (lowercase d). That puts them at 4 and 5.
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accrueInterestAfterMaturity);
     break;
    case 5:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accruedInterest);
     break;
    case 6:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.accruedPenalty);
     break;
    case 7:
     this.dnStateManager.providedStringField(this, fieldNumber, this.activationTransactionKey);
     break;
    case 8:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.approvedDate);
     break;
    case 9:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.arrearsTolerancePeriod);
     break;
    case 10:
     this.dnStateManager.providedStringField(this, fieldNumber, this.assignedBranchKey);
     break;
    case 11:
     this.dnStateManager.providedStringField(this, fieldNumber, this.assignedCentreKey);
     break;
    case 12:
     this.dnStateManager.providedStringField(this, fieldNumber, this.assignedUserKey);
     break;
    case 13:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.closedDate);
     break;
    case 14:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.creationDate);
     break;
    case 15:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.defaultFirstRepaymentDueDateOffset);
     break;
    case 16:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.disbursementDetails);
     break;
    case 17:
     // encodedKey is the primary key but has number 17, because numbering ignores which field is
     // the key.
     this.dnStateManager.providedStringField(this, fieldNumber, this.encodedKey);
     break;
    case 18:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.feesBalance);
     break;
    case 19:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.feesDue);
     break;
    case 20:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.feesPaid);
     break;
    case 21:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.fixedDaysOfMonth);
     break;
    case 22:
     // Collections, Dates, enums and BigDecimal amounts are all handed over through the generic
     // providedObjectField. The manager receives the field's own reference, not a copy.
     this.dnStateManager.providedObjectField(this, fieldNumber, this.funds);
     break;
    case 23:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.gracePeriod);
     break;
    case 24:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.gracePeriodType);
     break;
    case 25:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.guarantees);
     break;
    case 26:
     // hasCustomSchedule is the one primitive boolean in the table, so it needs the
     // boolean-specific callback. A number of 26 with providedObjectField would be the wrong
     // callback type.
     this.dnStateManager.providedBooleanField(this, fieldNumber, this.hasCustomSchedule);
     break;
    case 27:
     this.dnStateManager.providedStringField(this, fieldNumber, this.id);
     break;
    case 28:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestApplicationMethod);
     break;
    case 29:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestBalance);
     break;
    case 30:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestBalanceCalculationMethod);
     break;
    case 31:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestCalculationMethod);
     break;
    case 32:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestChargeFrequency);
     break;
    case 33:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestCommission);
     break;
    case 34:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestDue);
     break;
    case 35:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestPaid);
     break;
    case 36:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestRate);
     break;
    case 37:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestRateReviewCount);
     break;
    case 38:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestRateReviewUnit);
     break;
    case 39:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestRateSource);
     break;
    case 40:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.interestSpread);
     break;
    case 41:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastAccountAppraisalDate);
     break;
    case 42:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastInterestAppliedDate);
     break;
    case 43:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastInterestReviewDate);
     break;
    case 44:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastLockedDate);
     break;
    case 45:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastModifiedDate);
     break;
    case 46:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastSetToArrearsDate);
     break;
    case 47:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lastTaxRateReviewDate);
     break;
    case 48:
     this.dnStateManager.providedStringField(this, fieldNumber, this.lineOfCreditKey);
     break;
    case 49:
     // Amounts such as loanAmount are stored with column length 50 and scale 10, so a value keeps
     // up to 10 decimal places and 40 digits before the point. For example 1234.5 is written as
     // 1234.5000000000.
     this.dnStateManager.providedObjectField(this, fieldNumber, this.loanAmount);
     break;
    case 50:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.loanGroup);
     break;
    case 51:
     this.dnStateManager.providedStringField(this, fieldNumber, this.loanName);
     break;
    case 52:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.loanPenaltyCalculationMethod);
     break;
    case 53:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.lockedOperations);
     break;
    case 54:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.migrationEvent);
     break;
    case 55:
     this.dnStateManager.providedStringField(this, fieldNumber, this.notes);
     break;
    case 56:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.paymentMethod);
     break;
    case 57:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.penaltyBalance);
     break;
    case 58:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.penaltyDue);
     break;
    case 59:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.penaltyPaid);
     break;
    case 60:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.penaltyRate);
     break;
    case 61:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.periodicPayment);
     break;
    case 62:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.principalBalance);
     break;
    case 63:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.principalDue);
     break;
    case 64:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.principalPaid);
     break;
    case 65:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.principalPaymentSettings);
     break;
    case 66:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.principalRepaymentInterval);
     break;
    case 67:
     this.dnStateManager.providedStringField(this, fieldNumber, this.productTypeKey);
     break;
    case 68:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.repaymentInstallments);
     break;
    case 69:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.repaymentPeriodCount);
     break;
    case 70:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.repaymentPeriodUnit);
     break;
    case 71:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.repaymentScheduleMethod);
     break;
    case 72:
     this.dnStateManager.providedStringField(this, fieldNumber, this.rescheduledAccountKey);
     break;
    case 73:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.scheduleDueDatesMethod);
     break;
    case 74:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.shortMonthHandlingMethod);
     break;
    case 75:
     this.dnStateManager.providedObjectField(this, fieldNumber, this.taxRate);
     break;
    case 76:
     // The tranche list is provided as a single object. Its elements are dependent, so removing a
     // tranche from the list, or deleting the account, also deletes that tranche.
     this.dnStateManager.providedObjectField(this, fieldNumber, this.tranches);
     break;
    default:
     // Any number outside 0 to 76, including negative ones, ends up here. The message includes the
     // bad number, e.g. 77 gives "out of field index :77".
     throw new IllegalArgumentException(new StringBuffer("out of field index :").append(fieldNumber).toString());
   }

  }
 }
 
    // Copies one field, chosen by the same numbering as dnProvideField, from obj into this
    // instance by plain assignment. It does no checks of its own; dnCopyFields checks the state
    // manager and the type first. A null obj causes a NullPointerException on the first field
    // access, while an unknown index throws before any read.
    protected final void dnCopyField(LoanAccount obj, int index) {
  // Numbering must match dnProvideField case for case. For example, 49 here has to mean loanAmount
  // there, or a copy driven by the manager would move values into the wrong fields.
  switch (index) {
   case 0:
    // Reference assignment: both instances now point at the same String, which is harmless because
    // Strings are immutable.
    this.accountHolderKey = obj.accountHolderKey;
    break;
   case 1:
    this.accountHolderType = obj.accountHolderType;
    break;
   case 2:
    this.accountState = obj.accountState;
    break;
   case 3:
    this.accountSubState = obj.accountSubState;
    break;
   case 4:
    this.accrueInterestAfterMaturity = obj.accrueInterestAfterMaturity;
    break;
   case 5:
    this.accruedInterest = obj.accruedInterest;
    break;
   case 6:
    this.accruedPenalty = obj.accruedPenalty;
    break;
   case 7:
    this.activationTransactionKey = obj.activationTransactionKey;
    break;
   case 8:
    // Dates are copied by reference, so both instances share one Date object. Changing it in place
    // would affect both and, being plain Dates, would not be tracked as a change.
    this.approvedDate = obj.approvedDate;
    break;
   case 9:
    this.arrearsTolerancePeriod = obj.arrearsTolerancePeriod;
    break;
   case 10:
    this.assignedBranchKey = obj.assignedBranchKey;
    break;
   case 11:
    this.assignedCentreKey = obj.assignedCentreKey;
    break;
   case 12:
    this.assignedUserKey = obj.assignedUserKey;
    break;
   case 13:
    this.closedDate = obj.closedDate;
    break;
   case 14:
    this.creationDate = obj.creationDate;
    break;
   case 15:
    this.defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
    break;
   case 16:
    // disbursementDetails is copied by reference, so both instances share the same object after
    // the copy.
    this.disbursementDetails = obj.disbursementDetails;
    break;
   case 17:
    this.encodedKey = obj.encodedKey;
    break;
   case 18:
    this.feesBalance = obj.feesBalance;
    break;
   case 19:
    this.feesDue = obj.feesDue;
    break;
   case 20:
    this.feesPaid = obj.feesPaid;
    break;
   case 21:
    this.fixedDaysOfMonth = obj.fixedDaysOfMonth;
    break;
   case 22:
    // funds is copied as a reference, so both instances hold the same object. If it is a
    // collection, changes made through one are visible through the other.
    this.funds = obj.funds;
    break;
   case 23:
    this.gracePeriod = obj.gracePeriod;
    break;
   case 24:
    this.gracePeriodType = obj.gracePeriodType;
    break;
   case 25:
    // guarantees is copied as a reference in the same way as funds.
    this.guarantees = obj.guarantees;
    break;
   case 26:
    // A primitive copy: the boolean value itself is duplicated, so later changes to one instance
    // do not affect the other.
    this.hasCustomSchedule = obj.hasCustomSchedule;
    break;
   case 27:
    this.id = obj.id;
    break;
   case 28:
    this.interestApplicationMethod = obj.interestApplicationMethod;
    break;
   case 29:
    this.interestBalance = obj.interestBalance;
    break;
   case 30:
    this.interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
    break;
   case 31:
    this.interestCalculationMethod = obj.interestCalculationMethod;
    break;
   case 32:
    this.interestChargeFrequency = obj.interestChargeFrequency;
    break;
   case 33:
    this.interestCommission = obj.interestCommission;
    break;
   case 34:
    this.interestDue = obj.interestDue;
    break;
   case 35:
    this.interestPaid = obj.interestPaid;
    break;
   case 36:
    this.interestRate = obj.interestRate;
    break;
   case 37:
    this.interestRateReviewCount = obj.interestRateReviewCount;
    break;
   case 38:
    this.interestRateReviewUnit = obj.interestRateReviewUnit;
    break;
   case 39:
    this.interestRateSource = obj.interestRateSource;
    break;
   case 40:
    this.interestSpread = obj.interestSpread;
    break;
   case 41:
    this.lastAccountAppraisalDate = obj.lastAccountAppraisalDate;
    break;
   case 42:
    this.lastInterestAppliedDate = obj.lastInterestAppliedDate;
    break;
   case 43:
    this.lastInterestReviewDate = obj.lastInterestReviewDate;
    break;
   case 44:
    this.lastLockedDate = obj.lastLockedDate;
    break;
   case 45:
    this.lastModifiedDate = obj.lastModifiedDate;
    break;
   case 46:
    this.lastSetToArrearsDate = obj.lastSetToArrearsDate;
    break;
   case 47:
    this.lastTaxRateReviewDate = obj.lastTaxRateReviewDate;
    break;
   case 48:
    this.lineOfCreditKey = obj.lineOfCreditKey;
    break;
   case 49:
    // BigDecimal is immutable, so sharing the reference between the two instances is harmless.
    this.loanAmount = obj.loanAmount;
    break;
   case 50:
    this.loanGroup = obj.loanGroup;
    break;
   case 51:
    this.loanName = obj.loanName;
    break;
   case 52:
    this.loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
    break;
   case 53:
    this.lockedOperations = obj.lockedOperations;
    break;
   case 54:
    this.migrationEvent = obj.migrationEvent;
    break;
   case 55:
    this.notes = obj.notes;
    break;
   case 56:
    this.paymentMethod = obj.paymentMethod;
    break;
   case 57:
    this.penaltyBalance = obj.penaltyBalance;
    break;
   case 58:
    this.penaltyDue = obj.penaltyDue;
    break;
   case 59:
    this.penaltyPaid = obj.penaltyPaid;
    break;
   case 60:
    this.penaltyRate = obj.penaltyRate;
    break;
   case 61:
    this.periodicPayment = obj.periodicPayment;
    break;
   case 62:
    this.principalBalance = obj.principalBalance;
    break;
   case 63:
    this.principalDue = obj.principalDue;
    break;
   case 64:
    this.principalPaid = obj.principalPaid;
    break;
   case 65:
    this.principalPaymentSettings = obj.principalPaymentSettings;
    break;
   case 66:
    this.principalRepaymentInterval = obj.principalRepaymentInterval;
    break;
   case 67:
    this.productTypeKey = obj.productTypeKey;
    break;
   case 68:
    this.repaymentInstallments = obj.repaymentInstallments;
    break;
   case 69:
    this.repaymentPeriodCount = obj.repaymentPeriodCount;
    break;
   case 70:
    this.repaymentPeriodUnit = obj.repaymentPeriodUnit;
    break;
   case 71:
    this.repaymentScheduleMethod = obj.repaymentScheduleMethod;
    break;
   case 72:
    this.rescheduledAccountKey = obj.rescheduledAccountKey;
    break;
   case 73:
    this.scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
    break;
   case 74:
    this.shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
    break;
   case 75:
    this.taxRate = obj.taxRate;
    break;
   case 76:
    // The tranche list itself is shared, not copied element by element. Adding to or removing from
    // it through either instance changes what both see.
    this.tranches = obj.tranches;
    break;
   default:
    // Same out-of-range rule as dnProvideField. When called from dnCopyFields, fields already
    // copied for the other indices stay copied.
    throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
  }
 }

    // Entry point the state manager uses to copy a set of fields from another managed LoanAccount
    // into this one. The checks run in a fixed order: this instance must be managed, the index
    // array must be present, the source must be a LoanAccount, and both must share one state
    // manager. Only after all four pass is anything copied.
    public void dnCopyFields(Object obj, int[] indices) {
  // Tested first, so an unmanaged target fails even if the other arguments are also bad.
  if (this.dnStateManager == null) {
   throw new IllegalStateException("state manager is null");
  } else if (indices == null) {
   // A null index array raises IllegalStateException here, not IllegalArgumentException, so
   // callers catching one type will not see the other.
   throw new IllegalStateException("fieldNumbers is null");
  } else if (!(obj instanceof LoanAccount)) {
   // This check also rejects a null obj, because instanceof is false for null.
   throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanAccount");
  } else {
   LoanAccount other = (LoanAccount)obj;
   // Copying is only allowed between instances bound to the same manager object, compared by
   // identity. Two different managers, or a managed target with an unmanaged source, are rejected.
   if (this.dnStateManager != other.dnStateManager) {
    throw new IllegalArgumentException("state managers do not match");
   } else {
    // Starts from the last index. With indices {2, 49}, loanAmount (49) is copied first and then
    // accountState (2).
    int i = indices.length - 1;
    // An empty array gives i = -1, so the loop body never runs and nothing is copied. A duplicated
    // index simply copies the same field twice with the same result.
    if (i >= 0) {
     do {
      // An invalid number stops the loop with an exception. Because the walk runs from the end of
      // the array, the fields listed after the bad number have already been copied, while the ones
      // listed before it have not.
      this.dnCopyField(other, indices[i]);
      --i;
     } while(i >= 0);
    }

   }
  }
 }

}
