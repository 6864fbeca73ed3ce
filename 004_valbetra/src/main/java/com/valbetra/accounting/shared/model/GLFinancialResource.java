package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The <code>enum</code> that defines the different types 
 * of financial resources that one can define in order to 
 * relate them with a GL Account  
 * <p>
 * This is used in a {@link KeyValueEntity key value} relation
 * at product definition level, between this <code>value</code>
 * and the GLEncodedKey of a {@link GLAccount}.
 * Each GLAccount is <code>unique</code>, this means that we 
 * cannot have to different keys that have the same value 
 * inside {@link KeyValueEntity key value}
 */
public enum GLFinancialResource 
{
	 /**
     * This is global balance of the loan account. It is the absolute value of the difference 
     * between who we owe (the amount lent to the borrowers) and who owes us (actual interest receivable + actual fees receivable).
     */
  PORTFOLIO_CONTROL(ProductType.LOAN), 
  
  /**
   * The amount the borrowers owe us at one time (payments + outstanding)
   */
  FUND_SOURCE(ProductType.LOAN), 
  
  WRITE_OFF_EXPENSE(ProductType.LOAN), 
  
  INTEREST_INCOME(ProductType.LOAN), 
  
  /**
   * Taxes received from the product
   * 
   * @see Product#getChargeInterestWithFees()
   * @see Product#getAccountTaxPercentage()
   */
  TAXES_PAYABLE(ProductType.LOAN), 
  
  /**
   * Fees income generated from the product
   */
  FEE_INCOME(ProductType.LOAN, ProductType.SAVINGS), 
  
  PENALTY_INCOME(ProductType.LOAN), 
  
  /**
   * The interest that is being received on the actual
   * loan repayments, on each installment
   */
  INTEREST_RECEIVABLE(ProductType.LOAN), 
  
  /**
   * The fees that is being received on the actual
   * loan repayments, on each installment
   */
  FEE_RECEIVABLE(ProductType.LOAN), 
  
  /**
   * The penalty that is being received on the actual
   * loan repayments, on each installment
   */
  PENALTY_RECEIVABLE(ProductType.LOAN), 
  
  /**
   * The taxes that are being received on the actual
   * loan installments  
   * @see Product#getChargeInterestWithFees()
   * @see Product#getAccountTaxPercentage()
   */
  TAXES_RECEIVABLE(ProductType.LOAN), 
  
  /**
   * The interest to be received later on by a loan
   */
  DEFERRED_INTERESTS_INCOME(ProductType.LOAN),
  
  /**
   * Taxes that will be received in the future for the future repayments of a loan
   * @see Product#getChargeInterestWithFees()
   * @see Product#getAccountTaxPercentage() 
   */
  DEFERRED_TAXES(ProductType.LOAN),
  
  /**
   * The deposit references
   */
  DEPOSIT_REFERENCE(ProductType.SAVINGS),
  
  /**
   * Reference on the GL Account that records the overall savings 
   */
  SAVINGS_CONTROL(ProductType.SAVINGS),
  
  /**
   * References the GL Account for the <code>expense</code> type for the
   * interest paid to the customer for its deposits. This interest is
   * usually paid on a periodic basis
   */
  INTEREST_EXPENSE(ProductType.SAVINGS),
  
  /**
   * References the GL Account for the <code>expense</code> type for the
   * amounts written off from customers deposit accounts. 
   */
  OVERDRAFT_WRITE_OFF_EXPENSE(ProductType.SAVINGS),
  
  /**
   * References the GL Account for the <code>expense</code> type for the
   * amounts overdrafted from deposit accounts. 
   */
  OVERDRAFT_PORTFOLIO_CONTROL(ProductType.SAVINGS),
  
  /**
   * References the GL Account for the <code>revenue</code> type for the
   * interests charged from deposit accounts. 
   */
  OVERDRAFT_INTEREST_INCOME(ProductType.SAVINGS);
  
  /**
   * The constructor always replaces this initial list, so it is never the one returned.
   */
  private List<ProductType> productTypes = new ArrayList<ProductType>(); 
  GLFinancialResource(ProductType... productTypes) 
  {
	  // Varargs is null only when an explicit null array is passed; declaring a constant with no
	  // arguments gives an empty array instead.
	  if (productTypes == null) 
	  {
		  this.productTypes = new ArrayList<ProductType>();
	  }else 
	  {
		  // Arrays.asList gives a fixed-size list backed by the array, so add or remove on the
		  // returned list throws UnsupportedOperationException.
		  this.productTypes = Arrays.asList(productTypes);
	  }
  }
  
  /**
   * Returns the shared list of the constant itself, so writes through it affect every caller.
   */
  public List<ProductType> getProductTypes() 
  {
	  return productTypes;
  }

	/**
	 * Builds a new three-element list on each call; true only for the three OVERDRAFT_ constants.
	 */
	public boolean isOverdraftResource() {
		return getOverdraftResources().contains(this);
	}

	public static List<GLFinancialResource> getOverdraftResources() {
		return Arrays.asList(GLFinancialResource.OVERDRAFT_INTEREST_INCOME,GLFinancialResource.OVERDRAFT_PORTFOLIO_CONTROL,GLFinancialResource.OVERDRAFT_WRITE_OFF_EXPENSE);
	}

	/**
	 * DEFERRED_TAXES is in both this list and the future payments list.
	 */
	public static List<GLFinancialResource> getTaxesResources() {
		return Arrays.asList(TAXES_PAYABLE, TAXES_RECEIVABLE, DEFERRED_TAXES);
	}
	
	public static List<GLFinancialResource> getFuturePaymentsResources() {
		return Arrays.asList(DEFERRED_INTERESTS_INCOME, DEFERRED_TAXES);
	}
	
	public static List<GLFinancialResource> getInterestResources() {
		return Arrays.asList(INTEREST_INCOME, INTEREST_RECEIVABLE);
	}
}
