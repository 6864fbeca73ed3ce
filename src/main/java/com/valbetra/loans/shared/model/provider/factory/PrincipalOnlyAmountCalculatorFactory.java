/*
 * Builds a new calculator for each kind of loan transaction, with repayments reducing only the
 * principal balance. It matches the principal-and-interest factory in every method but repayments:
 * disbursements, transfers and applied interest increase balances, and index rate changes leave
 * them unchanged.
 */
package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.DecreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.IncreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.ZeroBalanceChangeTransactionAmountCalculator;

/**
 * Creates transactions based on principal balances
 */
public class PrincipalOnlyAmountCalculatorFactory implements TransactionAmountCalculatorFactory {
    
    private static final long serialVersionUID = 4173421585819577637L;

    @Override
    public TransactionAmountCalculator createDisbursementAmountCalculator() {
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    @Override
    public TransactionAmountCalculator createTransferAmountCalculator() {
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    @Override
    public TransactionAmountCalculator createInterestAppliedAmountCalculator() {
        // Applied interest still raises the interest balance, even though the repayment calculator
        // below is given only principal.
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.INTEREST);
    }

    @Override
    public TransactionAmountCalculator createRepaymentAmountCalculator() {
        // Only principal is passed, so a repayment lowers the principal balance alone.
        return new DecreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    @Override
    public TransactionAmountCalculator createIndexRateChangedAmountCalculator() {
        return new ZeroBalanceChangeTransactionAmountCalculator();
    }

}
