package com.valbetra.accounting.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Defines a transient report entity for display of Trial Balance statement results.
 */
public class TrialBalanceReport implements Serializable {

  private static final long serialVersionUID = 5327121650490800314L;

  // Hold balances
  LinkedHashMap<GLAccount, Money> trialBalances = new LinkedHashMap<GLAccount, Money>();

  // Total debit for the report
  Money totalDebit;

  // Total credit for the report
  Money totalCredit;

  /**
   * The package-private no-argument constructor leaves both totals null.
   */
  TrialBalanceReport() {
  }

  /**
   * Totals are passed in and not derived from the balances, so nothing here checks that they match
   * the map.
   */
  public TrialBalanceReport(LinkedHashMap<GLAccount, Money> trialBalances, Money totalDebit,
      Money totalCredit) {
    super();
    this.trialBalances = trialBalances;
    this.totalDebit = totalDebit;
    this.totalCredit = totalCredit;
  }

  /**
   * @return the trialBalances
   */
  public LinkedHashMap<GLAccount, Money> getTrialBalances() {
    return trialBalances;
  }

  /**
   * @param trialBalances the trialBalances to set
   */
  public void setTrialBalances(LinkedHashMap<GLAccount, Money> trialBalances) {
    this.trialBalances = trialBalances;
  }

  /**
   * @return the totalDebit
   */
  public Money getTotalDebit() {
    return totalDebit;
  }

  /**
   * @param totalDebit the totalDebit to set
   */
  public void setTotalDebit(Money totalDebit) {
    this.totalDebit = totalDebit;
  }

  /**
   * @return the totalCredit
   */
  public Money getTotalCredit() {
    return totalCredit;
  }

  /**
   * @param totalCredit the totalCredit to set
   */
  public void setTotalCredit(Money totalCredit) {
    this.totalCredit = totalCredit;
  }

}
