package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.AssignmentsFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Used to filter savings account results returned to clients base on the assigned users, branches,
 * working branches, centers and account state
 * 
 * 
 */
public class SavingsAccountsFilter extends AssignmentsFilter implements Serializable {

  /** serialVersionUID */
  private static final long        serialVersionUID = 2760191762217193818L;

  /**
   * the possible sort orders for savings accounts
   */
  public static enum SortOrder {
    LATEST_ACTIVITY
  }

  /**
   * The sort order defaults to LATEST_ACTIVITY, which is the only value the enum has.
   */
  private SortOrder            sortOrder        = SortOrder.LATEST_ACTIVITY;

  private List<AccountState>   accountStates;                               // Allow multiple
                                                                             // states selection at
                                                                             // same time

  private List<SavingsType>    savingsTypes;

  private String               savingsProductKey;

  private Set<String>          savingsProductKeys;

  private Set<String>          blacklistedSavingsAccountKeys; 

  private String               accountHolderKey;

  private AccountHolderType    accountHolderType;

  private String               migrationEventKey;

  private String               currencyCode;

  /**
   * Creates an instance for savings accounts filter that can be used for advanced filtering, based
   * on branch, user or centre.
   */
  public SavingsAccountsFilter() {
    // These are the property names the base filter uses for branch, user and centre assignment.
    super("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
    accountStates = new ArrayList<AccountState>();
    // Only this constructor creates an empty account state list.
    savingsProductKey = null;
  }

  /**
   * Constructor for the given account holder
   * 
   * @param accountHolderKey
   *          the account holder key for which savings accounts needs to be retrieved
   * @param accountHolderType
   *          the account holder type for which savings accounts needs to be retrieved
   */
  public SavingsAccountsFilter(final String accountHolderKey,
      final AccountHolderType accountHolderType) {
    // This constructor does not call a super constructor with the assignment property names, so
    // the assignment filter is left in its default setup. accountStates also starts null here, and
    // getAccountStates can return null.
    this.accountHolderKey = accountHolderKey;
    this.accountHolderType = accountHolderType;
  }

  /**
   * @param sortOrder the sortOrder to set
   */
  public void setSortOrder(final SortOrder sortOrder) {
    this.sortOrder = sortOrder;
  }

  /**
   * @return the sortOrder
   */
  public SortOrder getSortOrder() {
    return sortOrder;
  }

  /**
   * @param accountStates
   *          the account states to set
   */
  public void setAccountStates(final List<AccountState> accountStates) {
    // The list is stored by reference, so a later setAccountState call adds to the caller's list.
    // If that list is immutable, the add throws.
    this.accountStates = accountStates;
  }

  /**
   * Adds the state to the states list
   * 
   * @param accountState
   *          a state to add to the states to filter by
   */
  public void setAccountState(final AccountState accountState) {
    // The list is created lazily because the holder constructor leaves it null.
    if (this.accountStates == null) {
      this.accountStates = new ArrayList<AccountState>();
    }
    // Despite its setter name, this appends to the list. Calling it twice gives two states, and
    // duplicates are not removed.
    this.accountStates.add(accountState);
  }

  /**
   * @return the account states to filter by
   */
  public List<AccountState> getAccountStates() {
    return accountStates;
  }

  /**
   * Get the first account state to filter by
   * 
   * @return the account state filter to filter by
   */
  public AccountState getAccountState() {
    // This returns only the first state, with null when the list is null or empty. Callers that
    // need every state should use getAccountStates.
    if (accountStates != null && accountStates.isEmpty() == false) {
      return accountStates.get(0);
    }

    return null;
  }
 
  /**
   * @param savingsProductKey
   *          the savingsProductKey to set
   */
  public void setSavingsProductKey(final String savingsProductKey) {
    this.savingsProductKey = savingsProductKey;
  }

  /**
   * @return the savings product key
   */
  public String getSavingsProductKey() {
    return savingsProductKey;
  }

  /**
   * @return the savingsProductKeys
   */
  public Set<String> getSavingsProductKeys() {
    return savingsProductKeys;
  }

  /**
   * @param savingsProductKeys
   *          the savingsProductKeys to set
   */
  public void setSavingsProductKeys(final Set<String> savingsProductKeys) {
    this.savingsProductKeys = savingsProductKeys;
  }

  /**
   * @param accountHolderKey
   *          the accountHolderKey to set
   */
  public void setAccountHolderKey(final String accountHolderKey) {
    this.accountHolderKey = accountHolderKey;
  }

  /**
   * @return the account holder key to filter by
   */
  public String getAccountHolderKey() {
    return accountHolderKey;
  }

  /**
   * @param migrationEventKey
   *          the migrationEventKey to set
   */
  public void setMigrationEventKey(final String migrationEventKey) {
    this.migrationEventKey = migrationEventKey;
  }

  /**
   * @return the migration event key to filter by
   */
  public String getMigrationEventKey() {
    return migrationEventKey;
  }

  /**
   * @return the savingsTypes
   */
  public List<SavingsType> getSavingsTypes() {
    return savingsTypes;
  }

  /**
   * @param savingsTypes
   *          the savingsTypes to set
   */
  public void setSavingsTypes(List<SavingsType> savingsTypes) {
    this.savingsTypes = savingsTypes;
  }

  /**
   * @return the currency code to filter by
   */
  public String getCurrencyCode() {
    return currencyCode;
  }

  /**
   * @param currencyCode
   *          the currency code to filter by
   */
  public void setCurrencyCode(final String currencyCode) {
    this.currencyCode = currencyCode;
  }

  /**
   * @return the accountHolderType
   */
  public AccountHolderType getAccountHolderType() {
    return accountHolderType;
  }

  /**
   * @param accountHolderType
   *          the accountHolderType to set
   */
  public void setAccountHolderType(final AccountHolderType accountHolderType) {
    this.accountHolderType = accountHolderType;
  }

  /**
   * @return the set of blacklisted savings account keys
   */
  public Set<String> getBlacklistedSavingsAccountKeys() {
    return blacklistedSavingsAccountKeys;
  }

  /**
   * @param blacklistedSavingsAccountKeys
   *          the set of blacklisted savings account keys to set
   */
  public void setBlacklistedSavingsAccountKeys(final Set<String> blacklistedSavingsAccountKeys) {
    this.blacklistedSavingsAccountKeys = blacklistedSavingsAccountKeys;
  }

}
