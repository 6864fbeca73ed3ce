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
     * The amount a loan account may still disburse: its loan amount less the principal disbursed.
     * A revolving credit account counts only the principal outstanding, since repaid principal can
     * be drawn again; any other account also counts the principal repaid.
     *
     * @param account the account to disburse from
     * @param product the product of the account
     * @return the amount available to disburse
     */
    public static Money getAmountToDisburse(LoanAccount account, LoanProduct product) {
        Money disbursed = account.getPrincipalBalance();
        if (!product.isRevolvingCredit()) {
            disbursed = disbursed.add(account.getPrincipalPaid());
        }
        return account.getLoanAmount().subtract(disbursed);
    }
}
