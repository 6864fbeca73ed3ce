/*
 * Persistent loan account record mapped through JDO annotations. It holds the product key, the
 * repayment schedule settings, principal and penalty amounts, notes, a migration event and a list
 * of locked operations. Each field shown here has a static getter and setter keyed by a fixed
 * field number, 51 for lockedOperations up to 65 for repaymentInstallments, numbered in
 * alphabetical order of the field names. A read returns the raw field when the flags or a missing
 * StateManager allow it, and otherwise asks the StateManager. A write stores directly or passes
 * the old and new values to the StateManager. On a detached copy, BitSets in jdoDetachedState
 * record which fields were loaded and which were changed, so only fields detached with the object
 * can be read afterwards.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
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
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.StateManager;

/**
 * Named fetch groups: "guarantees" and "funds" each load one member, and "full_fetch_group" adds
 * no members of its own but pulls in both, so requesting it loads guarantees and funds together.
 */
@FetchGroups({ @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }),
        @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }),
        @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees", "funds" }, members = {}) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan,
        Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit,
        HasDisbursementCapabilities, Detachable, javax.jdo.spi.PersistenceCapable {

    /**
     * the loan product used for configuring default values
     */
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = {
        @Column(name = "ENCODEDKEY")
    })
    private String productTypeKey;

    // Precision 50 with 10 decimal places. The value starts at zero rather than null, so a new
    // account reads 0 until a setter stores something else, including null.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    // Same zero default and 50/10 column shape as the other principal and penalty amounts below,
    // so sums over a fresh account never meet a null.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    // Penalty amounts mirror the principal trio: what is due, what was paid and what remains, each
    // starting at zero.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    // Starts at 0, so a schedule built before the count is set would see zero installments, not
    // null.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    // No default, so this stays null until a value is assigned through the setter.
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    // Stored as LONGVARCHAR so long text is not cut to a VARCHAR length. It sits in the default
    // fetch group, so it loads with the account itself.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    // Kept out of the default fetch group, so it is loaded only on demand. Its accessors below
    // skip the jdoFlags shortcut for that reason and go through the StateManager whenever it
    // reports the field as unloaded.
    @Column(name = "MIGRATIONEVENTKEY")
    @Persistent(defaultFetchGroup = "false")
    private DataMigrationEvent migrationEvent = null;

    /**
     * The interval in which principal repayments are due.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    /**
     * The rate that you will be charged if a payment is missed on the loan.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    // JDO leaves collection fields out of the default fetch group unless told otherwise, so this
    // flag makes the list load together with the account.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    // Null while the object is transient or detached, which sends every accessor down its
    // direct-field branch. Transient, so it is never serialized.
    protected transient StateManager jdoStateManager;

    // Follows the JDO constants: 0 means read and write are allowed, -1 read only, and 1 load
    // required. Getters take the shortcut on values <= 0, setters only on exactly 0.
    protected transient byte jdoFlags;

    // Not transient, so it travels with a serialized detached copy. Slot 2 holds the BitSet of
    // loaded field numbers and slot 3 the BitSet of modified ones.
    protected Object[] jdoDetachedState;

    // Reads field 51. When the flags allow reads, no StateManager is attached, or the StateManager
    // says the field is loaded, the raw list is returned. Otherwise the StateManager supplies the
    // value, which may mean loading it.
    private static List jdoGetlockedOperations(LoanAccount loanAccount)
    {
        // Short-circuit order matters: jdoStateManager is dereferenced only after the null test,
        // so a transient account with flags 1 still reads safely.
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 51)) {
            if (loanAccount.jdoIsDetached()) {
                // On a detached copy the field must have been loaded at detach time. If bit 51 is
                // clear the read fails loudly instead of returning a stale or null list.
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(51))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"lockedOperations\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.lockedOperations;
        }
        // The current field value is passed along so the StateManager can return it unchanged when
        // nothing needs loading.
        return (List) loanAccount.jdoStateManager.getObjectField(loanAccount, 51, loanAccount.lockedOperations);
    }

    // Writes field 51. Direct assignment happens only when writes need no mediation; otherwise the
    // StateManager receives both old and new value so it can track the change.
    private static void jdoSetlockedOperations(LoanAccount loanAccount, List value)
    {
        // A flags value of -1 (read OK) fails this test, so the write still goes through the
        // StateManager even though a read would not.
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.lockedOperations = value;
            // Marking bit 51 in the modified set makes the change visible when the detached copy
            // is attached again.
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(51);
            }

            return;
        }

        // The old value comes first, so the StateManager sees the before and after lists and can
        // mark the field dirty.
        loanAccount.jdoStateManager.setObjectField(loanAccount, 51, loanAccount.lockedOperations, value);
    }

    // Reads field 52 with no jdoFlags shortcut: with a StateManager attached, the value is read
    // directly only if the StateManager reports it loaded.
    private static DataMigrationEvent jdoGetmigrationEvent(LoanAccount loanAccount)
    {
        if (loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 52)) {
            if (loanAccount.jdoIsDetached()) {
                // A detached copy may read the field if it was either loaded at detach time or set
                // afterwards. For example, after calling the setter on a copy detached without it,
                // bit 52 in slot 3 is set and the read succeeds.
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(52) &&
                    (!((BitSet) loanAccount.jdoDetachedState[3]).get(52)))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.migrationEvent;
        }
        return (DataMigrationEvent) loanAccount.jdoStateManager.getObjectField(loanAccount, 52, loanAccount.migrationEvent);
    }

    // Writes field 52. Unlike the other setters it never checks jdoFlags: any attached
    // StateManager always mediates the write.
    private static void jdoSetmigrationEvent(LoanAccount loanAccount, DataMigrationEvent value)
    {
        if (loanAccount.jdoStateManager == null) {
            loanAccount.migrationEvent = value;
        } else {
            loanAccount.jdoStateManager.setObjectField(loanAccount, 52, loanAccount.migrationEvent, value);
        }
        // This runs after either branch, so a detached copy always records field 52 as modified,
        // whichever path stored the value.
        if (loanAccount.jdoIsDetached()) {
            ((BitSet) loanAccount.jdoDetachedState[3]).set(52);
        }
    }

    // Reads field 53 like the other default-fetch-group getters, but uses the String-specific
    // StateManager call, so no cast is needed.
    private static String jdoGetnotes(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 53)) {
            if (loanAccount.jdoIsDetached()) {
                // A copy detached without notes throws here even if notes was null in the
                // database, because the loaded bit and not the value decides.
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(53))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.notes;
        }
        return loanAccount.jdoStateManager.getStringField(loanAccount, 53, loanAccount.notes);
    }

    // Writes field 53 through the String-specific StateManager call when mediation is needed; a
    // detached copy records bit 53 as modified.
    private static void jdoSetnotes(LoanAccount loanAccount, String value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.notes = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(53);
            }

            return;
        }

        loanAccount.jdoStateManager.setStringField(loanAccount, 53, loanAccount.notes, value);
    }

    // Reads field 54. The cast on the StateManager result relies on the StateManager returning a
    // PaymentMethod for this number.
    private static PaymentMethod jdoGetpaymentMethod(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 54)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(54))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.paymentMethod;
        }
        return (PaymentMethod) loanAccount.jdoStateManager.getObjectField(loanAccount, 54, loanAccount.paymentMethod);
    }

    // Writes field 54. When the account is managed and flags are non-zero, the stored field
    // changes only through the StateManager.
    private static void jdoSetpaymentMethod(LoanAccount loanAccount, PaymentMethod value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.paymentMethod = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(54);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 54, loanAccount.paymentMethod, value);
    }

    // Reads field 55. For example, with no StateManager and not detached, it simply returns the
    // field, which is zero on a new account.
    private static BigDecimal jdoGetpenaltyBalance(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 55)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(55))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"penaltyBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.penaltyBalance;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 55, loanAccount.penaltyBalance);
    }

    // Writes field 55. Storing null is allowed here and would replace the zero default, so later
    // arithmetic must expect it.
    private static void jdoSetpenaltyBalance(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.penaltyBalance = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(55);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 55, loanAccount.penaltyBalance, value);
    }

    // Reads field 56 with the same loaded-or-unmediated test. A detached copy without bit 56 in
    // slot 2 throws JDODetachedFieldAccessException.
    private static BigDecimal jdoGetpenaltyDue(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 56)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(56))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"penaltyDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.penaltyDue;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 56, loanAccount.penaltyDue);
    }

    // Writes field 56. On a detached copy, setting bit 56 in slot 3 is what carries the new amount
    // back on attach.
    private static void jdoSetpenaltyDue(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.penaltyDue = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(56);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 56, loanAccount.penaltyDue, value);
    }

    // Reads field 57. With flags 1 and an attached StateManager that reports the field unloaded,
    // the value comes from getObjectField.
    private static BigDecimal jdoGetpenaltyPaid(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 57)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(57))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"penaltyPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.penaltyPaid;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 57, loanAccount.penaltyPaid);
    }

    // Writes field 57, directly only when flags are 0 or no StateManager is attached.
    private static void jdoSetpenaltyPaid(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.penaltyPaid = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(57);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 57, loanAccount.penaltyPaid, value);
    }

    // Reads field 58. A null result is a normal value here, since the field starts as null.
    private static BigDecimal jdoGetpenaltyRate(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 58)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(58))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"penaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.penaltyRate;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 58, loanAccount.penaltyRate);
    }

    // Writes field 58. The 20-digit scale of the column is enforced by the mapping, not by this
    // setter.
    private static void jdoSetpenaltyRate(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.penaltyRate = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(58);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 58, loanAccount.penaltyRate, value);
    }

    // Reads field 59. Because it is in the default fetch group, a managed account with flags -1 or
    // 0 returns the field directly without asking the StateManager.
    private static BigDecimal jdoGetperiodicPayment(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 59)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(59))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"periodicPayment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.periodicPayment;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 59, loanAccount.periodicPayment);
    }

    // Writes field 59. The StateManager receives the previous payment as the old value, for
    // example 0 on a fresh account.
    private static void jdoSetperiodicPayment(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.periodicPayment = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(59);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 59, loanAccount.periodicPayment, value);
    }

    // Reads field 60. The detached check comes only after the loaded test has passed, so a
    // managed, non-detached account never consults jdoDetachedState.
    private static BigDecimal jdoGetprincipalBalance(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 60)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(60))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"principalBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.principalBalance;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 60, loanAccount.principalBalance);
    }

    // Writes field 60; if jdoDetachedState were null on a detached object, marking the bit would
    // fail, so detached copies must carry their BitSets.
    private static void jdoSetprincipalBalance(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.principalBalance = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(60);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 60, loanAccount.principalBalance, value);
    }

    // Reads field 61 through the same three-way test: flags, missing StateManager, or
    // StateManager-reported load.
    private static BigDecimal jdoGetprincipalDue(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 61)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(61))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"principalDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.principalDue;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 61, loanAccount.principalDue);
    }

    // Writes field 61; writes made through this path on a detached copy are recorded under bit 61.
    private static void jdoSetprincipalDue(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.principalDue = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(61);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 61, loanAccount.principalDue, value);
    }

    // Reads field 62. A StateManager answer replaces the in-memory value, which may be older than
    // the stored one.
    private static BigDecimal jdoGetprincipalPaid(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 62)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(62))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"principalPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.principalPaid;
        }
        return (BigDecimal) loanAccount.jdoStateManager.getObjectField(loanAccount, 62, loanAccount.principalPaid);
    }

    // Writes field 62, passing old and new BigDecimal to the StateManager when the account is
    // managed.
    private static void jdoSetprincipalPaid(LoanAccount loanAccount, BigDecimal value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.principalPaid = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(62);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 62, loanAccount.principalPaid, value);
    }

    // Reads field 63, whose in-memory default is 1. Unboxing a null result would be up to the
    // caller.
    private static Integer jdoGetprincipalRepaymentInterval(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 63)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(63))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"principalRepaymentInterval\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.principalRepaymentInterval;
        }
        return (Integer) loanAccount.jdoStateManager.getObjectField(loanAccount, 63, loanAccount.principalRepaymentInterval);
    }

    // Writes field 63, boxed as Integer, so null can be stored and passed to the StateManager.
    private static void jdoSetprincipalRepaymentInterval(LoanAccount loanAccount, Integer value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.principalRepaymentInterval = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(63);
            }

            return;
        }

        loanAccount.jdoStateManager.setObjectField(loanAccount, 63, loanAccount.principalRepaymentInterval, value);
    }

    // Reads field 64 with the String-specific StateManager call. The key is at most 32 characters
    // by its column mapping.
    private static String jdoGetproductTypeKey(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 64)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(64))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.productTypeKey;
        }
        return loanAccount.jdoStateManager.getStringField(loanAccount, 64, loanAccount.productTypeKey);
    }

    // Writes field 64. Changing the key marks bit 64 on a detached copy, so attaching it updates
    // the product reference.
    private static void jdoSetproductTypeKey(LoanAccount loanAccount, String value)
    {
        if (loanAccount.jdoFlags == 0 || loanAccount.jdoStateManager == null) {
            loanAccount.productTypeKey = value;
            if (loanAccount.jdoIsDetached()) {
                ((BitSet) loanAccount.jdoDetachedState[3]).set(64);
            }

            return;
        }

        loanAccount.jdoStateManager.setStringField(loanAccount, 64, loanAccount.productTypeKey, value);
    }

    // Reads field 65, the last number in this alphabetical sequence. For example, a copy detached
    // with bit 65 loaded returns the stored count, 0 by default.
    private static Integer jdoGetrepaymentInstallments(LoanAccount loanAccount)
    {
        if (loanAccount.jdoFlags <= 0 || loanAccount.jdoStateManager == null ||
            loanAccount.jdoStateManager.isLoaded(loanAccount, 65)) {
            if (loanAccount.jdoIsDetached()) {
                if (!((BitSet) loanAccount.jdoDetachedState[2]).get(65))
                    throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"repaymentInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");

            }

            return loanAccount.repaymentInstallments;
        }
        return (Integer) loanAccount.jdoStateManager.getObjectField(loanAccount, 65, loanAccount.repaymentInstallments);
    }
}
