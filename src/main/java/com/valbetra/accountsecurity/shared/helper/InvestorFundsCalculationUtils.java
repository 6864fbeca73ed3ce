package com.valbetra.accountsecurity.shared.helper;

import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Sums over the investor funds of a loan.
 */
public final class InvestorFundsCalculationUtils {

    private InvestorFundsCalculationUtils() {
    }

    /**
     * @param loanAmount the amount of the loan
     * @param funds the investor funds of the loan, possibly null
     * @return true when the funds together cover at least the loan amount
     */
    public static boolean isAllAmountCovered(Money loanAmount, List<InvestorFund> funds) {
        // Null or empty funds sum to zero and so count as covering no positive loan amount.
        // Example: funds of 400 and 600 cover a loan of 1000.
        Money covered = Money.zero();
        if (funds != null) {
            for (InvestorFund fund : funds) {
                covered = covered.add(fund.getAmount());
            }
        }
        return covered.isMoreOrEqual(loanAmount);
    }
}
