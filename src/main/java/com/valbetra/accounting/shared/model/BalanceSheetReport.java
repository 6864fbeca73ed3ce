package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;
import com.valbetra.core.shared.helper.ImmutableCollectionUtils;
import com.valbetra.core.shared.model.Money;

import java.util.Collections;
import java.util.List;

/**
 * a summary of the financial balances of a sole proprietorship, a business partnership, a
 * corporation.
 */
public class BalanceSheetReport implements IsBackgroundTaskResultContent {

    private static final long serialVersionUID = -1776440390149665773L;

    /**
     * Lists start empty rather than null so the totals and getters work on a report whose setters
     * were never called.
     */
    private List<GenericAccountingReportItem> assets = Collections.emptyList();
    private List<GenericAccountingReportItem> liabilities = Collections.emptyList();
    private List<GenericAccountingReportItem> equity = Collections.emptyList();
    private Money currentEarnings;

    /**
     * @return total assets amount
     */
    public Money getTotalAssets() {
        return getTotals(assets);
    }

    /**
     * @return total liabilities amount
     */
    public Money getTotalLiabilities() {
        return getTotals(liabilities);
    }

    /**
     * @return total equity amount including current earnings
     */
    public Money getTotalEquity() {
        // Current earnings are added on top of the equity items, so equity can differ from the sum
        // of the equity list; currentEarnings must be set before this is called, since it has no
        // default.
        return getTotals(equity).add(currentEarnings);
    }

    private Money getTotals(final List<GenericAccountingReportItem> accounts) {
        return AccountCalculatorUtil.getDetailAccountsTotal(accounts);
    }

    /**
     * @return the assets
     */
    public List<GenericAccountingReportItem> getAssets() {
        return ImmutableCollectionUtils.getImmutableList(assets);
    }

    /**
     * @param assets the assets to set
     */
    public void setAssets(List<GenericAccountingReportItem> assets) {
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // in the totals.
        this.assets = assets;
    }

    /**
     * @return the liabilities
     */
    public List<GenericAccountingReportItem> getLiabilities() {
        return ImmutableCollectionUtils.getImmutableList(liabilities);
    }

    /**
     * @param liabilities the liabilities to set
     */
    public void setLiabilities(List<GenericAccountingReportItem> liabilities) {
        this.liabilities = liabilities;
    }

    /**
     * @return the equity
     */
    public List<GenericAccountingReportItem> getEquity() {
        return ImmutableCollectionUtils.getImmutableList(equity);
    }

    /**
     * @param equity the equity to set
     */
    public void setEquity(List<GenericAccountingReportItem> equity) {
        this.equity = equity;
    }

    /**
     * @return the currentEarnings
     */
    public Money getCurrentEarnings() {
        return currentEarnings;
    }

    /**
     * @param currentEarnings the currentEarnings to set
     */
    public void setCurrentEarnings(Money currentEarnings) {
        this.currentEarnings = currentEarnings;
    }

}
