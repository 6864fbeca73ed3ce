package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * A change of the loan's terms: it moves no balance, it changes the terms the next amounts are worked out with.
 */
public class LoanTermsChangedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = 1L;

    public LoanTermsChangedTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // Shares the index-rate-changed calculator with the tax rate change. Only the balance
        // change type below tells the two apart for callers.
        return factory.createIndexRateChangedAmountCalculator();
    }

    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // This type marks a change that moves no balance.
        return HasBalanceChanged.BalanceChangeType.CHANGE_LOAN_TERMS;
    }
}
