/*
 * Maps a loan account to a database table through JDO annotations, and adds the state-manager
 * protocol the persistence runtime uses to read, write and track the account's fields. Three
 * fields hold the shared state: jdoStateManager, jdoFlags and jdoDetachedState. A non-null state
 * manager means the instance is managed. No manager but a detached-state array means it is a
 * detached copy. Neither means it is a plain transient object. Most query methods ask the state
 * manager when one is present, fall back to jdoDetachedState when detached, and otherwise return a
 * fixed null or false. jdoReplaceField and jdoReplaceDetachedState need a state manager attached
 * first, through jdoReplaceStateManager or jdoNewInstance, and throw IllegalStateException without
 * one.
 */
package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.PersistenceManager;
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
import javax.jdo.identity.StringIdentity;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.JDOImplHelper;
import javax.jdo.spi.StateManager;

/**
 * Loading with "full_fetch_group" brings in both the guarantees and funds collections, because
 * that group only names the other two groups. Using "guarantees" or "funds" alone loads just that
 * collection, so callers can skip collections they don't need.
 */
@FetchGroups({@FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
        @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"})})
@PersistenceCapable(detachable = "true")
public class LoanAccount
        implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable, javax.jdo.spi.PersistenceCapable {

    /**
     * The primary key of the account
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The unique id of the account
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    /**
     * The key of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * The type of the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // The DataNucleus extension stops this Date from being treated as a second-class object, so it
    // isn't swapped for a change-tracking wrapper. A change is therefore seen only when a new Date
    // is assigned, not when the held instance is mutated in place, for example with setTime. Every
    // date field here uses the same setting.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // Holds the actual disbursement date, which is separate from expectedDisbursementDate. Only
    // the expected date carries @CaptureChanges, so changes to this field are not recorded through
    // that annotation.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date disbursementDate;

    /**
     * Transaction log entry key.
     */
    @ForeignKey(
            name="LOANTACCOUNT_FK7",
            deleteAction=ForeignKeyAction.NULL,
            table="LOANTRANSACTION",
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    /** The first Repayment date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;

    /** The expected disbursement date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    /**
     * The date when this account was last set into arrears
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    /**
     * The closed date
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * The loan state
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * The sub-state of the account.
     */
    @Persistent
    private AccountState accountSubState = null;
    
    /**
     * The key of the rescheduled loan account
     */
    @ForeignKey(
            name="LOANTACCOUNT_FK4",
            deleteAction=ForeignKeyAction.NULL,
            table="LOANACCOUNT",
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    /**
     * The type of the loan product for this account
     */
    @ForeignKey(
            name="LOANTACCOUNT_FK3",
            deleteAction=ForeignKeyAction.NULL,
            table="LOANPRODUCT",
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // Unlike the other foreign keys here, which use ForeignKeyAction.NULL to clear the column when
    // the referenced row is deleted, this one uses RESTRICT. The database then refuses to delete a
    // line of credit while any loan account still references it.
    @ForeignKey(
            name="LOANACCOUNT_FK8",
            deleteAction=ForeignKeyAction.RESTRICT,
            table="LINEOFCREDIT",
            columns=@Column(name="ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;
    

    /**
     * The name of the loan account.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    /**
     * The loan amount.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    /**
     * The periodical repayment amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    /**
     * The tranches of the loan account
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(
            field = FieldChangeName.LOAN_TRANCES,
            logFieldsValuesOnCreate = true)
    private java.util.ArrayList<LoanTranche> tranches = null;

    /**
     * The principal due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    /**
     * The amount of the principal already paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    /**
     * The current principal balance for the loan account.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    /**
     * Flag to indicate that the account has a custom schedule.
     */
    @Persistent
    private boolean hasCustomSchedule = false;

    // Transient, so it is never serialized. A deserialized copy arrives with no state manager, and
    // together with a non-null jdoDetachedState that makes jdoIsDetached return true.
    protected transient StateManager jdoStateManager;

    // Set to 1 when a state manager is first adopted in jdoReplaceStateManager or jdoNewInstance.
    // After that, only the state manager changes it, through jdoReplaceFlags.
    protected transient byte jdoFlags;

    // Not transient, so it travels with serialization. Slot 0 holds the object id, slot 1 the
    // version, slot 2 a BitSet of loaded fields and slot 3 a BitSet of modified fields.
    protected Object[] jdoDetachedState;

    // Searched by name in jdoMakeDirty. The position of a name in this array, plus
    // jdoInheritedFieldCount, gives its bit in the detached-state BitSets.
    private static final String[] jdoFieldNames = __jdoFieldNamesInit();

    // Offset added to a local field position so the bits in jdoDetachedState line up with the
    // absolute field numbering.
    private static final int jdoInheritedFieldCount;

    // Managed instances get their id from the state manager, and detached copies read it from slot
    // 0. A transient instance that was never managed returns null.
    public final Object jdoGetObjectId() {
      if (jdoStateManager != null)
        return jdoStateManager.getObjectId(this);
      else if (!jdoIsDetached())
        return null;
      else
        return jdoDetachedState[0];
    }

    // Uses the same three-way choice as jdoGetObjectId, but reads slot 1 for detached copies.
    public final Object jdoGetVersion() {
      if (jdoStateManager != null)
        return jdoStateManager.getVersion(this);
      else if (!jdoIsDetached())
        return null;
      else
        return jdoDetachedState[1];
    }

    // Lets the state manager prepare the instance before it is written out. When there is no state
    // manager, nothing happens.
    protected final void jdoPreSerialize() {
      if (jdoStateManager != null)
        jdoStateManager.preSerialize(this);
    }

    // Returns null for transient and detached instances alike, so a null result doesn't tell those
    // two states apart.
    public final PersistenceManager jdoGetPersistenceManager() {
      if (jdoStateManager != null) {
        return jdoStateManager.getPersistenceManager(this);
      }
      return null;
    }

    // Returns null whenever no state manager is attached.
    public final Object jdoGetTransactionalObjectId() {
      return jdoStateManager != null ? jdoStateManager.getTransactionalObjectId(this) : null;
    }

    // Without a state manager the instance is reported as not deleted, even if it is a detached
    // copy.
    public final boolean jdoIsDeleted() {
      if (jdoStateManager != null)
        return jdoStateManager.isDeleted(this);
      else
        return false;
    }

    // For a detached copy, BitSet.length() is greater than zero exactly when at least one bit is
    // set. So the copy counts as dirty once any field has been marked modified.
    public final boolean jdoIsDirty() {
      if (jdoStateManager != null)
        return jdoStateManager.isDirty(this);
      else if (!jdoIsDetached())
        return false;
      else {
        // detached state slot 3 holds the modified fields
        return ((BitSet) jdoDetachedState[3]).length() > 0;
      }
    }

    // Always returns false without a state manager, so a detached copy is never reported as new.
    public final boolean jdoIsNew() {
      if (jdoStateManager != null)
        return jdoStateManager.isNew(this);
      else
        return false;
    }

    // A detached copy reports false here even though it was loaded from the store, because the
    // answer comes only from the state manager.
    public final boolean jdoIsPersistent() {
      if (jdoStateManager != null)
        return jdoStateManager.isPersistent(this);
      else
        return false;
    }

    // Returns false when unmanaged, including for detached copies.
    public final boolean jdoIsTransactional() {
      if (jdoStateManager != null)
        return jdoStateManager.isTransactional(this);
      else
        return false;
    }

    // Both paths can run for one call. A managed instance is told through its state manager and
    // then returns, because jdoIsDetached is false when a manager exists. A detached copy instead
    // records the change in its own modified BitSet.
    public void jdoMakeDirty(String fieldName) {
      if (jdoStateManager != null) {
        jdoStateManager.makeDirty(this, fieldName);
      }
      // A null name on a detached copy is ignored rather than rejected.
      if (!jdoIsDetached() || fieldName == null) {
        return;
      }
      String fldName;
      // Keeps only the part after the last dot. For example,
      // "com.valbetra.loans.shared.model.LoanAccount.loanName" is reduced to "loanName" before the
      // lookup.
      if (fieldName.indexOf('.') >= 0) {
        // we use the last name to do the check as jdo allows for a
        // composed name
        fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
      } else {
        fldName = fieldName;
      }
      // A linear search over the field names. If the name matches no field, the loop ends without
      // marking anything and without an error.
      for (int i = 0; i < jdoFieldNames.length; i++) {
        if (jdoFieldNames[i].equals(fldName)) {
          // slot 2 holds the loaded fields, slot 3 the modified ones
          if (((BitSet) jdoDetachedState[2]).get(i + jdoInheritedFieldCount)) {
            ((BitSet) jdoDetachedState[3]).set(i + jdoInheritedFieldCount);
          } else {
            // Marking a field that was not loaded when the copy was detached fails here, instead
            // of recording a change to a value the copy never held.
            throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been "
                    + "detached. Please detach it first before performing this operation");
          }
          // Stops at the first match. Each name occurs once in jdoFieldNames, so continuing would
          // find nothing more.
          break; // get out of loop now we've found it;
        }
      }
    }

    // Builds the identity from the current encodedKey. If the key has not been generated yet, the
    // identity is built from a null key.
    public Object jdoNewObjectIdInstance() {
      Object id = new StringIdentity(getClass(), encodedKey);
      return id;
    }

    // A null key is rejected with IllegalArgumentException. A String key such as "8a8e8f" becomes
    // a StringIdentity for this class.
    public Object jdoNewObjectIdInstance(Object key) {
      Object id;
      if (key == null) {
        throw new IllegalArgumentException("key is null");
      }
      if (!(key instanceof String)) {
        id = new StringIdentity(getClass(), (String) key);
        return id;
      } else {
        id = new StringIdentity(getClass(), (String) key);
        return id;
      }
    }

    // Walks the indices from last to first. For example, {3, 7} calls jdoProvideField(7) and then
    // jdoProvideField(3). An empty array makes no calls.
    public final void jdoProvideFields(int[] fieldIndices) {
      if (fieldIndices == null) throw new IllegalArgumentException("argment is null");
      int i = fieldIndices.length - 1;
      if (i >= 0) {
        do
          jdoProvideField(fieldIndices[i]);
        while (--i >= 0);
      }
    }

    // Unlike jdoProvideFields, this walks the indices in ascending array order. An empty array
    // makes no calls, and a null array throws IllegalArgumentException.
    public final void jdoReplaceFields(int[] fieldIndices) {
      if (fieldIndices == null) throw new IllegalArgumentException("argument is null");
      int i = 0;
      for (int cnt = fieldIndices.length; i < cnt; i++) {
        jdoReplaceField(fieldIndices[i]);
      }
    }

    // Does nothing when unmanaged, so jdoFlags keeps its last value.
    public final void jdoReplaceFlags() {
      if (jdoStateManager != null)
        this.jdoFlags = jdoStateManager.replacingFlags(this);
    }

    // Synchronized so that two threads can't attach different managers at the same time. When a
    // manager already exists, it decides what replaces it, which may be the new one, itself, or
    // null to release the instance.
    public final synchronized void jdoReplaceStateManager(javax.jdo.spi.StateManager sm) {
      if (jdoStateManager != null)
        this.jdoStateManager = jdoStateManager.replacingStateManager(this, sm);
      else {
        // A first-time manager must pass JDOImplHelper's authorization check, and only then is it
        // adopted and jdoFlags set to 1.
        JDOImplHelper.checkAuthorizedStateManager(sm);
        this.jdoStateManager = sm;
        this.jdoFlags = 1;
      }
    }

    // The state manager supplies the new array from the current one. This is how the four-slot
    // detached state is filled in or cleared, and it must not be called on an unmanaged instance.
    public final synchronized void jdoReplaceDetachedState() {
      if (jdoStateManager != null) {
        this.jdoDetachedState = jdoStateManager.replacingDetachedState(this, this.jdoDetachedState);
      } else
        throw new IllegalStateException("state manager is null");
    }

    // A managed instance is never detached, even if a stale jdoDetachedState array remains. Only
    // the combination of no manager and a non-null array counts.
    public boolean jdoIsDetached() {
      if (jdoStateManager == null && jdoDetachedState != null)
        return true;
      else
        return false;

    }

    // Builds a fresh instance already bound to sm, setting the field directly instead of calling
    // jdoReplaceStateManager, so the authorization check there is not applied.
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm) {
      LoanAccount result = new LoanAccount();
      result.jdoFlags = 1;
      result.jdoStateManager = sm;
      return result;
    }

    // Same as the one-argument form, but the new instance then has oid passed to
    // jdoCopyKeyFieldsFromObjectId.
    public javax.jdo.spi.PersistenceCapable jdoNewInstance(javax.jdo.spi.StateManager sm, Object oid) {
      LoanAccount result = new LoanAccount();
      result.jdoFlags = 1;
      result.jdoStateManager = sm;
      result.jdoCopyKeyFieldsFromObjectId(oid);
      return result;
    }

    // The state manager supplies a value for one field by absolute index, using
    // replacingStringField, replacingBooleanField or replacingObjectField to match the field's
    // Java type. Object values are cast to the field type, so a value of the wrong type fails with
    // ClassCastException.
    public void jdoReplaceField(int index) {
      if (jdoStateManager == null)
        throw new IllegalStateException("state manager is null");
      // Cases follow the alphabetical order of the field names, from 0 for accountHolderKey to 73
      // for tranches. For example, index 47 writes loanAmount and index 25 writes the primitive
      // hasCustomSchedule.
      switch (index) {
          case 0:
              this.accountHolderKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 1:
              this.accountHolderType = (AccountHolderType) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 2:
              this.accountState = (AccountState) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 3:
              this.accountSubState = (AccountState) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 4:
              this.accruedInterest = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 5:
              this.accruedPenalty = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 6:
              this.activationTransactionKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 7:
              this.approvedDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 8:
              this.assignedBranchKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 9:
              this.assignedCentreKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 10:
              this.assignedUserKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 11:
              this.closedDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 12:
              this.creationDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 13:
              this.disbursementDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 14:
              this.encodedKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 15:
              this.expectedDisbursementDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 16:
              this.feesBalance = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 17:
              this.feesDue = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 18:
              this.feesPaid = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 19:
              this.firstRepaymentDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 20:
              this.fixedDaysOfMonth = (ArrayList) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 21:
              this.funds = (List) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 22:
              this.gracePeriod = (Integer) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 23:
              this.gracePeriodType = (GracePeriodType) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 24:
              this.guarantees = (ArrayList) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 25:
              this.hasCustomSchedule = jdoStateManager.replacingBooleanField(this, index);
      
              break;
          case 26:
              this.id = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 27:
              this.interestApplicationMethod = (InterestApplicationMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 28:
              this.interestBalance = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 29:
              this.interestCalculationMethod = (InterestCalculationMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 30:
              this.interestChargeFrequency = (InterestChargeFrequency) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 31:
              this.interestDue = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 32:
              this.interestPaid = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 33:
              this.interestRate = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 34:
              this.interestRateReviewCount = (Integer) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 35:
              this.interestRateReviewUnit = (InterestRateReviewUnit) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 36:
              this.interestRateSource = (InterestRateSource) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 37:
              this.interestSpread = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 38:
              this.investorInterestSpread = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 39:
              this.lastAccountAppraisalDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 40:
              this.lastInterestAppliedDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 41:
              this.lastInterestReviewDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 42:
              this.lastLockedDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 43:
              this.lastModifiedDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 44:
              this.lastSetToArrearsDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 45:
              this.lastTaxRateReviewDate = (Date) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 46:
              this.lineOfCreditKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 47:
              this.loanAmount = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 48:
              this.loanGroup = (LoanGroup) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 49:
              this.loanName = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 50:
              this.loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 51:
              this.lockedOperations = (List) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 52:
              this.migrationEvent = (DataMigrationEvent) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 53:
              this.notes = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 54:
              this.paymentMethod = (PaymentMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 55:
              this.penaltyBalance = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 56:
              this.penaltyDue = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 57:
              this.penaltyPaid = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 58:
              this.penaltyRate = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 59:
              this.periodicPayment = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 60:
              this.principalBalance = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 61:
              this.principalDue = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 62:
              this.principalPaid = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 63:
              this.principalRepaymentInterval = (Integer) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 64:
              this.productTypeKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 65:
              this.repaymentInstallments = (Integer) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 66:
              this.repaymentPeriodCount = (Integer) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 67:
              this.repaymentPeriodUnit = (RepaymentPeriodUnit) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 68:
              this.repaymentScheduleMethod = (RepaymentScheduleMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 69:
              this.rescheduledAccountKey = jdoStateManager.replacingStringField(this, index);
      
              break;
          case 70:
              this.scheduleDueDatesMethod = (ScheduleDueDatesMethod) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 71:
              this.shortMonthHandlingMethod = (ShortMonthHandlingMethod) jdoStateManager.replacingObjectField(
                      this, index);
      
              break;
          case 72:
              this.taxRate = (BigDecimal) jdoStateManager.replacingObjectField(this, index);
      
              break;
          case 73:
              this.tranches = (ArrayList) jdoStateManager.replacingObjectField(this, index);
      
              break;
          // Any index outside 0 to 73, such as 74 or -1, is rejected here rather than being
          // silently ignored.
          default:
              throw new IllegalArgumentException("out of field index :" + index);
      }

    }

}
