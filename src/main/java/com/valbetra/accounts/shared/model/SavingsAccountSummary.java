/*
 * Mutable holder of aggregate savings figures, namely a total balance and total and active account
 * counts, set by callers and never computed here.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

public class SavingsAccountSummary implements Serializable {

  private static final long serialVersionUID = -3088185530243863082L;
  /**
   * Stays null until setTotalBalance is called, while the two int counts start at zero.
   */
  private Money totalBalance;
  private int numAccounts;
  private int numActiveAccounts;

  public Money getTotalBalance() {
    return totalBalance;
  }

  public void setTotalBalance(Money totalBalance) {
    this.totalBalance = totalBalance;
  }

  public int getNumAccounts() {
    return numAccounts;
  }

  public void setNumAccounts(int numAccounts) {
    this.numAccounts = numAccounts;
  }

  /**
   * @return the numActiveAccounts
   */
  public int getNumActiveAccounts() {
    return numActiveAccounts;
  }

  /**
   * @param numActiveAccounts the numActiveAccounts to set
   */
  public void setNumActiveAccounts(int numActiveAccounts) {
    this.numActiveAccounts = numActiveAccounts;
  }

}
