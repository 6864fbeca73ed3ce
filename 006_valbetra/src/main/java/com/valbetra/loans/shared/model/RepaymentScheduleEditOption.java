package com.valbetra.loans.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * Repayment options helps us determine possible repayment schedules 
 *   for which we can edit principal/interest/fee schedules.
 *   
 */
public enum RepaymentScheduleEditOption {
	
    /**
     * For this reschedule option, allows changing of date of one or more scheduled installments.
     */
    ADJUST_PAYMENT_DATES,
	
	/**
	 * For this reschedule option, allows changing the principal amount for one or more scheduled installments.
	 */
	ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,

	/**
	 * For this reschedule option, allows changing the interest amount for one or more scheduled installments.
	 */
	ADJUST_INTEREST_PAYMENT_SCHEDULE,

	/**
	 * For this reschedule option, allows changing the repayment amount for one or more scheduled fee installments.
	 */
	ADJUST_FEE_PAYMENT_SCHEDULE,
	
	/**
	 * For this reschedule option, allows changing the repayment amount for one or more scheduled
	 * penalty installments.
	 */
	ADJUST_PENALTY_PAYMENT_SCHEDULE,
	
	/**
	 * This allows to change the number of instalments of a repayment schedule.
	 */
	ADJUST_NUMBER_OF_INSTALLMENTS;
	
	/**
	 * This helps us compute the list of possible options for editing fixed repayment schedule
	 */
	private static final List<RepaymentScheduleEditOption> FIXED_SCHEDULE_EDIT_OPTIONS = new ArrayList<RepaymentScheduleEditOption>(EnumSet.complementOf(EnumSet.of(ADJUST_NUMBER_OF_INSTALLMENTS)));
	
	/**
	 * Options available for editing a dynamic declining balance repayment schedule.
	 */
	private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS = Arrays.asList(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS);

	/**
	 * Options available for editing a dynamic declining balance discounted repayment schedule if principal
	 * can only be readjusted according to the prepayment recalculation strategy.
	 */
	private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS = Arrays.asList(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS);

	/**
	 * Returns the set of editing options this option depends on.
	 * 
	 * @param interestCalculationMethod The interest calculation method for the loan product
	 * @param plugin the declining balance prepayment plugin used.
	 * @return an unmodifiable set of dependent repayment options
	 */
	public Set<RepaymentScheduleEditOption> getDependentOptions(InterestCalculationMethod interestCalculationMethod,
			DecliningBalancePrepaymentRecalculation plugin) {
		// A fresh set is built per call, so the unmodifiable view returned below shares nothing
		// with other callers.
		Set<RepaymentScheduleEditOption> setOfDependentOptions = new HashSet<RepaymentScheduleEditOption>();
		// Only ADJUST_NUMBER_OF_INSTALLMENTS has dependencies; every other option returns an empty
		// set.
		switch (this) {
			case ADJUST_NUMBER_OF_INSTALLMENTS:
				// Any interest calculation method other than the two listed yields an empty set. A
				// null method throws NullPointerException from the switch.
				switch (interestCalculationMethod) {
					case DECLINING_BALANCE:
						Collections.addAll(setOfDependentOptions,
								ADJUST_PAYMENT_DATES,
								ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
						break;
					case DECLINING_BALANCE_DISCOUNTED:
						setOfDependentOptions.add(ADJUST_PAYMENT_DATES);
						
						// principal installments also depend on this option unless
						// the remaining repayments are rescheduled
						if (plugin != DecliningBalancePrepaymentRecalculation.RESCHEDULE_REMAINING_REPAYMENTS) {
							setOfDependentOptions.add(ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
						}
						break;
				}
				break;
		}
		return Collections.unmodifiableSet(setOfDependentOptions);
	}

	
	/**
	 * It offers the values for editing the repayment schedule
	 */
	public static List<RepaymentScheduleEditOption> getValues(RepaymentScheduleMethod scheduleMethod, InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation prepaymentRecalculation) {
		// A new mutable list is returned each call, so callers may change it without affecting the
		// shared constant lists.
		List<RepaymentScheduleEditOption> options = new ArrayList<RepaymentScheduleEditOption>();
		// A null schedule method throws NullPointerException; an unlisted method returns an empty
		// list.
		switch (scheduleMethod){
			case NONE:
				// Copying the fixed list then removing interest gives dates, principal, fee and
				// penalty, in enum order.
				options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
				options.remove(ADJUST_INTEREST_PAYMENT_SCHEDULE);				
				break;
			case DYNAMIC:
				// Interest calculation methods other than the two declining balance ones give an
				// empty list for dynamic schedules.
				switch (interestCalculationMethod) {
					case DECLINING_BALANCE:
						options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
						break;
					case DECLINING_BALANCE_DISCOUNTED:
						// Reached only for discounted declining balance; a null recalculation
						// value throws NullPointerException here.
						switch (prepaymentRecalculation) {
							case RESCHEDULE_NEXT_REPAYMENTS:
								// same options as a normal declining balance
								options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
								break;
							case NO_RECALCULATION:
							case REDUCE_NUMBER_OF_INSTALLMENTS:
								// this already works like a normal declining balance
								options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
								break;
							default:
								// for all other cases the principal schedule cannot be edited
								options.addAll(DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
						}
						break;
				}
				break;
			case FIXED:
				// Fixed schedules get every option except changing the number of installments, in
				// declaration order.
				options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
				break;
		}
		return options;
	}
	
	/**
	 * Used to check whether a product can have it's repayment schedule edited or not.
	 * 
	 * @param scheduleMethod determines the repayment schedule
	 * @param hasMultipleTranches Check in the case of a tranched disbursement
	 * @param interestCalculationMethod Check in order to allow declining balance profiles.
	 * @param prepaymentRecalcMethod The prepayment recalculation strategy
	 * @param elementsRecalculationMethod The elements recalculation method
	 * @return True if the profile allows repayment schedules to be edited in the UI
	 */
	public static boolean productCanHaveRepaymentsScheduleEdited(RepaymentScheduleMethod scheduleMethod,
			boolean hasMultipleTranches,
			InterestCalculationMethod interestCalculationMethod,			
			DecliningBalancePrepaymentRecalculation prepaymentRecalcMethod,
			ElementsRecalculationMethod elementsRecalculationMethod) {
		
		// fixed schedule always allowed
		if (scheduleMethod.isFixed()) {
			// Checked first, so tranches and interest method are ignored for fixed schedules.
			return true;
		}
		
		// dynamic schedules with tranches are never allowed
		if (hasMultipleTranches) {
			return false;
		}
		
		// if we get here then schedule is dynamic and there are no tranches.
		// we check on dynamic declining balance 
		final boolean isPureDecliningBalance = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE;
		if (isPureDecliningBalance) {
			// based on prepayment recalc, we might still allow editing on this profile
			// check cases in which the principal amount is NOT recalculated !!
			final boolean isNoRecalculation = prepaymentRecalcMethod == DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;
			
			// Both conditions are needed: reducing the number of installments only keeps principal
			// unchanged when elements recalculate with a fixed expected principal.
			final boolean isFixedPrincipalExpected = prepaymentRecalcMethod == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS
					&& elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;
			
			final boolean noPrincipalChangeOnPrepayment = isNoRecalculation || isFixedPrincipalExpected;
			return noPrincipalChangeOnPrepayment;
		}
		// Dynamic schedules with no tranches and any interest method other than plain declining
		// balance are allowed.
		return true;
	}
	
	/**
	 * This returns the options disabled for fee amortization.
	 * 
	 * @return The options that have to be disabled for fee amortization
	 */
	public static Set<RepaymentScheduleEditOption> getOptionsDisabledForFeeAmoritzation() {
		// A new EnumSet is made per call, so callers can modify the result without affecting later
		// calls.
		final Set<RepaymentScheduleEditOption> disabledOptions = EnumSet.of(ADJUST_NUMBER_OF_INSTALLMENTS);
		return disabledOptions;
	}		
}
