package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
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
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * The "full_fetch_group" adds only the members of "paymentPlan", and "migrationEvent" loads the
 * payment plan as well. Use "loanAccount_migrationEvent_fetchGroup" to load the migration event
 * without the plan.
 */
@FetchGroups({
    @FetchGroup(name = "paymentPlan", members = { @Persistent(name = "paymentPlan") }),
    @FetchGroup(name = "loanAccount_securities_fetchGroup", members = { @Persistent(name = "funds"),
            @Persistent(name = "guarantees") }),
    @FetchGroup(name = "full_fetch_group", fetchGroups = { "paymentPlan" }, members = {}),
    @FetchGroup(name = "migrationEvent", fetchGroups = "paymentPlan", members = { @Persistent(name = "migrationEvent") }),
    @FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = { @Persistent(name = "migrationEvent") }) })
@PersistenceCapable(detachable = "true")
public class LoanAccount
        implements Serializable,
                Cloneable,
                HasAssignedOwners,
                Searchable,
                Loan,
                Account,
                HasCustomFields,
                HasAccountHolderKeyAndType,
                IsPartOfLineOfCredit,
                HasDisbursementCapabilities,
                CanBeTouched,
                Detachable,
                Persistable {

    // Unit of the repayment period. Each isX() method is true for exactly one constant, so callers
    // can test the unit through IsPeriodUnit without naming this enum.
    public enum RepaymentPeriodUnit implements IsPeriodUnit {

        DAYS,
        WEEKS,
        MONTHS,
        YEARS;

        @Override
        public boolean isDays() {
            return (this == DAYS);
        }

        @Override
        public boolean isWeeks() {
            return (this == WEEKS);
        }

        @Override
        public boolean isMonths() {
            return (this == MONTHS);
        }

        @Override
        public boolean isYears() {
            return (this == YEARS);
        }
    }

    /** referenced rescheduled account key */
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    private String rescheduledAccountKey = null;

    /** tranches added */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    // Defaults to INTERVAL, so a new account has a due-date method before one is set.
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    // Paired with repaymentPeriodUnit; changes to either are captured separately for the activity
    // feed.
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    /** how the last day of short months is handled */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /** The number of installments of the account */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = LoanConstants.DEFAULT_REPAYMENT_INSTALLMENTS;

    // No default, so this stays null until it is set.
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /** The tax rate of the account */
    @Column(jdbcType = "NUMERIC", scale = 20, length = 50)
    @Persistent
    private BigDecimal taxRate = null;

    // DataNucleus enhancement state and field accessors
    protected transient StateManager dnStateManager;

    // The getters go to the state manager only when this is positive, but the setters do so
    // whenever it is non-zero. A negative value therefore reads the local field but still routes
    // writes through the state manager.
    protected transient byte dnFlags;

    // Slot 2 holds a BitSet of the fields loaded when the object was detached, and slot 3 holds a
    // BitSet of the fields changed while detached. Every accessor below assumes both are BitSets
    // whenever dnIsDetached() is true.
    protected Object[] dnDetachedState;

    // The numbers 85 to 93 in these accessors follow the field names in alphabetical order, from
    // repaymentInstallments at 85 to tranches at 93. Adding or renaming a managed field can shift
    // them, and each getter and setter pair must keep using the same number.
    private static Integer dnGetrepaymentInstallments(LoanAccount objPC) {
        // When the field is not loaded yet, the state manager supplies the value, and the current
        // field value is passed along as the fallback.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 85)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 85, objPC.repaymentInstallments);
        }
        // A detached copy holds only the fields that were in the fetch plan. Reading any other
        // field throws instead of silently returning the default value.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(85)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentInstallments;
    }

    // Writes go through the state manager when one is attached, so the change is tracked for
    // persistence.
    private static void dnSetrepaymentInstallments(LoanAccount objPC, Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 85, objPC.repaymentInstallments, val);
        } else {
            // Without a state manager, the field is written directly. A detached object also marks
            // the field as modified in slot 3, so the change is applied when the object is
            // attached again.
            objPC.repaymentInstallments = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(85);
            }
        }
    }

    // Same pattern as repaymentInstallments, with field number 86.
    private static Integer dnGetrepaymentPeriodCount(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 86)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 86, objPC.repaymentPeriodCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(86)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodCount;
    }

    private static void dnSetrepaymentPeriodCount(LoanAccount objPC, Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 86, objPC.repaymentPeriodCount, val);
        } else {
            objPC.repaymentPeriodCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(86);
            }
        }
    }

    // Same pattern, with field number 87.
    private static RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 87)) {
            return (RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 87, objPC.repaymentPeriodUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(87)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodUnit;
    }

    private static void dnSetrepaymentPeriodUnit(LoanAccount objPC, RepaymentPeriodUnit val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 87, objPC.repaymentPeriodUnit, val);
        } else {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(87);
            }
        }
    }

    // Same pattern, with field number 88.
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 88)) {
            return (RepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 88,
                    objPC.repaymentScheduleMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(88)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentScheduleMethod;
    }

    private static void dnSetrepaymentScheduleMethod(LoanAccount objPC, RepaymentScheduleMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 88, objPC.repaymentScheduleMethod, val);
        } else {
            objPC.repaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(88);
            }
        }
    }

    // Strings use getStringField rather than getObjectField, so no cast is needed. The field
    // number is 89.
    private static String dnGetrescheduledAccountKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 89)) {
            return objPC.dnStateManager.getStringField(objPC, 89, objPC.rescheduledAccountKey);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(89)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"rescheduledAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.rescheduledAccountKey;
    }

    // Strings use setStringField. Setting null is allowed, because the foreign key sets this
    // column to null when the referenced account is deleted.
    private static void dnSetrescheduledAccountKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 89, objPC.rescheduledAccountKey, val);
        } else {
            objPC.rescheduledAccountKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(89);
            }
        }
    }

    // Field number 90. For a detached copy, the INTERVAL default is returned only if this field
    // was included when the object was detached.
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 90)) {
            return (ScheduleDueDatesMethod) objPC.dnStateManager.getObjectField(objPC, 90,
                    objPC.scheduleDueDatesMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(90)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.scheduleDueDatesMethod;
    }

    private static void dnSetscheduleDueDatesMethod(LoanAccount objPC, ScheduleDueDatesMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 90, objPC.scheduleDueDatesMethod, val);
        } else {
            objPC.scheduleDueDatesMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(90);
            }
        }
    }

    // Field number 91. Null is a valid stored value, since the field starts as null.
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 91)) {
            return (ShortMonthHandlingMethod) objPC.dnStateManager.getObjectField(objPC, 91,
                    objPC.shortMonthHandlingMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(91)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.shortMonthHandlingMethod;
    }

    private static void dnSetshortMonthHandlingMethod(LoanAccount objPC, ShortMonthHandlingMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 91, objPC.shortMonthHandlingMethod, val);
        } else {
            objPC.shortMonthHandlingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(91);
            }
        }
    }

    // Field number 92. The value is returned as held, with no rescaling, so the column's scale of
    // 20 applies only when it is stored.
    private static BigDecimal dnGettaxRate(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 92)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 92, objPC.taxRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(92)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxRate;
    }

    private static void dnSettaxRate(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 92, objPC.taxRate, val);
        } else {
            objPC.taxRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(92);
            }
        }
    }

    // Field number 93. The raw List is the instance managed by the state manager, so its dependent
    // elements are removed along with the account.
    private static List dnGettranches(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && !objPC.dnStateManager.isLoaded(objPC, 93)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 93, objPC.tranches);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(93)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.tranches;
    }

    // Replacing the list through the state manager swaps the whole collection. A detached object
    // marks only that the field changed, not which tranches changed.
    private static void dnSettranches(LoanAccount objPC, List val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 93, objPC.tranches, val);
        } else {
            objPC.tranches = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(93);
            }
        }
    }
}
