package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Detachable, so instances can be used outside a persistence context with the loaded and modified
 * tracking described at dnGetaccountInitialState. The templates fetch group loads the templates
 * field only when that group is requested.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = { @Persistent(name = "templates") }) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    // Changes to this field are recorded under AMORTIZATION_METHOD. The same pattern applies to
    // each CaptureChanges field below.
    @CaptureChanges(field = FieldChangeName.AMORTIZATION_METHOD)
    @Persistent
    private AmortizationMethod amortizationMethod = AmortizationMethod.STANDARD_PAYMENTS;

    // No initializer, so a new product leaves this null until set.
    @CaptureChanges(field = FieldChangeName.APPLY_INTEREST_ON_PREPAYMENT)
    @Persistent
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    @CaptureChanges(field = FieldChangeName.ALLOW_ARBITRARY_FEES)
    @Persistent
    private boolean allowArbitraryFees = false;

    // Boxed Boolean rather than primitive, so it can hold null when set explicitly. It is read and
    // written through getObjectField and setObjectField, not the boolean variants.
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    @Persistent
    private Boolean activated = false;

    @CaptureChanges(field = FieldChangeName.ACCOUNT_INITIAL_STATE)
    @Persistent
    private AccountState accountInitialState = AccountState.PENDING_APPROVAL;

    // Stored as VARCHAR of at most 256 characters.
    @CaptureChanges(field = FieldChangeName.ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private AccountingMethod accountingMethod = AccountingMethod.NONE;

    @CaptureChanges(field = FieldChangeName.ACCOUNT_LINKING_STATE)
    @Persistent
    private boolean accountLinkingEnabled = false;

    @CaptureChanges(field = FieldChangeName.ARREARS_DATE_CALCULATION_METHOD)
    @Persistent
    private ArrearsDateCalculationMethod arrearsDateCalculationMethod = ArrearsDateCalculationMethod.DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;

    // Transient, so a deserialized instance has no state manager and accessors fall back to direct
    // field access.
    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    // Not transient, so the loaded and modified bitsets of a detached copy survive Java
    // serialization.
    protected Object[] dnDetachedState;

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        Object stateManager = this.dnStateManager;
        // Copying is allowed only between instances managed by the same state manager. The source
        // must have one, fieldNumbers must be non-null, and the source must be a LoanProduct.
        if (stateManager == null) throw new IllegalStateException("state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException("fieldNumbers is null");
        if (!(obj instanceof LoanProduct)) throw new IllegalArgumentException("object is not an object of type com.valbetra.loans.shared.model.LoanProduct");
        LoanProduct other = (LoanProduct)obj;
        stateManager = other.dnStateManager;
        // Both objects must share one state manager instance; compared by reference, not equality.
        if (this.dnStateManager != stateManager) throw new IllegalArgumentException("state managers do not match");
        // Fields are copied from the highest index in fieldNumbers down to the lowest. Each number
        // is a position in the field name array.
        for (int i = fieldNumbers.length - 1; i >= 0; --i)
            dnCopyField(other, fieldNumbers[i]);
    }

    // Field numbers are positions in this array, which is kept in alphabetical order. Accessors
    // pass the same positions to the state manager, so accountInitialState is 0,
    // accountLinkingEnabled is 1 and arrearsDateCalculationMethod is 7. Inserting or reordering a
    // name shifts every later number and desynchronises all accessors.
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "accountInitialState", "accountLinkingEnabled", "accountingMethod", "activated", "allowArbitraryFees", "amortizationMethod", "applyInterestOnPrepaymentMethod", "arrearsDateCalculationMethod", "arrearsNonWorkingDaysMethod", "arrearsTolerancePeriod", "autoCreateLinkedAccounts", "autoLinkAccounts", "cappingBalanceConstraint", "creationDate", "daysInYear", "decliningBalancePrepaymentRecalculation", "defaultFirstRepaymentDueDateOffset", "defaultGracePeriod", "defaultLoanAmount", "defaultNumInstallments", "defaultPenaltyRate", "defaultPrincipalRepaymentInterval", "defaultRepaymentPeriodCount", "dormancyPeriodDays", "elementsRecalculationMethod", "encodedKey", "fixedDaysOfMonth", "forHybridGroups", "forIndividuals", "forPureGroups", "futurePaymentsAcceptance", "gracePeriodType", "id", "idGeneratorType", "idPattern", "interestAccruedAccountingMethod", "interestApplicationMethod", "interestBalanceCalculationMethod", "interestCalculationMethod", "interestRateSettings", "lastModifiedDate", "latePaymentsRecalculationMethod", "lineOfCreditRequirement", "linkableSavingsProductKey", "loanFees", "loanPenaltyCalculationMethod", "loanPenaltyGracePeriod", "loanProductType", "lockPeriodDays", "maxFirstRepaymentDueDateOffset", "maxGracePeriod", "maxLoanAmount", "maxNumInstallments", "maxNumberOfDisbursementTranches", "maxPenaltyRate", "minFirstRepaymentDueDateOffset", "minGracePeriod", "minLoanAmount", "minNumInstallments", "minPenaltyRate", "paymentMethod", "prepaymentAcceptance", "principalPaymentSettings", "productDescription", "productName", "productSecuritySettings", "repaymentAllocationOrder", "repaymentCurrencyRounding", "repaymentElementsRoundingMethod", "repaymentPeriodUnit", "repaymentReschedulingMethod", "repaymentScheduleEditOptions", "repaymentScheduleMethod", "roundingRepaymentScheduleMethod", "scheduleDueDatesMethod", "scheduleInterestDaysCountMethod", "settlementOptions", "shortMonthHandlingMethod", "taxCalculationMethod", "taxSourceKey", "taxesOnFeesEnabled", "taxesOnInterestEnabled", "taxesOnPenaltyEnabled", "templates" };
    }

    // Must line up entry for entry with the field name array. Entry 9, arrearsTolerancePeriod, is
    // Integer. Primitive booleans use Boolean.TYPE, while boxed Boolean fields such as activated
    // use java.lang.Boolean.
    private static final Class[] __dnFieldTypesInit() {
        return new Class[] { ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), Boolean.TYPE, ___dn$loadClass("com.valbetra.accounting.shared.model.AccountingMethod"), ___dn$loadClass("java.lang.Boolean"), Boolean.TYPE, ___dn$loadClass("com.valbetra.loans.shared.model.AmortizationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"), ___dn$loadClass("com.valbetra.core.shared.model.ArrearsDateCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ArrearsNonWorkingDaysMethod"), ___dn$loadClass("java.lang.Integer"), Boolean.TYPE, Boolean.TYPE, ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.ArrayList"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("com.valbetra.loans.shared.model.FuturePaymentsMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.IdGeneratorType"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"), ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"), ___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanProductType"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentAcceptance"), ___dn$loadClass("com.valbetra.admin.shared.model.PrincipalPaymentProductSettings"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.ProductSecuritySettings"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentCurrencyRounding"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentElementsRoundingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"), ___dn$loadClass("com.valbetra.core.shared.model.RepaymentReschedulingMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"), ___dn$loadClass("com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentInteresDaysCountMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.SettlementOptions"), ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.TaxCalculationMethod"), ___dn$loadClass("java.lang.String"), Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, ___dn$loadClass("java.util.List") };
    }

    // One flag byte per managed field, at the same positions as the name and type arrays. The
    // array holds 84 entries to match dnGetManagedFieldCount.
    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 5, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 10 };
    }

    // Zero because there is no persistable superclass, so field numbering starts at 0 in this
    // class.
    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    // Must equal the length of the name, type and flag arrays. All 84 fields are declared here,
    // since the inherited count is 0.
    protected static int dnGetManagedFieldCount() {
        return 84;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    // A missing class is rethrown as NoClassDefFoundError, so a failure while building the type
    // table surfaces as a linkage error rather than a checked exception.
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // The clone starts unmanaged. Its flags are reset to 0 and its state manager is cleared, so it
    // is not tied to the original's persistence context. dnDetachedState is a non-transient array
    // reference and is carried over by the shallow clone.
    private Object dnSuperClone()
            throws CloneNotSupportedException {
        LoanProduct copy = (LoanProduct)super.clone();
        copy.dnFlags = 0;
        copy.dnStateManager = null;
        return copy;
    }

    // dnPreSerialize runs before default serialization so the state manager can load or prepare
    // fields first. dnStateManager and dnFlags are transient and are not written, while
    // dnDetachedState is.
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    private static AccountState dnGetaccountInitialState(LoanProduct product) {
        // The state manager is consulted only when dnFlags is positive, a manager is attached and
        // the field is not yet loaded. In that case it may fetch the value lazily. Otherwise the
        // in-memory field is returned directly.
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 0)))
            return (AccountState)product.dnStateManager.getObjectField(product, 0, product.accountInitialState);
        // When detached, slot 2 of dnDetachedState is the BitSet of fields that were loaded at
        // detach time. Reading a field whose bit is clear throws rather than silently returning
        // the Java default or initializer value.
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(0))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountInitialState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.accountInitialState;
    }

    private static void dnSetaccountInitialState(LoanProduct product, AccountState value) {
        // Without a state manager, or with dnFlags at 0, the value is written straight to the
        // field. Otherwise the manager receives both the old and new value so it can track the
        // change, and the field is not assigned here.
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountInitialState = value;
            // Slot 3 of dnDetachedState is the BitSet of fields changed while detached. Setting
            // bit 0 marks this field so it is written back when the object is reattached.
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(0);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 0, product.accountInitialState, value);
        }
    }

    // Primitive boolean field 1 goes through getBooleanField. When detached and not loaded, this
    // throws instead of returning false.
    private static boolean dnGetaccountLinkingEnabled(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 1)))
            return product.dnStateManager.getBooleanField(product, 1, product.accountLinkingEnabled);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(1))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountLinkingEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.accountLinkingEnabled;
    }

    // Same write rule as the object setters, using setBooleanField. A detached write sets bit 1 of
    // the modified set.
    private static void dnSetaccountLinkingEnabled(LoanProduct product, boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountLinkingEnabled = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(1);
            }
        }
        else {
            product.dnStateManager.setBooleanField(product, 1, product.accountLinkingEnabled, value);
        }
    }

    // Field 2. Lazy load and detached checks are the same as for accountInitialState.
    private static AccountingMethod dnGetaccountingMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 2)))
            return (AccountingMethod)product.dnStateManager.getObjectField(product, 2, product.accountingMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(2))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.accountingMethod;
    }

    // Field 2. A detached write sets bit 2 in the modified set.
    private static void dnSetaccountingMethod(LoanProduct product, AccountingMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.accountingMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(2);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 2, product.accountingMethod, value);
        }
    }

    // Field 3. A lazily loaded value may be null.
    private static Boolean dnGetactivated(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 3)))
            return (Boolean)product.dnStateManager.getObjectField(product, 3, product.activated);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(3))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"activated\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.activated;
    }

    // Field 3. null is passed through as a value.
    private static void dnSetactivated(LoanProduct product, Boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.activated = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(3);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 3, product.activated, value);
        }
    }

    // Field 4, primitive, read through getBooleanField.
    private static boolean dnGetallowArbitraryFees(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 4)))
            return product.dnStateManager.getBooleanField(product, 4, product.allowArbitraryFees);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(4))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowArbitraryFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.allowArbitraryFees;
    }

    // Field 4. A detached write marks bit 4.
    private static void dnSetallowArbitraryFees(LoanProduct product, boolean value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.allowArbitraryFees = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(4);
            }
        }
        else {
            product.dnStateManager.setBooleanField(product, 4, product.allowArbitraryFees, value);
        }
    }

    // Field 5. Returns STANDARD_PAYMENTS on a new unmanaged instance unless it is reassigned.
    private static AmortizationMethod dnGetamortizationMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 5)))
            return (AmortizationMethod)product.dnStateManager.getObjectField(product, 5, product.amortizationMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(5))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"amortizationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.amortizationMethod;
    }

    // Field 5. A detached write marks bit 5.
    private static void dnSetamortizationMethod(LoanProduct product, AmortizationMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.amortizationMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(5);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 5, product.amortizationMethod, value);
        }
    }

    // Field 6. May return null, since the field has no default.
    private static ApplyInterestOnPrepaymentMethod dnGetapplyInterestOnPrepaymentMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 6)))
            return (ApplyInterestOnPrepaymentMethod)product.dnStateManager.getObjectField(product, 6, product.applyInterestOnPrepaymentMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(6))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"applyInterestOnPrepaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.applyInterestOnPrepaymentMethod;
    }

    // Field 6. A detached write marks bit 6.
    private static void dnSetapplyInterestOnPrepaymentMethod(LoanProduct product, ApplyInterestOnPrepaymentMethod value) {
        if ((product.dnFlags == 0) || (product.dnStateManager == null)) {
            product.applyInterestOnPrepaymentMethod = value;
            if (product.dnIsDetached()) {
                ((BitSet)product.dnDetachedState[3]).set(6);
            }
        }
        else {
            product.dnStateManager.setObjectField(product, 6, product.applyInterestOnPrepaymentMethod, value);
        }
    }

    // Field 7, the last of the fields declared here. Its position follows the alphabetical name
    // array.
    private static ArrearsDateCalculationMethod dnGetarrearsDateCalculationMethod(LoanProduct product) {
        if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 7)))
            return (ArrearsDateCalculationMethod)product.dnStateManager.getObjectField(product, 7, product.arrearsDateCalculationMethod);
        if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(7))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"arrearsDateCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return product.arrearsDateCalculationMethod;
    }

}
