package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Used to filter savings product results returned to clients base on the type
 *
 */
public class SavingsProductsFilter implements Serializable {
 

  private static final long serialVersionUID = 889408214616378192L;

  // Account holder types
  private List<AccountHolderType> accountHolderTypes;
  
  // Accounting method status
  private Boolean accountingMethodEnabled = null;
  
  // Exclude/include overdraft products
  private boolean excludeOverdraftProducts = false;

  // Offset product available
  private boolean offsetAvailable = false;

  /*
   * By default, products for all branches.
   */
  private Boolean forAllBranches = Boolean.TRUE;

  private List<String> branchKeys;

  
  /**
   * @param accountHolderTypes
   *          the accountHolderTypes to set
   */
  public void setAccountHolderTypes(final List<AccountHolderType> accountHolderTypes) {
    this.accountHolderTypes = accountHolderTypes;
  }

  /**
   * @return the accountHolderTypes
   */
  public List<AccountHolderType> getAccountHolderTypes() {
    return accountHolderTypes;
  }

  /**
   * @param accountingEnabled
   *          the accounting method enabled field to set
   */
  public void setAccountingMethodEnabled(Boolean accountingEnabled) {
    // The value is a Boolean, so null means the filter does not check accounting method.
    this.accountingMethodEnabled = accountingEnabled;
  }

  /**
   * @return only accounting method enabled field
   */
  public Boolean accountingMethodEnabled() {
    return accountingMethodEnabled;
  }

  /**
   * @return whether overdraft products are excluded
   */
  public Boolean excludeOverdraftProducts() {
    // The primitive is boxed, so this never returns null.
    return excludeOverdraftProducts;
  }

  /**
   * @param excludeOverdraftProducts
   *          the savings overdraft products set excluded
   */
  public void setExcludeOverdraftProducts(final Boolean excludeOverdraftProducts) {
    // The value unboxes into a primitive, so passing null throws a NullPointerException.
    this.excludeOverdraftProducts = excludeOverdraftProducts;
  }

  /**
   * @param accountHolderType
   *          the single accountHolderType to set
   */
  public void setAccountHolderType(final AccountHolderType accountHolderType) {
    // This replaces any previous list with a fixed-size one-element list. A null argument gives a
    // list containing null.
    this.accountHolderTypes = Arrays.asList(accountHolderType);
  }

  /**
   * @return the offsetAvailable
   */
  public boolean isOffsetAvailable() {
    return offsetAvailable;
  }

  /**
   * @param offsetAvailable
   *          the offsetAvailable to set
   */
  public void setOffsetAvailable(boolean offsetAvailable) {
    this.offsetAvailable = offsetAvailable;
  }

  /**
   * @return the forAllBranches
   */
  public Boolean getForAllBranches() {
    return forAllBranches;
  }

  /**
   * @param forAllBranches
   *          the forAllBranches to set
   */
  public void setForAllBranches(final Boolean forAllBranches) {
    this.forAllBranches = forAllBranches;
  }

  /**
   * Set a branch to be used as part of the filter.
   * 
   * @param branchKey
   *          the branch key
   */
  public void setBranchKey(final String branchKey) {
    // The branch list is created lazily on first use.
    if (null == branchKeys) {
      branchKeys = new ArrayList<String>();
    }
    // Each call adds a key rather than replacing the list. If the list came from an immutable list
    // passed to setBranchKeys, this add throws.
    branchKeys.add(branchKey);
  }

  /**
   * Set a list of branches to be used as part of the filter.
   * 
   * @param branchKeys
   *          the branch keys
   */
  public void setBranchKeys(final List<String> branchKeys) {
    this.branchKeys = branchKeys;
  }

  /**
   * @return the list of branches set in the filter
   */
  public List<String> getBranchKeys() {
    return branchKeys;
  }
 
}
