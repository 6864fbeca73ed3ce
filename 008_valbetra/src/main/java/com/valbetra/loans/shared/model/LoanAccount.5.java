package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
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
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/*
 * This entity represents an loan account instance.
 */
@FetchGroups({ 
    // Loading the payment plan is opt-in: full_fetch_group and migrationEvent include it through
    // this group, while loanAccount_migrationEvent_fetchGroup loads the migration event without
    // it.
    @FetchGroup(name="paymentPlan", members={@Persistent(name="paymentPlan")}),
    @FetchGroup(name="loanAccount_securities_fetchGroup", members={@Persistent(name="funds"), @Persistent(name="guarantees")}),
    @FetchGroup(name="full_fetch_group", fetchGroups={"paymentPlan"}, members={}),
    @FetchGroup(name="migrationEvent", fetchGroups={"paymentPlan"}, members={@Persistent(name="migrationEvent")}),
    @FetchGroup(name="loanAccount_migrationEvent_fetchGroup", members={@Persistent(name="migrationEvent")})
})
@PersistenceCapable(detachable="true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable{

	 /**
      * @serial
      */
     @PrimaryKey
     @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
     @Column(jdbcType="VARCHAR", length=32)
     private String encodedKey;

     /**
      * This field is the identifier of the loan account.
      * 
      * @serial
      */
     @Persistent
     @Unique
     @Column(jdbcType="VARCHAR", length=32)
     private String id = "";

     /**
      * This is the encoded key of the account holder who owns the loan.
      * 
      * @serial
      */
     @Persistent(nullValue = NullValue.EXCEPTION)
     private String accountHolderKey;

     // Like accountHolderKey, a null holder type makes the store throw instead of writing null, so
     // the key and the type are always set together.
     @Persistent(nullValue=NullValue.EXCEPTION)
     private AccountHolderType accountHolderType;

     /**
      * The creation date of the loan
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date creationDate;
     
     /**
      * The approval date of the loan
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date approvedDate;
     
     /**
      * The modification date of the loan
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date lastModifiedDate;
     
     /**
      * Encoded key of the loan activation transaction
      * 
      * @serial
      */
     @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns={@Column(name="ENCODEDKEY")})
     @Column(jdbcType="VARCHAR", length=32)
     @Persistent
     private String activationTransactionKey = null;

     /**
      * Last date that this loan was set to arrears
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date lastSetToArrearsDate = null;
     
     /**
      * The date on which this entity was closed
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date closedDate = null;

     /**
      * The date on which this entity was last locked
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date lastLockedDate = null;

     /**
      * The date on which this entity was last appraised
      * 
      * @serial
      */
     @Persistent
     @Extension(vendorName = "datanucleus", key="is-second-class",value="false")
     private Date lastAccountAppraisalDate = null;
     
     
     /**
      * Current state of the account
      * 
      * @serial
      */
     @Persistent
     private AccountState accountState = AccountState.PENDING_APPROVAL;
          
     /**
      * Current substate of the account
      * 
      * @serial
      */
     @Persistent
     private AccountState accountSubState = null;
     
     /**
      * The encoded key of the account that was rescheduled / refinanced 
      * by this loan
      * @serial
      */
     @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns={@Column(name="ENCODEDKEY")})
     @Column(jdbcType="VARCHAR", length=32)
     @Persistent
     private String rescheduledAccountKey = null;

     /**
      * Key of the {@link LoanProduct}
      * 
      * @serial
      */
     @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns={@Column(name="ENCODEDKEY")})
     @Column(jdbcType="VARCHAR", length=32)
     @Persistent 
     private String productTypeKey;
     
     // RESTRICT, unlike the NULL action on the other keys, blocks deleting a line of credit while
     // loans still point to it.
     @ForeignKey( name="LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table="LINEOFCREDIT", columns = { @Column(name="ENCODEDKEY") } )
     @Column( jdbcType="VARCHAR", length=32 )
     @Persistent
     private String lineOfCreditKey = null;

    /**
      * The name of the loan.
      * @serial
      */
     @Persistent
     @CaptureChanges(field = FieldChangeName.NAME)
	 private String loanName;
     
     /**
      * The loan amount.
      * 
      * @serial
      */
    @Persistent
    @Column(length=50, scale=10, jdbcType="NUMERIC")
	@CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = LoanConstants.DEFAULT_LOAN_AMOUNT;

    /**
     * The periodic payment amount.
     *
     * @serial
     */
    @Persistent
    @Column(length = 50, scale = 10, jdbcType = "NUMERIC")
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = LoanConstants.DEFAULT_PERIODIC_PAYMENT.getAmount();

    /**
	 * 
	 * The list of tranches of this loan account.
	 * 
	 */
	@Persistent(defaultFetchGroup= "true")
	@Element(dependent = "true")
	@CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate=true)
	private List<LoanTranche> tranches = null;

	/**
     * Total principal due.
     * 
     * @serial
     */
    @Persistent
    @Column(length=50, scale=10, jdbcType="NUMERIC")
    private BigDecimal principalDue = LoanConstants.DEFAULT_PRINCIPAL_DUE;

    /**
     * Total principal repaid.
     * 
     * @serial
     */
    @Persistent
    @Column(length=50, scale=10, jdbcType="NUMERIC")
    private BigDecimal principalPaid = LoanConstants.DEFAULT_PRINCIPAL_PAID;

    /**
     * Total principal balance.
     * 
     * @serial
     */
    @Persistent
    @Column(length=50, scale=10, jdbcType="NUMERIC")    
    private BigDecimal principalBalance = LoanConstants.DEFAULT_PRINCIPAL_BALANCE;
    
    /**
     * Total amount available for redrawing.
     * 
     * @serial 
     */
    private BigDecimal redrawBalance = LoanConstants.DEFAULT_REDRAW_BALANCE;

    /**
     * Total interest due.
     * 
     * @serial
     */
    @Persistent
    @Column(length=50, scale=10, jdbcType="NUMERIC")
    private BigDecimal interestDue = LoanConstants.DEFAULT_INTEREST_DUE;
    
    /**
     * The state manager
     */
    protected transient StateManager dnStateManager;
    /**
     * Persistence flags
     */
    protected transient byte dnFlags;
    /**
     * Detached state
     */
    protected Object[] dnDetachedState;
    /**
     * Field names
     */
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    /**
     * Number of inherited fields
     */
    private static final int      dnInheritedFieldCount;

    // A transient or detached instance is never transactional.
    public final boolean dnIsTransactional() { return dnStateManager != null ? dnStateManager.isTransactional(this) : false; }
    
    // Marks one field as changed, either through the state manager or, when detached, directly in
    // the detached-state bitsets.
    public void dnMakeDirty(String fieldName)
    {
	// A managed instance hands dirty tracking to its state manager; the detached branch below runs
	// only when there is no state manager.
	if(dnStateManager != null)
	    dnStateManager.makeDirty(this,fieldName);
	
	// On detached instances we manually mark the field named by <code>fieldName</code> 
	// (e.g. "com.valbetra.tasks.server.model.Task.taskLevel") as dirty in the detached state
	if(dnIsDetached() && fieldName != null){
	    String fldName = null;
	    // A qualified name such as "com.valbetra.tasks.server.model.Task.taskLevel" is cut to
	    // "taskLevel", since dnFieldNames holds bare names only.
	    if(fieldName.indexOf('.') >= 0){
		// We keep the actual field name only.
		fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
	    }else fldName = fieldName;
		
		// A linear scan over dnFieldNames; if no name matches, nothing is marked and no error is
		// thrown.
		for (int i = 0; i < dnFieldNames.length; ++i) {
		    if (dnFieldNames[i].equals(fldName)) { 
			
			// The name only counts if the field was loaded when the instance was detached (bit set
			// in dnDetachedState[2]); it is then flagged dirty in dnDetachedState[3] so the change
			// is sent back on attach. Bit positions are offset by dnInheritedFieldCount because
			// the bitsets cover inherited fields too.
			if(((BitSet)dnDetachedState[2]).get(i + dnInheritedFieldCount))
			    ((BitSet)dnDetachedState[3]).set(i + dnInheritedFieldCount);
			else throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't" +
			    	" been detached. Please detach it first before performing this operation");
			// Field names are unique, so the scan stops at the first match.
			break;
		    }
		}
		
	    }
	
    }
    
    @SuppressWarnings("deprecation")
    public Object dnNewObjectIdInstance()
    { 
	// The object id wraps encodedKey, the UUID-hex primary key; before a key is assigned the id
	// holds null.
	return new StringId(getClass(), encodedKey);
    }
    
    @SuppressWarnings("deprecation")
    public Object dnNewObjectIdInstance(Object key)
    {
	// Both paths below cast the key to String, so a key of any other type fails with a
	// ClassCastException rather than an explicit error.
	if(key == null){
	    throw new IllegalArgumentException("key is null");
	}
	if(!(key instanceof String)){
	  return new StringId(getClass(),(String)key);
	}
	return new StringId(getClass(),(String)key);
    }
    
    public final void dnProvideFields(int[] indices)
    {
        // A null index array is rejected, but an empty one is a no-op.
        if(indices == null) throw new IllegalArgumentException("argment is null");
        // Fields are provided from the last index back to the first. The loop body is empty
        // because the step expression does the work.
        for(int i = indices.length - 1; i >= 0; dnProvideField(indices[i--])) ;
    }

    public final void dnReplaceFields(int[] indices)
    {
	if(indices == null) throw new IllegalArgumentException("argument is null");
	// Fields are replaced in the given order; an empty array does nothing.
	int i = indices.length;
	if(i > 0){
	    int j = 0;
	    do
		dnReplaceField(indices[j]);
	    while(++j < i);
	}
    }

    public final void dnReplaceFlags()
    {
	// Without a state manager the flags are left unchanged.
	if(dnStateManager != null)
	    dnFlags = dnStateManager.replacingFlags(this);
    }

    public final synchronized void dnReplaceStateManager(StateManager sm)
    {
	if(dnStateManager != null){
	    // An existing state manager decides whether it can be replaced. Only a first attachment
	    // goes through the authorisation check below.
	    dnStateManager = dnStateManager.replacingStateManager(this, sm);
	}else{
	    // The new state manager is checked before it is installed, and flags are set to 1 only
	    // after it is in place.
	    EnhancementHelper.checkAuthorizedStateManager(sm);
	    dnStateManager = sm;
	    dnFlags = 1;
	}
    }

    public final synchronized void dnReplaceDetachedState()
    {
	// Detached state can only be refreshed while the instance is managed.
	if(dnStateManager == null) throw new IllegalStateException("state manager is null");
	dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public boolean dnIsDetached()
    {
	// Detached means the instance has left its state manager but still carries detached state; a
	// plain transient instance has neither and is not detached.
	return dnStateManager == null && dnDetachedState != null;
    }

    public Persistable dnNewInstance(StateManager sm)
    {
	LoanAccount result = new LoanAccount();
	// Each new instance starts with flags 1 and is bound to the given state manager at once; the
	// no-argument constructor leaves field defaults that the state manager can then replace.
	result.dnFlags = 1;
	result.dnStateManager = sm;
	return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object obj)
    {
	LoanAccount result = new LoanAccount();
	result.dnFlags = 1;
	result.dnStateManager = sm;
	// The key fields are filled from the given object id, so the new instance starts out bound to
	// an existing identity.
	result.dnCopyKeyFieldsFromObjectId(obj);
	return result;
    }

    // The case numbers must match the positions in dnFieldNames, which list the fields
    // alphabetically (0 is accountArrearsSettings, 93 is tranches). Adding, renaming or removing a
    // persistent field shifts every later index, so this switch and the name table have to change
    // together.
    public void dnReplaceField(int index){
	// Values can only be replaced from a state manager; a detached or transient instance fails
	// here instead of silently keeping stale values.
	if (dnStateManager == null) throw new IllegalStateException("state manager is null");
	switch (index){
	case 0: 
	    accountArrearsSettings = (AccountArrearsSettings)dnStateManager.replacingObjectField(this, index);
	    break;
	case 1: 
	    accountHolderKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 2: 
	    accountHolderType = (AccountHolderType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 3: 
	    accountState = (AccountState)dnStateManager.replacingObjectField(this, index);
	    break;
	case 4: 
	    accountSubState = (AccountState)dnStateManager.replacingObjectField(this, index);
	    break;
	case 5: 
	    accrueInterestAfterMaturity = (Boolean)dnStateManager.replacingObjectField(this, index);
	    break;
	case 6: 
	    accruedInterest = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 7: 
	    accruedPenalty = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 8: 
	    activationTransactionKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 9: 
	    allowOffset = dnStateManager.replacingBooleanField(this, index);
	    break;
	case 10: 
	    applyInterestOnPrepaymentMethod = (ApplyInterestOnPrepaymentMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 11: 
	    approvedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 12: 
	    arrearsTolerancePeriod = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 13: 
	    assignedBranchKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 14: 
	    assignedCentreKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 15: 
	    assignedUserKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 16: 
	    closedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 17: 
	    creationDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 18: 
	    defaultFirstRepaymentDueDateOffset = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 19: 
	    disbursementDetails = (DisbursementDetails)dnStateManager.replacingObjectField(this, index);
	    break;
	case 20: 
	    elementsRecalculationMethod = (ElementsRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 21: 
	    encodedKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 22: 
	    feesBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 23: 
	    feesDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 24: 
	    feesPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 25: 
	    // The state manager hands back a general object, so every non-primitive field is cast to
	    // its declared type; a mismatch fails here with a ClassCastException.
	    fixedDaysOfMonth = (ArrayList)dnStateManager.replacingObjectField(this, index);
	    break;
	case 26: 
	    funds = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 27: 
	    futurePaymentsAcceptance = (FuturePaymentsMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 28: 
	    gracePeriod = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 29: 
	    gracePeriodType = (GracePeriodType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 30: 
	    guarantees = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 31: 
	    hasCustomSchedule = dnStateManager.replacingBooleanField(this, index);
	    break;
	case 32: 
	    id = dnStateManager.replacingStringField(this, index);
	    break;
	case 33: 
	    interestApplicationMethod = (InterestApplicationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 34: 
	    interestBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 35: 
	    interestBalanceCalculationMethod = (InterestBalanceCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 36: 
	    interestCalculationMethod = (InterestCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 37: 
	    interestChargeFrequency = (InterestChargeFrequencyMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 38: 
	    interestCommission = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 39: 
	    interestDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 40: 
	    interestFromArrearsAccrued = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 41: 
	    interestFromArrearsBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 42: 
	    interestFromArrearsDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 43: 
	    interestFromArrearsPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 44: 
	    interestPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 45: 
	    interestRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 46: 
	    interestRateReviewCount = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 47: 
	    interestRateReviewUnit = (InterestRateReviewUnit)dnStateManager.replacingObjectField(this, index);
	    break;
	case 48: 
	    interestRateSource = (InterestRateSource)dnStateManager.replacingObjectField(this, index);
	    break;
	case 49: 
	    interestRoundingVersion = (InterestRoundingVersion)dnStateManager.replacingObjectField(this, index);
	    break;
	case 50: 
	    interestSpread = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 51: 
	    interestType = (InterestType)dnStateManager.replacingObjectField(this, index);
	    break;
	case 52: 
	    lastAccountAppraisalDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 53: 
	    lastInterestAppliedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 54: 
	    lastInterestReviewDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 55: 
	    lastLockedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 56: 
	    lastModifiedDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 57: 
	    lastSetToArrearsDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 58: 
	    lastTaxRateReviewDate = (Date)dnStateManager.replacingObjectField(this, index);
	    break;
	case 59: 
	    latePaymentsRecalculationMethod = (LatePaymentRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 60: 
	    lineOfCreditKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 61: 
	    loanAmount = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 62: 
	    loanGroup = (LoanGroup)dnStateManager.replacingObjectField(this, index);
	    break;
	case 63: 
	    loanName = dnStateManager.replacingStringField(this, index);
	    break;
	case 64: 
	    loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 65: 
	    lockedOperations = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 66: 
	    migrationEvent = (DataMigrationEvent)dnStateManager.replacingObjectField(this, index);
	    break;
	case 67: 
	    notes = dnStateManager.replacingStringField(this, index);
	    break;
	case 68: 
	    paymentMethod = (PaymentMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 69: 
	    paymentPlan = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	case 70: 
	    penaltyBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 71: 
	    penaltyDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 72: 
	    penaltyPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 73: 
	    penaltyRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
		case 74:
			periodicPayment = (BigDecimal) dnStateManager.replacingObjectField(this, index);
			break;

	case 75: 
	    prepaymentAcceptance = (PrepaymentAcceptance)dnStateManager.replacingObjectField(this, index);
	    break;
	case 76: 
	    prepaymentRecalculationMethod = (PrepaymentRecalculationMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 77: 
	    principalBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 78: 
	    principalDue = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 79: 
	    principalPaid = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 80: 
	    principalPaidInstallmentStatus = (PrincipalPaidInstallmentStatus)dnStateManager.replacingObjectField(this, index);
	    break;
	case 81: 
	    principalPaymentSettings = (PrincipalPaymentAccountSettings)dnStateManager.replacingObjectField(this, index);
	    break;
	case 82: 
	    principalRepaymentInterval = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 83: 
	    productTypeKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 84: 
	    redrawBalance = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 85: 
	    repaymentInstallments = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 86: 
	    repaymentPeriodCount = (Integer)dnStateManager.replacingObjectField(this, index);
	    break;
	case 87: 
	    repaymentPeriodUnit = (RepaymentPeriodUnit)dnStateManager.replacingObjectField(this, index);
	    break;
	case 88: 
	    repaymentScheduleMethod = (RepaymentScheduleMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 89: 
	    rescheduledAccountKey = dnStateManager.replacingStringField(this, index);
	    break;
	case 90: 
	    scheduleDueDatesMethod = (ScheduleDueDatesMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 91: 
	    shortMonthHandlingMethod = (ShortMonthHandlingMethod)dnStateManager.replacingObjectField(this, index);
	    break;
	case 92: 
	    taxRate = (BigDecimal)dnStateManager.replacingObjectField(this, index);
	    break;
	case 93: 
	    tranches = (List)dnStateManager.replacingObjectField(this, index);
	    break;
	// An index outside 0 to 93 means the caller and this class disagree on the field layout.
	default: throw new IllegalArgumentException((new StringBuffer("out of field index :")).append(index).toString());
	}
    }
}
