package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.List;

/**
 * Any entity that can have rules linked to different GLAccounts 
 */
public interface HasGLProductRule {

	
	/**
	 * The encoded key of this module
	 */
	public String getEncodedKey();

	/**
	 * Get the configured rules this has
	 */
	List<GLAccountingRule> getGlProductRules();

	/**
	 * Set the configured rules for this
	 */
	void setGlProductRules(List<GLAccountingRule> rules);

	/**
	 * Get the default configured rule for the given financial resource.
	 */
	GLAccountingRule getDefaultGLProductRule(GLFinancialResource resource);

	/**
	 * Get the rule for the given <code>productKey</code> and the <code>predefResource</code>
	 */
	GLAccountingRule getGLProductRule(GLFinancialResource predefResource, String productKey);

	/**
	 * Get all the rules for this instance that are defined for the product
	 * with the given <code>productKey</code>
	 */
	List<GLAccountingRule> getGlProductRules(String productKey);

	/**
	 * @return The accounting method applied for each product type.
	 */
	AccountingMethod getAccountingMethod();

	/**
	 * Set the method that is used for accounting.
	 */
	void setAccountingMethod(AccountingMethod accountingMethod);

	/**
	 * The product key for which this instance is tagged.
	 */
	String getProductKey();
	
	/**
	 * The name of the product
	 */
	String getName();
	
	/**
	 * The type of product.This will be one of {@link ProductType#LOAN} or {@link ProductType#SAVINGS}
	 */
	ProductType getTypeOfProduct();
	

	/**
	 * When a product is in the state of being <code>activated</code> then it can be used by the users of the system.
	 */
	Boolean isActivated();

	InterestAccruedAccountingMethod getInterestAccruedAccountingMethod();

	void setInterestAccruedAccountingMethod(InterestAccruedAccountingMethod interestAccruedAccountingMethod);
	
}
