/*
 * Checks the totals that profit-and-loss and balance-sheet reports work out from lists of report
 * items. It also checks which amounts a trial balance row hands to the zero-amount filter. The
 * account helper builds the items, and assertMoney compares Money numerically.
 */
package com.valbetra.accounting.shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.accounting.client.presenter.TrialBalanceReportView.TrialBalanceReportColumns;
import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.model.dataitem.TrialBalanceAccountingReportItem;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AccountingReportTotalsTest {

    /**
     * Sets only the usage and the amount, which are all the totals below depend on.
     */
    private static GenericAccountingReportItem account(GLAccountUsage usage, String amount) {
        GenericAccountingReportItem item = new GenericAccountingReportItem();
        item.setAccountUsage(usage);
        item.setAmount(new BigDecimal(amount));
        return item;
    }

    private static void assertMoney(String expected, Money actual) {
        // compareTo rather than equals, because BigDecimal.equals treats 1000 and 1000.00 as
        // different. The actual value's text is the failure message.
        assertEquals(0, new BigDecimal(expected).compareTo(actual.getAmount()), actual.toString());
    }

    @Test
    void profitIsIncomeMinusExpensesOfDetailAccounts() {
        ProfitLossReport report = new ProfitLossReport(
                Arrays.asList(account(GLAccountUsage.HEADER, "1000"), account(GLAccountUsage.DETAIL, "600"),
                        account(GLAccountUsage.DETAIL, "400")),
                Arrays.asList(account(GLAccountUsage.DETAIL, "1200")));
        // The HEADER item of 1000 is left out and only the DETAIL items count: 600 + 400 = 1000.
        // Against 1200 of expenses that gives 1000 - 1200 = -200.
        assertMoney("1000", report.getTotalIncome());
        assertMoney("1200", report.getTotalExpenses());
        assertMoney("-200", report.getNetIncome());
    }

    @Test
    void anEmptyReportTotalsZero() {
        // A report built with no lists gives zero rather than failing.
        assertMoney("0", new ProfitLossReport().getNetIncome());
    }

    @Test
    void equityIncludesTheCurrentEarnings() {
        BalanceSheetReport report = new BalanceSheetReport();
        report.setAssets(Arrays.asList(account(GLAccountUsage.DETAIL, "2500.50")));
        // The HEADER 1500 is skipped, so liabilities total 1500, not 3000.
        report.setLiabilities(Arrays.asList(account(GLAccountUsage.DETAIL, "1500"), account(GLAccountUsage.HEADER, "1500")));
        report.setEquity(Arrays.asList(account(GLAccountUsage.DETAIL, "800")));
        report.setCurrentEarnings(Money.from("200.50"));
        assertMoney("2500.50", report.getTotalAssets());
        assertMoney("1500", report.getTotalLiabilities());
        // Equity of 800 plus current earnings of 200.50 gives 1000.50.
        assertMoney("1000.50", report.getTotalEquity());
    }

    @Test
    void equityNeedsTheCurrentEarnings() {
        BalanceSheetReport report = new BalanceSheetReport();
        report.setEquity(Collections.<GenericAccountingReportItem>emptyList());
        // With current earnings never set, total equity throws even when the equity list is empty.
        assertThrows(NullPointerException.class, report::getTotalEquity);
    }

    @Test
    void aTrialBalanceRowOffersAllFiveAmountsToTheZeroFilter() {
        TrialBalanceAccountingReportItem row = new TrialBalanceAccountingReportItem();
        row.setOpeningBalance(new BigDecimal("100"));
        row.setDebitAmount(new BigDecimal("40"));
        row.setCreditAmount(BigDecimal.ZERO);
        row.setNetChangeAmount(new BigDecimal("40"));
        row.setClosingBalance(new BigDecimal("140"));
        Map<ZeroAmountFilterableDataField, Money> amounts = row.getZeroAmountFilterableFields();
        // All five amounts are present, including the zero credit amount. The map is keyed by the
        // trial balance column values.
        assertEquals(5, amounts.size());
        assertMoney("140", amounts.get(TrialBalanceReportColumns.CLOSING_BALANCE));
        assertMoney("0", amounts.get(TrialBalanceReportColumns.CREDIT_AMOUNT));
    }
}
