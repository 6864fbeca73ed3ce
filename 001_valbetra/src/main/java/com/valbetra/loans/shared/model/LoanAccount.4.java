/*
 * Models a loan account as a DataNucleus JDO entity and implements the Persistable and Detachable
 * contracts that let the persistence layer read and write it. The account's identity is a StringId
 * that wraps encodedKey. While a StateManager is attached, every identity, version and lifecycle
 * query is forwarded to it, and the manager loads field values through dnReplaceFields and
 * dnReplaceField, addressing each field by number. Once an instance is detached, meaning it has no
 * manager but does have a dnDetachedState array, the same queries are answered from that array.
 * The fetch groups declared on the class decide when the guarantees, funds and migrationEvent
 * members are loaded together.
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

import javax.jdo.JDOFatalInternalException;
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
 * The following class defines the LoanAccount entity.
 *
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({@FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
        @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {}),
        @FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"}, members = @Persistent(name = "migrationEvent"))})
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    /**
     * Generated ID, the unique identifier of the account
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String     encodedKey;

    /** UI facing ID for the loan account */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String               id                                       = "";

    /**
     * The key of the account holder
     */
    
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String               accountHolderKey;

    /** The type of the account holder */
    
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType    accountHolderType;

    /**
     * The state of the account
     */
    
    @Persistent
    private AccountState         accountState                             = AccountState.PENDING_APPROVAL;

    /** The account sub state */
    
    @Persistent
    private AccountState         accountSubState                          = null;

    /** the loan amount */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal           loanAmount                               = new BigDecimal(0);

    // Stored with the same precision and scale as loanAmount and starts at zero. Changes are
    // captured under the PERIODIC_PAYMENT name.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal           periodicPayment                          = new BigDecimal(0);

    /** The tranches of the loan, removed together with the account */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche>    tranches                                 = null;

    /** The date when this account was approved. */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 approvedDate;

    /** the creation date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 creationDate;

    /** the last modified date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 lastModifiedDate;

    /**
     * the reference (encoded key) of the activation transaction
     */
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String               activationTransactionKey                 = null;

    /** the date of the last time this account was set to arrears */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 lastSetToArrearsDate                     = null;

    /** the date the account was closed */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 closedDate                               = null;

    /** the date the account was last locked */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 lastLockedDate                           = null;

    /**
     * the date of the last account appraisal
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date                 lastAccountAppraisalDate                 = null;

    /**
     * the key/ENCODEDKEY of the account that was rescheduled/refinanced to create this new account
     */
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String               rescheduledAccountKey                    = null;

    /** this links to the LoanProduct this account is based upon */
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String               productTypeKey;

    /** this links to the LineOfCredit this account might belong to */
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String               lineOfCreditKey                          = null;

    /** the name of the loan */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String               loanName;

    // This field and the seven amounts after it (fees, interest and principal due, paid or
    // balance) all start at zero with precision 50 and scale 10, so arithmetic on a new object
    // never meets null.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);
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
    private BigDecimal principalDue = new BigDecimal(0);
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    // A primitive boolean, so dnReplaceField reads it with replacingBooleanField (case 26) instead
    // of casting an object value.
    @Persistent
    private boolean hasCustomSchedule = false;

    // Transient, so a serialized copy arrives with no manager. It then counts as detached only if
    // dnDetachedState came across with it.
    protected transient StateManager dnStateManager;
    // Set to 1 when a manager is first attached or an instance is created for one, and replaced
    // afterwards through dnReplaceFlags.
    protected transient byte dnFlags;
    // Not transient, so the detached data survives serialization. Slot 0 holds the object id and
    // slot 1 the version; slot 2 is a BitSet of fields that were detached, and slot 3 is a BitSet
    // of fields changed while detached.
    protected Object[] dnDetachedState;
    // Field names that dnMakeDirty searches to turn a name into a bit position in the detached
    // BitSets.
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    // offset of this class's fields in the detached state bit sets
    private static final int dnInheritedFieldCount;

	// Passes the key from a StringId to the consumer as field number 17, which dnReplaceField maps
	// to encodedKey. A null consumer throws IllegalArgumentException, and any id that is not a
	// StringId throws ClassCastException.
	public void dnCopyKeyFieldsFromObjectId(
			org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer fc,
			Object obj) {
		if (fc == null) throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
		if (!(obj instanceof org.datanucleus.identity.StringId)) throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
		org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)obj;
		fc.storeStringField(17, o.getKey());
	}


	// Writes the StringId key straight into encodedKey without a manager. A null argument also
	// fails the instanceof test and throws ClassCastException. dnNewInstance with an oid relies on
	// this method.
	protected void dnCopyKeyFieldsFromObjectId(Object obj) {
		if (!(obj instanceof org.datanucleus.identity.StringId)) throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
		org.datanucleus.identity.StringId o = (org.datanucleus.identity.StringId)obj;
		this.encodedKey = o.getKey();
	}


	// With single-field identity the id is a StringId built from encodedKey, so there is nothing
	// to copy into it. Both overloads therefore always throw, and dnNewObjectIdInstance is the way
	// to obtain an id.
	public void dnCopyKeyFieldsToObjectId(Object obj) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}


	// Always throws, for the same reason as the one-argument overload.
	public void dnCopyKeyFieldsToObjectId(
			org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier fs,
			Object obj) {
		throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
	}


	// Asks the manager first. Without one, a detached instance returns the id kept in slot 0 of
	// dnDetachedState, and an unmanaged object that was never detached returns null.
	public final java.lang.Object dnGetObjectId() {
		{
			if (dnStateManager != null)
			return dnStateManager.getObjectId(this);
			if (!dnIsDetached()) return null;
			return dnDetachedState[0];
		}
	}


	// Resolved in the same order as dnGetObjectId, but reads the version from slot 1 of the
	// detached state.
	public final java.lang.Object dnGetVersion() {
		{
			if (dnStateManager != null)
			return dnStateManager.getVersion(this);
			if (!dnIsDetached()) return null;
			return dnDetachedState[1];
		}
	}


	// Gives the attached manager a chance to act before the object is serialized. Without a
	// manager this does nothing.
	protected final void dnPreSerialize() {
		{
			if (dnStateManager != null)
			dnStateManager.preSerialize(this);
		}
	}


	// Null whenever no manager is attached, including for detached instances.
	public final org.datanucleus.enhancement.ExecutionContextReference dnGetExecutionContext() {
		return dnStateManager!=null?dnStateManager.getExecutionContext(this):null;
	}


	// Like dnGetExecutionContext, this returns null without a manager rather than falling back to
	// the detached state.
	public final java.lang.Object dnGetTransactionalObjectId() {
		return dnStateManager!=null?dnStateManager.getTransactionalObjectId(this):null;
	}


	// Without a manager this reports false, even for a detached copy of an account deleted
	// elsewhere.
	public final boolean dnIsDeleted() {
		{
			if (dnStateManager != null)
			return dnStateManager.isDeleted(this);
			return false;
		}
	}


	// For a detached instance, BitSet.length() is the highest set bit plus one, so it is 0 only
	// when no field was marked dirty. One dnMakeDirty call on a detached field is enough to make
	// this true.
	public final boolean dnIsDirty() {
		{
			if (dnStateManager != null)
			return dnStateManager.isDirty(this);
			if (!dnIsDetached()) return false;
			if (((java.util.BitSet)dnDetachedState[3]).length() <= 0) return false;
			return true;
		}
	}


	// An unmanaged or detached object is never reported as new.
	public final boolean dnIsNew() {
		{
			if (dnStateManager != null)
			return dnStateManager.isNew(this);
			return false;
		}
	}


	// Persistence and transactional status exist only through a manager, so both of these methods
	// return false otherwise.
	public final boolean dnIsPersistent() {
		return dnStateManager!=null?dnStateManager.isPersistent(this):false;
	}


	public final boolean dnIsTransactional() {
		return dnStateManager!=null?dnStateManager.isTransactional(this):false;
	}


	// The manager branch and the detached branch never both run, because dnIsDetached requires the
	// manager to be null.
	public void dnMakeDirty(String fieldName) {
		if (dnStateManager != null) 
		dnStateManager.makeDirty(this, fieldName);
		if (dnIsDetached() && fieldName != null) {
			java.lang.String fldName = null;
			// The name may be qualified; "com.valbetra.loans.shared.model.LoanAccount.loanAmount" is
			// reduced to "loanAmount" before the lookup.
			if (fieldName.indexOf('.') >= 0) {
				fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
			} else {
				fldName = fieldName;
			}
			// Linear search over dnFieldNames. If the short name matches none of them, the loop
			// ends and the call does nothing, without an error.
			for (int i = 0; i < dnFieldNames.length; i++) {
				if (dnFieldNames[i].equals(fldName)) {
					// The position found at i is shifted by dnInheritedFieldCount to index the
					// BitSets. A field that was not detached (its bit in slot 2 is clear) cannot
					// be marked dirty and throws JDODetachedFieldAccessException.
					if (((java.util.BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
						((java.util.BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
					} else {
						throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. " + 
							"Please detach it first before performing this operation");
					}
					// Returns after the first matching name, so only one bit is set per call.
					return;
				}
			}
		}
	}


	// Builds the id from the current encodedKey. Before the generator has run, that key is still
	// null.
	public Object dnNewObjectIdInstance() {
		return new org.datanucleus.identity.StringId(this.getClass(), encodedKey);
	}


	// A null key throws IllegalArgumentException. Both branches cast to String, so a non-String
	// argument ends in ClassCastException, and a String becomes a StringId for this class.
	public Object dnNewObjectIdInstance(Object obj) {
		if (obj == null) throw new IllegalArgumentException("key is null");
		if (!(obj instanceof java.lang.String)) {
		{
			return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String) obj);
		}
		}
		return new org.datanucleus.identity.StringId(this.getClass(), (java.lang.String) obj);
	}


	// Walks the field numbers from last to first. A null array throws, while an empty array does
	// nothing.
	public final void dnProvideFields(int[] fieldNumbers) {
		if (fieldNumbers == null) throw new IllegalArgumentException("argment is null");
		for (int i = fieldNumbers.length - 1; i >= 0; --i) {
			dnProvideField(fieldNumbers[i]);
		}

	}


	// Unlike dnProvideFields, this walks the numbers in the given order. Each number goes to
	// dnReplaceField, which throws if no manager is attached.
	public final void dnReplaceFields(int[] fieldNumbers) {
		if (fieldNumbers == null) throw new IllegalArgumentException("argument is null");
		for (int i = 0, c = fieldNumbers.length; i < c; ++i) {
			dnReplaceField(fieldNumbers[i]);
		}

	}


	// Keeps the current flags when no manager is attached.
	public final void dnReplaceFlags() {
		if (dnStateManager != null) 
		dnFlags = dnStateManager.replacingFlags(this);
	}


	// A manager that is already attached decides its own replacement and returns the manager to
	// keep. Only a first attachment is checked by EnhancementHelper.checkAuthorizedStateManager,
	// after which the flags are set to 1. Being synchronized, this cannot interleave with
	// dnReplaceDetachedState on the same instance.
	public final synchronized void dnReplaceStateManager(org.datanucleus.enhancement.StateManager sm) {
		if (dnStateManager != null)
		dnStateManager = dnStateManager.replacingStateManager(this, sm);
		else {
			org.datanucleus.enhancer.EnhancementHelper.checkAuthorizedStateManager(sm);

			dnStateManager = sm;
			dnFlags = 1;
		}

	}


    // The detached array is always supplied by the manager, which receives the current array and
    // returns the one to keep. With no manager the call throws.
    public final synchronized void dnReplaceDetachedState()  {

        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }

        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }


	// True only when there is no manager and a detached-state array exists. A freshly constructed
	// account with neither is not detached.
	public boolean dnIsDetached() {
		if (dnStateManager == null) {
			if (dnDetachedState != null) {
				return true;
			}
		}
		return false;
	}

    // Creates an empty account bound to the given manager with no key copied. The manager is
    // expected to fill the fields afterwards through dnReplaceFields.
    public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm) {

        LoanAccount result = new LoanAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;

        return result;
    }


    // Like the single-argument form, but also copies the key from oid into encodedKey. A null oid
    // or one that is not a StringId throws ClassCastException after the manager is already set.
    public org.datanucleus.enhancement.Persistable dnNewInstance(org.datanucleus.enhancement.StateManager sm, Object oid) {

        LoanAccount result = new LoanAccount();

        result.dnFlags = 1;
        result.dnStateManager = sm;

        result.dnCopyKeyFieldsFromObjectId(oid);

        return result;
    }


    // Sets one field to the value the manager supplies for it. With no manager attached it throws
    // IllegalStateException before any field changes.
    public void dnReplaceField(int index) {

        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }

        // The case numbers follow the alphabetical order of the field names, from 0
        // (accountHolderKey) to 76 (tranches). For example, 17 is encodedKey, the number that
        // dnCopyKeyFieldsFromObjectId uses.
        switch (index) {
            case 0:
                // String fields use replacingStringField. Object fields use replacingObjectField
                // and are cast to the declared type, so a value of the wrong type fails here with
                // ClassCastException.
                this.accountHolderKey = dnStateManager.replacingStringField(this, index);
                break;
            case 1:
                this.accountHolderType = (com.valbetra.accounts.shared.model.AccountHolderType) dnStateManager.replacingObjectField(this, index);
                break;
            case 2:
                this.accountState = (com.valbetra.accounts.shared.model.AccountState) dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                this.accountSubState = (com.valbetra.accounts.shared.model.AccountState) dnStateManager.replacingObjectField(this, index);
                break;
            case 4:
                this.accrueInterestAfterMaturity = (java.lang.Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 5:
                this.accruedInterest = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 6:
                this.accruedPenalty = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 7:
                this.activationTransactionKey = dnStateManager.replacingStringField(this, index);
                break;
            case 8:
                this.approvedDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 9:
                this.arrearsTolerancePeriod = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 10:
                this.assignedBranchKey = dnStateManager.replacingStringField(this, index);
                break;
            case 11:
                this.assignedCentreKey = dnStateManager.replacingStringField(this, index);
                break;
            case 12:
                this.assignedUserKey = dnStateManager.replacingStringField(this, index);
                break;
            case 13:
                this.closedDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 14:
                this.creationDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 15:
                this.defaultFirstRepaymentDueDateOffset = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 16:
                this.disbursementDetails = (com.valbetra.loans.shared.model.DisbursementDetails) dnStateManager.replacingObjectField(this, index);
                break;
            case 17:
                this.encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            case 18:
                this.feesBalance = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 19:
                this.feesDue = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 20:
                this.feesPaid = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 21:
                this.fixedDaysOfMonth = (java.util.ArrayList) dnStateManager.replacingObjectField(this, index);
                break;
            case 22:
                this.funds = (java.util.List) dnStateManager.replacingObjectField(this, index);
                break;
            case 23:
                this.gracePeriod = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 24:
                this.gracePeriodType = (com.valbetra.loans.shared.model.GracePeriodType) dnStateManager.replacingObjectField(this, index);
                break;
            case 25:
                this.guarantees = (java.util.List) dnStateManager.replacingObjectField(this, index);
                break;
            case 26:
                // The only primitive field in this switch, so it uses the boolean accessor.
                this.hasCustomSchedule = dnStateManager.replacingBooleanField(this, index);
                break;
            case 27:
                this.id = dnStateManager.replacingStringField(this, index);
                break;
            case 28:
                this.interestApplicationMethod = (com.valbetra.loans.shared.model.InterestApplicationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 29:
                this.interestBalance = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 30:
                this.interestBalanceCalculationMethod = (com.valbetra.loans.shared.model.InterestBalanceCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 31:
                this.interestCalculationMethod = (com.valbetra.loans.shared.model.InterestCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 32:
                this.interestChargeFrequency = (com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 33:
                this.interestCommission = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 34:
                this.interestDue = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 35:
                this.interestPaid = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 36:
                this.interestRate = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 37:
                this.interestRateReviewCount = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 38:
                this.interestRateReviewUnit = (com.valbetra.accounts.shared.model.InterestRateReviewUnit) dnStateManager.replacingObjectField(this, index);
                break;
            case 39:
                this.interestRateSource = (com.valbetra.accounts.shared.model.InterestRateSource) dnStateManager.replacingObjectField(this, index);
                break;
            case 40:
                this.interestSpread = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 41:
                this.lastAccountAppraisalDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 42:
                this.lastInterestAppliedDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 43:
                this.lastInterestReviewDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 44:
                this.lastLockedDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 45:
                this.lastModifiedDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 46:
                this.lastSetToArrearsDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 47:
                this.lastTaxRateReviewDate = (java.util.Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 48:
                this.lineOfCreditKey = dnStateManager.replacingStringField(this, index);
                break;
            case 49:
                this.loanAmount = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 50:
                this.loanGroup = (com.valbetra.loans.shared.model.LoanGroup) dnStateManager.replacingObjectField(this, index);
                break;
            case 51:
                this.loanName = dnStateManager.replacingStringField(this, index);
                break;
            case 52:
                this.loanPenaltyCalculationMethod = (com.valbetra.core.shared.model.LoanPenaltyCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 53:
                this.lockedOperations = (java.util.List) dnStateManager.replacingObjectField(this, index);
                break;
            case 54:
                this.migrationEvent = (com.valbetra.admin.shared.model.DataMigrationEvent) dnStateManager.replacingObjectField(this, index);
                break;
            case 55:
                this.notes = dnStateManager.replacingStringField(this, index);
                break;
            case 56:
                this.paymentMethod = (com.valbetra.loans.shared.model.PaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 57:
                this.penaltyBalance = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 58:
                this.penaltyDue = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 59:
                this.penaltyPaid = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 60:
                this.penaltyRate = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 61:
                this.periodicPayment = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 62:
                this.principalBalance = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 63:
                this.principalDue = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 64:
                this.principalPaid = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 65:
                this.principalPaymentSettings = (com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings) dnStateManager.replacingObjectField(this, index);
                break;
            case 66:
                this.principalRepaymentInterval = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 67:
                this.productTypeKey = dnStateManager.replacingStringField(this, index);
                break;
            case 68:
                this.repaymentInstallments = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 69:
                this.repaymentPeriodCount = (java.lang.Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 70:
                this.repaymentPeriodUnit = (com.valbetra.loans.shared.model.RepaymentPeriodUnit) dnStateManager.replacingObjectField(this, index);
                break;
            case 71:
                this.repaymentScheduleMethod = (com.valbetra.loans.shared.model.RepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 72:
                this.rescheduledAccountKey = dnStateManager.replacingStringField(this, index);
                break;
            case 73:
                this.scheduleDueDatesMethod = (com.valbetra.loans.shared.model.ScheduleDueDatesMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 74:
                this.shortMonthHandlingMethod = (com.valbetra.loans.shared.model.ShortMonthHandlingMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 75:
                this.taxRate = (java.math.BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 76:
                // The replacement list comes from the manager as it is, so it replaces the list
                // reference without copying elements into an existing list.
                this.tranches = (java.util.List) dnStateManager.replacingObjectField(this, index);
                break;
            // Any number outside 0 to 76, such as 77 or -1, throws IllegalArgumentException and no
            // field is changed.
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }
}
