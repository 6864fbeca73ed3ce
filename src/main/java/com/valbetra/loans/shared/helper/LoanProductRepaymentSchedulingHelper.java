package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.InterestType;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentAcceptance;
import com.valbetra.loans.shared.model.PrepaymentAllocationMethod;
import com.valbetra.loans.shared.model.PrepaymentRecalculationMethod;
import com.valbetra.loans.shared.model.PrincipalPaidInstallmentStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoanProductRepaymentSchedulingHelper {

  private static final List<PrepaymentRecalculationMethod> EMPTY_PREPAYMENT_RECALCULATION_OPTIONS =
      new ArrayList<PrepaymentRecalculationMethod>();

  private static final List<PrepaymentRecalculationMethod> ONLY_NO_RECALCULATION_OPTION =
      Arrays.asList( PrepaymentRecalculationMethod.NO_RECALCULATION );

  private static final List<PrepaymentRecalculationMethod> DECLINING_BALANCE_OPTIONS =
      Arrays.asList( PrepaymentRecalculationMethod.NO_RECALCULATION,
          PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_NUMBER_OF_TERMS,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT );

  private static final List<PrepaymentRecalculationMethod> DECLINING_BALANCE_DISCOUNTED_OPTIONS =
      Arrays.asList( PrepaymentRecalculationMethod.NO_RECALCULATION,
          PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS,
          PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT,
          PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW,
          PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS );

  // deprecated DBE options, offered only when already in use
  private static final List<PrepaymentRecalculationMethod> DECLINING_BALANCE_DISCOUNTED_DEPRECATED_OPTIONS =
      Arrays.asList(
          PrepaymentRecalculationMethod.RESCHEDULE_REMAINING_REPAYMENTS,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_NUMBER_OF_TERMS,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT,
          PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT,
          PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS );

  private static final ArrayList<PrepaymentRecalculationMethod> OPTIMIZED_DECLINING_BALANCE_DISCOUNTED_OPTIONS =
      Lists.newArrayList( PrepaymentRecalculationMethod.NO_RECALCULATION,
          PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW );

  public static List<PrepaymentRecalculationMethod> getPrepaymentRecalculationValues(
      LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod,
      AmortizationMethod amortizationMethod,
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation,
      InterestType interestType ) {

    // The order of these checks decides the result: the empty-list and only-"No recalculation"
    // cases must be tested first, and offset loans before balloon payments, so a product matching
    // several branches gets the earliest one.
    if ( hasProductNoPrepaymentRecalculationOption( loanProductType,
        interestCalculationMethod ) ) {
      // Shared static list returned as is; callers must not add to it, or every later caller would
      // see the added values.
      return EMPTY_PREPAYMENT_RECALCULATION_OPTIONS;
    }

    // return only "No recalculation" for non-dynamic or revolving products, capitalized interest
    // (except offset loans) and flat interest without balloon payments
    if ( hasProductOnlyNoRecalculationOption( loanProductType,
        interestCalculationMethod,
        amortizationMethod,
        interestType ) ) {
      return ONLY_NO_RECALCULATION_OPTION;
    }

    // Displayed recalculation options for Offset product type
    if ( loanProductType.isOffsetLoan() ) {
      return getOffsetLoanPrepaymentRecalculationValues( actualUsedPrepaymentRecalculation );
    }

    // displayed recalculation options for Balloon payment (BP)
    if ( isBalloonPayment( amortizationMethod ) ) {
      return getBalloonPaymentPrepaymentRecalculationValues( interestCalculationMethod,
          actualUsedPrepaymentRecalculation );
    }

    // displayed recalculation options for Optimized Payments (OP)
    if ( amortizationMethod == AmortizationMethod.OPTIMIZED_PAYMENTS ) {
      return getOptimizedPaymentsPrepaymentRecalculationValues( actualUsedPrepaymentRecalculation );
    }

    // displayed recalculation options for Declining Balance Discounted
    // (DBE)
    if ( interestCalculationMethod.isDecliningBalanceDiscounted() ) {
      // Dereferences interestCalculationMethod; a null is safe here only because the first check
      // returns early for a null method.
      return getDBEPrepaymentRecalculationValues( actualUsedPrepaymentRecalculation );
    }

    // else display recalculation options for Declining Balance
    return getDBPrepaymentRecalculationValues();

  }

  private static List<PrepaymentRecalculationMethod> getOptimizedPaymentsPrepaymentRecalculationValues(
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation ) {
    List<PrepaymentRecalculationMethod> values = new ArrayList<>();

    // The legacy REDUCE_NUMBER_OF_INSTALLMENTS is offered only when already in use, and is placed
    // first so it leads the list.
    if ( actualUsedPrepaymentRecalculation == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS ) {
      values.add( actualUsedPrepaymentRecalculation );
    }

    // Copies the shared options into a fresh list so the constant itself is never changed.
    values.addAll( OPTIMIZED_DECLINING_BALANCE_DISCOUNTED_OPTIONS );
    return values;
  }

  private static List<PrepaymentRecalculationMethod> getOffsetLoanPrepaymentRecalculationValues(
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation ) {
    List<PrepaymentRecalculationMethod> values = new ArrayList<>();
    // As with optimized payments, the legacy method stays listed only for a product that already
    // uses it.
    if ( actualUsedPrepaymentRecalculation == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS ) {
      values.add( actualUsedPrepaymentRecalculation );
    }

    values.add( PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW );
    return values;
  }

  public static boolean isPrepaymentRecalculationAvailable( LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod ) {
    return !hasProductNoPrepaymentRecalculationOption( loanProductType, interestCalculationMethod );
  }

  /**
   * Get the first value from the list of available values
   *
   * @param loanProductType
   * @param interestCalculationMethod
   * @param amortizationMethod
   * @param interestType
   * @return the first value from available selectable values
   */
  public static PrepaymentRecalculationMethod getDefaultPrepaymentRecalculationMethod(
      LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod,
      AmortizationMethod amortizationMethod,
      InterestType interestType ) {
    // Passing null as the method in use drops every option kept only for existing use, so the
    // default is the first option offered to a new product. Example: a declining balance product
    // defaults to NO_RECALCULATION.
    List<PrepaymentRecalculationMethod> availableValues =
        getPrepaymentRecalculationValues( loanProductType,
            interestCalculationMethod,
            amortizationMethod,
            null,
            interestType );
    if ( CollectionUtils.isNotEmpty( availableValues ) ) {
      return availableValues.get( 0 );
    }
    // Null when no recalculation option applies, such as for fixed products or non declining
    // balance interest.
    return null;
  }

  public static List<PrepaymentAllocationMethod> getPrepaymentAllocationValues(
      LoanProductType loanProductType,
      AmortizationMethod amortizationMethod,
      InterestCalculationMethod interestCalculationMethod ) {

    // Only dynamic-type products with declining balance discounted interest and no balloon
    // payments get allocation choices; every other combination gets an empty list.
    boolean amortizationNotBaloon = amortizationMethod != AmortizationMethod.BALLOON_PAYMENTS;
    boolean isDecliningBalanceDiscountent =
        interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED;

    if ( amortizationNotBaloon && isDecliningBalanceDiscountent ) {
      return getPrepaymentAllocationMethod( loanProductType );
    }

    return new ArrayList<>();
  }

  /**
   * Get the displayed prepayment allocations based on the selected loan type.
   * 
   * @param loanProductType the selected loan product type to return its prepayment allocation
   * @return List of prepayment allocation for the given loanProductType
   */
  private static List<PrepaymentAllocationMethod> getPrepaymentAllocationMethod(
      LoanProductType loanProductType ) {

    List<PrepaymentAllocationMethod> options = new ArrayList<>();

    // Null product type yields no allocation choices instead of failing in the switch.
    if ( loanProductType == null ) {
      return options;
    }

    switch ( loanProductType ) {

      case DYNAMIC_TERM_LOAN:
        options.add( PrepaymentAllocationMethod.ON_UPCOMING_PENDING_INSTALLMENT_ONLY );
        options.add( PrepaymentAllocationMethod.ON_NEXT_INSTALLMENTS );
        break;

      case OFFSET_LOAN:
        options.add( PrepaymentAllocationMethod.ON_UPCOMING_PENDING_INSTALLMENT_ONLY );
        break;

      default:
        break;
    }

    return options;
  }

  public static boolean hasPrepaymentAllocationValue( LoanProductType loanProductType,
      AmortizationMethod amortizationMethod,
      InterestCalculationMethod interestCalculationMethod ) {
    return CollectionUtils
        .isNotEmpty( getPrepaymentAllocationValues( loanProductType,
            amortizationMethod,
            interestCalculationMethod ) );
  }

  /**
   * List of values derived from the current available prepayment allocations (
   * {@link #getPrepaymentAllocationMethod(LoanProductType)}) and the selected prepayment
   * recalculation
   *
   * @return immutable list of installment status
   */
  public static List<PrincipalPaidInstallmentStatus> getPrincipalPaidInstallmentStatusValues(
      LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod,
      AmortizationMethod amortizationMethod,
      PrepaymentRecalculationMethod currentSelectedPrepaymentRecalculation,
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation,
      PrincipalPaidInstallmentStatus actualUsedPrincipalPaidInstallmentStatus,
      boolean canCreateProductWithReduceAmountPerInstallmentAndPartiallyPaid ) {

    // Returns an immutable empty list for products without an installment status setting, so
    // callers cannot add to it.
    if ( !hasPrincipalPaidInstallmentStatusValue( loanProductType,
        interestCalculationMethod ) ) {
      return Collections.emptyList();
    }

    List<PrincipalPaidInstallmentStatus> options = new ArrayList<>();

    // determine first what is the allocation method for the prepayments:
    // 'Upcoming pending installment only' or 'Next installments'
    PrepaymentAllocationMethod prepaymentAllocationMethod = null;
    // The allocation is derived from the selected recalculation only when the product offers
    // allocation choices; otherwise it stays null and the per-recalculation rules below apply.
    if ( CollectionUtils.isNotEmpty( getPrepaymentAllocationValues( loanProductType,
        amortizationMethod,
        interestCalculationMethod ) ) ) {
      prepaymentAllocationMethod =
          getPrepaymentAllocationValue( currentSelectedPrepaymentRecalculation );
    }

    // A selected NO_RECALCULATION maps to "Next installments", which returns here before the
    // switch; so the NO_RECALCULATION case never reaches the default branch when allocations
    // exist.
    if ( prepaymentAllocationMethod == PrepaymentAllocationMethod.ON_NEXT_INSTALLMENTS ) {
      // for "Next installments" - Partially Paid, Paid are available
      options.add( PrincipalPaidInstallmentStatus.PAID );
      options.add( PrincipalPaidInstallmentStatus.PARTIALLY_PAID );
      return Collections.unmodifiableList( options );
    }

    // By default the 1st option in the list is "Partially Paid"
    options.add( PrincipalPaidInstallmentStatus.PARTIALLY_PAID );

    // With nothing selected, only Partially Paid is offered.
    if ( currentSelectedPrepaymentRecalculation == null ) {
      return Collections.unmodifiableList( options );
    }

    switch ( currentSelectedPrepaymentRecalculation ) {

      case REDUCE_AMOUNT_PER_INSTALLMENT:
        return getInstallmentStatusForReduceAmountPerInstallment( actualUsedPrepaymentRecalculation,
            actualUsedPrincipalPaidInstallmentStatus,
            canCreateProductWithReduceAmountPerInstallmentAndPartiallyPaid );

      case REDUCE_NUMBER_OF_INSTALLMENTS:
      case REDUCE_NUMBER_OF_INSTALLMENTS_NEW:
        return getInstallmentStatusForReduceNumberOfInstallments( amortizationMethod );

      default:
        return Collections.unmodifiableList( options );
    }
  }

  /**
   * Get the installment status associated with reducing the number of installments
   * 
   * @param amortizationMethod the current selected amortization
   * @return immutable list of installment status
   */
  private static List<PrincipalPaidInstallmentStatus> getInstallmentStatusForReduceNumberOfInstallments(
      AmortizationMethod amortizationMethod ) {
    // create a new editable list of status with PAID status, so that the default PAID
    // is added before ORIGINAL_TOTAL_EXPECTED_PAID
    List<PrincipalPaidInstallmentStatus> options =
        Lists.newArrayList( PrincipalPaidInstallmentStatus.PAID );

    // ORIGINAL_TOTAL_EXPECTED_PAID is only offered for optimized payments and always follows PAID.
    if ( amortizationMethod == AmortizationMethod.OPTIMIZED_PAYMENTS ) {
      options.add( PrincipalPaidInstallmentStatus.ORIGINAL_TOTAL_EXPECTED_PAID );
    }

    return Collections.unmodifiableList( options );
  }

  private static List<PrincipalPaidInstallmentStatus> getInstallmentStatusForReduceAmountPerInstallment(
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation,
      PrincipalPaidInstallmentStatus actualUsedPrincipalPaidInstallmentStatus,
      boolean canCreateProductWithReduceAmountPerInstallmentAndPartiallyPaid ) {
    List<PrincipalPaidInstallmentStatus> options =
        Lists.newArrayList( PrincipalPaidInstallmentStatus.PAID );

    // Partially Paid option is available when it is allowed for the product, or when
    // REDUCE_AMOUNT_PER_INSTALLMENT and PARTIALLY_PAID are already in use
    if ( canCreateProductWithReduceAmountPerInstallmentAndPartiallyPaid
        || ( actualUsedPrepaymentRecalculation == PrepaymentRecalculationMethod.REDUCE_AMOUNT_PER_INSTALLMENT &&
            actualUsedPrincipalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.PARTIALLY_PAID ) ) {
      options.add( PrincipalPaidInstallmentStatus.PARTIALLY_PAID );
    }

    return Collections.unmodifiableList( options );
  }

  /**
   * Get the default status: Partially Paid for 'Next installments' if available, otherwise the
   * first value from the list of available status
   *
   * @param availableValues the available status to return the default status
   * @param currentSelectedPrepaymentRecalculation the current selected prepayment recalculation
   * @return default status based on the current selected prepayment allocation
   */
  public static PrincipalPaidInstallmentStatus getDefaultPrincipalPaidInstallmentStatus(
      List<PrincipalPaidInstallmentStatus> availableValues,
      PrepaymentRecalculationMethod currentSelectedPrepaymentRecalculation ) {

    if ( CollectionUtils.isNotEmpty( availableValues ) ) {
      PrepaymentAllocationMethod prepaymentAllocationMethod = getPrepaymentAllocationValue(
          currentSelectedPrepaymentRecalculation );
      // Partially Paid takes priority for "Next installments" even though PAID is listed first;
      // otherwise the first listed status wins.
      if ( prepaymentAllocationMethod == PrepaymentAllocationMethod.ON_NEXT_INSTALLMENTS
          && availableValues.contains( PrincipalPaidInstallmentStatus.PARTIALLY_PAID ) ) {
        return PrincipalPaidInstallmentStatus.PARTIALLY_PAID;
      }

      return availableValues.get( 0 );
    }

    // Null or empty input gives no default.
    return null;
  }

  public static PrepaymentAllocationMethod getPrepaymentAllocationValue(
      PrepaymentRecalculationMethod prepaymentRecalculationMethod ) {
    // NO_RECALCULATION means allocation "Next installments"; any other non-null method means
    // "Upcoming pending installment only", and null gives no allocation.
    if ( prepaymentRecalculationMethod == PrepaymentRecalculationMethod.NO_RECALCULATION ) {
      return PrepaymentAllocationMethod.ON_NEXT_INSTALLMENTS;
    }

    if ( prepaymentRecalculationMethod != null ) {
      return PrepaymentAllocationMethod.ON_UPCOMING_PENDING_INSTALLMENT_ONLY;
    }

    return null;
  }

  /**
   * Reverse of getPrepaymentAllocationValue: "Next installments" forces NO_RECALCULATION,
   * "Upcoming pending installment only" clears the choice to null so one must be picked, and a
   * null allocation keeps the given selection.
   */
  public static PrepaymentRecalculationMethod getPrepaymentRecalculationValue(
      PrepaymentAllocationMethod prepaymentAllocationMethod,
      PrepaymentRecalculationMethod selectedPrepaymentRecalculationMethod ) {
    if ( prepaymentAllocationMethod == PrepaymentAllocationMethod.ON_NEXT_INSTALLMENTS ) {
      return PrepaymentRecalculationMethod.NO_RECALCULATION;
    }

    if ( prepaymentAllocationMethod == PrepaymentAllocationMethod.ON_UPCOMING_PENDING_INSTALLMENT_ONLY ) {
      return null;
    }

    return selectedPrepaymentRecalculationMethod;
  }

  public static boolean hasPrincipalPaidInstallmentStatusValue( LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod ) {
    // loanProductType must not be null; a null interest method yields false.
    return loanProductType.isDynamic() && interestCalculationMethod != null
        && interestCalculationMethod.isDecliningBalance();
  }

  public static boolean shouldHideNoRecalculationPrepaymentOption( LoanProductType loanProductType,
      AmortizationMethod amortizationMethod,
      InterestCalculationMethod interestCalculationMethod,
      PrepaymentRecalculationMethod currentSelectedPrepaymentRecalculation ) {

    // Exact opposite of shouldHidePrepaymentRecalculation for the last condition, so for these
    // products exactly one of the two is true.
    return loanProductType == LoanProductType.DYNAMIC_TERM_LOAN
        && amortizationMethod != AmortizationMethod.BALLOON_PAYMENTS
        && interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
        && currentSelectedPrepaymentRecalculation != PrepaymentRecalculationMethod.NO_RECALCULATION;
  }

  /**
   * The prepayment recalculation is hidden for dynamic term loans without balloon payments, with
   * declining balance discounted interest and "No recalculation" selected
   *
   * @param loanProductType
   * @param amortizationMethod
   * @param interestCalculationMethod
   * @param currentSelectedPrepaymentRecalculation
   * @return true if the prepayment recalculation should be hidden
   */
  public static boolean shouldHidePrepaymentRecalculation( LoanProductType loanProductType,
      AmortizationMethod amortizationMethod,
      InterestCalculationMethod interestCalculationMethod,
      PrepaymentRecalculationMethod currentSelectedPrepaymentRecalculation ) {

    return

    loanProductType == LoanProductType.DYNAMIC_TERM_LOAN
        && amortizationMethod != AmortizationMethod.BALLOON_PAYMENTS
        && interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
        && currentSelectedPrepaymentRecalculation == PrepaymentRecalculationMethod.NO_RECALCULATION;
  }

  /**
   * Return the late repayment options based on various product's settings.
   * <p>
   * Offset loans and products with Balloon payments can have only one method: increase last
   * installment
   * <p>
   * Products reducing the number of installments on prepayment can have: Increase last
   * installment and, for declining balance discounted with Standard or Optimized payments,
   * Increase overdue installments
   * <p>
   * Other products can have: Increase overdue installments and, in some dynamic declining balance
   * discounted cases, Increase last installment
   *
   * @return available late repayment methods
   */
  public static List<LatePaymentRecalculationMethod> getAvailableLatePaymentRecalculationMethods(
      PrepaymentAcceptance prepaymentAcceptance,
      LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod,
      RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod,
      ElementsRecalculationMethod elementsRecalculationMethod,
      AmortizationMethod amortizationMethod,
      PrepaymentRecalculationMethod prepaymentRecalculationMethod ) {

    if ( loanProductType.isOffsetLoan() ) {
      return getOffsetLoanLateRepaymentRecalculationMethods();
    }

    List<LatePaymentRecalculationMethod> availableMethods = new ArrayList<>();

    // Assumes amortizationMethod is not null, unlike isBalloonPayment, which accepts null.
    if ( amortizationMethod.isBalloonPayment() ) {
      availableMethods.add( LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT );
    } else if ( prepaymentRecalculationMethod == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW ||
        prepaymentRecalculationMethod == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS ) {
      // Prepayment settings = Reduce number of installments:
      // -Increase last installment is always available
      // -Increase overdue installments is available for declining balance discounted with
      // Standard or Optimized payments
      availableMethods.add( LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT );
      if ( interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED
          && ( amortizationMethod == AmortizationMethod.STANDARD_PAYMENTS
              || amortizationMethod == AmortizationMethod.OPTIMIZED_PAYMENTS ) ) {
        availableMethods.add( LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS );
      }
    } else {
      availableMethods.add( LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS );

      // Increase last installment is available only when a product
      // -is dynamic
      // and
      // -has Declining balance discounted interest calculation
      // and
      // -accepts no prepayments, or rounds the remainder into the last repayment with a
      // Fixed Total Expected elements recalculation
      if ( loanProductType.isDynamic() &&
          interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED ) {

        // Both settings are needed together: the rounding method alone or the elements
        // recalculation alone does not count.
        boolean hasFixedTotal =
            roundingRepaymentScheduleMethod == RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT &&
                elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED;

        if ( prepaymentAcceptance == PrepaymentAcceptance.NO_PREPAYMENTS || hasFixedTotal ) {
          availableMethods.add( LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT );
        }
      }
    }

    return availableMethods;
  }

  /**
   * Record late repayments against last installment
   *
   * @return List of options
   */
  private static List<LatePaymentRecalculationMethod> getOffsetLoanLateRepaymentRecalculationMethods() {
    return Arrays
        .asList( LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT );
  }

  /**
   * Whether interest must be applied automatically on prepayment, which is the case for the
   * Paid and Original total expected paid
   * {@link LoanProductRepaymentSchedulingHelper#getPrincipalPaidInstallmentStatusValues
   * statuses}
   *
   * @param principalPaidInstallmentStatus the selected installment status
   * @return true for Paid or Original total expected paid
   */
  public static boolean isAutomaticApplyInterestOnPrepaymentRequired(
      PrincipalPaidInstallmentStatus principalPaidInstallmentStatus ) {
    // A null status gives false.
    return principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.PAID ||
        principalPaidInstallmentStatus == PrincipalPaidInstallmentStatus.ORIGINAL_TOTAL_EXPECTED_PAID;
  }

  /**
   * Check whether {@link PrepaymentAllocationMethod#ON_UPCOMING_PENDING_INSTALLMENT_ONLY} is
   * selected and the product has {@link #arePrepaymentRecalculationSettingsAllowedForProduct}
   * option
   * 
   * @param prepaymentAllocationMethod the current selected prepayment allocation
   * @param loanProductType the current loan product type to verify
   * @return true if the {@link PrepaymentAllocationMethod#ON_UPCOMING_PENDING_INSTALLMENT_ONLY} is
   *         selected and prepayment recalculation is allowed
   */
  public static boolean isPrepaymentRecalculationDisplayable(
      PrepaymentAllocationMethod prepaymentAllocationMethod,
      LoanProductType loanProductType ) {

    return prepaymentAllocationMethod == PrepaymentAllocationMethod.ON_UPCOMING_PENDING_INSTALLMENT_ONLY
        && arePrepaymentRecalculationSettingsAllowedForProduct( loanProductType );
  }

  /**
   * Prepayment recalculation settings are never allowed for either Revolving Credit or
   * Tranched Arrangements
   * 
   * @param loanProductType the product type to verify
   * @return true if prepayment recalculation settings are allowed
   */
  public static boolean arePrepaymentRecalculationSettingsAllowedForProduct(
      LoanProductType loanProductType ) {

    // loanProductType must not be null.
    return !loanProductType.isRevolvingCredit()
        && !loanProductType.isTranchedLoan();
  }

  private static List<PrepaymentRecalculationMethod> getDBEPrepaymentRecalculationValues(
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation ) {
    List<PrepaymentRecalculationMethod> values = Lists.newArrayList();

    for ( PrepaymentRecalculationMethod option : DECLINING_BALANCE_DISCOUNTED_OPTIONS ) {
      if ( shouldRepaymentRecalculationBeUsed( option, actualUsedPrepaymentRecalculation ) ) {
        // Deprecated options are kept only when they equal the method already in use, so for a
        // null in-use value they are all dropped. Example: in-use REDUCE_NUMBER_OF_INSTALLMENTS
        // gives NO_RECALCULATION, REDUCE_AMOUNT_PER_INSTALLMENT, that method and
        // REDUCE_NUMBER_OF_INSTALLMENTS_NEW, in the order of DECLINING_BALANCE_DISCOUNTED_OPTIONS.
        values.add( option );
      }
    }

    return values;
  }

  /**
   * Returns true for any option outside the deprecated list; a deprecated option passes only when
   * it is the one already in use, so an existing product keeps its setting while new products
   * cannot pick it.
   */
  private static boolean shouldRepaymentRecalculationBeUsed( PrepaymentRecalculationMethod option,
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation ) {

    if ( DECLINING_BALANCE_DISCOUNTED_DEPRECATED_OPTIONS.contains( option ) ) {
      return option == actualUsedPrepaymentRecalculation;
    }

    return true;
  }

  /**
   * Display recalculation options for Declining Balance (DB)
   *
   * @return List of options
   */
  private static List<PrepaymentRecalculationMethod> getDBPrepaymentRecalculationValues() {
    return DECLINING_BALANCE_OPTIONS;
  }

  private static boolean hasProductNoPrepaymentRecalculationOption( LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod ) {
    // Fixed products and any non declining balance or null interest method get no recalculation
    // choice at all.
    return loanProductType.isFixed() || interestCalculationMethod == null
        || !interestCalculationMethod.isDecliningBalance();
  }

  private static boolean hasProductOnlyNoRecalculationOption( LoanProductType loanProductType,
      InterestCalculationMethod interestCalculationMethod,
      AmortizationMethod amortizationMethod,
      InterestType interestType ) {

    // Non-dynamic products and revolving credit always fall through to true, allowing only "No
    // recalculation".
    if ( loanProductType.isDynamic() && !loanProductType.isRevolvingCredit() ) {
      // A null interest method counts as flat here.
      boolean flatInterestCalculation = interestCalculationMethod == null || interestCalculationMethod.isFlat();
      boolean capitalizedInterestType = interestType == InterestType.CAPITALIZED_INTEREST;
      boolean productIsOffset = LoanProductType.OFFSET_LOAN == loanProductType;
      // Capitalized interest limits the choice to "No recalculation" except for offset loans.
      boolean isCapitalizedButNotOffset = !productIsOffset && capitalizedInterestType;

      return isCapitalizedButNotOffset || ( flatInterestCalculation && !isBalloonPayment( amortizationMethod ) );
    }

    return true;
  }

  private static boolean isBalloonPayment( AmortizationMethod amortizationMethod ) {
    return amortizationMethod != null && amortizationMethod.isBalloonPayment();
  }

  /**
   * Display recalculation options for Balloon payment (BP)
   *
   * @param interestCalculationMethod
   * @param actualUsedPrepaymentRecalculation
   * @return List of options
   */
  private static List<PrepaymentRecalculationMethod> getBalloonPaymentPrepaymentRecalculationValues(
      InterestCalculationMethod interestCalculationMethod,
      PrepaymentRecalculationMethod actualUsedPrepaymentRecalculation ) {

    List<PrepaymentRecalculationMethod> values = Lists.newArrayList();

    // Non-discounted declining balance with balloon payments gets a single option; the discounted
    // case offers the new reduce-number method, preceded by a deprecated method only if already in
    // use.
    if ( interestCalculationMethod.isDecliningBalanceDiscounted() ) {

      if (
      // keep a deprecated DBE prepayment recalculation already in use
      actualUsedPrepaymentRecalculation == PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_TOTAL_REPAYMENT_AMOUNT ||
          actualUsedPrepaymentRecalculation == PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS ) {
        values.add( actualUsedPrepaymentRecalculation );
      }

      values.add( PrepaymentRecalculationMethod.REDUCE_NUMBER_OF_INSTALLMENTS_NEW );
    } else {
      values.add( PrepaymentRecalculationMethod.RECALCULATE_SCHEDULE_KEEP_SAME_PRINCIPAL_AMOUNT );
    }

    return values;
  }

  /**
   * Revolving credit products don't have future payments.
   * <p>
   * New (not yet saved) dynamic DBE products don't have future payments either.
   *
   * @param product the LoanProduct to be verified
   * @return true if future payments are available for product
   */
  public static boolean isFuturePaymentAvailable( LoanProduct product ) {
    // product must not be null, nor its loan product type in the check below.
    if ( product.isRevolvingCredit() ) {
      return false;
    }

    // if product is new (not saved, its encodedKey is empty) dynamic and DBE
    boolean isNewDynamicDBEProduct =
        product.getLoanProductType().isDynamic() &&
            product.getInterestCalculationMethod() == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED &&
            StringUtils.isEmpty( product.getEncodedKey() );

    return !isNewDynamicDBEProduct;
  }

  /**
   * Checks if the number of installment field is available
   *
   * @param loanProductType LP type used for check
   * @param amortizationMethod used for check
   * @return true if number of installment is available for provided input
   */
  public static boolean canHaveNumberOfInstallments( LoanProductType loanProductType,
      AmortizationMethod amortizationMethod ) {
    // Same rule as canHaveCustomPrincipalRepaymentInterval; loanProductType must not be null.
    return !loanProductType.isRevolvingCredit() && amortizationMethod != AmortizationMethod.PAYMENT_PLAN;
  }

  /**
   * Checks if custom principal repayment interval is available
   *
   * @param loanProductType LP type used for check
   * @param amortizationMethod used for check
   * @return true if custom principal repayment interval is available for provided input
   */
  public static boolean canHaveCustomPrincipalRepaymentInterval( LoanProductType loanProductType,
      AmortizationMethod amortizationMethod ) {
    return !loanProductType.isRevolvingCredit() && amortizationMethod != AmortizationMethod.PAYMENT_PLAN;
  }
}
