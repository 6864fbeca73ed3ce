package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.ArrearsDateCalculationMethod;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/*
 * Persistence accessor helpers for the loan product's fields. The helpers read and
 * write each field through the state manager when the object is managed, and
 * through the detached state when the object is detached.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(@FetchGroup(name = "templates", members = @Persistent(name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    /**
     * The date of creation of this product.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date creationDate;

    /**
     * The default loan amount.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;

    /**
     * The default repayment period count.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;

    /**
     * The default number of installments.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;

    /**
     * The default "Grace Period"
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    /**
     * The default principal repayment interval.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer defaultPrincipalRepaymentInterval;

    /**
     * This contains the default value of the First Repayment Due Date Offset field.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_FIRST_REPAYMENT_OFFSET)
    private Integer defaultFirstRepaymentDueDateOffset;

    /**
     * The default Declining Balance Prepayment Recalculation option.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DECLINING_BALANCE_PREPAYMENT_RECALCULATION)
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation = DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;

    /**
     * The days in year method, Actual / 365 fixed by default.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DAYS_IN_YEAR)
    private DaysInYearMethod daysInYear = DaysInYearMethod.ACTUAL_365_FIXED;

    /**
     * The default penalty rate of the loan product.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_PENALTY_RATE)
    private BigDecimal defaultPenaltyRate;

    /**
     * Specifies the arrears date calculation method for the loans using this product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ARREARS_DATE_CALCULATION_METHOD)
    private ArrearsDateCalculationMethod arrearsDateCalculationMethod = ArrearsDateCalculationMethod.DATE_ACCOUNT_FIRST_WENT_TO_ARREARS;

    /**
     * The arrears tolerance period of this loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = 0;

    /**
     * Indicates that loans originating with this product are automatically linked to accounts.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_LINK_ACCOUNTS)
    private boolean autoLinkAccounts = false;

    /**
     * Indicates that linked accounts are automatically created for loans originating with this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_CREATE_LINK_ACCOUNTS)
    private boolean autoCreateLinkedAccounts = false;

    /**
     * The method used to handle non-working days in the arrears calculation
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ARREARS_NON_WORKING_DAYS_METHOD)
    private ArrearsNonWorkingDaysMethod arrearsNonWorkingDaysMethod = ArrearsNonWorkingDaysMethod.EXCLUDED;

    /**
     * The balance constraint used to cap the interest, penalties or fees of this loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.CAP_INTEREST_FEES_PENALTIES_PERCENTAGE)
    private BigDecimal cappingBalanceConstraint;

    // The state manager that owns this instance while it is managed; it is null for a new or
    // detached object, and every accessor below then falls back to the plain field.
    protected transient StateManager dnStateManager;
    // Any value above zero makes the getters consult the state manager, and any non-zero value
    // makes the setters route writes through it; zero means reads and writes touch the field
    // directly.
    protected transient byte dnFlags;
    // Detached state. Slot 2 is a BitSet of fields that were loaded when the object was detached,
    // and slot 3 is a BitSet of fields changed since detaching. The bit positions are the field
    // numbers used below.
    protected Object[] dnDetachedState;

    // Sets arrearsDateCalculationMethod, field number 7. The numbers in these helpers follow the
    // alphabetical order of the persistent field names, from 7 here to 22 for
    // defaultRepaymentPeriodCount. A new or renamed field shifts that order, so every number must
    // stay in step with the metadata.
    private static void dnSetarrearsDateCalculationMethod(LoanProduct objPC,
            ArrearsDateCalculationMethod val) {
        // With no state manager, or with flags at zero, the write goes to the field. Otherwise the
        // state manager must see it so that it can track the change and write it back.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsDateCalculationMethod = val;
            // A detached object records the write in the modified bitset, slot 3, so the change
            // can be found when the object is attached again.
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(7);
            }
            return;
        }
        // Both the old and the new value are passed, which lets the state manager compare them and
        // mark the field dirty.
        objPC.dnStateManager.setObjectField(objPC, 7,
            objPC.arrearsDateCalculationMethod, val);
    }
    // Reads arrearsNonWorkingDaysMethod, field 8. A field that is not yet loaded is fetched
    // through the state manager. A loaded field is read straight from the instance.
    private static ArrearsNonWorkingDaysMethod dnGetarrearsNonWorkingDaysMethod(
            LoanProduct objPC) {
        // All three conditions are needed. Without the isLoaded check, every read of a loaded
        // field would go back to the state manager.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 8))) {
            // The current field value is passed so the state manager has it to hand when it
            // supplies the value.
            return (ArrearsNonWorkingDaysMethod)objPC.dnStateManager
                    .getObjectField(objPC, 8,
                        objPC.arrearsNonWorkingDaysMethod);
        }
        // A detached object can only return fields that were loaded when it was detached, as
        // recorded in slot 2. Any other field would hold a default rather than the stored value,
        // so the read fails instead of returning it.
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(8)) {
                // The message names the field so that the caller can add it to the detach fetch
                // plan.
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"arrearsNonWorkingDaysMethod\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.arrearsNonWorkingDaysMethod;
    }

    // Sets arrearsNonWorkingDaysMethod, field 8, by the same rules as the other setters: a direct
    // write plus the modified bit when unmanaged, otherwise a call to the state manager.
    private static void dnSetarrearsNonWorkingDaysMethod(LoanProduct objPC,
            ArrearsNonWorkingDaysMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsNonWorkingDaysMethod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(8);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 8,
            objPC.arrearsNonWorkingDaysMethod, val);
    }

    // Reads arrearsTolerancePeriod, field 9. The initializer sets it to 0, but a loaded value can
    // still be null because the type is Integer.
    private static Integer dnGetarrearsTolerancePeriod(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 9,
                        objPC.arrearsTolerancePeriod);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(9)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"arrearsTolerancePeriod\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.arrearsTolerancePeriod;
    }

    // Sets arrearsTolerancePeriod, field 9. A null value is stored as given.
    private static void dnSetarrearsTolerancePeriod(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsTolerancePeriod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(9);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 9,
            objPC.arrearsTolerancePeriod, val);
    }
    // Reads autoCreateLinkedAccounts, field 10. As a primitive boolean it goes through
    // getBooleanField, not getObjectField.
    private static boolean dnGetautoCreateLinkedAccounts(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
            return objPC.dnStateManager.getBooleanField(objPC, 10,
                objPC.autoCreateLinkedAccounts);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(10)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"autoCreateLinkedAccounts\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.autoCreateLinkedAccounts;
    }

    // Sets autoCreateLinkedAccounts, field 10, using setBooleanField to match the primitive type.
    private static void dnSetautoCreateLinkedAccounts(LoanProduct objPC,
            boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.autoCreateLinkedAccounts = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(10);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 10,
            objPC.autoCreateLinkedAccounts, val);
    }

    // Reads autoLinkAccounts, field 11, using the boolean form of the state manager call.
    private static boolean dnGetautoLinkAccounts(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return objPC.dnStateManager.getBooleanField(objPC, 11,
                objPC.autoLinkAccounts);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(11)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"autoLinkAccounts\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.autoLinkAccounts;
    }

    // Sets autoLinkAccounts, field 11.
    private static void dnSetautoLinkAccounts(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.autoLinkAccounts = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(11);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 11,
            objPC.autoLinkAccounts, val);
    }

    // Reads cappingBalanceConstraint, field 12. It has no initializer, so it is null until it is
    // set or loaded.
    private static BigDecimal dnGetcappingBalanceConstraint(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 12,
                        objPC.cappingBalanceConstraint);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(12)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"cappingBalanceConstraint\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.cappingBalanceConstraint;
    }

    // Sets cappingBalanceConstraint, field 12.
    private static void dnSetcappingBalanceConstraint(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.cappingBalanceConstraint = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(12);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 12,
            objPC.cappingBalanceConstraint, val);
    }
    // Reads creationDate, field 13. The field is declared not second-class, so the Date returned
    // is the instance held in the field.
    private static java.util.Date dnGetcreationDate(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
            return (java.util.Date)objPC.dnStateManager
                    .getObjectField(objPC, 13,
                        objPC.creationDate);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(13)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"creationDate\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.creationDate;
    }

    // Sets creationDate, field 13.
    private static void dnSetcreationDate(LoanProduct objPC,
            java.util.Date val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(13);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 13,
            objPC.creationDate, val);
    }
    // Reads daysInYear, field 14. It starts as ACTUAL_365_FIXED, and that value is replaced when
    // the stored value is loaded.
    private static DaysInYearMethod dnGetdaysInYear(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
            return (DaysInYearMethod)objPC.dnStateManager
                    .getObjectField(objPC, 14,
                        objPC.daysInYear);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(14)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"daysInYear\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.daysInYear;
    }

    // Sets daysInYear, field 14.
    private static void dnSetdaysInYear(LoanProduct objPC,
            DaysInYearMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.daysInYear = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(14);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 14,
            objPC.daysInYear, val);
    }
    // Reads decliningBalancePrepaymentRecalculation, field 15. It starts as NO_RECALCULATION.
    private static DecliningBalancePrepaymentRecalculation dnGetdecliningBalancePrepaymentRecalculation(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 15))) {
            return (DecliningBalancePrepaymentRecalculation)objPC.dnStateManager
                    .getObjectField(objPC, 15,
                        objPC.decliningBalancePrepaymentRecalculation);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(15)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"decliningBalancePrepaymentRecalculation\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.decliningBalancePrepaymentRecalculation;
    }

    // Sets decliningBalancePrepaymentRecalculation, field 15.
    private static void dnSetdecliningBalancePrepaymentRecalculation(
            LoanProduct objPC, DecliningBalancePrepaymentRecalculation val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.decliningBalancePrepaymentRecalculation = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(15);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 15,
            objPC.decliningBalancePrepaymentRecalculation, val);
    }
    // Reads defaultFirstRepaymentDueDateOffset, field 16. It can be null.
    private static Integer dnGetdefaultFirstRepaymentDueDateOffset(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 16,
                        objPC.defaultFirstRepaymentDueDateOffset);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(16)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    // Sets defaultFirstRepaymentDueDateOffset, field 16.
    private static void dnSetdefaultFirstRepaymentDueDateOffset(
            LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(16);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 16,
            objPC.defaultFirstRepaymentDueDateOffset, val);
    }
    // Reads defaultGracePeriod, field 17.
    private static Integer dnGetdefaultGracePeriod(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 17,
                        objPC.defaultGracePeriod);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(17)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultGracePeriod\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultGracePeriod;
    }

    // Sets defaultGracePeriod, field 17.
    private static void dnSetdefaultGracePeriod(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultGracePeriod = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(17);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 17,
            objPC.defaultGracePeriod, val);
    }
    // Reads defaultLoanAmount, field 18. The column keeps scale 10, so for example 1000.5 is
    // stored as 1000.5000000000.
    private static BigDecimal dnGetdefaultLoanAmount(LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 18,
                        objPC.defaultLoanAmount);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(18)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultLoanAmount\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultLoanAmount;
    }

    // Sets defaultLoanAmount, field 18.
    private static void dnSetdefaultLoanAmount(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultLoanAmount = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(18);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 18,
            objPC.defaultLoanAmount, val);
    }
    // Reads defaultNumInstallments, field 19.
    private static Integer dnGetdefaultNumInstallments(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 19,
                        objPC.defaultNumInstallments);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(19)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultNumInstallments\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultNumInstallments;
    }

    // Sets defaultNumInstallments, field 19.
    private static void dnSetdefaultNumInstallments(LoanProduct objPC,
            Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultNumInstallments = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(19);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 19,
            objPC.defaultNumInstallments, val);
    }
    // Reads defaultPenaltyRate, field 20. Its column keeps scale 20, more than the loan amount
    // column.
    private static BigDecimal dnGetdefaultPenaltyRate(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 20))) {
            return (BigDecimal)objPC.dnStateManager
                    .getObjectField(objPC, 20,
                        objPC.defaultPenaltyRate);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(20)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultPenaltyRate\" yet this field was not detached when you"
                            +
" detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultPenaltyRate;
    }

    // Sets defaultPenaltyRate, field 20.
    private static void dnSetdefaultPenaltyRate(LoanProduct objPC,
            BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(20);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 20,
            objPC.defaultPenaltyRate, val);
    }
    // Reads defaultPrincipalRepaymentInterval, field 21.
    private static Integer dnGetdefaultPrincipalRepaymentInterval(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 21,
                        objPC.defaultPrincipalRepaymentInterval);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(21)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultPrincipalRepaymentInterval\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultPrincipalRepaymentInterval;
    }

    // Sets defaultPrincipalRepaymentInterval, field 21.
    private static void dnSetdefaultPrincipalRepaymentInterval(
            LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.defaultPrincipalRepaymentInterval = val;
            if (objPC.dnIsDetached()) {
                BitSet bs = ((BitSet)objPC.dnDetachedState[3]);
                bs.set(21);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 21,
            objPC.defaultPrincipalRepaymentInterval, val);
    }
    // Reads defaultRepaymentPeriodCount, field 22, the highest field number among these helpers.
    private static Integer dnGetdefaultRepaymentPeriodCount(
            LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
                && (!objPC.dnStateManager.isLoaded(objPC, 22))) {
            return (Integer)objPC.dnStateManager
                    .getObjectField(objPC, 22,
                        objPC.defaultRepaymentPeriodCount);
        }
        if (objPC.dnIsDetached()) {
            BitSet bs = ((BitSet)objPC.dnDetachedState[2]);
            if (!bs.get(22)) {
                throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"defaultRepaymentPeriodCount\" yet this field was not detached"
                            +
" when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultRepaymentPeriodCount;
    }
}
