package com.valbetra.accounting.shared.util;

import com.valbetra.accounting.shared.model.GLAccountUsage;
import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Totals of accounting report lines.
 */
public final class AccountCalculatorUtil {

    private AccountCalculatorUtil() {
    }

    /**
     * Header accounts only group other accounts, whose amounts they repeat, so only detail accounts
     * are added up.
     *
     * @return the sum of the detail accounts' amounts (zero for no accounts)
     */
    public static Money getDetailAccountsTotal(List<GenericAccountingReportItem> accounts) {
        Money total = Money.zero();
        for (GenericAccountingReportItem account : accounts) {
            // HEADER accounts and accounts with a null usage are skipped. For example, DETAIL
            // lines of 100 and 50 under a HEADER line of 150 total 150, not 300.
            if (account.getAccountUsage() == GLAccountUsage.DETAIL) {
                total = total.add(account.getMoneyAmount());
            }
        }
        return total;
    }
}
