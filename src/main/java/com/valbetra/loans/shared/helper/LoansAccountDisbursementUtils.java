package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

/**
 * Amounts a loan account may still disburse.
 */
public final class LoansAccountDisbursementUtils {

    private LoansAccountDisbursementUtils() {
    }

    /**
     * The amount a revolving credit account may still draw: its credit limit (the loan amount)
     * less the principal outstanding, since repaid principal can be drawn again.
     *
     * @param account the account to disburse from
     * @param product the product of the account
     * @return the amount available to disburse
     */
    public static Money getAmountToDisburse(LoanAccount account, LoanProduct product) {
        // Example: a loan amount of 10,000 with a principal balance of 6,500 leaves 3,500 to draw.
        // The result is negative if the balance exceeds the loan amount.
        return account.getLoanAmount().subtract(account.getPrincipalBalance());
    }
}
