/*
 * Represents one trial balance row for a general ledger account, storing the opening balance,
 * closing balance, debits, credits and net change as BigDecimal values. Each amount is also
 * exposed as Money, built with Money.from on every call. getZeroAmountFilterableFields pairs the
 * five amounts with the trial balance report's columns so that zero-amount filtering can read them
 * through HasZeroAmountFilterableValues. No relation between the amounts is computed or checked
 * here; each holds exactly what its setter received.
 */
package com.valbetra.accounting.shared.model.dataitem;

import com.valbetra.accounting.client.presenter.TrialBalanceReportView;
import com.valbetra.accounting.shared.model.HasZeroAmountFilterableValues;
import com.valbetra.accounting.shared.model.ZeroAmountFilterableDataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TrialBalanceAccountingReportItem extends BaseAccountingReportItem implements HasZeroAmountFilterableValues {

    private BigDecimal openingBalance;

    private BigDecimal closingBalance;

    private BigDecimal debitAmount;

    private BigDecimal creditAmount;

    private BigDecimal netChangeAmount;

    /**
     * @return the openingBalance
     */
    public BigDecimal getOpeningBalance() {
        return openingBalance;
    }

    public Money getMoneyOpeningBalance() {
        // A new Money is built from the stored value on each call, so changing the returned object
        // does not change the item. The result for an unset balance depends on how Money.from
        // handles null.
        return Money.from(openingBalance);
    }

    /**
     * @param openingBalance
     *            the openingBalance to set
     */
    public void setOpeningBalance(BigDecimal openingBalance) {
        this.openingBalance = openingBalance;
    }

    /**
     * @return the closingBalance
     */
    public BigDecimal getClosingBalance() {
        return closingBalance;
    }

    public Money getMoneyClosingBalance() {
        return Money.from(closingBalance);
    }

    /**
     * @param closingBalance
     *            the closingBalance to set
     */
    public void setClosingBalance(BigDecimal closingBalance) {
        this.closingBalance = closingBalance;
    }

    /**
     * @return the debitAmount
     */
    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public Money getMoneyDebitAmount() {
        return Money.from(debitAmount);
    }

    /**
     * @param debitAmount
     *            the debitAmount to set
     */
    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    /**
     * @return the creditAmount
     */
    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public Money getMoneyCreditAmount() {
        return Money.from(creditAmount);
    }

    /**
     * @param creditAmount
     *            the creditAmount to set
     */
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * @return the netChangeAmount
     */
    public BigDecimal getNetChangeAmount() {
        return netChangeAmount;
    }

    public Money getMoneyNetChangeAmount() {
        return Money.from(netChangeAmount);
    }

    /**
     * @param netChangeAmount
     *            the netChangeAmount to set
     */
    public void setNetChangeAmount(BigDecimal netChangeAmount) {
        this.netChangeAmount = netChangeAmount;
    }

    @Override
    public Map<ZeroAmountFilterableDataField, Money> getZeroAmountFilterableFields() {
        // A new HashMap is built on each call, so a caller that edits it does not affect the item
        // or later calls. The five keys are distinct report column constants, so the map always
        // holds five entries, in no guaranteed order.
        final Map<ZeroAmountFilterableDataField, Money> amounts = new HashMap<ZeroAmountFilterableDataField, Money>();
        // The keys are the report view's column constants, which lets a filter match each column
        // it displays to the amount that column shows.
        amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.OPENING_BALANCE, getMoneyOpeningBalance());
        amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.DEBIT_AMOUNT, getMoneyDebitAmount());
        amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.CREDIT_AMOUNT, getMoneyCreditAmount());
        amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.NET_CHANGE, getMoneyNetChangeAmount());
        // The closing balance goes in last, but HashMap does not keep insertion order, so
        // consumers must look values up by column and not rely on iteration order.
        amounts.put(TrialBalanceReportView.TrialBalanceReportColumns.CLOSING_BALANCE, getMoneyClosingBalance());
        return amounts;
    }

}
