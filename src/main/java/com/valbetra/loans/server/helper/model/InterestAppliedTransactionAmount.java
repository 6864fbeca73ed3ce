/*
 * Interest-applied form of BaseTransactionAmount. It passes the transaction to the base class,
 * takes its amount calculator from the factory's interest-applied method, and reports its effect
 * on the balance as an interest increase.
 */
package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * Applied interest as it moves the loan's balances: it raises the interest.
 */
public class InterestAppliedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = 1L;

    public InterestAppliedTransactionAmount(final LoanTransaction transaction) {
        // The base class receives the transaction unchanged, and this subclass keeps no state of
        // its own.
        super(transaction);
    }

    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        return factory.createInterestAppliedAmountCalculator();
    }

    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Raises the interest, whereas DisbursementTransactionAmount raises the principal.
        return HasBalanceChanged.BalanceChangeType.INCREASE_INTEREST;
    }
}
