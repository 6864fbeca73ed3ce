package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Detachable objects can be used outside a persistence context, and the detached-state checks in
 * the accessors depend on this setting; the templates fetch group exists so callers can ask for
 * templates to be loaded.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({@FetchGroup(name = "templates", members = {@Persistent(name = "templates")})})
public class LoanProduct
  implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

  /**
   * PRODUCT NAME
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.NAME)
  private String productName;

  /**
   * PRODUCT DESCRIPTION
   */
  @Persistent(defaultFetchGroup = "true")
  @Column(jdbcType = "LONGVARCHAR")
  @CaptureChanges(field = FieldChangeName.DESCRIPTION)
  private String productDescription;

  /**
   * MINIMUM LOAN AMOUNT
   */
  @Persistent
  @Column(length = 50, scale = 10)
  @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
  private BigDecimal minLoanAmount;

  /**
   * The maximum disbursement tranches an loan may have
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
  private Integer maxNumberOfDisbursementTranches = LoanProduct.DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

  /**
   * The minimum number of installments for the loan.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
  private Integer minNumInstallments;

  /**
   * The minimum grace period for the loan.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.MIN_GRACE)
  private Integer minGracePeriod;

  /**
   * The minimum offset for the first repayment of the loan.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.MIN_FIRST_REPAYMENT_OFFSET)
  private Integer minFirstRepaymentDueDateOffset;

  // Defaults to NO_ROUNDING for new products; the value of a stored product comes from the
  // database.
  @Persistent
  @CaptureChanges(field = FieldChangeName.REPAYMENT_CURRENCY_ROUNDING)
  private RepaymentCurrencyRounding repaymentCurrencyRounding = RepaymentCurrencyRounding.NO_ROUNDING;

  // This field has no change-capture annotation, so edits to it are not recorded as named field
  // changes the way the annotated fields are.
  @Persistent
  private RepaymentElementsRoundingMethod repaymentElementsRoundingMethod = RepaymentElementsRoundingMethod.NO_ROUNDING;

  /**
   * The payment method used for loan contracts which will be generated using this product.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
  private PaymentMethod paymentMethod = PaymentMethod.HORIZONTAL;

  /**
   * The "prepayment acceptance" policy used for loan contracts which will be generated using this product.
   */
  @Persistent
  @CaptureChanges(field = FieldChangeName.PREPAYMENT_ACCEPTANCE)
  private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

  /**
   * The order of payment applying for repayment when a payment is made for a loan with contract.
   */
  @Persistent(defaultFetchGroup = "true")
  @CaptureChanges(field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER)
  private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

  /**
   * Minimum penalty rate for loans with contracts
   */
  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.MIN_PENALTY_RATE)
  private BigDecimal minPenaltyRate;

  /**
   * Maximum penalty rate for loans with contracts
   */
  @Persistent
  @Column(length = 50, scale = 20)
  @CaptureChanges(field = FieldChangeName.MAX_PENALTY_RATE)
  private BigDecimal maxPenaltyRate;

  // Attached while the object is managed; null for transient and detached objects, in which case
  // every accessor reads and writes the fields directly.
  protected transient StateManager dnStateManager;

  // The getters ask the state manager only when this is positive, while the setters use it
  // whenever it is non-zero.
  protected transient byte dnFlags;

  // Index 2 is read as the BitSet of fields loaded at detach time and index 3 as the BitSet of
  // fields changed while detached; both are indexed by the same field numbers the accessors pass
  // to the state manager.
  protected Object[] dnDetachedState;

  // Each persistent field has a fixed number (53 here) that must be the same in its getter, its
  // setter and both detached BitSets; if the numbers get out of step, loading and change tracking
  // apply to the wrong field.
  private static void dnSetmaxNumberOfDisbursementTranches(LoanProduct objPC, Integer val)
  {
    // A write goes through the state manager whenever the flags are non-zero (negative included)
    // and a manager is attached, so it can record the old and new value under field number 53;
    // otherwise the field is set directly.
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 53, objPC.maxNumberOfDisbursementTranches, val);
    }
    else
    {
      objPC.maxNumberOfDisbursementTranches = val;
      // When the object is detached, setting bit 53 in slot 3 of the detached state marks this
      // field as changed, so the change is carried back when the object is attached again.
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(53);
      }
    }
  }

  private static BigDecimal dnGetmaxPenaltyRate(LoanProduct objPC)
  {
    // A read is handed to the state manager only when the flags are positive, a manager is
    // attached and field 54 is not yet loaded; the manager may fetch the value, and the current
    // field value is passed along as the fallback.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 54)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 54, objPC.maxPenaltyRate);
    }
    // Slot 2 of the detached state holds the bits of the fields that were loaded at detach time;
    // reading a field whose bit is clear throws instead of returning a null or default that was
    // never loaded.
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(54))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    // Reached when the object is transient, or managed with the field already loaded, or detached
    // with this field included.
    return objPC.maxPenaltyRate;
  }

  private static void dnSetmaxPenaltyRate(LoanProduct objPC, BigDecimal val)
  {
    // Same rule as every setter: managed writes go through the manager under field 54, otherwise
    // the field is assigned and, if detached, marked changed in slot 3.
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 54, objPC.maxPenaltyRate, val);
    }
    else
    {
      objPC.maxPenaltyRate = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(54);
      }
    }
  }

  private static Integer dnGetminFirstRepaymentDueDateOffset(LoanProduct objPC)
  {
    // Field 55 follows the same read rule: lazy load through the manager, then the detached check,
    // then the plain field.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 55)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 55, objPC.minFirstRepaymentDueDateOffset);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(55))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minFirstRepaymentDueDateOffset;
  }

  private static void dnSetminFirstRepaymentDueDateOffset(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 55, objPC.minFirstRepaymentDueDateOffset, val);
    }
    else
    {
      objPC.minFirstRepaymentDueDateOffset = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(55);
      }
    }
  }

  private static Integer dnGetminGracePeriod(LoanProduct objPC)
  {
    // Field 56; a null Integer here is returned as is, since no default is applied on read.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 56)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 56, objPC.minGracePeriod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(56))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minGracePeriod;
  }

  private static void dnSetminGracePeriod(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 56, objPC.minGracePeriod, val);
    }
    else
    {
      objPC.minGracePeriod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(56);
      }
    }
  }

  private static BigDecimal dnGetminLoanAmount(LoanProduct objPC)
  {
    // Field 57; the value is returned as the stored reference, with no scaling applied to match
    // the column scale of 10.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 57)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 57, objPC.minLoanAmount);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(57))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minLoanAmount;
  }

  private static void dnSetminLoanAmount(LoanProduct objPC, BigDecimal val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 57, objPC.minLoanAmount, val);
    }
    else
    {
      objPC.minLoanAmount = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(57);
      }
    }
  }

  private static Integer dnGetminNumInstallments(LoanProduct objPC)
  {
    // Field 58; same lazy-load and detached checks as the other getters.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 58)) {
      return (Integer)objPC.dnStateManager.getObjectField(objPC, 58, objPC.minNumInstallments);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(58))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minNumInstallments;
  }

  private static void dnSetminNumInstallments(LoanProduct objPC, Integer val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 58, objPC.minNumInstallments, val);
    }
    else
    {
      objPC.minNumInstallments = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(58);
      }
    }
  }

  private static BigDecimal dnGetminPenaltyRate(LoanProduct objPC)
  {
    // Field 59 shares the column scale of 20 with the maximum penalty rate; this accessor applies
    // no check that the minimum stays below the maximum.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 59)) {
      return (BigDecimal)objPC.dnStateManager.getObjectField(objPC, 59, objPC.minPenaltyRate);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(59))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"minPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.minPenaltyRate;
  }

  private static void dnSetminPenaltyRate(LoanProduct objPC, BigDecimal val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 59, objPC.minPenaltyRate, val);
    }
    else
    {
      objPC.minPenaltyRate = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(59);
      }
    }
  }

  private static PaymentMethod dnGetpaymentMethod(LoanProduct objPC)
  {
    // Field 60; a value loaded here replaces the HORIZONTAL default set in the field initializer.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 60)) {
      return (PaymentMethod)objPC.dnStateManager.getObjectField(objPC, 60, objPC.paymentMethod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(60))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.paymentMethod;
  }

  private static void dnSetpaymentMethod(LoanProduct objPC, PaymentMethod val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 60, objPC.paymentMethod, val);
    }
    else
    {
      objPC.paymentMethod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(60);
      }
    }
  }

  private static PrepaymentAcceptance dnGetprepaymentAcceptance(LoanProduct objPC)
  {
    // Field 61; the ACCEPT_PREPAYMENTS initializer only shows on a new object, because a loaded
    // object takes the stored value.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 61)) {
      return (PrepaymentAcceptance)objPC.dnStateManager.getObjectField(objPC, 61, objPC.prepaymentAcceptance);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(61))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.prepaymentAcceptance;
  }

  private static void dnSetprepaymentAcceptance(LoanProduct objPC, PrepaymentAcceptance val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 61, objPC.prepaymentAcceptance, val);
    }
    else
    {
      objPC.prepaymentAcceptance = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(61);
      }
    }
  }

  private static PrincipalPaymentProductSettings dnGetprincipalPaymentSettings(LoanProduct objPC)
  {
    // Field 62 refers to principalPaymentSettings, which is declared elsewhere in this class; it
    // follows the same load and detach rules.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 62)) {
      return (PrincipalPaymentProductSettings)objPC.dnStateManager.getObjectField(objPC, 62, objPC.principalPaymentSettings);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(62))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.principalPaymentSettings;
  }

  private static void dnSetprincipalPaymentSettings(LoanProduct objPC, PrincipalPaymentProductSettings val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 62, objPC.principalPaymentSettings, val);
    }
    else
    {
      objPC.principalPaymentSettings = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(62);
      }
    }
  }

  private static String dnGetproductDescription(LoanProduct objPC)
  {
    // String fields use the string-specific state manager calls instead of the object ones, under
    // field 63.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 63)) {
      return objPC.dnStateManager.getStringField(objPC, 63, objPC.productDescription);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(63))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productDescription\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productDescription;
  }

  private static void dnSetproductDescription(LoanProduct objPC, String val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      // Writes the description through the string-specific setter so the manager tracks it like
      // any other field.
      objPC.dnStateManager.setStringField(objPC, 63, objPC.productDescription, val);
    }
    else
    {
      objPC.productDescription = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(63);
      }
    }
  }

  private static String dnGetproductName(LoanProduct objPC)
  {
    // Field 64, the product name, read through the string-specific state manager call.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 64)) {
      return objPC.dnStateManager.getStringField(objPC, 64, objPC.productName);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(64))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productName;
  }

  private static void dnSetproductName(LoanProduct objPC, String val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setStringField(objPC, 64, objPC.productName, val);
    }
    else
    {
      objPC.productName = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(64);
      }
    }
  }

  private static ProductSecuritySettings dnGetproductSecuritySettings(LoanProduct objPC)
  {
    // Field 65; the settings object is returned by reference, so changing it in place does not go
    // through this class's setter and does not set a changed bit in slot 3.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 65)) {
      return (ProductSecuritySettings)objPC.dnStateManager.getObjectField(objPC, 65, objPC.productSecuritySettings);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(65))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"productSecuritySettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.productSecuritySettings;
  }

  private static void dnSetproductSecuritySettings(LoanProduct objPC, ProductSecuritySettings val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 65, objPC.productSecuritySettings, val);
    }
    else
    {
      objPC.productSecuritySettings = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(65);
      }
    }
  }

  private static List dnGetrepaymentAllocationOrder(LoanProduct objPC)
  {
    // Field 66; the list is returned by reference, and the raw List type means the element type is
    // not checked on read.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 66)) {
      return (List)objPC.dnStateManager.getObjectField(objPC, 66, objPC.repaymentAllocationOrder);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(66))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentAllocationOrder\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentAllocationOrder;
  }

  // Replacing the list through this setter is what marks field 66 as changed; adding to or
  // removing from the returned list does not set the bit in slot 3.
  private static void dnSetrepaymentAllocationOrder(LoanProduct objPC, List val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 66, objPC.repaymentAllocationOrder, val);
    }
    else
    {
      objPC.repaymentAllocationOrder = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(66);
      }
    }
  }

  private static RepaymentCurrencyRounding dnGetrepaymentCurrencyRounding(LoanProduct objPC)
  {
    // Field 67; the NO_ROUNDING initializer applies only until a stored value is loaded.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 67)) {
      return (RepaymentCurrencyRounding)objPC.dnStateManager.getObjectField(objPC, 67, objPC.repaymentCurrencyRounding);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(67))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentCurrencyRounding\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentCurrencyRounding;
  }

  private static void dnSetrepaymentCurrencyRounding(LoanProduct objPC, RepaymentCurrencyRounding val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 67, objPC.repaymentCurrencyRounding, val);
    }
    else
    {
      objPC.repaymentCurrencyRounding = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(67);
      }
    }
  }

  private static RepaymentElementsRoundingMethod dnGetrepaymentElementsRoundingMethod(LoanProduct objPC)
  {
    // Field 68 has no change-capture annotation, unlike most fields here, but it still goes
    // through the manager for loading and writes.
    if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 68)) {
      return (RepaymentElementsRoundingMethod)objPC.dnStateManager.getObjectField(objPC, 68, objPC.repaymentElementsRoundingMethod);
    }
    if ((objPC.dnIsDetached()) && (!((BitSet)objPC.dnDetachedState[2]).get(68))) {
      throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentElementsRoundingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
    }
    return objPC.repaymentElementsRoundingMethod;
  }

  private static void dnSetrepaymentElementsRoundingMethod(LoanProduct objPC, RepaymentElementsRoundingMethod val)
  {
    if (objPC.dnFlags != 0 && objPC.dnStateManager != null)
    {
      objPC.dnStateManager.setObjectField(objPC, 68, objPC.repaymentElementsRoundingMethod, val);
    }
    else
    {
      objPC.repaymentElementsRoundingMethod = val;
      if (objPC.dnIsDetached()){
        ((BitSet)objPC.dnDetachedState[3]).set(68);
      }
    }
  }
}
