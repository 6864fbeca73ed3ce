package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines all financial events that can have accounting entries. Also each action has its product type, so that the
 * user knows to which product this action is applicable.
 * 
 */
public enum FinancialAction {

	/** Loan Financial Actions */
	
	PRINCIPAL_DISBURSAL(ProductType.LOAN),
	// Used for money addition type action
	@Deprecated
	ADDITION_PRINCIPAL_DISBURSAL(ProductType.LOAN), PRINCIPAL_POSTING(ProductType.LOAN), INTEREST_POSTING(
			ProductType.LOAN, ProductType.SAVINGS), FEE_POSTING(ProductType.LOAN, ProductType.SAVINGS), PENALTY_POSTING(
			ProductType.LOAN), WRITE_OFF(ProductType.LOAN),

	/** Savings Financial Actions */
	
	DEPOSIT(ProductType.SAVINGS), WITHDRAWAL(ProductType.SAVINGS),
	OVERDRAFT_WRITE_OFF(ProductType.SAVINGS), 
			OVERDRAFT_WITHDRAWAL(ProductType.SAVINGS), OVERDRAFT_PRINCIPAL_POSTING(
					ProductType.SAVINGS), OVERDRAFT_INTEREST_POSTING(
							ProductType.SAVINGS), OVERDRAFT_FEE_POSTING(
									ProductType.SAVINGS),;
	
	/**
	 * Filled once per constant by the varargs constructor; the list is returned as is, so callers
	 * share and can change it.
	 */
	List<ProductType> productTypes = new ArrayList<ProductType>();
	
	private FieldUsage columnUsage;


	/**
	 * Action constructor
	 *
	 * @param types
	 *        Types of product where this action can appear in
	 */
	FinancialAction(ProductType... types) {
		// A constant listed with two product types, such as INTEREST_POSTING, is offered for both
		// loans and savings.
		for (ProductType productType : types) {
			productTypes.add(productType);
		}
		// Every constant goes through this constructor, so all are ACTIVE and getActiveValues
		// returns every constant, ADDITION_PRINCIPAL_DISBURSAL included.
		this.columnUsage = FieldUsage.ACTIVE;
	}

	/**
	 * Get all product types specific to this action
	 */
	public List<ProductType> getProductTypes() {
		return productTypes;
	}

	/**
	 * Get available actions for a given product type *
	 */
	public static List<FinancialAction> getProductActions(final ProductType productType) {
		// The result follows declaration order and is a new list each call; an unknown or null
		// product type gives an empty list.
		final List<FinancialAction> actions = new ArrayList<FinancialAction>();
		for (final FinancialAction action : FinancialAction.values()) {
			if (action.getProductTypes().contains(productType)) {
				actions.add(action);
			}
		}
		// the deprecated money addition action is never offered
		actions.remove(ADDITION_PRINCIPAL_DISBURSAL);
		return actions;
	}

	/**
	 * @return true if this action is related to the overdraft feature
	 */
	public boolean isOverdraftAction() {
		switch(this){
		case OVERDRAFT_FEE_POSTING:
		case OVERDRAFT_INTEREST_POSTING:
		case OVERDRAFT_PRINCIPAL_POSTING:
		case OVERDRAFT_WITHDRAWAL:
		case OVERDRAFT_WRITE_OFF:
			return true;
		default:
			return false;
		}
	}

	FinancialAction(FieldUsage columnUsage) {
		this.columnUsage = columnUsage;
	}

	/**
	 * Initializes Field as Active by default
	 */
	FinancialAction() {
		this.columnUsage = FieldUsage.ACTIVE;
	}


	/**
	 * Any constant built with a non ACTIVE FieldUsage would be left out here.
	 */
	public static List<FinancialAction> getActiveValues() {
		final List<FinancialAction> activeValues = new ArrayList<FinancialAction>();
		for (FinancialAction financialAction : values()) {
			if(financialAction.isActive() == true){
				activeValues.add(financialAction);
			}
		}
		return activeValues;
	}
	
	/**
	 * @return False if this field should not be used anymore.
	 */
	public boolean isActive() {
		return columnUsage == FieldUsage.ACTIVE;
	}
}
