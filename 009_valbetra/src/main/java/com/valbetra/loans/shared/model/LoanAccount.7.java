/*
 * Persistent loan account entity whose field reads and writes go through static accessor pairs
 * that choose between the plain field and the JDO StateManager. Most getters return the field
 * directly when jdoFlags allows it, when no StateManager is attached, or when the StateManager
 * reports the field loaded. Otherwise they ask the StateManager for the value. On a detached copy
 * they throw JDODetachedFieldAccessException for a field that the copy never held. Each setter
 * either assigns the field and marks it changed in the detached state, or passes the old and new
 * values to the StateManager. Both paths address each field by one absolute number from 37 to 50.
 */
package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.spi.Detachable;
import javax.jdo.spi.StateManager;

// full_fetch_group combines the "guarantees" and "funds" fetch groups
@FetchGroups(
		{
			// Members are matched by persistent member name, so renaming the guarantees or funds
			// member means updating these names as well; full_fetch_group lists no members of its
			// own and loads only what the two named groups contain.
			@FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
			@FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
			@FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {})
		})


@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, Detachable,
        javax.jdo.spi.PersistenceCapable {

	// The is-second-class false extension, here and on the other Date fields, keeps a plain Date
	// rather than a change-tracking wrapper, so mutating the Date in place is not seen; assign a
	// new Date through the setter instead.
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private java.util.Date lastModifiedDate;

	// Starts null, and the accessors add no default, so callers receive null until a value is
	// assigned.
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private java.util.Date lastSetToArrearsDate = null;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private java.util.Date lastLockedDate = null;

	/**
	 * Date when account was appraised for the last time
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastAccountAppraisalDate = null;

	/**
	 * The LineOfCredit to which this account is part of
	 */
	@ForeignKey(name="LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
	@Column(jdbcType="VARCHAR", length=32)
	@Persistent
	private String lineOfCreditKey = null;

	@CaptureChanges(field = FieldChangeName.NAME)
	@Persistent
	private String loanName;

	// new BigDecimal(0) has scale 0; the column declares scale 10, so a value such as 1500.25
	// fits, while digits past the tenth decimal place exceed the declared scale.
	@CaptureChanges(field = FieldChangeName.AMOUNT)
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal loanAmount = new BigDecimal(0);

	// Left out of the default fetch group, which is why jdoGetloanGroup skips the jdoFlags
	// shortcut and asks the StateManager whether the field is loaded on every attached read.
	@Persistent(defaultFetchGroup="false")
	private LoanGroup loanGroup = null;

	// Has no initializer, so it is null until set, unlike loanAmount, which starts at zero.
	@CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal interestSpread;

	// Scale 20 here against 10 for interestSpread, so the investor spread column keeps ten more
	// decimal places.
	@CaptureChanges(field = FieldChangeName.INVESTOR_INTEREST_SPREAD)
	@Persistent
	@Column(length = 50, scale = 20)
	private BigDecimal investorInterestSpread = null;

	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastInterestReviewDate;

	/**
	 * The most recent date on which interest was applied, or <code>null</code>
	 * if none was set.
	 */
	@Persistent @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastInterestAppliedDate = null;

	/**
	 * The most recent date on which tax rate was reviewed
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastTaxRateReviewDate = null;

	// Starts at NONE rather than null, so a new account reads NONE until a method is assigned.
	@Persistent
	private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

	// Transient, so it is null after Java deserialization, and the accessors then take the direct
	// field path.
	protected transient StateManager jdoStateManager;
	// Also transient and so 0 after deserialization. Getters read the field directly when it is 0
	// or negative; setters write directly only when it is exactly 0. Any other value routes
	// through the StateManager when one is attached.
	protected transient byte jdoFlags;
	// Not transient, so it travels with a serialized detached copy. The accessors use slot 2 as a
	// BitSet of fields the detached copy holds and slot 3 as a BitSet of fields changed on it,
	// both indexed by absolute field number.
	protected Object[] jdoDetachedState;


	// Reads field 37. Example: with jdoFlags 1 and a StateManager that reports field 37 as not
	// loaded, the method calls getObjectField and passes it the current field value; with jdoFlags
	// 0 it returns interestSpread at once.
	private static BigDecimal jdoGetinterestSpread(LoanAccount objPC)
	{
		BigDecimal ret = null;
		// The detached check lies inside the direct path: if a detached copy has bit 37 clear in
		// slot 2, it never held this value, so the method throws instead of returning a null or
		// stale field.
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 37))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(37)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestSpread\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.interestSpread;
		else ret = (BigDecimal)objPC.jdoStateManager.getObjectField(objPC, 37, objPC.interestSpread);
		return ret;
	}

	// Writes field 37. On the direct path, a detached copy also gets bit 37 set in slot 3, so the
	// change is recorded for when the copy is attached again. On the StateManager path the field
	// itself is left for setObjectField to update.
	private static void jdoSetinterestSpread(LoanAccount objPC, BigDecimal val)
	{
		// Stricter than the getter's test: with a StateManager present, a negative jdoFlags allows
		// direct reads but not direct writes.
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.interestSpread = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(37);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 37, objPC.interestSpread, val);
	}

	// Same steps as the interestSpread getter, for field 38; the number must match this field's
	// slot, or the StateManager would load or report a different field.
	private static BigDecimal jdoGetinvestorInterestSpread(LoanAccount objPC)
	{
		BigDecimal ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 38))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(38)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"investorInterestSpread\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.investorInterestSpread;
		else ret = (BigDecimal)objPC.jdoStateManager.getObjectField(objPC, 38, objPC.investorInterestSpread);
		return ret;
	}

	// The same number, 38, serves both the slot 3 bit and the StateManager call, which keeps the
	// two paths on one field.
	private static void jdoSetinvestorInterestSpread(LoanAccount objPC, BigDecimal val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.investorInterestSpread = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(38);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 38, objPC.investorInterestSpread, val);
	}


	// Field numbers in these accessors follow the alphabetical order of the field names, not their
	// declaration order; lastAccountAppraisalDate is 39 even though it is declared after
	// lastLockedDate.
	private static Date jdoGetlastAccountAppraisalDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 39))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(39)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastAccountAppraisalDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 39, objPC.lastAccountAppraisalDate);
		return ret;
	}

	private static void jdoSetlastAccountAppraisalDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastAccountAppraisalDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(39);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 39, objPC.lastAccountAppraisalDate, val);
	}

	// Field 40; when read directly, the initial null from the declaration is returned unchanged.
	private static Date jdoGetlastInterestAppliedDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 40))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(40)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestAppliedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastInterestAppliedDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 40, objPC.lastInterestAppliedDate);
		return ret;
	}

	private static void jdoSetlastInterestAppliedDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastInterestAppliedDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(40);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 40, objPC.lastInterestAppliedDate, val);
	}

	// Field 41; the field has no initializer, so a direct read on a new object gives null.
	private static Date jdoGetlastInterestReviewDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 41))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(41)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastInterestReviewDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 41, objPC.lastInterestReviewDate);
		return ret;
	}

	private static void jdoSetlastInterestReviewDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastInterestReviewDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(41);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 41, objPC.lastInterestReviewDate, val);
	}

	// Field 42, the number used by both lastLockedDate accessors.
	private static Date jdoGetlastLockedDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 42))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(42)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastLockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastLockedDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 42, objPC.lastLockedDate);
		return ret;
	}

	private static void jdoSetlastLockedDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastLockedDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(42);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 42, objPC.lastLockedDate, val);
	}

	// Field 43; the getter performs no freshness check, so a detached copy returns the value
	// captured at detach time.
	private static Date jdoGetlastModifiedDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 43))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(43)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastModifiedDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 43, objPC.lastModifiedDate);
		return ret;
	}

	// Stores any Date it is given, including null, with no comparison against the current value.
	private static void jdoSetlastModifiedDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastModifiedDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(43);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 43, objPC.lastModifiedDate, val);
	}

	// Field 44; a detached copy throws here unless this date was included when it was detached.
	private static Date jdoGetlastSetToArrearsDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 44))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(44)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastSetToArrearsDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastSetToArrearsDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 44, objPC.lastSetToArrearsDate);
		return ret;
	}

	private static void jdoSetlastSetToArrearsDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastSetToArrearsDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(44);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 44, objPC.lastSetToArrearsDate, val);
	}

	// Field 45, the last of the Date fields in this block.
	private static Date jdoGetlastTaxRateReviewDate(LoanAccount objPC)
	{
		Date ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 45))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(45)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastTaxRateReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lastTaxRateReviewDate;
		else ret = (Date)objPC.jdoStateManager.getObjectField(objPC, 45, objPC.lastTaxRateReviewDate);
		return ret;
	}

	private static void jdoSetlastTaxRateReviewDate(LoanAccount objPC, Date val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lastTaxRateReviewDate = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(45);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 45, objPC.lastTaxRateReviewDate, val);
	}

	// Field 46. Because the field is a String, the StateManager path uses getStringField, so no
	// cast is needed, unlike the BigDecimal and Date getters.
	private static String jdoGetlineOfCreditKey(LoanAccount objPC)
	{
		String ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 46))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(46)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.lineOfCreditKey;
		else ret = objPC.jdoStateManager.getStringField(objPC, 46, objPC.lineOfCreditKey);
		return ret;
	}

	// Stores the value unchecked; the VARCHAR(32) length and the foreign key to
	// LINEOFCREDIT.ENCODEDKEY apply only when the row is written to the database.
	private static void jdoSetlineOfCreditKey(LoanAccount objPC, String val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.lineOfCreditKey = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(46);
		}
		else objPC.jdoStateManager.setStringField(objPC, 46, objPC.lineOfCreditKey, val);
	}

	// Field 47; on a new object with no StateManager this returns the zero default.
	private static BigDecimal jdoGetloanAmount(LoanAccount objPC)
	{
		BigDecimal ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 47))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(47)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.loanAmount;
		else ret = (BigDecimal)objPC.jdoStateManager.getObjectField(objPC, 47, objPC.loanAmount);
		return ret;
	}

	// Accepts null, which replaces the zero default, after which direct reads return null.
	private static void jdoSetloanAmount(LoanAccount objPC, BigDecimal val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.loanAmount = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(47);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 47, objPC.loanAmount, val);
	}

	// Unlike the other getters there is no jdoFlags test: with a StateManager attached it always
	// calls isLoaded(48). On a detached copy it throws only when bit 48 is clear in both slot 2
	// and slot 3, so a group assigned after detaching can still be read back.
	private static LoanGroup jdoGetloanGroup(LoanAccount objPC)
	{
		LoanGroup ret = null;
		if ((objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 48))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(48)) && (!((BitSet)objPC.jdoDetachedState[3]).get(48)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanGroup\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.loanGroup;
		else ret = (LoanGroup)objPC.jdoStateManager.getObjectField(objPC, 48, objPC.loanGroup);
		return ret;
	}

	// Also has no jdoFlags test, so any attached StateManager mediates the write.
	private static void jdoSetloanGroup(LoanAccount objPC, LoanGroup val)
	{
		if (objPC.jdoStateManager == null)
			objPC.loanGroup = val;
		else objPC.jdoStateManager.setObjectField(objPC, 48, objPC.loanGroup, val);
		// Runs after either branch, whereas the other setters set the slot 3 bit only on the
		// direct path.
		if (objPC.jdoIsDetached())
			((BitSet)objPC.jdoDetachedState[3]).set(48);
	}

	// Field 49; like lineOfCreditKey it uses the String-specific getStringField.
	private static String jdoGetloanName(LoanAccount objPC)
	{
		String ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 49))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(49)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.loanName;
		else ret = objPC.jdoStateManager.getStringField(objPC, 49, objPC.loanName);
		return ret;
	}

	// Field 49 setter; a StateManager receives both the old and new name through setStringField.
	private static void jdoSetloanName(LoanAccount objPC, String val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.loanName = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(49);
		}
		else objPC.jdoStateManager.setStringField(objPC, 49, objPC.loanName, val);
	}

	// Field 50; a value that is not yet loaded comes from getObjectField and is cast to
	// LoanPenaltyCalculationMethod.
	private static LoanPenaltyCalculationMethod jdoGetloanPenaltyCalculationMethod(LoanAccount objPC)
	{
		LoanPenaltyCalculationMethod ret = null;
		if ((objPC.jdoFlags <= 0) || (objPC.jdoStateManager == null) || objPC.jdoStateManager.isLoaded(objPC, 50))
			if ((objPC.jdoIsDetached()) && (!((BitSet)objPC.jdoDetachedState[2]).get(50)))
				throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
			else
				ret = objPC.loanPenaltyCalculationMethod;
		else ret = (LoanPenaltyCalculationMethod)objPC.jdoStateManager.getObjectField(objPC, 50, objPC.loanPenaltyCalculationMethod);
		return ret;
	}

	// Null is accepted and overrides the NONE default, after which the getter returns null.
	private static void jdoSetloanPenaltyCalculationMethod(LoanAccount objPC, LoanPenaltyCalculationMethod val)
	{
		if ((objPC.jdoFlags == 0) || (objPC.jdoStateManager == null))
		{
			objPC.loanPenaltyCalculationMethod = val;
			if (objPC.jdoIsDetached())
				((BitSet)objPC.jdoDetachedState[3]).set(50);
		}
		else objPC.jdoStateManager.setObjectField(objPC, 50, objPC.loanPenaltyCalculationMethod, val);
	}
}
