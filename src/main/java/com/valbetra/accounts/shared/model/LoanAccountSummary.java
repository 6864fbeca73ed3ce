/*
 * Mutable holder of aggregate loan figures: account counts, total balance due, pending and
 * approved loan amounts, and an overdue flag. It computes nothing, so each value is whatever a
 * caller last set, and the Money fields and the flag start null.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

public class LoanAccountSummary implements Serializable {

  private static final long serialVersionUID = -1849761840640719665L;

  /**
   * Both counts start at zero and are set independently of each other.
   */
  private int numAccounts;
  private int numActiveAccounts;

  private Money totalBalanceDue;

  /**
   * The amount for pending approval loan accounts
   */
  private Money pendingLoanAmount;

  /**
   * The amount for approved loan accounts
   */
  private Money approvedLoanAmount;

  /**
   * A boxed Boolean has three states: true, false, or null when never set.
   */
  private Boolean hasOverDuePayment;

  /**
   * @return the numAccounts
   */
  public int getNumAccounts() {
    return numAccounts;
  }

  public void setNumAccounts(int numAccounts) {
    this.numAccounts = numAccounts;
  }

  public int getNumActiveAccounts() {
    return numActiveAccounts;
  }

  public void setNumActiveAccounts(int numActiveAccounts) {
    this.numActiveAccounts = numActiveAccounts;
  }

  public Money getTotalBalanceDue() {
    return totalBalanceDue;
  }

  public void setTotalBalanceDue(Money totalBalanceDue) {
    this.totalBalanceDue = totalBalanceDue;
  }

  /**
   * Returns null, not false, if no value has been set.
   */
  public Boolean getHasOverDuePayment() {
    return hasOverDuePayment;
  }

  public void setHasOverDuePayment(Boolean hasOverDuePayment) {
    this.hasOverDuePayment = hasOverDuePayment;
  }

  public void setPendingLoanAmount(Money pendingLoanAmount) {
    this.pendingLoanAmount = pendingLoanAmount;
  }

  public Money getPendingLoanAmount() {
    return pendingLoanAmount;
  }

  public void setApprovedLoanAmount(Money approvedLoanAmount) {
    this.approvedLoanAmount = approvedLoanAmount;
  }

  public Money getApprovedLoanAmount() {
    return approvedLoanAmount;
  }
}
