package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.HasGLProductRule;
import com.valbetra.accounts.shared.model.HasTemplates;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.core.shared.model.HasIdAndEncodedKey;
import com.valbetra.core.shared.model.HasName;
import com.valbetra.linesofcredit.shared.model.HasLineOfCreditRequirement;

import java.util.List;

/**
 * An inter-module interface to encapsulate product details.
 * 
 */
public interface Product extends HasGLProductRule, HasLineOfCreditRequirement, HasTemplates, HasIdAndEncodedKey,
        HasName {


    /**
     * Gets the list of predefined fees associated with the product.
     */
    public List<PredefinedFee> getFees();

    public ProductCategory getProductCategory();


    /**
     * Gets the accounting method of this product
     */
    @Override
    public AccountingMethod getAccountingMethod();
}
