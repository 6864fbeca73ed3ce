/*
 * Defines a persistent, detachable loan account entity that holds repayment schedule settings,
 * disbursement tranches, a tax rate and a link to the account it rescheduled. Each stored field
 * has a private static get/set pair that decides on every call whether to go through the attached
 * StateManager, use the Java field directly, or refuse access. The StateManager path is taken only
 * when flags are set and a manager is present. Otherwise the field is used directly, and a
 * detached copy records which fields were loaded and which were changed in two BitSets kept in
 * jdoDetachedState. Fetch groups control which related collections are loaded together with the
 * entity.
 */
package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.StateManager;

/**
 * Requesting full_fetch_group pulls in both the guarantees and funds groups and lists no members
 * of its own, so it adds only what those two smaller groups add.
 */
@FetchGroups({
	@FetchGroup(name = "guarantees",
                members = {@Persistent(name = "guarantees")}),
	@FetchGroup(name = "funds",
    			members = {@Persistent(name = "funds")}),
	
	@FetchGroup(name = "full_fetch_group",
				fetchGroups = {"guarantees", "funds"},
				members = {})
})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable,
        javax.jdo.spi.PersistenceCapable {

	/**
	 * defines unit period of repayment
	 */
	public static enum RepaymentPeriodUnit {
		DAYS,
		WEEKS,
		MONTHS,
		YEARS;
	}
	
	/**
	 * Holds details of expected disbursement date and principal disbursement amount for each tranche
	 * of {@link LoanAccount}.
	 */
    @Persistent (defaultFetchGroup = "true")
    @Element (dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
	private ArrayList<LoanTranche> tranches = null;
    
    /**
     * Mechanism defining how the loan repayment schedule due dates will be calculated.
     */
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;
	
	/**
	 * Defines how many units of the period type between repayments.
	 * Example: Every 5 weeks, 5 days, 5 months.
	 */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
	private Integer repaymentPeriodCount = null;
	
	/**
	 * Defines the units of period between repayments. Example: weeks, months etc.
	 */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
	private RepaymentPeriodUnit repaymentPeriodUnit;
	
    /**
     *  In what way scheduler handles short months, when instalment day is 29, 30, or 31
     */
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;
    
	/**
	 * This indicates for how many repayment installments the principle will be divided.
	 */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
	private Integer repaymentInstallments = new Integer(0);
	
	/**
	 * Indicates how the repayment method is applied to this loan account.
	 */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
	private RepaymentScheduleMethod repaymentScheduleMethod;

	/**
	 * <code>taxRate</code> holds the tax rate of the Loan Account.
	 */
	@Persistent
	@Column (length = 50, scale = 20)
	private BigDecimal taxRate = null;
	
	/**
	 * Reference number of the Loan Account Key, that was rescheduled by this account.
	 * <code>rescheduledAccountKey</code> having value means this account is obtained by rescheduling some another.
	 */
    @Persistent
    @Column (jdbcType="VARCHAR", length = 32)
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL,
        table="LOANACCOUNT",  columns = { @javax.jdo.annotations.Column (name = "ENCODEDKEY")})
	private String rescheduledAccountKey = null;

    // Transient, so Java serialization drops it: a deserialized copy has no manager, and every
    // accessor below falls back to direct field access plus detached-state bookkeeping.
    protected transient StateManager jdoStateManager;
    // Also transient, so it reads 0 after deserialization. Getters need it strictly positive
    // before asking the manager, while setters accept any nonzero value, so a negative value sends
    // reads straight to the field but sends writes through the manager.
    protected transient byte jdoFlags;
    // Not transient, so loaded and dirty markers survive serialization of a detached copy; the
    // accessors index its BitSets with the same field numbers they pass to the manager.
    protected Object[] jdoDetachedState;

    // JDO enhancer accessors: loaded/dirty flags for detached objects live in jdoDetachedState[2] and [3]

    private static void jdoSetrepaymentInstallments(LoanAccount objPC, Integer val) {
        // With any nonzero flag and a manager present, the write goes through the manager, which
        // receives both the old and the new value; the field itself is not assigned on this path.
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            // Field numbers 65 to 73 in these accessors follow the alphabetical order of the field
            // names, from 65 for repaymentInstallments to 73 for tranches, and getter, setter and
            // BitSet positions must agree for each field.
            objPC.jdoStateManager.setObjectField(objPC, 65, objPC.repaymentInstallments, val);
        } else {
            // Without a manager the value is simply stored, as for a newly constructed or
            // deserialized object.
            objPC.repaymentInstallments = val;
            // On a detached copy the write also sets the field's bit in slot 3, marking it changed
            // so the modification can be recognised when the copy is attached again.
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(65);
            }
        }
    }

    // Resolves repaymentPeriodCount in order: load through the manager, refuse on a detached copy
    // that lacks it, or return the raw field.
    private static Integer jdoGetrepaymentPeriodCount(LoanAccount objPC) {
        // All three conditions must hold; once the manager reports field 66 as loaded, the
        // in-memory value is returned without a manager call.
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 66)) {
            // The current field value is handed to the manager, and the manager's return value,
            // not the field, is what the caller receives.
            return (Integer) objPC.jdoStateManager.getObjectField(objPC, 66, objPC.repaymentPeriodCount);
        }
        // Checked only after the managed path is ruled out; bit 66 in slot 2 says the field was
        // loaded when the copy was detached.
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(66)) {
            // Throws instead of returning the in-memory value, because on a detached copy an
            // unloaded field does not hold stored data.
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        // Reached by objects with no manager or zero flags, by managed objects whose field is
        // already loaded, and by detached copies whose loaded bit is set.
        return objPC.repaymentPeriodCount;
    }

    // Same routing as the repaymentInstallments setter, using field number 66.
    private static void jdoSetrepaymentPeriodCount(LoanAccount objPC, Integer val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 66, objPC.repaymentPeriodCount, val);
        } else {
            objPC.repaymentPeriodCount = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(66);
            }
        }
    }

    // Same three-step resolution as repaymentPeriodCount, with field number 67; an unloaded unit
    // on a detached copy throws rather than yielding null.
    private static RepaymentPeriodUnit jdoGetrepaymentPeriodUnit(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 67)) {
            return (RepaymentPeriodUnit) objPC.jdoStateManager.getObjectField(objPC, 67, objPC.repaymentPeriodUnit);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(67)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentPeriodUnit;
    }

    // A detached copy that changes the unit gets bit 67 set in slot 3, independently of whether
    // repaymentPeriodCount was also changed.
    private static void jdoSetrepaymentPeriodUnit(LoanAccount objPC, RepaymentPeriodUnit val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 67, objPC.repaymentPeriodUnit, val);
        } else {
            objPC.repaymentPeriodUnit = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(67);
            }
        }
    }

    // Field number 68; the manager's result is cast to RepaymentScheduleMethod, so the manager
    // must return that type for this field.
    private static RepaymentScheduleMethod jdoGetrepaymentScheduleMethod(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 68)) {
            return (RepaymentScheduleMethod) objPC.jdoStateManager.getObjectField(objPC, 68,
                    objPC.repaymentScheduleMethod);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(68)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.repaymentScheduleMethod;
    }

    // Writes with field number 68, through the manager when flags and manager are present,
    // otherwise directly with the dirty bit set for detached copies.
    private static void jdoSetrepaymentScheduleMethod(LoanAccount objPC, RepaymentScheduleMethod val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 68, objPC.repaymentScheduleMethod, val);
        } else {
            objPC.repaymentScheduleMethod = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(68);
            }
        }
    }

    // Uses the String-specific getStringField instead of getObjectField, so no cast is needed on
    // the managed path.
    private static String jdoGetrescheduledAccountKey(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 69)) {
            return objPC.jdoStateManager.getStringField(objPC, 69, objPC.rescheduledAccountKey);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(69)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"rescheduledAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.rescheduledAccountKey;
    }

    // Mirrors the getter by calling setStringField; a null value is passed through unchanged on
    // both paths.
    private static void jdoSetrescheduledAccountKey(LoanAccount objPC, String val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setStringField(objPC, 69, objPC.rescheduledAccountKey, val);
        } else {
            objPC.rescheduledAccountKey = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(69);
            }
        }
    }

    // On an object that has never been managed this returns the field default INTERVAL unless a
    // setter changed it.
    private static ScheduleDueDatesMethod jdoGetscheduleDueDatesMethod(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 70)) {
            return (ScheduleDueDatesMethod) objPC.jdoStateManager.getObjectField(objPC, 70,
                    objPC.scheduleDueDatesMethod);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(70)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.scheduleDueDatesMethod;
    }

    // Field number 70; the default INTERVAL is overwritten only by this setter or by the manager.
    private static void jdoSetscheduleDueDatesMethod(LoanAccount objPC, ScheduleDueDatesMethod val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 70, objPC.scheduleDueDatesMethod, val);
        } else {
            objPC.scheduleDueDatesMethod = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(70);
            }
        }
    }

    // Unlike scheduleDueDatesMethod this field defaults to null, so callers of the direct path may
    // receive null when nothing was set.
    private static ShortMonthHandlingMethod jdoGetshortMonthHandlingMethod(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 71)) {
            return (ShortMonthHandlingMethod) objPC.jdoStateManager.getObjectField(objPC, 71,
                    objPC.shortMonthHandlingMethod);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(71)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.shortMonthHandlingMethod;
    }

    // Field number 71, same routing and dirty-bit handling as the other setters.
    private static void jdoSetshortMonthHandlingMethod(LoanAccount objPC, ShortMonthHandlingMethod val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 71, objPC.shortMonthHandlingMethod, val);
        } else {
            objPC.shortMonthHandlingMethod = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(71);
            }
        }
    }

    // Returns the BigDecimal as held or as supplied by the manager; no rounding to the column
    // scale of 20 happens in this accessor.
    private static BigDecimal jdoGettaxRate(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 72)) {
            return (BigDecimal) objPC.jdoStateManager.getObjectField(objPC, 72, objPC.taxRate);
        }
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(72)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.taxRate;
    }

    // Stores the given BigDecimal reference as is on the direct path; scale and precision limits
    // are left to the persistence layer.
    private static void jdoSettaxRate(LoanAccount objPC, BigDecimal val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 72, objPC.taxRate, val);
        } else {
            objPC.taxRate = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(72);
            }
        }
    }

    // Typed as a raw ArrayList, so element type LoanTranche is not checked here and callers cast
    // elements themselves.
    private static ArrayList jdoGettranches(LoanAccount objPC) {
        if (objPC.jdoFlags > 0 && objPC.jdoStateManager != null && !objPC.jdoStateManager.isLoaded(objPC, 73)) {
            return (ArrayList) objPC.jdoStateManager.getObjectField(objPC, 73, objPC.tranches);
        }
        // tranches sits in the default fetch group, yet a detached copy can still lack it if it
        // was detached without that group, and then this throws.
        if (objPC.jdoIsDetached() && !((BitSet) objPC.jdoDetachedState[2]).get(73)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.tranches;
    }

    // Replaces the whole list reference rather than its contents; on a detached copy only bit 73
    // in slot 3 is set, not per-element changes.
    private static void jdoSettranches(LoanAccount objPC, ArrayList val) {
        if (objPC.jdoFlags != 0 && objPC.jdoStateManager != null) {
            objPC.jdoStateManager.setObjectField(objPC, 73, objPC.tranches, val);
        } else {
            objPC.tranches = val;
            if (objPC.jdoIsDetached()) {
                ((BitSet) objPC.jdoDetachedState[3]).set(73);
            }
        }
    }
}
