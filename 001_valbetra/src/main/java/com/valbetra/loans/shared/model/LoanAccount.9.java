/*
 * Declares a JDO-persisted loan account whose fields are read and written only through static
 * accessor pairs. These accessors send each access either to the attached StateManager or to the
 * plain field. A getter asks the state manager for a field it has not loaded yet. Otherwise it
 * returns the field when the object is not detached or when the field's bit is set in slot 2 of
 * dnDetachedState, and it throws JDODetachedFieldAccessException in any other case. A setter gives
 * the old and new value to the state manager when one is attached and dnFlags is non-zero.
 * Otherwise it writes the field and, on a detached object, sets the field's bit in slot 3.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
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
 * detachable = "true" allows instances to be detached from their persistence manager. In that
 * state, reads and writes go through the dnDetachedState checks in the accessors below.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({
    // The migrationEvent group pulls in guarantees and funds plus its own member, so asking for it
    // loads all three. full_fetch_group adds no members of its own beyond those two groups.
    @FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
    @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
    @FetchGroup(name = "full_fetch_group", fetchGroups = {
        "guarantees", "funds" }, members = {}),
    @FetchGroup(name = "migrationEvent", fetchGroups = {
        "guarantees", "funds" }, members = {@Persistent(name = "migrationEvent")})})
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    /**
     * If this loan is the result of a rescheduling, this field stores the key of the previous/original loan account.
     */
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", //
    columns = @Column(name = "ENCODEDKEY"))
    private String rescheduledAccountKey = null;

    /**
     * The disbursement tranches of this account.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    /**
     * The method how the due dates are scheduled
     */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /**
     * This is the method of calculating the due dates for the months with less days than the "repaymentday"
     */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /**
     * Tax rate
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal taxRate = null;

    // Transient, so it is null after Java serialization. In that case both accessors fall through
    // to the plain-field branch.
    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    // Not transient, so it travels with a serialized detached copy. Slot 2 is the bit set the
    // getters check, and slot 3 is the bit set the setters mark.
    protected Object[] dnDetachedState;

    // Field number 72 is the index this field uses in the state manager calls and in both BitSets.
    // Example: with dnFlags 1, a state manager attached and field 72 not loaded, the result is
    // whatever getStringField returns, with the current value passed along.
    private static String dnGetrescheduledAccountKey(LoanAccount instance) {
        if (instance.dnFlags > 0 && instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 72)) {
            return instance.dnStateManager.getStringField(instance, 72, instance.rescheduledAccountKey);
        }

        // Reached when there is no state manager, when dnFlags is not positive, or when field 72
        // is already loaded. A non-detached object returns the field as is.
        if (!instance.dnIsDetached()
                || ((BitSet)instance.dnDetachedState[2]).get(72)) {
            return instance.rescheduledAccountKey;
        }

        // Only a detached object whose slot-2 bit 72 is clear gets here.
        throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"rescheduledAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }

    // Writes rescheduledAccountKey, either through the state manager or directly.
    private static void dnSetrescheduledAccountKey(LoanAccount instance,
            String objPC) {
        // This tests dnFlags != 0, while the getter tests > 0. With a negative dnFlags and a state
        // manager attached, writes go to the manager but reads skip it.
        if (instance.dnFlags != 0 && instance.dnStateManager != null) {
            instance.dnStateManager.setStringField(instance, 72, instance.rescheduledAccountKey, objPC);
        }
        else {
            instance.rescheduledAccountKey = objPC;

            // Marking bit 72 in slot 3 is what records the write on a detached copy. Without it, a
            // value changed while detached is not flagged in that slot.
            if (instance.dnIsDetached()) {
                ((BitSet)instance.dnDetachedState[3]).set(72);
            }
        }
    }

    // Same pattern as dnGetrescheduledAccountKey, with index 73 and getObjectField. The result is
    // cast back to the enum.
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanAccount instance) {
        if (instance.dnFlags > 0 && instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 73)) {
            return (ScheduleDueDatesMethod) instance.dnStateManager.getObjectField(instance, 73, instance.scheduleDueDatesMethod);
        }

        if (!instance.dnIsDetached()
                || ((BitSet)instance.dnDetachedState[2]).get(73)) {
            return instance.scheduleDueDatesMethod;
        }

        throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }

    // Same as dnSetrescheduledAccountKey, for index 73, using setObjectField.
    private static void dnSetscheduleDueDatesMethod(LoanAccount instance, ScheduleDueDatesMethod objPC) {
        if (instance.dnFlags != 0 && instance.dnStateManager != null) {
            instance.dnStateManager.setObjectField(instance, 73, instance.scheduleDueDatesMethod, objPC);
        }
        else {
            instance.scheduleDueDatesMethod = objPC;

            if (instance.dnIsDetached()) {
                ((BitSet)instance.dnDetachedState[3]).set(73);
            }
        }
    }

    // Index 74. A null return can mean the field was never set, because its initial value is null.
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanAccount instance) {
        if (instance.dnFlags > 0 && instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 74)) {
            return (ShortMonthHandlingMethod) instance.dnStateManager.getObjectField(instance, 74, instance.shortMonthHandlingMethod);
        }

        if (!instance.dnIsDetached()
                || ((BitSet)instance.dnDetachedState[2]).get(74)) {
            return instance.shortMonthHandlingMethod;
        }

        throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }

    // Index 74. This stores null as given, with no defaulting.
    private static void dnSetshortMonthHandlingMethod(LoanAccount instance, ShortMonthHandlingMethod objPC) {
        if (instance.dnFlags != 0 && instance.dnStateManager != null) {
            instance.dnStateManager.setObjectField(instance, 74, instance.shortMonthHandlingMethod, objPC);
        }
        else {
            instance.shortMonthHandlingMethod = objPC;

            if (instance.dnIsDetached()) {
                ((BitSet)instance.dnDetachedState[3]).set(74);
            }
        }
    }

    // Index 75. The BigDecimal comes back through getObjectField and is cast, with no scale or
    // rounding applied here.
    private static BigDecimal dnGettaxRate(LoanAccount instance) {
        if (instance.dnFlags > 0 && instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 75)) {
            return (BigDecimal) instance.dnStateManager.getObjectField(instance, 75, instance.taxRate);
        }

        if (!instance.dnIsDetached()
                || ((BitSet)instance.dnDetachedState[2]).get(75)) {
            return instance.taxRate;
        }

        throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }

    // Index 75, with the same state-manager and detached-bit rules as the other setters.
    private static void dnSettaxRate(LoanAccount instance, BigDecimal objPC) {
        if (instance.dnFlags != 0 && instance.dnStateManager != null) {
            instance.dnStateManager.setObjectField(instance, 75, instance.taxRate, objPC);
        }
        else {
            instance.taxRate = objPC;

            if (instance.dnIsDetached()) {
                ((BitSet)instance.dnDetachedState[3]).set(75);
            }
        }
    }

    // Index 76. This returns a raw List, which may be null as the field starts out null.
    private static List dnGettranches(LoanAccount instance) {
        if (instance.dnFlags > 0 && instance.dnStateManager != null && !instance.dnStateManager.isLoaded(instance, 76)) {
            return (List) instance.dnStateManager.getObjectField(instance, 76, instance.tranches);
        }

        // A detached account whose tranches were not in slot 2 throws below instead of returning
        // null.
        if (!instance.dnIsDetached()
                || ((BitSet)instance.dnDetachedState[2]).get(76)) {
            return instance.tranches;
        }

        throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"tranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }

    // Index 76. The list reference itself is stored or passed to the state manager, with no copy
    // made here.
    private static void dnSettranches(LoanAccount instance, List objPC) {
        if (instance.dnFlags != 0 && instance.dnStateManager != null) {
            instance.dnStateManager.setObjectField(instance, 76, instance.tranches, objPC);
        }
        else {
            instance.tranches = objPC;
            if (instance.dnIsDetached()) {
                ((BitSet)instance.dnDetachedState[3]).set(76);
            }
        }
    }


    // Maps each constant to exactly one IsPeriodUnit predicate. For example, WEEKS.isWeeks() is
    // true and its other three checks are false.
    public enum RepaymentPeriodUnit implements IsPeriodUnit {
        DAYS,
        WEEKS,
        MONTHS,
        YEARS;

        /**
         * Each check is an identity comparison with one constant, so adding a constant leaves it
         * false on all four checks until a predicate handles it.
         */
        @Override
        public boolean isDays() {
            return this == RepaymentPeriodUnit.DAYS;
        }

        @Override
        public boolean isWeeks() {
            return this == RepaymentPeriodUnit.WEEKS;
        }

        @Override
        public boolean isMonths() {
            return this == RepaymentPeriodUnit.MONTHS;
        }

        @Override
        public boolean isYears() {
            return this == RepaymentPeriodUnit.YEARS;
        }
    }

}
