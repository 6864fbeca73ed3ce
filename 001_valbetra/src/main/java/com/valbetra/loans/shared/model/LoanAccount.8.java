/*
 * Persistent loan account that holds the repayment plan (period count and unit, installment count,
 * schedule method, principal interval and settings), the principal and penalty due, paid and
 * balance amounts, the penalty rate and the key of its product. Each of these fields is read and
 * written through a private static accessor pair that routes by object state. While a state
 * manager is attached and the flags allow it, loads and stores go through that manager by field
 * number. Once the object is detached, reads are checked against the loaded bitset and writes are
 * recorded in the modified bitset of dnDetachedState. The fetch groups on the class name which
 * related members are loaded together with the account.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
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

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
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
 * The full_fetch_group names no members of its own and only combines guarantees and funds. The
 * migrationEvent group adds its own member on top of those two, so activating it loads all three.
 */
@FetchGroups({
        @FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
        @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
        @FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {}),
        @FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"},
                members = {@Persistent(name = "migrationEvent")})})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /**
     * The repayment rate per period
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    /**
     * Principal Due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    /**
     * Principal Paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    /**
     * Principal Balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    /**
     * Penalty Due to be paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    /**
     * Penalty Paid
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    /**
     * Penalty Balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    /**
     * The number of payments this account needs to be repaid
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    /**
     * The time unit for repaying. Used in conjunction with repaymentPeriodCount
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    /**
     * The number of installments in the repayment.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    /**
     * The repayment method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /**
     * The value that determines the repayment interval of the loan's principal amount
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    /**
     * The principal payment settings of the account
     */
    @Persistent
    private PrincipalPaymentAccountSettings principalPaymentSettings;

    // Unlike the amount fields, the penalty rate starts null rather than zero and uses scale 20
    // instead of 10. With length 50 that leaves 20 decimal places and 30 integer digits, where the
    // amount columns keep 10 and 40.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    /**
     * The key of the account's product type, forming a relationship to the LoanProduct class.
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK3", table = "LOANPRODUCT", columns = {@Column(name = "ENCODEDKEY")}, deleteAction = ForeignKeyAction.NULL)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String productTypeKey;

    // Present while the object is managed. It is transient, so a serialized copy arrives without
    // it and its accessors then take only the plain-field branches.
    protected transient StateManager dnStateManager;

    // Every accessor below tests this byte. Getters consult the state manager only when it is
    // positive, setters whenever it is nonzero, so a negative value sends writes but not reads
    // through the manager.
    protected transient byte dnFlags;

    // Unlike the two fields above this one is not transient, so the loaded and modified bitsets it
    // carries survive serialization of a detached copy.
    protected Object[] dnDetachedState;

    /**
     * The available period units for the repayment period
     */
    public enum RepaymentPeriodUnit implements IsPeriodUnit {
        /**
         * Each predicate below is true for exactly one constant: for example, MONTHS.isMonths() is
         * true while MONTHS.isDays(), isWeeks() and isYears() are all false.
         */
        DAYS, WEEKS, MONTHS, YEARS;

        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    }

    // Field accessors: a managed object goes through its state manager, a detached one checks
    // the loaded (index 2) and modified (index 3) field bitsets of its detached state.

    private static BigDecimal dnGetpenaltyBalance(LoanAccount objPC) {
        // Only a managed object (positive flags, state manager present) whose field 57 is not yet
        // loaded asks the manager, passing the current Java value. Once the field is loaded, the
        // plain field is returned without a call.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 57))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 57, objPC.penaltyBalance);
        // For a detached object, reading a field missing from the loaded bitset fails rather than
        // silently returning whatever the Java field happens to hold.
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(57))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"penaltyBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        // Reached for a loaded managed field, for an object with no state manager or zero flags
        // that is not detached, and for a detached field that was loaded.
        return objPC.penaltyBalance;
    }

    private static void dnSetpenaltyBalance(LoanAccount objPC, BigDecimal val) {
        // With nonzero flags and a state manager, the old and new values are handed to the
        // manager. The Java field is not assigned on this branch here.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 57, objPC.penaltyBalance, val);
        else {
            // Without a managed path the value is stored directly. Null is accepted, so the zero
            // default set at declaration does not survive a null write.
            objPC.penaltyBalance = val;
            // On a detached object the write also marks field 57 modified. The loaded bitset is
            // not checked, so setting a field that was left out when detaching still succeeds.
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(57);
        }
    }

    // Field numbers in this class run from 57 to 71 in alphabetical order of field name,
    // penaltyBalance first and repaymentScheduleMethod last. The getter and setter of a field must
    // use the same number in isLoaded, the bitsets and the manager calls.
    private static BigDecimal dnGetpenaltyDue(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 58))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 58, objPC.penaltyDue);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(58))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"penaltyDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.penaltyDue;
    }

    private static void dnSetpenaltyDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 58, objPC.penaltyDue, val);
        else {
            objPC.penaltyDue = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(58);
        }
    }

    // The penalty due, paid and balance amounts are three independent fields. For example, due 30
    // and paid 10 do not make the balance read back as 20 unless a caller sets it, because nothing
    // here keeps them related.
    private static BigDecimal dnGetpenaltyPaid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 59))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 59, objPC.penaltyPaid);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(59))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"penaltyPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.penaltyPaid;
    }

    private static void dnSetpenaltyPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 59, objPC.penaltyPaid, val);
        else {
            objPC.penaltyPaid = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(59);
        }
    }

    // Unlike the amount getters, this one can return null for an account whose rate was never set,
    // because the field starts null.
    private static BigDecimal dnGetpenaltyRate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 60))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 60, objPC.penaltyRate);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(60))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"penaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.penaltyRate;
    }

    private static void dnSetpenaltyRate(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 60, objPC.penaltyRate, val);
        else {
            objPC.penaltyRate = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(60);
        }
    }

    private static BigDecimal dnGetperiodicPayment(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 61))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 61, objPC.periodicPayment);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(61))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"periodicPayment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.periodicPayment;
    }

    private static void dnSetperiodicPayment(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 61, objPC.periodicPayment, val);
        else {
            // A detached write records only that field 61 changed. The previous value is
            // overwritten and not kept by this object.
            objPC.periodicPayment = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(61);
        }
    }

    // As with the penalty amounts, no accessor here derives the principal balance from
    // principalDue and principalPaid; each is read and written on its own.
    private static BigDecimal dnGetprincipalBalance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 62))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 62, objPC.principalBalance);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(62))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"principalBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalBalance;
    }

    private static void dnSetprincipalBalance(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 62, objPC.principalBalance, val);
        else {
            objPC.principalBalance = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(62);
        }
    }

    private static BigDecimal dnGetprincipalDue(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 63))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 63, objPC.principalDue);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(63))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"principalDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalDue;
    }

    private static void dnSetprincipalDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 63, objPC.principalDue, val);
        else {
            objPC.principalDue = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(63);
        }
    }

    private static BigDecimal dnGetprincipalPaid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 64))
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 64, objPC.principalPaid);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(64))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"principalPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalPaid;
    }

    private static void dnSetprincipalPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 64, objPC.principalPaid, val);
        else {
            objPC.principalPaid = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(64);
        }
    }

    // On the plain branches the stored reference itself is returned. Changes a caller makes inside
    // that settings object go around the setter and so do not set bit 65 in the modified bitset.
    private static PrincipalPaymentAccountSettings dnGetprincipalPaymentSettings(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 65))
            return (PrincipalPaymentAccountSettings) objPC.dnStateManager.getObjectField(objPC, 65,
                    objPC.principalPaymentSettings);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(65))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalPaymentSettings;
    }

    private static void dnSetprincipalPaymentSettings(LoanAccount objPC, PrincipalPaymentAccountSettings val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 65, objPC.principalPaymentSettings, val);
        else {
            objPC.principalPaymentSettings = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(65);
        }
    }

    // The field defaults to 1 rather than null or 0, but this getter returns whatever was last
    // set, including null.
    private static Integer dnGetprincipalRepaymentInterval(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 66))
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 66,
                    objPC.principalRepaymentInterval);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(66))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"principalRepaymentInterval\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.principalRepaymentInterval;
    }

    private static void dnSetprincipalRepaymentInterval(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 66, objPC.principalRepaymentInterval, val);
        else {
            objPC.principalRepaymentInterval = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(66);
        }
    }

    // The key is a String, so the string-specific manager call is used and no cast is needed on
    // the managed path.
    private static String dnGetproductTypeKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 67))
            return objPC.dnStateManager.getStringField(objPC, 67, objPC.productTypeKey);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(67))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.productTypeKey;
    }

    // Nothing in Java checks that the key names an existing product. When the referenced product
    // row is deleted, the foreign key's NULL delete action clears this column.
    private static void dnSetproductTypeKey(LoanAccount objPC, String val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setStringField(objPC, 67, objPC.productTypeKey, val);
        else {
            objPC.productTypeKey = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(67);
        }
    }

    // The installment count starts at 0, while repaymentPeriodCount starts null, so the two unset
    // states read back differently.
    private static Integer dnGetrepaymentInstallments(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 68))
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 68, objPC.repaymentInstallments);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(68))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"repaymentInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.repaymentInstallments;
    }

    private static void dnSetrepaymentInstallments(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 68, objPC.repaymentInstallments, val);
        else {
            objPC.repaymentInstallments = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(68);
        }
    }

    // A caller that unboxes this Integer to an int must handle an account whose period count was
    // never set, since the field has no initial value.
    private static Integer dnGetrepaymentPeriodCount(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 69))
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 69, objPC.repaymentPeriodCount);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(69))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"repaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.repaymentPeriodCount;
    }

    private static void dnSetrepaymentPeriodCount(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 69, objPC.repaymentPeriodCount, val);
        else {
            objPC.repaymentPeriodCount = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(69);
        }
    }

    // The unit pairs with repaymentPeriodCount: for example, a count of 12 with unit MONTHS. The
    // two are read and written independently, so nothing here keeps them in step.
    private static RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 70))
            return (RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 70,
                    objPC.repaymentPeriodUnit);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(70))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.repaymentPeriodUnit;
    }

    private static void dnSetrepaymentPeriodUnit(LoanAccount objPC, RepaymentPeriodUnit val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 70, objPC.repaymentPeriodUnit, val);
        else {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(70);
        }
    }

    // Field 71 is the last number used by these accessors. Like the period count and unit, the
    // schedule method starts null, so a new account has no method until one is set.
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null
                && !objPC.dnStateManager.isLoaded(objPC, 71))
            return (RepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 71,
                    objPC.repaymentScheduleMethod);
        if (objPC.dnIsDetached()
                && !((BitSet) objPC.dnDetachedState[2]).get(71))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return objPC.repaymentScheduleMethod;
    }

    private static void dnSetrepaymentScheduleMethod(LoanAccount objPC, RepaymentScheduleMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
            objPC.dnStateManager.setObjectField(objPC, 71, objPC.repaymentScheduleMethod, val);
        else {
            // As with every other setter, a detached write assigns the field and sets the modified
            // bit, here 71. A write through the state manager leaves the bitset untouched.
            objPC.repaymentScheduleMethod = val;
            if (objPC.dnIsDetached())
                ((BitSet) objPC.dnDetachedState[3]).set(71);
        }
    }
}
