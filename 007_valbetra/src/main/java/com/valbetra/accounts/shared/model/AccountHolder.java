package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * Links an account to the client or group that holds it, by key only.
 */
public class AccountHolder implements Serializable {

  private static final long serialVersionUID = -1085662991795857784L;

  /** key of the account holder (client key or group key) */
  private String accountHolderKey;

  /** key of the account */
  private String accountKey;

  /** type of account holder (client or group) */
  private AccountHolderType accountHolderType;

  /** default constructor */
  AccountHolder() {
    // Package-private and leaves every field null.
    super();
  }

  /** an assignment constructor for all fields */
  public AccountHolder(String accountHolderKey, String accountKey,
      AccountHolderType accountHolderType) {
    super();
    this.accountHolderKey = accountHolderKey;
    this.accountKey = accountKey;
    this.accountHolderType = accountHolderType;
  }

  /**
   * @return the accountHolderKey
   */
  public String getAccountHolderKey() {
    return accountHolderKey;
  }

  /**
   * @param accountHolderKey the accountHolderKey to set
   */
  public void setAccountHolderKey(String accountHolderKey) {
    this.accountHolderKey = accountHolderKey;
  }

  /**
   * @return the accountKey
   */
  public String getAccountKey() {
    return accountKey;
  }

  /**
   * @param accountKey the accountKey to set
   */
  public void setAccountKey(String accountKey) {
    this.accountKey = accountKey;
  }

  /**
   * @return the accountHolderType
   */
  public AccountHolderType getAccountHolderType() {
    return accountHolderType;
  }

  /**
   * @param accountHolderType the accountHolderType to set
   */
  public void setAccountHolderType(AccountHolderType accountHolderType) {
    this.accountHolderType = accountHolderType;
  }
}
