/*
 * Wraps a repayment loan transaction for balance calculations. The base class passes keys, dates
 * and rates through to the wrapped transaction, and this subclass picks the repayment calculator
 * and marks the summed amount as a decrease.
 */
package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

public class RepaymentTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = 8650718269714160440L;

    public RepaymentTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // The base class calls this on every getAmountChanged and getBigDecimalAmountChanged, so
        // the factory decides which calculator sums the repayment.
        return factory.createRepaymentAmountCalculator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Paired with the summed repayment amounts to mark them as a decrease.
        return HasBalanceChanged.BalanceChangeType.DECREASE_ANY_BALANCE;
    }
}
