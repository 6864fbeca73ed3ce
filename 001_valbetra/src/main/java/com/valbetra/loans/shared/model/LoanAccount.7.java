/*
 * Persistent loan account record mapped through JDO annotations. It holds dates, fee totals,
 * repayment schedule settings, user, branch and centre assignment keys, and links to funds and
 * guarantees. Each field is read and written through a static dn-prefixed accessor pair. While the
 * object is managed, these accessors route through the DataNucleus StateManager, which loads
 * unloaded fields on read and records changes on write. Once the object is detached, they use
 * dnDetachedState instead: slot 2 is a BitSet of the fields the detached copy carries, and slot 3
 * is a BitSet of the fields changed since detaching. Fields are identified by absolute numbers 9
 * to 25, assigned alphabetically by name, and the same number is used in the state manager calls
 * and in both bitsets.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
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
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Detachable means a loaded account can leave its persistence manager and still be read, changed
 * and serialized. The detached copy holds only the fields that were loaded when it was detached.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({
        // funds and guarantees are not in the default fetch group, so they arrive only when one of
        // these groups is active or when a managed getter loads them lazily. full_fetch_group
        // declares no members of its own and only combines the two. migrationEvent adds its named
        // member on top of both.
        @FetchGroup(
                name = "guarantees",
                members = { @Persistent(name = "guarantees") }),
        @FetchGroup(
                name = "funds",
                members = { @Persistent(name = "funds") }),
        @FetchGroup(
                name = "full_fetch_group",
                members = {  },
                fetchGroups = { "guarantees", "funds" }),
        @FetchGroup(
                name = "migrationEvent",
                members = { @Persistent(name = "migrationEvent") },
                fetchGroups = { "guarantees", "funds" })
})
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    // The store assigns the key on persist as a hex UUID in a 32-character column. This matches
    // the VARCHAR(32) width of the user, branch and centre key columns below.
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
    // Marking the Date as not second-class keeps it a plain java.util.Date with no change-tracking
    // wrapper. To record a change, assign a new Date through the setter rather than mutating the
    // one already held.
    @Persistent
    @Extension(
            vendorName = "datanucleus",
            key = "is-second-class",
            value = "false")
    private java.util.Date creationDate;

    // Null on new instances and handled as a plain Date like creationDate, so a change must be a
    // new assignment.
    @Persistent
    @Extension(
            vendorName = "datanucleus",
            key = "is-second-class",
            value = "false")
    private java.util.Date closedDate = null;

    // Fee amounts start at zero. Their columns allow 50 digits, 10 of them after the decimal
    // point.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);
    // Starts at zero with the same column precision as feesDue.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);
    // Starts at zero with the same precision. No code here keeps it in step with feesDue and
    // feesPaid.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);
    // In the default fetch group, so it loads together with the account. Replacing the list is
    // recorded in the activity feed under FIXED_DAYS_OF_MONTH. It is null on new instances.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    // Starts at 0 and is captured in the activity feed under GRACE_PERIOD when changed.
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    @Persistent
    private Integer gracePeriod = new Integer(0);

    // Null on new instances, so a non-zero gracePeriod can exist without a type. Changes are
    // captured under GRACE_PERIOD_TYPE.
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    @Persistent
    private GracePeriodType gracePeriodType = null;

    /**
     * Assigned user
     */
    @ForeignKey(
            name = "LOANTACCOUNT_FK6",
            deleteAction = ForeignKeyAction.NULL,
            table = "USER",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    /** assigned user key */
    private String assignedUserKey = null;
    /**
     * Assigned branch
     */
    @ForeignKey(
            name = "LOANTACCOUNT_FK5",
            deleteAction = ForeignKeyAction.NULL,
            table = "BRANCH",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;


    /**
     * Assigned centre if any
     */
    @ForeignKey(
            deleteAction = ForeignKeyAction.NULL,
            table = "CENTRE",
            columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    // No initializer, so it is null on new instances, unlike gracePeriod and
    // arrearsTolerancePeriod, which start at 0.
    @Persistent
    private Integer defaultFirstRepaymentDueDateOffset;

    // dependent means deleting this account also deletes its DisbursementDetails row, which is
    // linked through the DISBURSEMENTDETAILSKEY column. Being in the default fetch group, it loads
    // with the account. Changes are captured as activity under DISBURSEMENT_DETAILS.
    @Persistent(dependent = "true", defaultFetchGroup = "true")
    @Column(name = "DISBURSEMENTDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.DISBURSEMENT_DETAILS)
    private DisbursementDetails disbursementDetails;

    // Starts at 0, and changes are captured under LOAN_ARREARS_TOLERANCE_PERIOD.
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = 0;

    // Raw List with no element type declared here. It loads only through the funds fetch group or
    // lazily.
    @Persistent
    private List funds;

    // Raw List loaded through the guarantees fetch group or lazily. Its accessors below treat it
    // like funds.
    @Persistent
    private List guarantees;

    // Transient, so it is null on a fresh or deserialized instance. All accessors then fall back
    // to direct field access.
    protected transient StateManager dnStateManager;

    // Only the sign matters here. Getters consult the state manager only when this is positive,
    // while setters do so whenever it is non-zero. A negative value therefore reads the field
    // directly but still routes writes through the manager.
    protected transient byte dnFlags;

    // Not transient, unlike the two fields above. The loaded and changed bitsets in slots 2 and 3
    // therefore travel with a serialized detached copy, so the receiving side knows which fields
    // it may read and which were edited.
    protected Object[] dnDetachedState;

    // When managed, hands old and new values to the state manager under field number 9 so the
    // change is recorded. When not managed, it assigns the value directly.
    private static void dnSetarrearsTolerancePeriod(LoanAccount objPC, Integer newValue) {
        // Both a non-zero flag and a present manager are required. A transient instance with no
        // manager always takes the direct path.
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 9, objPC.arrearsTolerancePeriod, newValue);
        } else {
            objPC.arrearsTolerancePeriod = newValue;
            // On a detached copy, sets bit 9 in slot 3 so the change is known when the copy is
            // attached again. It does not set the loaded bit in slot 2.
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(9);
            }
        }
    }

    // Reads take one of three paths. While managed and not loaded, field 10 is fetched through the
    // state manager. While detached, the read throws if bit 10 in slot 2 is clear. Otherwise the
    // stored value is returned. Example: a copy detached without field 10 has bit 10 clear in slot
    // 2. Calling dnSetassignedBranchKey on it sets bit 10 in slot 3 only, so this getter still
    // throws.
    private static java.lang.String dnGetassignedBranchKey(LoanAccount objPC) {
        // A loaded field skips the manager and falls through to the plain return. An unmanaged
        // instance also reaches the detached check.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 10)) {
            return objPC.dnStateManager.getStringField(objPC, 10, objPC.assignedBranchKey);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(10)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.assignedBranchKey;
    }

    // Same routing as dnSetarrearsTolerancePeriod, but for field 10, using the string-typed
    // manager call.
    private static void dnSetassignedBranchKey(LoanAccount objPC, java.lang.String newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 10, objPC.assignedBranchKey, newValue);
        } else {
            objPC.assignedBranchKey = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(10);
            }
        }
    }

    // Reads field 11 by the same three-way rule. Reading it on a detached copy requires that it
    // was loaded before detaching.
    private static java.lang.String dnGetassignedCentreKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 11)) {
            return objPC.dnStateManager.getStringField(objPC, 11, objPC.assignedCentreKey);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(11)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.assignedCentreKey;
    }

    // Writes field 11 through the manager when managed, otherwise directly, marking bit 11 in slot
    // 3 if detached.
    private static void dnSetassignedCentreKey(LoanAccount objPC, java.lang.String newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 11, objPC.assignedCentreKey, newValue);
        } else {
            objPC.assignedCentreKey = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(11);
            }
        }
    }

    // Reads field 12. The database sets this column to null when the referenced user row is
    // deleted, so null is a normal result.
    private static java.lang.String dnGetassignedUserKey(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 12)) {
            return objPC.dnStateManager.getStringField(objPC, 12, objPC.assignedUserKey);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(12)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.assignedUserKey;
    }

    // Writes field 12 with the same routing and changed-bit marking as the other string keys.
    private static void dnSetassignedUserKey(LoanAccount objPC, java.lang.String newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setStringField(objPC, 12, objPC.assignedUserKey, newValue);
        } else {
            objPC.assignedUserKey = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(12);
            }
        }
    }

    // Reads field 13, casting the manager's Object result back to Date. A null result is normal on
    // new instances.
    private static java.util.Date dnGetclosedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 13)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 13, objPC.closedDate);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(13)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"closedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.closedDate;
    }

    // Writes field 13. The new Date replaces the held instance rather than being copied into it.
    private static void dnSetclosedDate(LoanAccount objPC, java.util.Date newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 13, objPC.closedDate, newValue);
        } else {
            objPC.closedDate = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(13);
            }
        }
    }

    // Reads field 14 with the same load-or-throw rule as the other dates.
    private static java.util.Date dnGetcreationDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 14)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 14, objPC.creationDate);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(14)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.creationDate;
    }

    // Writes field 14, reporting both the old and new Date to the manager when managed.
    private static void dnSetcreationDate(LoanAccount objPC, java.util.Date newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 14, objPC.creationDate, newValue);
        } else {
            objPC.creationDate = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(14);
            }
        }
    }

    // Reads field 15 and casts it to Integer. Callers must handle null, because the field has no
    // default.
    private static java.lang.Integer dnGetdefaultFirstRepaymentDueDateOffset(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 15)) {
            return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 15, objPC.defaultFirstRepaymentDueDateOffset);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(15)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    // Writes field 15. Setting null on a detached copy is still marked as a change in slot 3.
    private static void dnSetdefaultFirstRepaymentDueDateOffset(LoanAccount objPC, java.lang.Integer newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 15, objPC.defaultFirstRepaymentDueDateOffset, newValue);
        } else {
            objPC.defaultFirstRepaymentDueDateOffset = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(15);
            }
        }
    }

    // Reads field 16. On a detached copy this needs the details loaded before detaching, even
    // though they are in the default fetch group.
    private static DisbursementDetails dnGetdisbursementDetails(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 16)) {
            return (com.valbetra.loans.shared.model.DisbursementDetails) objPC.dnStateManager.getObjectField(objPC, 16, objPC.disbursementDetails);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(16)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"disbursementDetails\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.disbursementDetails;
    }

    // Writes field 16. Because the field is dependent, replacing the value through the manager
    // affects the previously linked DisbursementDetails as well.
    private static void dnSetdisbursementDetails(LoanAccount objPC, DisbursementDetails newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 16, objPC.disbursementDetails, newValue);
        } else {
            objPC.disbursementDetails = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(16);
            }
        }
    }

    // Returns the key with no load or detachment checks, so even a hollow or detached copy without
    // other fields yields its identity.
    private static java.lang.String dnGetencodedKey(LoanAccount objPC) {
        return objPC.encodedKey;
    }

    // Unlike the other setters, this ignores dnFlags and uses the manager whenever one exists.
    private static void dnSetencodedKey(LoanAccount objPC, java.lang.String newValue) {
        if (objPC.dnStateManager == null) {
            objPC.encodedKey = newValue;
        } else {
            objPC.dnStateManager.setStringField(objPC, 17, objPC.encodedKey, newValue);
        }

        // This detached check runs after either branch, so field 17 is marked changed even when
        // the manager handled the write.
        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(17);
        }
    }

    // Reads field 18 with the standard rule and casts the manager's result to BigDecimal.
    private static BigDecimal dnGetfeesBalance(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 18)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 18, objPC.feesBalance);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(18)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"feesBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.feesBalance;
    }

    // Writes field 18. It keeps no link to feesDue or feesPaid, so callers must update related
    // totals themselves.
    private static void dnSetfeesBalance(LoanAccount objPC, BigDecimal newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 18, objPC.feesBalance, newValue);
        } else {
            objPC.feesBalance = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(18);
            }
        }
    }

    // Reads field 19 by the standard load-or-throw rule.
    private static BigDecimal dnGetfeesDue(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 19)) { return (BigDecimal) objPC.dnStateManager.getObjectField(
                objPC, 19, objPC.feesDue); }
        else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(19)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.feesDue;
    }

    // Writes field 19 with the standard routing.
    private static void dnSetfeesDue(LoanAccount objPC, BigDecimal newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 19, objPC.feesDue, newValue);
        } else {
            objPC.feesDue = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(19);
            }
        }
    }

    // Reads field 20 by the same rule as the other fee totals.
    private static BigDecimal dnGetfeesPaid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 20)) { return (BigDecimal) objPC.dnStateManager.getObjectField(
                objPC, 20, objPC.feesPaid); }
        else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(20)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"feesPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.feesPaid;
    }

    // Writes field 20. On a detached copy it marks bit 20 in slot 3.
    private static void dnSetfeesPaid(LoanAccount objPC, BigDecimal newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 20, objPC.feesPaid, newValue);
        } else {
            objPC.feesPaid = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(20);
            }
        }
    }

    // Reads field 21 and returns the stored list itself. Editing that list in place bypasses this
    // setter and its change capture.
    private static ArrayList dnGetfixedDaysOfMonth(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 21)) { return (java.util.ArrayList) objPC.dnStateManager.getObjectField(
                objPC, 21, objPC.fixedDaysOfMonth); }
        else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(21)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.fixedDaysOfMonth;
    }

    // Writes field 21. Assigning a new list is what the manager and the detached changed-bit
    // observe.
    private static void dnSetfixedDaysOfMonth(LoanAccount objPC, java.util.ArrayList newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 21, objPC.fixedDaysOfMonth, newValue);
        } else {
            objPC.fixedDaysOfMonth = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(21);
            }
        }
    }

    // Unlike the scalar getters, this one ignores dnFlags and asks the manager whenever field 22
    // is unloaded. On a detached copy it throws only if bit 22 is clear in both slot 2 and slot 3.
    // Example: funds not detached but then set while detached gives slot 3 bit 22 set, so the read
    // returns the assigned list.
    private static List dnGetfunds(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 22)) { return (java.util.List) objPC.dnStateManager.getObjectField(objPC,
                22, objPC.funds); }
        else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(22)
                && !((java.util.BitSet) objPC.dnDetachedState[3]).get(22)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"funds\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        // Reached when the field is loaded, when the object is unmanaged and not detached, or when
        // the list was detached or assigned.
        return objPC.funds;
    }

    // Same shape as dnSetencodedKey: it uses the manager whenever present, then marks bit 22
    // changed on any detached copy.
    private static void dnSetfunds(LoanAccount objPC, java.util.List newValue) {
        if (objPC.dnStateManager == null) {
            objPC.funds = newValue;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 22, objPC.funds, newValue);
        }

        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(22);
        }
    }

    // Reads field 23 with the standard rule. A new instance yields 0 unless changed.
    private static java.lang.Integer dnGetgracePeriod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 23)) {
            return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 23, objPC.gracePeriod);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(23)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"gracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.gracePeriod;
    }

    // Writes field 23 with the standard routing and changed-bit marking.
    private static void dnSetgracePeriod(LoanAccount objPC, java.lang.Integer newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 23, objPC.gracePeriod, newValue);
        } else {
            objPC.gracePeriod = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(23);
            }
        }
    }

    // Reads field 24. It may be null, including when gracePeriod is non-zero.
    private static com.valbetra.loans.shared.model.GracePeriodType dnGetgracePeriodType(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 24)) {
            return (com.valbetra.loans.shared.model.GracePeriodType) objPC.dnStateManager.getObjectField(objPC, 24, objPC.gracePeriodType);
        } else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(24)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.gracePeriodType;
    }

    // Writes field 24 with the standard routing.
    private static void dnSetgracePeriodType(LoanAccount objPC, GracePeriodType newValue) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 24, objPC.gracePeriodType, newValue);
        } else {
            objPC.gracePeriodType = newValue;
            if (objPC.dnIsDetached()) {
                ((java.util.BitSet) objPC.dnDetachedState[3]).set(24);
            }
        }
    }

    // Same rule as dnGetfunds for field 25. A guarantees list assigned while detached can be read
    // back even though it was never loaded.
    private static List dnGetguarantees(LoanAccount objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 25)) { return (java.util.List) objPC.dnStateManager.getObjectField(
                objPC, 25, objPC.guarantees); }
        else if (objPC.dnIsDetached() && !((java.util.BitSet) objPC.dnDetachedState[2]).get(25)
                && !((java.util.BitSet) objPC.dnDetachedState[3]).get(25)) { throw new javax.jdo.JDODetachedFieldAccessException(
                "You have just attempted to access field \"guarantees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object."); }
        return objPC.guarantees;
    }

    // Uses the manager whenever present, regardless of dnFlags, and always marks bit 25 changed on
    // a detached copy.
    private static void dnSetguarantees(LoanAccount objPC, java.util.List newValue) {
        if (objPC.dnStateManager == null) {
            objPC.guarantees = newValue;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 25, objPC.guarantees, newValue);
        }

        if (objPC.dnIsDetached()) {
            ((java.util.BitSet) objPC.dnDetachedState[3]).set(25);
        }
    }

}
