package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Defines a transient report entity for display of Income and Expenses
 * received statement results.
 */
public class ProfitLossReport implements Serializable {

  private static final long serialVersionUID = -2720444607398745593L;

  // Hold ledger balances by type
  LinkedHashMap<GLAccount, Money> incomeBalances = new LinkedHashMap<GLAccount, Money>();
  /**
   * Linked maps keep the accounts in insertion order, which is the order they are listed in the
   * report.
   */
  LinkedHashMap<GLAccount, Money> expensesBalances = new LinkedHashMap<GLAccount, Money>();
  
  public ProfitLossReport() {
  }
  
  /**
   * The maps are kept by reference, not copied, so later changes by the caller show up in the
   * report totals.
   */
  public ProfitLossReport(LinkedHashMap<GLAccount, Money> incomeBalances,
      LinkedHashMap<GLAccount, Money> expensesBalances) {
    super();
    this.incomeBalances = incomeBalances;
    this.expensesBalances = expensesBalances;
  }

  /**
   * @return the incomeBalances
   */
  public LinkedHashMap<GLAccount, Money> getIncomeBalances() {
    return incomeBalances;
  }

  /**
   * @param incomeBalances the incomeBalances to set
   */
  public void setIncomeBalances(LinkedHashMap<GLAccount, Money> incomeBalances) {
    this.incomeBalances = incomeBalances;
  }

  /**
   * @return the expensesBalances
   */
  public LinkedHashMap<GLAccount, Money> getExpensesBalances() {
    return expensesBalances;
  }

  /**
   * @param expensesBalances the expensesBalances to set
   */
  public void setExpensesBalances(LinkedHashMap<GLAccount, Money> expensesBalances) {
    this.expensesBalances = expensesBalances;
  }

  /**
   * Get the total income of all balances
   * @return total of all income balance positions
   */
  public Money getTotalIncome() {
    // Recomputed on each call from the current map contents rather than cached.
    return AccountCalculatorUtil.getDetailAccountsTotal(this.incomeBalances);
  }
  
  /**
   * Get the total expenses of all balances
   * @return total of all expenses balance positions
   */
  public Money getTotalExpenses() {
    return AccountCalculatorUtil.getDetailAccountsTotal(this.expensesBalances);
  }
  
  /**
   * Get the net income for the period
   * @return total income minus total expenses
   */
  public Money getNetIncome() {
    Money totalIncome = getTotalIncome();
    Money totalExpenses = getTotalExpenses();
   
    // Negative when expenses exceed income, for example income 100 and expenses 150 give -50.
    return totalIncome.subtract(totalExpenses);
  }
  
}
