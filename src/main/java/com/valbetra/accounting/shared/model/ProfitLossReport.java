package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;
import com.valbetra.core.shared.helper.ImmutableCollectionUtils;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The Profit Loss Report is a summary of the revenues, costs and expenses incurred during a
 * specific period of time—usually a fiscal quarter or year.
 */
public class ProfitLossReport implements Serializable, IsBackgroundTaskResultContent {

    private static final long serialVersionUID = -2720444607398745593L;

    /**
     * Both lists default to empty so the no-argument constructor gives a report whose totals come
     * from empty lists.
     */
    private List<GenericAccountingReportItem> incomeBalances = Collections.emptyList();
    private List<GenericAccountingReportItem> expensesBalances = Collections.emptyList();

    
    public ProfitLossReport() {
        
    }
    
    public ProfitLossReport(final List<GenericAccountingReportItem > incomeBalances, final List<GenericAccountingReportItem> expensesBalances) {
        // The lists are stored as passed, without a copy or a null check, so a null argument
        // leaves that field null.
        this.incomeBalances = incomeBalances;
        this.expensesBalances = expensesBalances;
    }
    /**
     * Returns the incomeBalances.
     */
    public List<GenericAccountingReportItem> getIncomeBalances() {
        return ImmutableCollectionUtils.getImmutableList(incomeBalances);
    }

    /**
     * Returns the expensesBalances.
     */
    public List<GenericAccountingReportItem> getExpensesBalances() {
        return ImmutableCollectionUtils.getImmutableList(expensesBalances);
    }

    /**
     * get the total amount of all income accounts
     *
     * @return the total income.
     */
    public Money getTotalIncome() {
        return AccountCalculatorUtil.getDetailAccountsTotal(incomeBalances);
    }

    /**
     * get the total amount of all expenses accounts
     *
     * @return the total expenses amount.
     */
    public Money getTotalExpenses() {
        return AccountCalculatorUtil.getDetailAccountsTotal(expensesBalances);
    }

    /**
     * get the net income
     *
     * @return the total income minus the total expenses.
     */
    public Money getNetIncome() {
        final Money totalIncome = getTotalIncome();
        final Money totalExpenses = getTotalExpenses();

        // Net income is income minus expenses; for example 1000 income and 1200 expenses gives a
        // negative net income of -200.
        return totalIncome.subtract(totalExpenses);
    }
    
}
