/*
 * Declares a loan account entity stored through JDO with DataNucleus: annotated fields hold its
 * state, balances, dates and keys, and fetch groups choose which related collections load with it.
 * Static tables list each managed field's name, type and flags in one shared order, and a field's
 * position there is the field number that the accessors pass to the StateManager. Reads and writes
 * go through static dnGet/dnSet helpers that defer to an attached StateManager when the flags say
 * so; otherwise they use the field directly and, for a detached copy, check or update BitSets kept
 * in dnDetachedState. Cloning and serialization detach or prepare this persistence state before
 * copying.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Named fetch groups let a query or detach load the lazy collections on demand: "guarantees" and
 * "funds" each pull one list, "full_fetch_group" only combines those two, and "migrationEvent"
 * loads both lists plus the migrationEvent field.
 */
@FetchGroups({
        // The group names are plain strings matched at runtime, so a group requested under a
        // misspelled name fails to load the intended members rather than failing to compile.
        @FetchGroup(name = "guarantees", members =
        {
            @Persistent(name = "guarantees"),
        }),
        @FetchGroup(name = "funds", members =
        {
            @Persistent(name = "funds"),
        }),
        @FetchGroup(name = "full_fetch_group", fetchGroups =
        {
            "guarantees", "funds"
        }, members = {}),
        @FetchGroup(name = "migrationEvent", fetchGroups =
        {
            "guarantees", "funds"
        }, members =
        {
            @Persistent(name = "migrationEvent"),
        }) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities,
        CanBeTouched, Detachable, Persistable
{

    /** the key of the transaction that activated the loan */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @ForeignKey(table = "LOANTRANSACTION", name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, columns =
    { @Column(name = "ENCODEDKEY") })
    private String activationTransactionKey = null;

    // New accounts start in PENDING_APPROVAL; the value is written straight to the field here, so
    // it is in place before any StateManager is attached.
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    // Null means no sub-state; it shares the AccountState type with accountState but is stored as
    // a separate field (field number 3 against 2).
    @Persistent
    private AccountState accountSubState = null;

    /**
     * Flag indicating whether interest accrual continues after the Account's Maturity Date has
     * elapsed
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
    private Boolean accrueInterestAfterMaturity = Boolean.FALSE;

    // Column length 50 with scale 10 keeps ten decimal places, so a value such as 12.5 is held as
    // 12.5000000000; starts at zero rather than null so sums need no null check.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    // Same precision and zero start as accruedInterest; it occupies field number 6 in the field
    // tables.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    /**
     * Tolerance period before the loan account is considered in arrears
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = 0;

    // The DataNucleus extension marks this Date as not second-class; record a new approval date by
    // assigning a new Date through the setter.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // Supplies field names in field-number order: accountHolderKey is 0, accountState is 2 and
    // arrearsTolerancePeriod is 9, the same numbers the accessors below hard-code.
    private static final String[] __dnFieldNamesInit()
    {
        // The list is alphabetical, and its order is the contract; inserting a name shifts every
        // later number, so the type and flag arrays and every accessor index must shift with it.
        return new String [] {"accountHolderKey","accountHolderType","accountState","accountSubState","accrueInterestAfterMaturity","accruedInterest","accruedPenalty","activationTransactionKey","approvedDate","arrearsTolerancePeriod","assignedBranchKey","assignedCentreKey","assignedUserKey","closedDate","creationDate",    "defaultFirstRepaymentDueDateOffset","disbursementDetails","encodedKey","feesBalance","feesDue",         "feesPaid",         "fixedDaysOfMonth",        "funds","gracePeriod","gracePeriodType","guarantees","hasCustomSchedule", "id","interestApplicationMethod","interestBalance","interestBalanceCalculationMethod","interestCalculationMethod","interestChargeFrequency","interestCommission","interestDue","interestPaid","interestRate",         "interestRateReviewCount","interestRateReviewUnit",        "interestRateSource","interestSpread","lastAccountAppraisalDate","lastInterestAppliedDate","lastInterestReviewDate","lastLockedDate", "lastModifiedDate","lastSetToArrearsDate","lastTaxRateReviewDate","lineOfCreditKey","loanAmount","loanGroup","loanName","loanPenaltyCalculationMethod",       "lockedOperations","migrationEvent","notes","paymentMethod","penaltyBalance","penaltyDue","penaltyPaid","penaltyRate", "periodicPayment","principalBalance","principalDue","principalPaid","principalPaymentSettings","principalRepaymentInterval","productTypeKey","repaymentInstallments","repaymentPeriodCount","repaymentPeriodUnit","repaymentScheduleMethod","rescheduledAccountKey","scheduleDueDatesMethod","shortMonthHandlingMethod","taxRate","tranches"};
    }

    // Supplies the declared type of each field, position for position with the names; for example,
    // position 5 is BigDecimal for accruedInterest and position 8 is Date for approvedDate.
    private static final Class[] __dnFieldTypesInit()
    {
        // Each type is resolved by name through ___dn$loadClass, so a class missing at runtime
        // surfaces as NoClassDefFoundError while this table is built; hasCustomSchedule alone uses
        // a primitive class literal.
        return new Class[] {___dn$loadClass("java.lang.String"),___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),___dn$loadClass("java.lang.Boolean"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.lang.String"),
        ___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("com.valbetra.loans.shared.model.DisbursementDetails"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.util.ArrayList"),___dn$loadClass("java.util.List"),
        ___dn$loadClass("java.lang.Integer"),___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"),___dn$loadClass("java.util.List"),boolean.class,___dn$loadClass("java.lang.String"),___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"),___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"),___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"),
        ___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"),___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),
        ___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.util.Date"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"),___dn$loadClass("java.lang.String"),___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"),
        ___dn$loadClass("java.util.List"),___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"),___dn$loadClass("java.lang.String"),___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),
        ___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("java.lang.String"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("java.lang.Integer"),___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"),
        ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"),___dn$loadClass("java.lang.String"),___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"),___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"),___dn$loadClass("java.math.BigDecimal"),___dn$loadClass("java.util.List")};
    }

    // Supplies one flag byte per field, in the same positions as the names and types arrays; the
    // values are read by the persistence runtime and must stay aligned with those arrays.
    private static final byte[] __dnFieldFlagsInit()
    {
        // Keep exactly one entry per field name; a missing or extra byte would pair flags with the
        // wrong field from that position on.
        return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 10,
                21, 21, 10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 26, 21, 21, 5, 26, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 5};
    }

    // Null means no persistable superclass, so this class's field table starts the numbering.
    private static Class __dnPersistableSuperclassInit()
    {
        // Returning null here goes hand in hand with the inherited count of zero below.
        return null;
    }

    // With nothing inherited, the first local field is absolute field number 0.
    protected static int __dnGetInheritedFieldCount()
    {
        // Added to local positions to get absolute field numbers; zero leaves them unchanged.
        return 0;
    }

    // Number of fields this class manages itself, used by the runtime alongside the field tables
    // above.
    protected static int dnGetManagedFieldCount()
    {
        // Must move in step with the field tables whenever a persistent field is added or removed.
        return 77;
    }

    /** the key of the account holder */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    // NullValue.EXCEPTION makes the persistence layer refuse to store the account while the holder
    // type is null, as it does for the holder key above.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // Reads field 0 and shows the read path every dnGet helper here follows: lazy load when
    // managed, guarded read when detached, plain read otherwise.
    private static String dnGetaccountHolderKey(LoanAccount instance)
    {
        // Only when flags are set, a StateManager is attached and field 0 is not yet loaded does
        // the read go to the StateManager, which can fetch the value from the store.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,0))
        {
            // The current in-memory value is passed along, and the StateManager's answer is
            // returned in its place.
            return instance.dnStateManager.getStringField(instance,0,instance.accountHolderKey);
        }
        // A detached copy keeps the set of fields that were loaded at detach time in
        // dnDetachedState[2]; if bit 0 is clear, the value was never fetched.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(0))
        {
            // Throwing here stops a never-fetched null from being read as if it were real data.
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        // Reached for a transient instance, a loaded managed field, or a detached field whose
        // loaded bit is set.
        return instance.accountHolderKey;
    }

    // Writes field 0 and shows the write path every dnSet helper here follows.
    private static void dnSetaccountHolderKey(LoanAccount instance,
                                              String val)
    {
        // When flags are non-zero and a StateManager is attached, the write is handed over
        // entirely so that it can see the change.
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Both the old and the new value are passed, which lets the StateManager compare them
            // before it stores the new one.
            instance.dnStateManager.setStringField(instance,0,instance.accountHolderKey,val);
            // Returning here skips the direct assignment below, so the field is not written twice.
            return;
        }
        // Direct assignment applies to transient and detached instances.
        instance.accountHolderKey = val;
        // A detached copy marks bit 0 in dnDetachedState[3], recording that the field changed
        // while detached so that a later reattach can carry the new value back.
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(0);
        }
    }

    // Same read path as for the holder key, at field number 1 and through getObjectField, with a
    // cast back to AccountHolderType.
    private static AccountHolderType dnGetaccountHolderType(LoanAccount instance)
    {
        // Field 1 is loaded lazily through the StateManager only while the object is managed and
        // the field is not yet loaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,1))
        {
            return (AccountHolderType)instance.dnStateManager.getObjectField(instance,1,instance.accountHolderType);
        }
        // Bit 1 of the loaded set guards the detached read.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(1))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accountHolderType;
    }

    // Same write path, at field number 1.
    private static void dnSetaccountHolderType(LoanAccount instance,
                                               AccountHolderType val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // The change is routed to the StateManager as an object field, with the old and the
            // new value.
            instance.dnStateManager.setObjectField(instance,1,instance.accountHolderType,val);
            return;
        }
        // Direct write for an unmanaged instance, followed by the dirty mark for a detached one.
        instance.accountHolderType = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(1);
        }
    }

    // Read path for field 2; a fresh instance returns PENDING_APPROVAL from its initializer
    // without involving any StateManager.
    private static AccountState dnGetaccountState(LoanAccount instance)
    {
        // Lazy load of field 2 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,2))
        {
            return (AccountState)instance.dnStateManager.getObjectField(instance,2,instance.accountState);
        }
        // Throws when the state was not part of the detached copy.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(2))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accountState;
    }

    // Write path for field 2; assignments made through it while managed are seen by the
    // StateManager.
    private static void dnSetaccountState(LoanAccount instance,
                                          AccountState val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Old and new states both go to the StateManager, which stores the new one.
            instance.dnStateManager.setObjectField(instance,2,instance.accountState,val);
            return;
        }
        // Direct write for an unmanaged instance.
        instance.accountState = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(2);
        }
    }

    // Read path for field 3; null is a valid result meaning no sub-state.
    private static AccountState dnGetaccountSubState(LoanAccount instance)
    {
        // Lazy load of field 3 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,3))
        {
            return (AccountState)instance.dnStateManager.getObjectField(instance,3,instance.accountSubState);
        }
        // Loaded bit 3 guards the detached read.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(3))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accountSubState;
    }

    // Write path for field 3; null may be written to clear the sub-state.
    private static void dnSetaccountSubState(LoanAccount instance,
                                             AccountState val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed to the StateManager while managed.
            instance.dnStateManager.setObjectField(instance,3,instance.accountSubState,val);
            return;
        }
        // Direct write, with bit 3 marked if detached.
        instance.accountSubState = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(3);
        }
    }

    // Read path for field 4; the Boolean can be null even though its initializer sets FALSE, so
    // callers unboxing the result should allow for that.
    private static Boolean dnGetaccrueInterestAfterMaturity(LoanAccount instance)
    {
        // Lazy load of field 4 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,4))
        {
            return (Boolean)instance.dnStateManager.getObjectField(instance,4,instance.accrueInterestAfterMaturity);
        }
        // Throws when field 4 was not detached.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(4))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accrueInterestAfterMaturity\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accrueInterestAfterMaturity;
    }

    // Write path for field 4.
    private static void dnSetaccrueInterestAfterMaturity(LoanAccount instance,
                                                         Boolean val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed to the StateManager while managed.
            instance.dnStateManager.setObjectField(instance,4,instance.accrueInterestAfterMaturity,val);
            return;
        }
        // Direct write for an unmanaged instance.
        instance.accrueInterestAfterMaturity = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(4);
        }
    }

    // Read path for field 5; the BigDecimal is handed back as held, with no rounding applied here.
    private static BigDecimal dnGetaccruedInterest(LoanAccount instance)
    {
        // Lazy load of field 5 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,5))
        {
            return (BigDecimal)instance.dnStateManager.getObjectField(instance,5,instance.accruedInterest);
        }
        // Loaded bit 5 guards the detached read.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(5))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accruedInterest;
    }

    // Write path for field 5; the scale-10 column applies when the value is stored, not here.
    private static void dnSetaccruedInterest(LoanAccount instance,
                                             BigDecimal val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed to the StateManager while managed.
            instance.dnStateManager.setObjectField(instance,5,instance.accruedInterest,val);
            return;
        }
        // Direct write for an unmanaged instance.
        instance.accruedInterest = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(5);
        }
    }

    // Read path for field 6.
    private static BigDecimal dnGetaccruedPenalty(LoanAccount instance)
    {
        // Lazy load of field 6 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,6))
        {
            return (BigDecimal)instance.dnStateManager.getObjectField(instance,6,instance.accruedPenalty);
        }
        // Throws when field 6 was not detached.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(6))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.accruedPenalty;
    }

    // Write path for field 6.
    private static void dnSetaccruedPenalty(LoanAccount instance,
                                            BigDecimal val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed to the StateManager while managed.
            instance.dnStateManager.setObjectField(instance,6,instance.accruedPenalty,val);
            return;
        }
        // Direct write, with bit 6 marked if detached.
        instance.accruedPenalty = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(6);
        }
    }

    // Read path for field 7; it is a String, so getStringField is used and no cast is needed.
    private static String dnGetactivationTransactionKey(LoanAccount instance)
    {
        // Lazy load of field 7 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,7))
        {
            return instance.dnStateManager.getStringField(instance,7,instance.activationTransactionKey);
        }
        // Loaded bit 7 guards the detached read.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(7))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.activationTransactionKey;
    }

    // Write path for field 7; null is allowed, and the foreign key also sets the column to null
    // when the referenced transaction row is deleted.
    private static void dnSetactivationTransactionKey(LoanAccount instance,
                                                      String val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed as a string field to the StateManager while managed.
            instance.dnStateManager.setStringField(instance,7,instance.activationTransactionKey,val);
            return;
        }
        // Direct write for an unmanaged instance.
        instance.activationTransactionKey = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(7);
        }
    }

    // Read path for field 8; until approval the field may still be null, which is returned as is.
    private static Date dnGetapprovedDate(LoanAccount instance)
    {
        // Lazy load of field 8 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,8))
        {
            return (Date)instance.dnStateManager.getObjectField(instance,8,instance.approvedDate);
        }
        // Throws when field 8 was not detached.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(8))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.approvedDate;
    }

    // Write path for field 8.
    private static void dnSetapprovedDate(LoanAccount instance,
                                          Date val)
    {
        if ((instance.dnFlags != 0) && (instance.dnStateManager != null))
        {
            // Routed to the StateManager while managed.
            instance.dnStateManager.setObjectField(instance,8,instance.approvedDate,val);
            return;
        }
        // Direct write, with bit 8 marked if detached.
        instance.approvedDate = val;
        if (instance.dnIsDetached())
        {
            ((java.util.BitSet)instance.dnDetachedState[3]).set(8);
        }
    }

    // Read path for field 9; the Integer starts at 0 from its initializer.
    private static Integer dnGetarrearsTolerancePeriod(LoanAccount instance)
    {
        // Lazy load of field 9 while managed and unloaded.
        if ((instance.dnFlags>0) && (instance.dnStateManager != null) && !instance.dnStateManager.isLoaded(instance,9))
        {
            return (Integer)instance.dnStateManager.getObjectField(instance,9,instance.arrearsTolerancePeriod);
        }
        // Loaded bit 9 guards the detached read.
        if (instance.dnIsDetached() && !((java.util.BitSet)instance.dnDetachedState[2]).get(9))
        {
            throw new javax.jdo.JDODetachedFieldAccessException("You have just attempted to access field \"arrearsTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return instance.arrearsTolerancePeriod;
    }

    // Clones through Object.clone and then cuts the copy loose from persistence management.
    private Object dnSuperClone()
        throws CloneNotSupportedException
    {
        // Object.clone copies every field, including the transient StateManager reference and the
        // flags.
        LoanAccount o = (LoanAccount)super.clone();
        // Zero flags send the copy's accessors down the direct-field path.
        o.dnFlags = 0;
        // Dropping the reference keeps the copy from reporting reads and writes to the original's
        // StateManager.
        o.dnStateManager = null;
        return (Object)o;
    }

    // The attached StateManager; null when the instance is transient or detached, and transient so
    // it is never serialized.
    protected transient StateManager dnStateManager;

    // Flags consulted by every accessor before it defers to the StateManager; transient, so a
    // deserialized copy starts at zero.
    protected transient byte dnFlags;

    // Detached-copy bookkeeping; the accessors read index 2 as the BitSet of fields loaded at
    // detach and index 3 as the BitSet of fields changed since.
    protected java.lang.Object[] dnDetachedState;

    // Custom serialization hook that Java serialization calls in place of its plain field copy.
    private void writeObject(ObjectOutputStream strm)
        throws IOException
    {
        // Runs before any field is written, so whatever dnPreSerialize changes on the object is
        // what gets serialized.
        dnPreSerialize();
        // Writes the non-transient fields, dnDetachedState among them; the StateManager and flags
        // are skipped.
        strm.defaultWriteObject();
    }

    // Loads a class by name for the field-type table.
    public static Class ___dn$loadClass(String className)
    {
        try
        {
            // Class.forName uses the caller's class loader and initializes the class it loads.
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // A ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, keeping
            // the message, so table builders need no throws clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
