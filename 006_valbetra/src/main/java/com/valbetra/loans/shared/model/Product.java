package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.linesofcredit.shared.model.HasLineOfCreditRequirement;

import java.util.List;

/**
 * Interface for loan products
 */
public interface Product extends HasGLProductRule, HasLineOfCreditRequirement {

	/**
	 * Represents the name of the product
	 */
	@Override
	public String getName();

	/**
	 * Encoded key of the product
	 */
	@Override
	public String getEncodedKey();

	/**
	 * @return the fees defined on the product level
	 */
	public List<PredefinedFee> getFees();
}
