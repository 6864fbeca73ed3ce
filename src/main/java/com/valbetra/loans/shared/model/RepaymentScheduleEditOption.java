package com.valbetra.loans.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Defines the set of options provided by the product for editing
 * the repayment schedule of the loan
 *
 */
public enum RepaymentScheduleEditOption {
    
    /**
     * Indicates that the product allows editing the payment dates
     */
    ADJUST_PAYMENT_DATES,
    
    /**
     * Indicates that the product allows editing the scheduled principal amount
     */
    ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
    
    /**
     * Indicates that the product allows editing the scheduled interest amount
     */
    ADJUST_INTEREST_PAYMENT_SCHEDULE,
    
    /**
     * Indicates that the product allows editing the scheduled fee amounts
     */
    ADJUST_FEE_PAYMENT_SCHEDULE,
    
    /**
     * Indicates that the product allows editing the scheduled penalty amounts
     */
    ADJUST_PENALTY_PAYMENT_SCHEDULE,
    
    /**
     * Indicates that the product allows editing the number of installments for the loan
     */
    ADJUST_NUMBER_OF_INSTALLMENTS;
    
    /** Prepayment recalculations for which a declining balance product is fully editable */
    private static final EnumSet<DecliningBalancePrepaymentRecalculation> FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS =
                                                                                               EnumSet.of(DecliningBalancePrepaymentRecalculation.NO_RECALCULATION,
                                                                                                          DecliningBalancePrepaymentRecalculation.RESCHEDULE_NEXT_REPAYMENTS);
    
    /** Mutable list of fixed interest schedule edit options (all options except adjusting the number of installments) */
    private final static List<RepaymentScheduleEditOption> FIXED_SCHEDULE_EDIT_OPTIONS =
            new ArrayList<RepaymentScheduleEditOption>(EnumSet.complementOf(EnumSet.of(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS)));
    
    /** List of declining balance dynamic interest schedule edit options */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS = Arrays.asList(
            RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES,
            RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
            RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
    
    /** List of declining balance discounted dynamic interest schedule edit options */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS = Arrays.asList(
            RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES,
            RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);


    /** List of optimized payments interest schedule edit options */
    private static final List<RepaymentScheduleEditOption> OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS = Arrays.asList(
            RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES,
            RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);
    
    /**
     * Get dependency options for this option
     * These options must be automatically edited along with this option according to the given product configuration.
     * Returned set is immutable
     * 
     * Note: Since fixed schedule options for declining products are contextual 
     *       it is better to send editable options list and query whether the effect of its changing is dependent on other (specific) option(s)
     * 
     * @param interestCalculationMethod the interest calculation method of the product
     * @param declinigBalancePrepaymentRecalculation the prepayment recalculation method of the product
     * @param amortizationMethod the amortization method of the product
     * @return a set of dependent options for the loan
     */
    public Set<RepaymentScheduleEditOption> getDependentOptions(
            InterestCalculationMethod interestCalculationMethod,
            DecliningBalancePrepaymentRecalculation declinigBalancePrepaymentRecalculation,
            AmortizationMethod amortizationMethod){
        
        // Built fresh on each call and wrapped unmodifiable on return, so callers can never alter
        // a shared set; only ADJUST_NUMBER_OF_INSTALLMENTS ever gets dependents, every other
        // option returns an empty set.
        Set<RepaymentScheduleEditOption> setOfDependentOptions = new HashSet<RepaymentScheduleEditOption>();

        switch (this) {
            case ADJUST_NUMBER_OF_INSTALLMENTS:
                // Switching on a null interestCalculationMethod throws NullPointerException, but
                // only when this option is ADJUST_NUMBER_OF_INSTALLMENTS; other options never read
                // the arguments.
                switch (interestCalculationMethod) {
                    case DECLINING_BALANCE:
                        // Under pure declining balance, changing the installment count always
                        // drags dates and principal along, whatever the prepayment recalculation
                        // or amortization.
                        Collections.addAll(setOfDependentOptions, ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                        break;
                    case DECLINING_BALANCE_DISCOUNTED:
                        // Dates always follow the installment count; principal follows only when
                        // canHavePrincipalAdjusted allows it.
                        setOfDependentOptions.add(ADJUST_PAYMENT_DATES);
                        
                        // For example, optimized payments amortization or
                        // RESCHEDULE_REMAINING_REPAYMENTS leaves only ADJUST_PAYMENT_DATES as a
                        // dependent.
                        if (canHavePrincipalAdjusted(declinigBalancePrepaymentRecalculation, amortizationMethod)) {
                            setOfDependentOptions.add(ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                        }
                        break;
                    default:
                        break;
                }
                
                break;
            default:
                break;
        }
       
        return Collections.unmodifiableSet(setOfDependentOptions);
    }


    /**
     * Indicates whether the declining balance loan can have its principal schedule adjusted
     */
    private boolean canHavePrincipalAdjusted(final DecliningBalancePrepaymentRecalculation declinigBalancePrepaymentRecalculation,
            final AmortizationMethod amortizationMethod) {
        
        // amortizationMethod is dereferenced first, so a null one throws even when the
        // recalculation alone would decide; a null recalculation counts as not
        // RESCHEDULE_REMAINING_REPAYMENTS and passes.
        return !amortizationMethod.isOptimizedPayments() && declinigBalancePrepaymentRecalculation != DecliningBalancePrepaymentRecalculation.RESCHEDULE_REMAINING_REPAYMENTS;
    }

    /**
     * Fill and return a list of the possible RepaymentScheduleEditOption, according to the loan's type and interest calculation method 
     *
     * @param loanProductType the loan's product type
     * @param interestCalculationMethod the interest calculation method
     * @param prepaymentRecalculationMethod the type of prepayment recalculation during an early repayment. Used to determine which schedule
     *            edit options are possible for the declining balance principal product
     * @param amortizationMethod the amortization method that might disable some edit options
     * @return a supported list of operations
     */
    public static List<RepaymentScheduleEditOption> getValues(final LoanProductType loanProductType,
                                                              final InterestCalculationMethod interestCalculationMethod,
                                                              final DecliningBalancePrepaymentRecalculation prepaymentRecalculationMethod,
                                                              final AmortizationMethod amortizationMethod) {
        
        // A fresh mutable list per call, so callers may modify the result without touching the
        // shared constant lists.
        List<RepaymentScheduleEditOption> options = new ArrayList<RepaymentScheduleEditOption>();
        
        switch (loanProductType) {
            case FIXED_TERM_LOAN:
                // Copies the five options that exclude ADJUST_NUMBER_OF_INSTALLMENTS; the constant
                // itself is never handed out.
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                break;
            case INTEREST_FREE_LOAN:
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                // Interest free loans get the fixed options minus interest, leaving four: dates,
                // principal, fees and penalties.
                options.remove(ADJUST_INTEREST_PAYMENT_SCHEDULE);
                break;
            case DYNAMIC_TERM_LOAN:
                // Replaces the empty list with the dynamic product result, which is also a fresh
                // list.
                options = getRepaymentScheduleEditOptionForDynamicProduct(interestCalculationMethod,
                                                                          prepaymentRecalculationMethod,
                                                                          amortizationMethod);
                break;
            case REVOLVING_CREDIT:
                // Revolving credit only ever allows moving payment dates.
                options.add(ADJUST_PAYMENT_DATES);
                break;
            default:
                // Any other product type yields an empty list rather than null.
                break;
        }
        
        return options;
    }
    
    /**
     * Utility method to get the available RepaymentScheduleEditOptions for dynamic term loan products
     * 
     * @param interestCalculationMethod the interest calculation method of the product
     * @param prepaymentRecalculationMethod the prepaymentRecalculation method of the product
     * @param amortizationMethod the amortization method of the product
     * @return a list with the editable options
     */
    private static List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptionForDynamicProduct(final InterestCalculationMethod interestCalculationMethod,
                                                                                                     final DecliningBalancePrepaymentRecalculation prepaymentRecalculationMethod,
                                                                                                     final AmortizationMethod amortizationMethod ) {

        // Only the non-optimized paths fill this list; the optimized path returns its own copy.
        List<RepaymentScheduleEditOption> options = new ArrayList<RepaymentScheduleEditOption>();
        
        // Checked before the interest method, so optimized payments always gets dates and
        // installment count, regardless of interest or prepayment settings.
        if (amortizationMethod.isOptimizedPayments()) {
            return getRepaymentScheduleEditOptionsForOptimizedPayments();
        }
        
        switch (interestCalculationMethod) {
            case DECLINING_BALANCE:
                // Pure declining balance ignores the prepayment recalculation method entirely.
                options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                break;
            case DECLINING_BALANCE_DISCOUNTED:
                // These three recalculations give the full dynamic set including principal; any
                // other value, such as RESCHEDULE_REMAINING_REPAYMENTS, drops principal editing.
                switch (prepaymentRecalculationMethod) {
                    case NO_RECALCULATION:
                    case RESCHEDULE_NEXT_REPAYMENTS:
                    case REDUCE_NUMBER_OF_INSTALLMENTS:
                        options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                    default:
                        options.addAll(DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                }
            // Other interest methods leave the list empty, meaning no edit options.
            default:
                break;
        }
        
        return options;
    }
    
    /**
     * Utility method to get the editable options for a optimized payments product
     * 
     * @return list of repayment schedule edit option
     */
    private static List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptionsForOptimizedPayments() {
        // Copied into a sized mutable list so callers cannot change the shared fixed-size
        // constant.
        List<RepaymentScheduleEditOption> options = new ArrayList<RepaymentScheduleEditOption>(OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS.size());
        options.addAll(OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS);
        return options;
    }
    
    /**
     * Static factory method for determination of a repayments schedule edit capability of products
     * 
     * @param loanProductType the type of the loan product to check
     * @param isTranchedLoan the product has tranches
     * @param interestCalculationMethod the interest calculation method of the product
     * @param prepaymentRecalculation the prepayment calculation method of the product
     * @param elementsRecalculationMethod the recalculation method of the product
     * @return indication of the product's capability of editability of repayment schedule
     */
    public static boolean productCanHaveRepaymentsScheduleEdited(final LoanProductType loanProductType,
            final boolean isTranchedLoan, final InterestCalculationMethod interestCalculationMethod,
            final DecliningBalancePrepaymentRecalculation prepaymentRecalculation,
            final ElementsRecalculationMethod elementsRecalculationMethod) {

        boolean canHaveScheduleEdited = false;
        
        // Fixed schedule products can always have repayments edited
        if (loanProductType.isFixed() || loanProductType.isRevolvingCredit()) {
            canHaveScheduleEdited = true;
        } else if (!isTranchedLoan) { // No tranched products have this property
            
            // Only pure declining balance is restricted; every other interest method on a
            // non-tranched dynamic product is editable.
            boolean isPureDecliningBalance = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE;
            
            if (isPureDecliningBalance) {
                // REDUCE_NUMBER_OF_INSTALLMENTS is allowed only together with
                // FIXED_PRINCIPAL_EXPECTED; with any other elements recalculation it blocks
                // editing.
                boolean isFixedPrincipalExpected = prepaymentRecalculation == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS && elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;
                // For example, NO_RECALCULATION or RESCHEDULE_NEXT_REPAYMENTS gives true
                // regardless of elementsRecalculationMethod.
                canHaveScheduleEdited = FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS.contains(prepaymentRecalculation) || isFixedPrincipalExpected;
            } else {
                canHaveScheduleEdited = true;
            }
        }
        
        // Tranched non-fixed, non-revolving products fall through and stay false.
        return canHaveScheduleEdited;
    }
    
    /**
     * Fee amortization disables the ability of editing the number of installments
     * 
     * @return set of the repayment schedule edit options excluded for fee amortization
     */
    public static Set<RepaymentScheduleEditOption> getOptionsDisabledForFeeAmoritzation() {

        // A new mutable EnumSet per call, so callers may change it freely.
        final Set<RepaymentScheduleEditOption> disabledOptions = EnumSet.of(ADJUST_NUMBER_OF_INSTALLMENTS);
        
        return disabledOptions;
    }

}
