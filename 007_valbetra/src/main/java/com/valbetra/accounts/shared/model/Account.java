/*
 * Getter-only contract for an account: identity, notes, creation date, name, balance, branch and
 * user assignment, holder and status flags.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.util.Date;

public interface Account {

  public String getId();

  public String getNotes();

  public Date getCreationDate();

  public String getName();

  public String getEncodedKey();

  public Money getBalance();

  public String getAssignedBranchKey();

  public String getAssignedUserKey();

  public String getAccountHolderKey();

  public AccountHolderType getAccountHolderType();

  public boolean isActive();

  public boolean isClosed();

  /**
   * Tells callers whether an implementation is a loan or a savings account.
   */
  public Type getBaseType();

  public enum Type {
    LOAN, SAVINGS
  }

}
