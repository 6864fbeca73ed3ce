package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Persistent, detachable and cacheable loan product. The "templates" fetch group loads the
 * templates member only when a caller asks for that group. Every field access goes through the
 * static dnGet and dnSet helpers below. They keep the state manager and the detached-state bit
 * sets in step with the field values.
 */
@SuppressWarnings("serial")
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = { @Persistent(name = "templates") }) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    // not handled as a second-class object by the persistence layer
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /** The loan product type */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;

    /** The period, in days, for which accounts in arrears are locked. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOCK_ARREARS_ACCOUNTS_PERIOD_DAYS)
    private Integer lockPeriodDays;

    /**
     * The maximum loan amount allowed for all accounts of this product type.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;

    /**
     * The maximum number of tranches in which the loan amount can be disbursed.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

    /**
     * The maximum number of installments allowed for all accounts of this product type.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;

    /**
     * The maximum grace period allowed for a loan of this type.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    /**
     * The maximum first repayment due date offset allowed for a loan of this type.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_FIRST_REPAYMENT_OFFSET)
    private Integer maxFirstRepaymentDueDateOffset;

    /** This is the method used for calculating interest on late payments. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LATE_PAYMENTS_RECALCULATION_METHOD)
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod = LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS;

    /** the method of interest calculation */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    /**
     * The method used for calculating loan penalties
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_CALCULATION_METHOD)
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /**
     * The penalty tolerance period
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_TOLERANCE_PERIOD)
    private Integer loanPenaltyGracePeriod = 0;

    /**
     * The set of Predefined Fees associated with this product type.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_FEES)
    @Element(dependent = "true")
    private List<PredefinedFee> loanFees = null;

    /***
     * The required type of line of credit association
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.LINE_OF_CREDIT_METHOD)
    private LineOfCreditRequirement lineOfCreditRequirement = LineOfCreditRequirement.OPTIONAL;

	// Writes interestCalculationMethod, which has field number 38. The numbers run in alphabetical
	// order of field name, from 38 for interestCalculationMethod to 53 for
	// maxNumberOfDisbursementTranches. Adding, renaming or removing a field shifts every number
	// after it, so the helpers, the bit sets and the state manager must all change together.
	private static void dnSetinterestCalculationMethod(LoanProduct product, InterestCalculationMethod value)
    {
      // While a state manager is attached and the flags are nonzero, the write is handed to the
      // state manager. It receives both the old and the new value so it can track the change and
      // persist it; the field is not assigned here.
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 38, product.interestCalculationMethod, value);
      else
      {
        // With no managing state manager, the value is stored directly, for a transient or
        // detached instance.
        product.interestCalculationMethod = value;
        // Slot 3 of dnDetachedState is the bit set of fields modified while detached. Setting bit
        // 38 lets the change be applied when the object is attached again. Without it the new
        // value would be lost on reattach.
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(38);
      }
    }
	
	// Reads interestRateSettings, field 39. Every getter below follows the same three steps: load
	// through the state manager if the field is not yet loaded, reject a detached field that was
	// never fetched, otherwise return the stored value.
	private static InterestProductSettings dnGetinterestRateSettings(LoanProduct product)
    {
      // The state manager is asked only when it reports the field as not loaded, so a field that
      // is already loaded is read without a store round trip. This check needs strictly positive
      // flags, while the setters accept any nonzero flags.
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 39)))
      {
        return (InterestProductSettings)product.dnStateManager.getObjectField(product, 39, product.interestRateSettings);
      }
      // Slot 2 of dnDetachedState is the bit set of fields that were loaded when the object was
      // detached. A clear bit means the value here was never fetched, so the read fails rather
      // than return a default or a null as if it were real data.
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(39)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      // Reached for a loaded managed instance, a detached instance with this field fetched, or a
      // plain transient instance.
      return product.interestRateSettings;
    }
	
	// Writes interestRateSettings, field 39, using the same delegate-or-assign-and-mark rule as
	// the other setters.
	private static void dnSetinterestRateSettings(LoanProduct product, InterestProductSettings value)
    {
      // The state manager path is taken only when both conditions hold. A null state manager with
      // nonzero flags falls through to the direct assignment.
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 39, product.interestRateSettings, value);
      else
      {
        // Direct assignment for an unmanaged instance.
        product.interestRateSettings = value;
        // Marks field 39 as changed while detached, so a reattach carries the new value across.
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(39);
      }
    }
	
	// lastModifiedDate, field 40. The field is declared not to be a second-class object, so no
	// tracking wrapper replaces the Date. Changing the Date in place is therefore not seen as a
	// change; call the setter with a new value instead.
	private static Date dnGetlastModifiedDate(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 40)))
      {
        return (Date)product.dnStateManager.getObjectField(product, 40, product.lastModifiedDate);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(40)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lastModifiedDate;
    }
	
	// Writes field 40. A detached write sets bit 40 in slot 3.
	private static void dnSetlastModifiedDate(LoanProduct product, Date value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 40, product.lastModifiedDate, value);
      else
      {
        product.lastModifiedDate = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(40);
      }
    }
	
	// latePaymentsRecalculationMethod, field 41. A new instance starts at
	// INCREASE_OVERDUE_INSTALLMENTS, but a detached copy where this field was not fetched still
	// throws on read.
	private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 41)))
      {
        return (LatePaymentRecalculationMethod)product.dnStateManager.getObjectField(product, 41, product.latePaymentsRecalculationMethod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(41)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.latePaymentsRecalculationMethod;
    }
	
	// Writes field 41.
	private static void dnSetlatePaymentsRecalculationMethod(LoanProduct product, LatePaymentRecalculationMethod value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 41, product.latePaymentsRecalculationMethod, value);
      else
      {
        product.latePaymentsRecalculationMethod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(41);
      }
    }
	
	// lineOfCreditRequirement, field 42. It starts as OPTIONAL. The mapping declares an exception
	// on null, so storing null fails when the object is persisted, not when it is set here.
	private static LineOfCreditRequirement dnGetlineOfCreditRequirement(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 42)))
      {
        return (LineOfCreditRequirement)product.dnStateManager.getObjectField(product, 42, product.lineOfCreditRequirement);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(42)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lineOfCreditRequirement;
    }
	
	// Writes field 42. A null value is accepted at this point; the null rule applies only on
	// persist.
	private static void dnSetlineOfCreditRequirement(LoanProduct product, LineOfCreditRequirement value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 42, product.lineOfCreditRequirement, value);
      else
      {
        product.lineOfCreditRequirement = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(42);
      }
    }
	
	// linkableSavingsProductKey, field 43. String fields use the state manager's string accessors
	// instead of the object ones.
	private static String dnGetlinkableSavingsProductKey(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 43)))
      {
        return product.dnStateManager.getStringField(product, 43, product.linkableSavingsProductKey);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(43)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkableSavingsProductKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.linkableSavingsProductKey;
    }
	
	// Writes field 43 through setStringField when managed.
	private static void dnSetlinkableSavingsProductKey(LoanProduct product, String value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setStringField(product, 43, product.linkableSavingsProductKey, value);
      else
      {
        product.linkableSavingsProductKey = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(43);
      }
    }
	
	// loanFees, field 44. It is in the default fetch group, so a normal load includes it. Its
	// elements are dependent, so fees dropped from the list are deleted with it. It is null until
	// set, so callers must handle a null list.
	private static List dnGetloanFees(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 44)))
      {
        return (List)product.dnStateManager.getObjectField(product, 44, product.loanFees);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(44)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanFees;
    }
	
	// Replaces the fee list, field 44. When managed, the state manager sees the old list and the
	// new one, and with dependent elements this can delete the fees that were left out.
	private static void dnSetloanFees(LoanProduct product, List value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 44, product.loanFees, value);
      else
      {
        product.loanFees = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(44);
      }
    }
	
	// loanPenaltyCalculationMethod, field 45. It defaults to NONE.
	private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 45)))
      {
        return (LoanPenaltyCalculationMethod)product.dnStateManager.getObjectField(product, 45, product.loanPenaltyCalculationMethod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(45)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanPenaltyCalculationMethod;
    }
	
	// Writes field 45.
	private static void dnSetloanPenaltyCalculationMethod(LoanProduct product, LoanPenaltyCalculationMethod value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 45, product.loanPenaltyCalculationMethod, value);
      else
      {
        product.loanPenaltyCalculationMethod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(45);
      }
    }
	
	// loanPenaltyGracePeriod, field 46. It defaults to 0 rather than null on a new instance. An
	// unmanaged read can still return null after an explicit set to null.
	private static Integer dnGetloanPenaltyGracePeriod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 46)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 46, product.loanPenaltyGracePeriod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(46)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanPenaltyGracePeriod;
    }
	
	// Writes field 46.
	private static void dnSetloanPenaltyGracePeriod(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 46, product.loanPenaltyGracePeriod, value);
      else
      {
        product.loanPenaltyGracePeriod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(46);
      }
    }
	
	// loanProductType, field 47. It starts at DEFAULT_LOAN_PRODUCT_TYPE.
	private static LoanProductType dnGetloanProductType(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 47)))
      {
        return (LoanProductType)product.dnStateManager.getObjectField(product, 47, product.loanProductType);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(47)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanProductType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.loanProductType;
    }
	
	// Writes field 47.
	private static void dnSetloanProductType(LoanProduct product, LoanProductType value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 47, product.loanProductType, value);
      else
      {
        product.loanProductType = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(47);
      }
    }
	
	// lockPeriodDays, field 48. It has no default, so it is null until set.
	private static Integer dnGetlockPeriodDays(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 48)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 48, product.lockPeriodDays);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(48)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.lockPeriodDays;
    }
	
	// Writes field 48.
	private static void dnSetlockPeriodDays(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 48, product.lockPeriodDays, value);
      else
      {
        product.lockPeriodDays = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(48);
      }
    }
	
	// maxFirstRepaymentDueDateOffset, field 49. It may be null when no limit has been set.
	private static Integer dnGetmaxFirstRepaymentDueDateOffset(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 49)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 49, product.maxFirstRepaymentDueDateOffset);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(49)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxFirstRepaymentDueDateOffset;
    }
	
	// Writes field 49.
	private static void dnSetmaxFirstRepaymentDueDateOffset(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 49, product.maxFirstRepaymentDueDateOffset, value);
      else
      {
        product.maxFirstRepaymentDueDateOffset = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(49);
      }
    }
	
	// maxGracePeriod, field 50. It may be null.
	private static Integer dnGetmaxGracePeriod(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 50)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 50, product.maxGracePeriod);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(50)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxGracePeriod;
    }
	
	// Writes field 50.
	private static void dnSetmaxGracePeriod(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 50, product.maxGracePeriod, value);
      else
      {
        product.maxGracePeriod = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(50);
      }
    }
	
	// maxLoanAmount, field 51. The column allows 50 digits with 10 after the decimal point. A
	// value with more fractional digits has to fit that scale when stored.
	private static BigDecimal dnGetmaxLoanAmount(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 51)))
      {
        return (BigDecimal)product.dnStateManager.getObjectField(product, 51, product.maxLoanAmount);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(51)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxLoanAmount;
    }
	
	// Writes field 51.
	private static void dnSetmaxLoanAmount(LoanProduct product, BigDecimal value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 51, product.maxLoanAmount, value);
      else
      {
        product.maxLoanAmount = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(51);
      }
    }
	
	// maxNumInstallments, field 52. It may be null.
	private static Integer dnGetmaxNumInstallments(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 52)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 52, product.maxNumInstallments);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(52)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxNumInstallments;
    }
	
	// Writes field 52.
	private static void dnSetmaxNumInstallments(LoanProduct product, Integer value)
    {
      if ((product.dnFlags != 0) && (product.dnStateManager != null))
        product.dnStateManager
          .setObjectField(product, 52, product.maxNumInstallments, value);
      else
      {
        product.maxNumInstallments = value;
        if (product.dnIsDetached()) ((BitSet)product.dnDetachedState[3]).set(52);
      }
    }
	
	// maxNumberOfDisbursementTranches, field 53, the highest number used in these helpers. It
	// starts at DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES.
	private static Integer dnGetmaxNumberOfDisbursementTranches(LoanProduct product)
    {
      if ((product.dnFlags > 0) && (product.dnStateManager != null) && (!product.dnStateManager.isLoaded(product, 53)))
      {
        return (Integer)product.dnStateManager.getObjectField(product, 53, product.maxNumberOfDisbursementTranches);
      }
      if ((product.dnIsDetached()) && (!((BitSet)product.dnDetachedState[2]).get(53)))
        throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumberOfDisbursementTranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
      return product.maxNumberOfDisbursementTranches;
    }
	
	// Non-null while a persistence manager manages this instance. It is transient, so it is never
	// serialized, and a deserialized copy has none.
	protected transient StateManager dnStateManager;
	// Load and write mode flags. The getters treat a value above 0 as managed, while the setters
	// treat any nonzero value as managed.
	protected transient byte dnFlags;
	// Detached-state array. It is non-null only for a detached instance, and the helpers read slot
	// 2 as the loaded-field bits and slot 3 as the modified-field bits. It is not transient, so
	// the bits survive serialization with the object.
	protected Object[] dnDetachedState;
}
