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
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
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

@PersistenceCapable(detachable = "true")

@FetchGroups({
	// The full fetch group includes the payment plan only through this group. The migration-event
	// group also pulls in the payment plan, while the loanAccount_migrationEvent_fetchGroup
	// variant loads the event on its own.
	@FetchGroup(name = "paymentPlan", members = {@Persistent(name = "paymentPlan")}),
	@FetchGroup(name = "loanAccount_securities_fetchGroup", members = {
		@Persistent(name = "funds"), @Persistent(name = "guarantees")}),
	@FetchGroup(name = "full_fetch_group", fetchGroups = {"paymentPlan"}, members = {}),
	@FetchGroup(name = "migrationEvent", fetchGroups = {"paymentPlan"}, members = {@Persistent(name = "migrationEvent")}),
	@FetchGroup(name = "loanAccount_migrationEvent_fetchGroup", members = {
		@Persistent(name = "migrationEvent")})
})

public class LoanAccount implements Serializable, 
	Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType,
	IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

	// Persisting with a null holder key throws instead of storing null, so the key must be set
	// before the object is made persistent.
	@Persistent(nullValue = NullValue.EXCEPTION)
	private String accountHolderKey;
	
	// As with the holder key, a null holder type makes persistence fail.
	@Persistent(nullValue = NullValue.EXCEPTION)
	private AccountHolderType accountHolderType;
	
	
	// Stored as a 32-character key that refers to a loan transaction. Deleting that transaction
	// sets this column to null rather than deleting the account.
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	@ForeignKey(columns = { @Column(name = "ENCODEDKEY") },
			name = "LOANTACCOUNT_FK7",
			table = "LOANTRANSACTION",
			deleteAction = ForeignKeyAction.NULL)
	private String activationTransactionKey = null;
	
	// New accounts start in the pending-approval state until something else changes it.
	@Persistent
	private AccountState accountState = AccountState.PENDING_APPROVAL;

    /**
     * Account sub state
     */
	@Persistent
	private AccountState accountSubState = null;
		
	// Boolean wrapper, so the value can be null if it is set explicitly. It defaults to false, and
	// changes to it are recorded in the activity feed.
	@Persistent
	@CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
	private Boolean accrueInterestAfterMaturity = Boolean.FALSE;
	
	// Numeric column with 10 decimal places, so fractional interest keeps its precision in
	// storage.
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal accruedInterest = LoanConstants.DEFAULT_ACCRUED_INTEREST;
	
	// Starts at zero and uses the same numeric precision as accrued interest.
	@Persistent
	@Column(length = 50, scale = 10, jdbcType = "NUMERIC")
	private BigDecimal accruedPenalty = BigDecimal.ZERO;
	

	// Changes to this flag are recorded in the activity feed.
	@Persistent
	@CaptureChanges(field = FieldChangeName.ALLOW_OFFSET)
	private boolean allowOffset = false;

	protected transient StateManager dnStateManager;
	// Bit flags for the state manager's field-access mode. Getters only go through the state
	// manager when this is positive, and setters whenever it is non-zero; zero means the plain
	// field is read or written directly.
	protected transient byte dnFlags;
	// Index 2 holds the BitSet of loaded fields, index 3 the BitSet of modified fields
	protected Object[] dnDetachedState;

	// Cloning
	private Object dnSuperClone() throws CloneNotSupportedException {
		LoanAccount result;

		// The shallow copy from Object.clone also copies the state-manager reference and the
		// flags. These must be cleared, or the clone would appear to be managed by, and write
		// through, the original's persistence context.
		result = (LoanAccount) super.clone();

		// Reset the fields the JDO object state manager was introduced when copying fields from this one
		result.dnStateManager = null;
		// Zero flags send field access straight to the fields, which matches the null state
		// manager.
		result.dnFlags = 0;

		return result;
	}	

	// Serialization
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Must run before default serialization so that the state manager can bring the fields
		// into a serializable state first. Removing it could write out fields that were never
		// loaded.
		this.dnPreSerialize();
		out.defaultWriteObject();
	}

	protected static int __dnGetInheritedFieldCount() {
		// Zero because no persistable superclass exists, so this class's field indices start at 0.
		return 0;
	}
	
	private static Class __dnPersistableSuperclassInit() {
		// Null marks that there is no persistable superclass; it goes together with the inherited
		// field count of zero.
		return null;
	}
	
	public static java.lang.Class ___dn$loadClass(String clsName) {
		try {
			// Class names are resolved when the field-type table is built. A missing class is
			// rethrown as an Error because the metadata cannot work without it.
			return java.lang.Class.forName(clsName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	protected static int dnGetManagedFieldCount() {
		// Size of every per-field table in this class, including the flag and type arrays. Each
		// field's absolute index is this class's position plus the inherited count, so adding or
		// removing a persistent field changes this number and shifts the indices of every later
		// field.
		return 94;
	}

	
	 private static AccountArrearsSettings dnGetaccountArrearsSettings(LoanAccount objPC) {
        // The state manager is consulted only for a field it has not loaded yet, so it can fetch
        // the value lazily. Once the field is loaded, or when there is no manager, the value held
        // in the object is returned.
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (AccountArrearsSettings) objPC.dnStateManager.getObjectField(objPC, 0, objPC.accountArrearsSettings);
        }

        // A detached copy holds only the fields that were loaded when it was detached. Reading any
        // other field fails here rather than quietly returning the constructor default, so add the
        // field to the fetch group if a caller needs it after detachment.
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(0)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountArrearsSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountArrearsSettings;
    }

	 private static void dnSetaccountArrearsSettings(LoanAccount objPC, AccountArrearsSettings val) {
        // With a state manager present, the write is handed to it with both the old and the new
        // value so that it can mark the field dirty. Assigning the field directly here would skip
        // change tracking for managed objects.
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.accountArrearsSettings, val);
        } else {
            objPC.accountArrearsSettings = val;

            // A detached object has no state manager to track changes, so the write is recorded in
            // the modified-fields BitSet at index 3. Attaching the object later relies on that bit
            // to know which columns to write back.
            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(0);
			}
        }
    }

	 private static String dnGetaccountHolderKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 1)) {
            // String fields use the dedicated string accessor; the object fields at indices 0, 2
            // and 3 use getObjectField and cast the result.
            return objPC.dnStateManager.getStringField(objPC, 1, objPC.accountHolderKey);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(1)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountHolderKey;
    }

	 private static void dnSetaccountHolderKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 1, objPC.accountHolderKey, val);
        } else {
            objPC.accountHolderKey = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(1);
			}
        }
    }

	 private static AccountHolderType dnGetaccountHolderType(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (AccountHolderType) objPC.dnStateManager.getObjectField(objPC, 2, objPC.accountHolderType);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(2)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountHolderType;
    }

	 private static void dnSetaccountHolderType(LoanAccount objPC, AccountHolderType val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.accountHolderType, val);
        } else {
            objPC.accountHolderType = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(2);
			}
        }
    }

	 private static AccountState dnGetaccountState(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 3, objPC.accountState);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(3)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountState;
    }

	 private static void dnSetaccountState(LoanAccount objPC, AccountState val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.accountState, val);
        } else {
            objPC.accountState = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(3);
			}
        }
    }

	 private static AccountState dnGetaccountSubState(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 4)) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 4, objPC.accountSubState);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(4)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accountSubState;
    }

	 private static void dnSetaccountSubState(LoanAccount objPC, AccountState val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 4, objPC.accountSubState, val);
        } else {
            objPC.accountSubState = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(4);
			}
        }
    }

	 private static Boolean dnGetaccrueInterestAfterMaturity(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 5)) {
            return (Boolean) objPC.dnStateManager.getObjectField(objPC, 5, objPC.accrueInterestAfterMaturity);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(5)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accrueInterestAfterMaturity\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accrueInterestAfterMaturity;
    }

	 private static void dnSetaccrueInterestAfterMaturity(LoanAccount objPC, Boolean val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 5, objPC.accrueInterestAfterMaturity, val);
        } else {
            objPC.accrueInterestAfterMaturity = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(5);
			}
        }
    }

	 private static BigDecimal dnGetaccruedInterest(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 6)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 6, objPC.accruedInterest);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(6)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accruedInterest;
    }

	 private static void dnSetaccruedInterest(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 6, objPC.accruedInterest, val);
        } else {
            objPC.accruedInterest = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(6);
			}
        }
    }

	 private static BigDecimal dnGetaccruedPenalty(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 7)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 7, objPC.accruedPenalty);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(7)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.accruedPenalty;
    }

	 private static void dnSetaccruedPenalty(LoanAccount objPC, BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.accruedPenalty, val);
        } else {
            objPC.accruedPenalty = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(7);
			}
        }
    }

	 private static String dnGetactivationTransactionKey(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 8)) {
            return objPC.dnStateManager.getStringField(objPC, 8, objPC.activationTransactionKey);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(8)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.activationTransactionKey;
    }

	 private static void dnSetactivationTransactionKey(LoanAccount objPC, String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
            objPC.dnStateManager.setStringField(objPC, 8, objPC.activationTransactionKey, val);
        } else {
            objPC.activationTransactionKey = val;

            if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(8);
			}
        }
    }

	 private static boolean dnGetallowOffset(LoanAccount objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
			&& !objPC.dnStateManager.isLoaded(objPC, 9)) {
            // allowOffset is a primitive boolean, so it goes through the boolean accessor rather
            // than the object accessor used for the Boolean field at index 5.
            return objPC.dnStateManager.getBooleanField(objPC, 9, objPC.allowOffset);
        }

        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(9)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}

        return objPC.allowOffset;
    }

	private static final byte[] __dnFieldFlagsInit() {
		// One flag byte per managed field, in the same order as the type table below; the array
		// length must equal the managed field count of 94.
		return new byte[] {21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 10, 21, 21, 21, 10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 5, 26, 21, 21, 10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5};
	}
	
	private static final Class[] __dnFieldTypesInit() {
		// Field types in absolute-index order, which must match the indices used by the getters
		// and setters. For example, index 0 is AccountArrearsSettings, 1 is the holder key String,
		// and 9 is primitive boolean for allowOffset.
		return new Class[] {___dn$loadClass("com.valbetra.loans.shared.model.AccountArrearsSettings"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"), ___dn$loadClass("java.lang.Boolean"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.String"), Boolean.TYPE, ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.DisbursementDetails"), ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.ArrayList"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.loans.shared.model.FuturePaymentsMethod"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"), ___dn$loadClass("java.util.List"), Boolean.TYPE, ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"), ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestRoundingVersion"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.InterestType"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("java.util.Date"), ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"), ___dn$loadClass("java.util.List"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentAcceptance"), ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentRecalculationMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus"), ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("java.lang.Integer"), ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"), ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"), ___dn$loadClass("java.lang.String"), ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"), ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"), ___dn$loadClass("java.math.BigDecimal"), ___dn$loadClass("java.util.List")};
	}
}
