/*
 * Holds a profit and loss report as two lists of report items, one for income and one for
 * expenses. No totals are stored. Each call to getTotalIncome or getTotalExpenses asks
 * AccountCalculatorUtil.getDetailAccountsTotal to sum the matching list again, and getNetIncome
 * builds on both totals. So any change made through the setters, or to a list returned by a
 * getter, shows up in the next total.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.AccountingReportItem;
import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProfitLossReport implements Serializable {

    private static final long       serialVersionUID = -2720444607398745593L;
    
    List<AccountingReportItem> incomeBalances;
    List<AccountingReportItem> expensesBalances;
    
    /**
     * Starts both lists empty so the totals have a list to sum even before any item is added.
     */
    public ProfitLossReport(){
        this.incomeBalances = new ArrayList<AccountingReportItem>();
        this.expensesBalances = new ArrayList<AccountingReportItem>();
    }
    
    /**
     * Keeps the given list references as they are, so a null argument stays null here.
     */
    public ProfitLossReport(List<AccountingReportItem> incomeBalances, List<AccountingReportItem> expensesBalances) {
        this.incomeBalances = incomeBalances;
        this.expensesBalances = expensesBalances;
    }

    public List<AccountingReportItem> getIncomeBalances() {
        return incomeBalances;
    }

    public void setIncomeBalances(List<AccountingReportItem> incomeBalances) {
        this.incomeBalances = incomeBalances;
    }

    public List<AccountingReportItem> getExpensesBalances() {
        return expensesBalances;
    }

    public void setExpensesBalances(List<AccountingReportItem> expensesBalances) {
        this.expensesBalances = expensesBalances;
    }
    
    public Money getTotalIncome() {
        return AccountCalculatorUtil.getDetailAccountsTotal(incomeBalances);
    }
    
    public Money getTotalExpenses() {
        return AccountCalculatorUtil.getDetailAccountsTotal(expensesBalances);
    }
    
    /**
     * Net income is total income minus total expenses, computed fresh from both lists each call;
     * for example, income 1000 and expenses 400 give 600.
     */
    public Money getNetIncome() {
        Money totalIncome = getTotalIncome();
        Money totalExpenses = getTotalExpenses();
        
        return totalIncome.subtract(totalExpenses);
    }
    
    
    
}
