package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * A tax rate change: it moves no balance, it changes the tax rate the next amounts are worked out with.
 */
public class TaxRateChangedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = 1L;

    public TaxRateChangedTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // This is the same calculator the loan terms change uses; only the balance change type
        // returned below differs.
        return factory.createIndexRateChangedAmountCalculator();
    }

    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Callers tell this change apart from other changes that move no balance by this type.
        return HasBalanceChanged.BalanceChangeType.CHANGE_TAX_RATE;
    }
}
