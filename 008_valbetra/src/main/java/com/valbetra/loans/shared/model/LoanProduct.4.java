package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Loan product definition persisted through JDO; instances may be detached and cached, and the
 * templates list is only loaded when the "templates" fetch group is requested.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = { @Persistent(name = "templates") }) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched,
        Detachable, Persistable {

    /**
     * Product code
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    // Stored as a first-class Date, so the persistence layer does not wrap it to track in-place
    // changes; replace the Date rather than mutating it.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Stored as a first-class Date like creationDate; set a new instance to record a change.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String productName;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String productDescription;

    // Starts at DEFAULT_LOAN_PRODUCT_TYPE so a new product always has a type before one is chosen.
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;

    // Amount columns allow up to 50 digits with 10 after the decimal point.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal minLoanAmount;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;
    
    /**
     * Id generation type. Encoded in one of the {@link IdGeneratorType} enum constants.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

    /**
     * Id generation pattern. Encoded in string containing pound (hash) and at sign characters;
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";

    // New accounts for this product start as PENDING_APPROVAL unless changed.
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_INITIAL_STATE)
    private AccountState accountInitialState = AccountState.PENDING_APPROVAL;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean activated = Boolean.FALSE;           // is the product active and currently available to customers

    // Not annotated with CaptureChanges, so changes to it are not recorded as tracked field
    // changes.
    @Persistent
    private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_METHODOLOGY)
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;
    /*
     * Note: these fields are defaults, not product limitations. they may be changed
     * by the user.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /** Fixed days of the month on which due dates fall */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    // Null until set, like fixedDaysOfMonth; it is left null by default.
    @Persistent
    @CaptureChanges(field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD)
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /*
     * Limitations
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer minNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    // Null by default and, like repaymentScheduleMethod, not captured for change tracking.
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /** Unique identity key of the product. */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Records a change to the named field: a managed instance reports it to its state manager, and
    // a detached instance flags it in its own detached state so it is written back on attach.
    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }

        // An instance is detached only when it has no state manager but does have detached state,
        // so a state manager and a detached check never both apply.
        if (dnIsDetached()) {
            String fldName = null;
            if (fieldName != null) {
                // Callers may pass a qualified name such as
                // "com.valbetra.loans.shared.model.LoanProduct.productName"; only the part after the
                // last dot, "productName", is matched against dnFieldNames.
                if (fieldName.indexOf('.') >= 0)
                    fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
                else
                    fldName = fieldName;
            }
            // A name that matches no field, including a null name, leaves the loop without marking
            // or throwing anything.
            for (int i = 0; i < dnFieldNames.length; i++)
                if (dnFieldNames[i].equals(fldName)) {
                    // The detached-state array keeps one BitSet of loaded fields at slot 2 and one
                    // of modified fields at slot 3; bits are offset by dnInheritedFieldCount so
                    // superclass fields keep the low indices.
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount))
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    else {
                        // Marking a field dirty is only allowed if it was loaded when the object
                        // was detached; otherwise the change could not be merged back on attach,
                        // so it fails instead of being silently dropped.
                        throw new JDODetachedFieldAccessException(
                                "You have just attempted to access a field/property that hasn't"
                                        + " been detached. Please detach it first before performing this"
                                        + " operation");
                    }
                    break;
                }
        }
    }

    // =============== Data Nucleus required fields ================
    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    // Detached-state array used by dnIsDetached and dnMakeDirty; slots 2 and 3 hold the loaded and
    // modified field BitSets.
    protected Object[] dnDetachedState;

    // Field names in the same order as the dnReplaceField case numbers; the index of a name here
    // is the field's index.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    private static final int dnInheritedFieldCount;

    // Builds the identity from encodedKey, the primary key; before a key is assigned this yields
    // an id with a null key.
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), encodedKey);
    }

    // Both branches cast to String, so a non-String key fails with ClassCastException rather than
    // being converted.
    public Object dnNewObjectIdInstance(Object key) {
        if (key == null)
            throw new IllegalArgumentException("key is null");
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String) key);
        } else {
            return new StringId(getClass(), (String) key);
        }
    }

    // Fields are provided in reverse order of the array, from the last index down to the first; an
    // empty array does nothing.
    public final void dnProvideFields(int fieldIndices[]) {
        if (fieldIndices == null)
            throw new IllegalArgumentException("argment is null");
        int i = fieldIndices.length - 1;
        if (i >= 0) {
            do
                dnProvideField(fieldIndices[i]);
            while (--i >= 0);
        }
    }

    // Fields are replaced in array order, from the first index to the last.
    public final void dnReplaceFields(int fieldIndices[]) {
        if (fieldIndices == null)
            throw new IllegalArgumentException("argument is null");
        int i = 0;
        for (int j = fieldIndices.length; i < j; i++)
            dnReplaceField(fieldIndices[i]);
    }

    // Without a state manager the current flags are kept unchanged.
    public final void dnReplaceFlags() {
        if (dnStateManager != null)
            dnFlags = dnStateManager.replacingFlags(this);
    }

    // Synchronized so two threads cannot both install a state manager on the same instance.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        // Once an instance is managed, only the current state manager may hand it over to another
        // one; it decides the new value returned here.
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        }
        else {
            // A first state manager must pass the enhancement helper's authorization check before
            // it is accepted.
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            // Flag value 1 is set together with a new state manager, both here and in
            // dnNewInstance.
            dnFlags = 1;
        }
    }

    // Swaps the detached-state array for the one supplied by the state manager; only meaningful
    // while the instance is still managed.
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        else {
            dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
            return;
        }
    }

    public boolean dnIsDetached() {
        // Returns true only for an instance that carries detached state and no state manager.
        return (dnStateManager == null) && (dnDetachedState != null);
    }

    // Creates an empty instance already bound to the given state manager; field values are filled
    // in later through dnReplaceField.
    public Persistable dnNewInstance(StateManager sm) {
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    public Persistable dnNewInstance(StateManager sm, Object oid) {
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        // Sets the key fields from the object id so the new instance carries the identity it is
        // looked up by.
        result.dnCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // ========== end =============
    public void dnReplaceField(int index) {
        // Field values can only be pulled from a state manager, so replacing a field on a
        // transient or detached instance is an error.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Each case number is the field's position in dnFieldNames, which follows alphabetical
        // field order; adding, renaming or removing a persistent field shifts every later index
        // and all cases after it must move with it.
        switch (index) {
            case 0:
                accountInitialState = (AccountState) dnStateManager.replacingObjectField(this, index);
                break;

            case 1:
                // Primitive boolean fields go through the boolean accessor, while Boolean wrapper
                // fields such as activated use the object accessor and may receive null.
                accountLinkingEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 2:
                accountingMethod = (AccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 3:
                activated = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 4:
                allowArbitraryFees = dnStateManager.replacingBooleanField(this, index);
                break;

            case 5:
                amortizationMethod = (AmortizationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 6:
                applyInterestOnPrepaymentMethod = (ApplyInterestOnPrepaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 7:
                arrearsDateCalculationMethod = (ArrearsDateCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 8:
                arrearsNonWorkingDaysMethod = (ArrearsNonWorkingDaysMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 9:
                arrearsTolerancePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 10:
                autoCreateLinkedAccounts = dnStateManager.replacingBooleanField(this, index);
                break;

            case 11:
                autoLinkAccounts = dnStateManager.replacingBooleanField(this, index);
                break;

            case 12:
                cappingBalanceConstraint = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 13:
                creationDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;

            case 14:
                daysInYear = (DaysInYearMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 15:
                decliningBalancePrepaymentRecalculation = (DecliningBalancePrepaymentRecalculation) dnStateManager.replacingObjectField(this, index);
                break;

            case 16:
                defaultFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 17:
                defaultGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 18:
                defaultLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 19:
                defaultNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 20:
                defaultPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 21:
                defaultPrincipalRepaymentInterval = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 22:
                defaultRepaymentPeriodCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 23:
                dormancyPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 24:
                elementsRecalculationMethod = (ElementsRecalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 25:
                encodedKey = dnStateManager.replacingStringField(this, index);
                break;

            case 26:
                // Raw casts are used for collection fields because the state manager hands back
                // untyped objects; element types are not checked here.
                fixedDaysOfMonth = (ArrayList) dnStateManager.replacingObjectField(this, index);
                break;

            case 27:
                forHybridGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 28:
                forIndividuals = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 29:
                forPureGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;

            case 30:
                futurePaymentsAcceptance = (FuturePaymentsMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 31:
                gracePeriodType = (GracePeriodType) dnStateManager.replacingObjectField(this, index);
                break;

            case 32:
                id = dnStateManager.replacingStringField(this, index);
                break;

            case 33:
                idGeneratorType = (IdGeneratorType) dnStateManager.replacingObjectField(this, index);
                break;

            case 34:
                idPattern = dnStateManager.replacingStringField(this, index);
                break;

            case 35:
                interestAccruedAccountingMethod = (InterestAccruedAccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 36:
                interestApplicationMethod = (InterestApplicationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 37:
                interestBalanceCalculationMethod = (InterestBalanceCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 38:
                interestCalculationMethod = (InterestCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 39:
                interestRateSettings = (InterestProductSettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 40:
                lastModifiedDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;

            case 41:
                latePaymentsRecalculationMethod = (LatePaymentRecalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 42:
                lineOfCreditRequirement = (LineOfCreditRequirement) dnStateManager.replacingObjectField(this, index);
                break;

            case 43:
                linkableSavingsProductKey = dnStateManager.replacingStringField(this, index);
                break;

            case 44:
                loanFees = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 45:
                loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 46:
                loanPenaltyGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 47:
                loanProductType = (LoanProductType) dnStateManager.replacingObjectField(this, index);
                break;

            case 48:
                lockPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 49:
                maxFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 50:
                maxGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 51:
                maxLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 52:
                maxNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 53:
                maxNumberOfDisbursementTranches = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 54:
                maxPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 55:
                minFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 56:
                minGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 57:
                minLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 58:
                minNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;

            case 59:
                minPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;

            case 60:
                paymentMethod = (PaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 61:
                prepaymentAcceptance = (PrepaymentAcceptance) dnStateManager.replacingObjectField(this, index);
                break;

            case 62:
                principalPaymentSettings = (PrincipalPaymentProductSettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 63:
                productDescription = dnStateManager.replacingStringField(this, index);
                break;

            case 64:
                productName = dnStateManager.replacingStringField(this, index);
                break;

            case 65:
                productSecuritySettings = (ProductSecuritySettings) dnStateManager.replacingObjectField(this, index);
                break;

            case 66:
                repaymentAllocationOrder = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 67:
                repaymentCurrencyRounding = (RepaymentCurrencyRounding) dnStateManager.replacingObjectField(this, index);
                break;

            case 68:
                repaymentElementsRoundingMethod = (RepaymentElementsRoundingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 69:
                repaymentPeriodUnit = (LoanAccount.RepaymentPeriodUnit) dnStateManager.replacingObjectField(this, index);
                break;

            case 70:
                repaymentReschedulingMethod = (RepaymentReschedulingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 71:
                repaymentScheduleEditOptions = (List) dnStateManager.replacingObjectField(this, index);
                break;

            case 72:
                repaymentScheduleMethod = (RepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 73:
                roundingRepaymentScheduleMethod = (RoundingRepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 74:
                scheduleDueDatesMethod = (ScheduleDueDatesMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 75:
                scheduleInterestDaysCountMethod = (RepaymentInteresDaysCountMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 76:
                settlementOptions = (SettlementOptions) dnStateManager.replacingObjectField(this, index);
                break;

            case 77:
                shortMonthHandlingMethod = (ShortMonthHandlingMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 78:
                taxCalculationMethod = (TaxCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;

            case 79:
                taxSourceKey = dnStateManager.replacingStringField(this, index);
                break;

            case 80:
                taxesOnFeesEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 81:
                taxesOnInterestEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 82:
                taxesOnPenaltyEnabled = dnStateManager.replacingBooleanField(this, index);
                break;

            case 83:
                templates = (List) dnStateManager.replacingObjectField(this, index);
                break;

            default:
                // Indices outside 0 to 83 belong to no field of this class and are rejected.
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

}
