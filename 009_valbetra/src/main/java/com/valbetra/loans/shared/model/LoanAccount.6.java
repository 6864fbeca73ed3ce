/*
 * Declares a persistent loan account whose fields are read and written through static per-field
 * accessors rather than directly. Each accessor picks one of two paths: it touches the Java field
 * itself when no state manager is attached, or it hands the field's index and current value to the
 * attached StateManager, which may load or record the value. Field indexes come from the
 * alphabetical name table, so accountHolderKey is 0 and assignedBranchKey is 8. A detached copy
 * carries two BitSets in jdoDetachedState: getters check slot 2 before reading, and setters mark
 * slot 3 after writing.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.StateManager;

/**
 * Holds information on loan accounts
 */
@FetchGroups({@FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
     @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
     @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {})})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable, javax.jdo.spi.PersistenceCapable {

    /**
     *  the encoded key of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;
    /**
     *  the discriminator for the account holder ID field (which is the one that references the account holder) using enum format:
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // Unlike the fields around it, this date has no initializer, so it stays null until assigned.
    // In the alphabetical field order it is index 7, the number its accessors pass to the state
    // manager.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    /**
     * Encoded key of the activation transaction
     */
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;
    /**
     * the state of this Loan account
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;
    /**
     * the sub state of this Loan account
     */
    @Persistent
    private AccountState accountSubState = null;
    /**
     * the encoded key of the branch this account is assigned to
     */
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @javax.jdo.annotations.Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;
    /**
     * the total owner-charged interest due on this account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;
    /**
     * the total owner-charged penalty due on this account
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;
  // Transient, so Java serialization never writes it. A deserialized copy starts with a null state
  // manager, and every accessor below then reads and writes the plain field.
  protected transient StateManager jdoStateManager;
  // A value of 0 sends both getters and setters straight to the field. The checks differ: getters
  // also bypass the state manager when it is negative, while setters bypass it only at exactly 0.
  // A negative value therefore gives direct reads but managed writes. Being transient, it comes
  // back as 0 after deserialization.
  protected transient byte jdoFlags;
  // Not transient, so it survives serialization together with the field values. Slot 2 must hold a
  // BitSet of fields that getters may read while detached, and slot 3 a BitSet that setters fill
  // with fields changed while detached. The accessors cast both slots without a null check.
  protected Object[] jdoDetachedState;

  // Order matters: a field's position in this array is the index the accessors pass to the state
  // manager. The names are sorted alphabetically, not by declaration order, which is why
  // accountState is 2 and approvedDate is 7. Adding or renaming a field shifts the later indexes,
  // so every hardcoded number in the accessors would have to shift too.
  private static final String[] __jdoFieldNamesInit() {
    return new String[] {"accountHolderKey", "accountHolderType", "accountState", "accountSubState", "accruedInterest", "accruedPenalty", "activationTransactionKey", "approvedDate", "assignedBranchKey", "assignedCentreKey", "assignedUserKey", "closedDate", "creationDate", "disbursementDate", "encodedKey", "expectedDisbursementDate", "feesBalance", "feesDue", "feesPaid", "firstRepaymentDate", "fixedDaysOfMonth", "funds", "gracePeriod", "gracePeriodType", "guarantees", "hasCustomSchedule", "id", "interestApplicationMethod", "interestBalance", "interestCalculationMethod", "interestChargeFrequency", "interestDue", "interestPaid", "interestRate", "interestRateReviewCount", "interestRateReviewUnit", "interestRateSource", "interestSpread", "investorInterestSpread", "lastAccountAppraisalDate", "lastInterestAppliedDate", "lastInterestReviewDate", "lastLockedDate", "lastModifiedDate", "lastSetToArrearsDate", "lastTaxRateReviewDate", "lineOfCreditKey", "loanAmount", "loanGroup", "loanName", "loanPenaltyCalculationMethod", "lockedOperations", "migrationEvent", "notes", "paymentMethod", "penaltyBalance", "penaltyDue", "penaltyPaid", "penaltyRate", "periodicPayment", "principalBalance", "principalDue", "principalPaid", "principalRepaymentInterval", "productTypeKey", "repaymentInstallments", "repaymentPeriodCount", "repaymentPeriodUnit", "repaymentScheduleMethod", "rescheduledAccountKey", "scheduleDueDatesMethod", "shortMonthHandlingMethod", "taxRate", "tranches"};
  }

  // Lines up position by position with the name table, for example index 1 is AccountHolderType
  // and indexes 4 and 5 are BigDecimal. Each class is resolved through ___jdo$loadClass, so a type
  // missing from the classpath fails with NoClassDefFoundError while the table is built.
  private static final Class[] __jdoFieldTypesInit() {
    return new Class[] {___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"), ___jdo$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___jdo$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.ArrayList"), ___jdo$loadClass("java.util.List"), ___jdo$loadClass("java.lang.Integer"), ___jdo$loadClass("com.valbetra.loans.shared.model.GracePeriodType"), ___jdo$loadClass("java.util.ArrayList"), Boolean.TYPE, ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"), ___jdo$loadClass("com.valbetra.loans.shared.model.LoanAccount$InterestChargeFrequency"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.lang.Integer"), ___jdo$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"), ___jdo$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.util.Date"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("com.valbetra.loans.shared.model.LoanGroup"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"), ___jdo$loadClass("java.util.List"), ___jdo$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.loans.shared.model.PaymentMethod"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.lang.Integer"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("java.lang.Integer"), ___jdo$loadClass("java.lang.Integer"), ___jdo$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"), ___jdo$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"), ___jdo$loadClass("java.lang.String"), ___jdo$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"), ___jdo$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"), ___jdo$loadClass("java.math.BigDecimal"), ___jdo$loadClass("java.util.ArrayList")};
  }

  // Holds one byte per entry, read position by position in step with the name and type tables.
  // Keep the positions in line with the name table when fields are added or removed.
  private static final byte[] __jdoFieldFlagsInit() {
    return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 10, 21,
            21, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26,
            21, 21, 5, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21};
  }

  // Returns 0 because no persistent superclass contributes fields, so a field's number in this
  // class is also its absolute index, starting at 0.
  protected static int __jdoGetInheritedFieldCount() {
    return 0;
  }

  // Matches the length of the name table, 74 entries from accountHolderKey to tranches. It must
  // change whenever a managed field is added or removed.
  protected static int jdoGetManagedFieldCount() {
    return 74;
  }

  // Returns null, which goes with the inherited field count of 0: this class is the root of its
  // persistent hierarchy.
  private static Class __jdoPersistenceCapableSuperclassInit() {
    return null;
  }

  // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError and keeps the
  // original message. This lets the type table be built inside an expression with no try block. A
  // bad class name is fatal rather than something a caller can recover from.
  public static Class ___jdo$loadClass(String name) {
    try {
      return java.lang.Class.forName(name);
    } catch (ClassNotFoundException e1) {
      throw new NoClassDefFoundError(e1.getMessage());
    }
  }

  // Calls Object.clone, which copies every field shallowly, then clears the flags and state
  // manager. The copy is not tied to the original's state manager, and its accessors take the
  // direct-field path. The jdoDetachedState array reference is copied as is.
  private Object jdoSuperClone() throws CloneNotSupportedException {
    LoanAccount o = (LoanAccount) super.clone();
    o.jdoFlags = 0;
    o.jdoStateManager = null;
    return o;
  }

  // jdoPreSerialize runs before defaultWriteObject, so anything it does to the fields is finished
  // before they are written. The transient jdoStateManager and jdoFlags are skipped by the default
  // writing.
  private void writeObject(ObjectOutputStream o) throws IOException {
    jdoPreSerialize();
    o.defaultWriteObject();
  }

  // Reads directly when the object is unmanaged, when the flags are 0 or below, or when the state
  // manager reports index 0 as loaded. Otherwise getStringField may supply a value other than the
  // one held in the field. On a detached copy, the direct path throws
  // JDODetachedFieldAccessException unless bit 0 of the slot-2 BitSet is set.
  private static String jdoGetaccountHolderKey(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 0)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(0)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accountHolderKey;
    }
    return objPC.jdoStateManager.getStringField(objPC, 0, objPC.accountHolderKey);
  }

  // When there is no state manager or the flags are 0, the value is stored directly. A detached
  // object also sets bit 0 in the slot-3 BitSet, which records the field as changed. Otherwise
  // setStringField gets both the old and new value, so the state manager can compare them or track
  // the change.
  private static void jdoSetaccountHolderKey(LoanAccount objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accountHolderKey = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(0);
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, 0, objPC.accountHolderKey, val);
  }

  // Same two-path read as the other getters, using index 1. The managed path goes through the
  // generic getObjectField because the enum is not a String, so its Object result is cast back to
  // AccountHolderType.
  private static AccountHolderType jdoGetaccountHolderType(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 1)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(1)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accountHolderType;
    }
    return (AccountHolderType)objPC.jdoStateManager.getObjectField(objPC, 1, objPC.accountHolderType);
  }

  // Because of the EXCEPTION null-value rule on this field, a null stored here reaches the
  // datastore only as an error when the object is persisted. The setter itself accepts null on
  // both paths.
  private static void jdoSetaccountHolderType(LoanAccount objPC, AccountHolderType val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accountHolderType = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(1);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 1, objPC.accountHolderType, val);
  }

  // Index 2 guards the account state. A freshly constructed, unmanaged account returns its
  // initializer value PENDING_APPROVAL here without consulting any state manager.
  private static AccountState jdoGetaccountState(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 2)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(2)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accountState;
    }
    return (AccountState)objPC.jdoStateManager.getObjectField(objPC, 2, objPC.accountState);
  }

  // On a detached copy, changing the state from PENDING_APPROVAL to another value sets bit 2 in
  // the slot-3 BitSet. That bit marks the field as changed while the object was detached.
  private static void jdoSetaccountState(LoanAccount objPC, AccountState val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accountState = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(2);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 2, objPC.accountState, val);
  }

  // The sub state starts as null and uses index 3. On the direct path, null is returned as is. On
  // the managed path, whatever getObjectField returns is cast to AccountState.
  private static AccountState jdoGetaccountSubState(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 3)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(3)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accountSubState;
    }
    return (AccountState)objPC.jdoStateManager.getObjectField(objPC, 3, objPC.accountSubState);
  }

  // Stores the sub state, which may be null, under index 3. The managed path passes the previous
  // sub state as the old value.
  private static void jdoSetaccountSubState(LoanAccount objPC, AccountState val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accountSubState = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(3);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 3, objPC.accountSubState, val);
  }

  // A new account reports BigDecimal.ZERO here until something is written. On a detached copy,
  // reading it throws unless bit 4 was set in the slot-2 BitSet when the object was detached.
  private static BigDecimal jdoGetaccruedInterest(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 4)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(4)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accruedInterest;
    }
    return (BigDecimal)objPC.jdoStateManager.getObjectField(objPC, 4, objPC.accruedInterest);
  }

  // BigDecimal is not one of the primitive or String field kinds, so the managed path uses
  // setObjectField with index 4, like the enum and Date fields.
  private static void jdoSetaccruedInterest(LoanAccount objPC, BigDecimal val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accruedInterest = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(4);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 4, objPC.accruedInterest, val);
  }

  // Index 5 follows accruedInterest at 4 because the name table is alphabetical. Otherwise it
  // reads like accruedInterest, starting at BigDecimal.ZERO.
  private static BigDecimal jdoGetaccruedPenalty(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 5)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(5)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.accruedPenalty;
    }
    return (BigDecimal)objPC.jdoStateManager.getObjectField(objPC, 5, objPC.accruedPenalty);
  }

  // Writes the accrued penalty at index 5. A detached write sets bit 5 in the slot-3 BitSet.
  private static void jdoSetaccruedPenalty(LoanAccount objPC, BigDecimal val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.accruedPenalty = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(5);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 5, objPC.accruedPenalty, val);
  }

  // Returns null on a new account. The managed path uses getStringField at index 6 because the key
  // is held as a String, not as a reference to the transaction object.
  private static String jdoGetactivationTransactionKey(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 6)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(6)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.activationTransactionKey;
    }
    return objPC.jdoStateManager.getStringField(objPC, 6, objPC.activationTransactionKey);
  }

  // Only the key String is stored here, under index 6. The foreign key on this column sets it to
  // null when the referenced transaction row is deleted, and that change arrives outside this
  // setter.
  private static void jdoSetactivationTransactionKey(LoanAccount objPC, String val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.activationTransactionKey = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(6);
      return;
    }
    objPC.jdoStateManager.setStringField(objPC, 6, objPC.activationTransactionKey, val);
  }

  // Returns the Date object held in the field itself, not a copy, on the direct path. A caller
  // that mutates it changes this account's date without going through the setter, so no slot-3 bit
  // is set.
  private static Date jdoGetapprovedDate(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 7)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(7)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.approvedDate;
    }
    return (Date)objPC.jdoStateManager.getObjectField(objPC, 7, objPC.approvedDate);
  }

  // Index 7 is the highest shown, matching approvedDate's eighth place in the name table. The
  // managed path uses setObjectField because Date is an object type.
  private static void jdoSetapprovedDate(LoanAccount objPC, Date val) {
    if (objPC.jdoFlags == 0 || objPC.jdoStateManager == null) {
      objPC.approvedDate = val;
      if (objPC.jdoIsDetached()) ((BitSet)objPC.jdoDetachedState[3]).set(7);
      return;
    }
    objPC.jdoStateManager.setObjectField(objPC, 7, objPC.approvedDate, val);
  }

  // The last shown accessor, at index 8, using getStringField on the managed path. On a detached
  // copy, the branch key can be read only if bit 8 was set in the slot-2 BitSet at detach time,
  // even though its value defaults to null.
  private static String jdoGetassignedBranchKey(LoanAccount objPC) {
    if (objPC.jdoFlags <= 0 || objPC.jdoStateManager == null || objPC.jdoStateManager.isLoaded(objPC, 8)) {
      if (objPC.jdoIsDetached() && !((BitSet)objPC.jdoDetachedState[2]).get(8)) throw new JDODetachedFieldAccessException("You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return objPC.assignedBranchKey;
    }
    return objPC.jdoStateManager.getStringField(objPC, 8, objPC.assignedBranchKey);
  }

}
