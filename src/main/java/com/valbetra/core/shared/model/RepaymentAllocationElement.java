/*
 * Lists the four elements a repayment can be split across, and supplies a default ordering of them
 * and a set of all of them.
 */
package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The different elements that a repayment can be allocated to on an account.
 */
public enum RepaymentAllocationElement {
	PRINCIPAL, 
	INTEREST, 
	FEE, 
	PENALTY;
	
	/**
	 * Builds a new mutable list on each call, ordered fee, penalty, interest, principal, which is
	 * not the declaration order; callers can change it without affecting anyone else.
	 */
	public static List<RepaymentAllocationElement> getDefaultList(){
		List<RepaymentAllocationElement> defaultOrderedList = new ArrayList<RepaymentAllocationElement>();
		
		defaultOrderedList.add(FEE);
		defaultOrderedList.add(PENALTY);
		defaultOrderedList.add(INTEREST);
		defaultOrderedList.add(PRINCIPAL);
		
		return defaultOrderedList;
	}
	
	public static EnumSet<RepaymentAllocationElement> getEnumSet(){
		return EnumSet.allOf(RepaymentAllocationElement.class);
	}
}
