package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Instances are detachable and cacheable, and the "templates" fetch group must be requested for
 * the templates field to be present on a detached copy.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(@FetchGroup(name = "templates", members = @Persistent(name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched,
		Detachable, Persistable {

	// the encoded key of the loan product
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;

	// the loan product's ID (unique, human friendly)
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	@CaptureChanges(field = FieldChangeName.ID)
	private String id;

	// New products use random pattern generation by default, paired with the default pattern
	// below.
	@CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
	@Persistent
	private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

	@CaptureChanges(field = FieldChangeName.ID_PATTERN)
	@Persistent
	private String idPattern = "@@@@###";

	/**
	 * loan repayments number 
	 */
	@CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
	@Persistent
	private Integer defaultRepaymentPeriodCount;

	/** Value of days of the month on which the installments should be paired */
	@CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
	@Persistent(defaultFetchGroup = "true")
	private ArrayList<Integer> fixedDaysOfMonth = null;

	@CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
	@Persistent
	private GracePeriodType gracePeriodType = GracePeriodType.NONE;

	/** Defines the recalculation method for the basic repayment installments */
	@Persistent
	private ElementsRecalculationMethod elementsRecalculationMethod = null;

	@CaptureChanges(field = FieldChangeName.FUTURE_PAYMENTS_ACCEPTANCE)
	@Persistent
	private FuturePaymentsMethod futurePaymentsAcceptance = FuturePaymentsMethod.NO_FUTURE_PAYMENTS;

	/** Defines the interest calculation method for loan account */
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    @Persistent
    private InterestCalculationMethod interestCalculationMethod;
    
	@CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
	@Persistent
	private InterestBalanceCalculationMethod interestBalanceCalculationMethod = DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD;
	
	/** Defines the way the of interest is calculated and applied for loan account */
	@CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
	@Persistent
	private InterestApplicationMethod interestApplicationMethod = InterestApplicationMethod.ON_DISBURSEMENT;

	@CaptureChanges(field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY)
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 256)
	private InterestAccruedAccountingMethod interestAccruedAccountingMethod = InterestAccruedAccountingMethod.NONE;
	
	/**
	 * when a loan account is considered to be dormant in days
	 */
	@CaptureChanges(field = FieldChangeName.DORMANCY_PERIOD_DAYS)
	@Persistent
	private Integer dormancyPeriodDays;
	
	@CaptureChanges(field = FieldChangeName.FOR_INDIVIDUALS)
	@Persistent
	private Boolean forIndividuals = Boolean.TRUE;

	@CaptureChanges(field = FieldChangeName.FOR_PURE_GROUPS)
	@Persistent
	private Boolean forPureGroups = Boolean.FALSE;

	@CaptureChanges(field = FieldChangeName.FOR_HYBRID_GROUPS)
	@Persistent
	private Boolean forHybridGroups = Boolean.FALSE;

	// persistence state kept by the enhancer
	protected transient StateManager dnStateManager;
	// Bit flags checked by the accessors below: a getter consults the state manager only when this
	// is positive, and a setter routes through it whenever this is non-zero and a manager is
	// attached.
	protected transient byte dnFlags;
	// Index 2 holds the BitSet of fields that were loaded at detach time, and index 3 holds the
	// BitSet of fields modified while detached; the accessors below read and set bits by absolute
	// field number.
	protected Object[] dnDetachedState;

	// Field number 22 must match the number used for defaultRepaymentPeriodCount everywhere else
	// in the persistence metadata; a mismatch would record changes against the wrong field.
	private static void dnSetdefaultRepaymentPeriodCount(LoanProduct objPC, Integer val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 22, objPC.defaultRepaymentPeriodCount, val);
		} else {
			objPC.defaultRepaymentPeriodCount = val;
			// While detached with no state manager, the new value is stored directly and bit 22 in
			// the dirty set marks it for writing back on attach; skipping this would silently drop
			// the change.
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(22);
			}
		}
	}

	// A lazily loaded field is fetched through the state manager only when it is managed and not
	// yet loaded; otherwise the local value is used.
	private static Integer dnGetdormancyPeriodDays(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 23)) {
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 23, objPC.dormancyPeriodDays);
		}
		// On a detached copy, reading a field that was not included at detach time throws rather
		// than returning a stale or default value, so callers must add the field to the fetch plan
		// before detaching.
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(23)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"dormancyPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.dormancyPeriodDays;
	}

	// Same pattern as the other setters, using field number 23; a managed instance lets the state
	// manager record the old and new values for change tracking.
	private static void dnSetdormancyPeriodDays(LoanProduct objPC, Integer val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 23, objPC.dormancyPeriodDays, val);
		} else {
			objPC.dormancyPeriodDays = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(23);
			}
		}
	}

	// Field number 24; this field has no change capture annotation, so edits to it are not
	// recorded in the activity feed even though they persist.
	private static ElementsRecalculationMethod dnGetelementsRecalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 24)) {
			return (ElementsRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 24,
					objPC.elementsRecalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(24)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"elementsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.elementsRecalculationMethod;
	}

	private static void dnSetelementsRecalculationMethod(LoanProduct objPC, ElementsRecalculationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 24, objPC.elementsRecalculationMethod, val);
		} else {
			objPC.elementsRecalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(24);
			}
		}
	}

	// The primary key is returned without the loaded or detached checks used by the other getters,
	// so reading it never triggers a fetch and never throws on a detached copy.
	private static String dnGetencodedKey(LoanProduct objPC) {
		return objPC.encodedKey;
	}

	// Unlike the other setters this checks only for a state manager, not the flags, and marks the
	// detached dirty bit in both branches rather than only when unmanaged.
	private static void dnSetencodedKey(LoanProduct objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.encodedKey = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 25, objPC.encodedKey, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(25);
		}
	}

	// The list is returned as a raw ArrayList; changes made to the returned list itself are not
	// routed through this accessor, so they are not marked dirty here.
	private static ArrayList dnGetfixedDaysOfMonth(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 26)) {
			return (ArrayList) objPC.dnStateManager.getObjectField(objPC, 26, objPC.fixedDaysOfMonth);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(26)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.fixedDaysOfMonth;
	}

	// Replacing the whole list is what marks field 26 dirty on a detached copy; a null value
	// clears the list, which matches the field's null default.
	private static void dnSetfixedDaysOfMonth(LoanProduct objPC, ArrayList val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 26, objPC.fixedDaysOfMonth, val);
		} else {
			objPC.fixedDaysOfMonth = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(26);
			}
		}
	}

	// Fields 27 to 29 hold the three eligibility flags; each defaults in the declaration and can
	// still be null if set to null, so callers should unbox with care.
	private static Boolean dnGetforHybridGroups(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 27)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 27, objPC.forHybridGroups);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(27)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forHybridGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forHybridGroups;
	}

	private static void dnSetforHybridGroups(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 27, objPC.forHybridGroups, val);
		} else {
			objPC.forHybridGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	private static Boolean dnGetforIndividuals(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 28)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 28, objPC.forIndividuals);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(28)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forIndividuals;
	}

	private static void dnSetforIndividuals(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 28, objPC.forIndividuals, val);
		} else {
			objPC.forIndividuals = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(28);
			}
		}
	}

	private static Boolean dnGetforPureGroups(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 29)) {
			return (Boolean) objPC.dnStateManager.getObjectField(objPC, 29, objPC.forPureGroups);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(29)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"forPureGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forPureGroups;
	}

	private static void dnSetforPureGroups(LoanProduct objPC, Boolean val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 29, objPC.forPureGroups, val);
		} else {
			objPC.forPureGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	// Field 30; the declaration defaults to NO_FUTURE_PAYMENTS, which is what a freshly created,
	// unpersisted instance reports.
	private static FuturePaymentsMethod dnGetfuturePaymentsAcceptance(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 30)) {
			return (FuturePaymentsMethod) objPC.dnStateManager.getObjectField(objPC, 30, objPC.futurePaymentsAcceptance);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(30)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"futurePaymentsAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.futurePaymentsAcceptance;
	}

	private static void dnSetfuturePaymentsAcceptance(LoanProduct objPC, FuturePaymentsMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 30, objPC.futurePaymentsAcceptance, val);
		} else {
			objPC.futurePaymentsAcceptance = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	// Field 31; a new instance starts as GracePeriodType.NONE until set.
	private static GracePeriodType dnGetgracePeriodType(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 31)) {
			return (GracePeriodType) objPC.dnStateManager.getObjectField(objPC, 31, objPC.gracePeriodType);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(31)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.gracePeriodType;
	}

	private static void dnSetgracePeriodType(LoanProduct objPC, GracePeriodType val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 31, objPC.gracePeriodType, val);
		} else {
			objPC.gracePeriodType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	// String fields use the typed getStringField and setStringField calls rather than the object
	// variants; keep that pairing when adding or renaming string fields.
	private static String dnGetid(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 32)) {
			return objPC.dnStateManager.getStringField(objPC, 32, objPC.id);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(32)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.id;
	}

	private static void dnSetid(LoanProduct objPC, String val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 32, objPC.id, val);
		} else {
			objPC.id = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(32);
			}
		}
	}

	// Field 33 pairs with idPattern at 34; a new instance starts with RANDOM_PATTERN and the
	// pattern "@@@@###".
	private static IdGeneratorType dnGetidGeneratorType(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 33)) {
			return (IdGeneratorType) objPC.dnStateManager.getObjectField(objPC, 33, objPC.idGeneratorType);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(33)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idGeneratorType;
	}

	private static void dnSetidGeneratorType(LoanProduct objPC, IdGeneratorType val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 33, objPC.idGeneratorType, val);
		} else {
			objPC.idGeneratorType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(33);
			}
		}
	}

	private static String dnGetidPattern(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 34)) {
			return objPC.dnStateManager.getStringField(objPC, 34, objPC.idPattern);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(34)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idPattern;
	}

	private static void dnSetidPattern(LoanProduct objPC, String val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setStringField(objPC, 34, objPC.idPattern, val);
		} else {
			objPC.idPattern = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(34);
			}
		}
	}

	// Field 35; the column is limited to 256 characters in the VARCHAR mapping above.
	private static InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 35)) {
			return (InterestAccruedAccountingMethod) objPC.dnStateManager.getObjectField(objPC, 35,
					objPC.interestAccruedAccountingMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(35)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestAccruedAccountingMethod;
	}

	private static void dnSetinterestAccruedAccountingMethod(LoanProduct objPC, InterestAccruedAccountingMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 35, objPC.interestAccruedAccountingMethod, val);
		} else {
			objPC.interestAccruedAccountingMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(35);
			}
		}
	}

	private static InterestApplicationMethod dnGetinterestApplicationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 36)) {
			return (InterestApplicationMethod) objPC.dnStateManager.getObjectField(objPC, 36,
					objPC.interestApplicationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(36)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestApplicationMethod;
	}

	private static void dnSetinterestApplicationMethod(LoanProduct objPC, InterestApplicationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 36, objPC.interestApplicationMethod, val);
		} else {
			objPC.interestApplicationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(36);
			}
		}
	}

	// Field 37; its initial value comes from DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD.
	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37)) {
			return (InterestBalanceCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 37,
					objPC.interestBalanceCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestBalanceCalculationMethod;
	}

	private static void dnSetinterestBalanceCalculationMethod(LoanProduct objPC, InterestBalanceCalculationMethod val) {
		if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
			objPC.dnStateManager.setObjectField(objPC, 37, objPC.interestBalanceCalculationMethod, val);
		} else {
			objPC.interestBalanceCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(37);
			}
		}
	}

	// Field 38; it has no initializer, so it stays null until set, unlike most of the other method
	// fields.
	private static InterestCalculationMethod dnGetinterestCalculationMethod(LoanProduct objPC) {
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38)) {
			return (InterestCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 38,
					objPC.interestCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38)) {
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestCalculationMethod;
	}
}
