package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Object used to model and represent the bock of Balance Sheet
 * 
 * 
 */
public class BalanceSheetReport implements Serializable {

    private static final long serialVersionUID = -1776440390149665773L;

    LinkedHashMap<GLAccount, Money> assets = new LinkedHashMap<GLAccount, Money>();
    LinkedHashMap<GLAccount, Money> liabilities = new LinkedHashMap<GLAccount, Money>();
    LinkedHashMap<GLAccount, Money> equity = new LinkedHashMap<GLAccount, Money>();

    /**
     * Not part of any account map; it is added into the equity total only, so it never appears
     * under assets or liabilities.
     */
    Money currrentEarnings;

    public BalanceSheetReport() {
    }

    /**
     * Creates a Balance Sheet Report with predefined assets, liabilities, equity, and currentEarning
     * 
     * @param assets
     *            all the Asset GLAccounts, Each account
     * @param liabilities
     * @param equity
     * @param currrentEarnings
     */
    public BalanceSheetReport(LinkedHashMap<GLAccount, Money> assets,
            LinkedHashMap<GLAccount, Money> liabilities,
            LinkedHashMap<GLAccount, Money> equity,
            Money currrentEarnings) {
        // The maps are kept as given, not copied, so later changes by the caller show up in the
        // totals.
        this.assets = assets;
        this.liabilities = liabilities;
        this.equity = equity;
        this.currrentEarnings = currrentEarnings;
    }

    /**
     * @return total assets of the Balance Sheet
     */
    public Money getTotalAssets() {
        return getTotals(assets);
    }

    /**
     * @return total liabilities of the Balance Sheet
     */
    public Money getTotalLiabilities() {
        return getTotals(liabilities);
    }

    /**
     * @return total equity of the Balance Sheet
     */
    public Money getTotalEquity() {
        // Equity total is the sum of the equity accounts plus current earnings. For example,
        // equity accounts of 500 plus current earnings of 120 give 620. A null current earnings
        // value is passed straight to Money.add.
        return getTotals(equity).add(currrentEarnings); // add here the Current Earnings
    }

    /**
     * Every total goes through the detail account rule in AccountCalculatorUtil, so all three
     * sections are summed the same way.
     */
    private Money getTotals(LinkedHashMap<GLAccount, Money> accounts) {
        return AccountCalculatorUtil.getDetailAccountsTotal(accounts);
    }

    /**
     * @return asset GLAccounts as a LinkedHashMap<GLAccount, Money>
     */
    public LinkedHashMap<GLAccount, Money> getAssets() {
        return assets;
    }

    /**
     * @param assets
     *            as a LinkedHashMap<GLAccount, Money>
     */
    public void setAssets(LinkedHashMap<GLAccount, Money> assets) {
        this.assets = assets;
    }

    /**
     * @return liability GLAccounts as a LinkedHashMap<GLAccount, Money>
     */
    public LinkedHashMap<GLAccount, Money> getLiabilities() {
        return liabilities;
    }

    /**
     * @param liabilities
     *            as a LinkedHashMap<GLAccount, Money>
     */
    public void setLiabilities(LinkedHashMap<GLAccount, Money> liabilities) {
        this.liabilities = liabilities;
    }

    /**
     * @return equity GLAcounts as a LinkedHashMap<GLAccount, Money>
     */
    public LinkedHashMap<GLAccount, Money> getEquity() {
        return equity;
    }

    /**
     * @param equity
     *            as a LinkedHashMap<GLAccount, Money>
     */
    public void setEquity(LinkedHashMap<GLAccount, Money> equity) {
        this.equity = equity;
    }

    /**
     * @return current earnings for the balance Sheet
     */
    public Money getCurrrentEarnings() {
        return currrentEarnings;
    }

    /**
     * @param currrentEarnings
     *            as a money
     */
    public void setCurrrentEarnings(Money currrentEarnings) {
        this.currrentEarnings = currrentEarnings;
    }
}
