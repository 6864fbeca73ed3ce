/*
 * Disbursement form of BaseTransactionAmount. It passes the transaction to the base class, takes
 * its amount calculator from the factory's disbursement method, and reports its effect on the
 * balance as a principal increase.
 */
package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * A disbursement as it moves the loan's balances: it raises the principal.
 */
public class DisbursementTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = 1L;

    public DisbursementTransactionAmount(final LoanTransaction transaction) {
        // The base class receives the transaction unchanged, and this subclass keeps no state of
        // its own.
        super(transaction);
    }

    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        return factory.createDisbursementAmountCalculator();
    }

    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Raises the principal, whereas InterestAppliedTransactionAmount raises the interest.
        return HasBalanceChanged.BalanceChangeType.INCREASE_PRINCIPAL;
    }
}
