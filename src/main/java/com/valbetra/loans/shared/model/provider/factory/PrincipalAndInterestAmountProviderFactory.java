/*
 * Builds a new calculator for each kind of loan transaction, based on reducing balances.
 * Disbursements and transfers increase the principal balance, applied interest increases the
 * interest balance, repayments decrease both principal and interest, and index rate changes leave
 * balances unchanged. The class holds no state beyond its serial version, so one instance can be
 * shared and serialized along with whatever holds it.
 */
package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.DecreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.IncreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.ZeroBalanceChangeTransactionAmountCalculator;

/**
 * {@link TransactionAmountCalculatorFactory} implementation which creates transaction amounts based on reducing loan balances
 */
public class PrincipalAndInterestAmountProviderFactory implements TransactionAmountCalculatorFactory {
    
    private static final long serialVersionUID = 7282571620367604794L;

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
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.INTEREST);
    }

    @Override
    public TransactionAmountCalculator createRepaymentAmountCalculator() {
        // Repayments take from both principal and interest, unlike the principal-only factory,
        // whose repayment calculator is given principal alone.
        return new DecreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL, RepaymentAllocationElement.INTEREST);
    }

    @Override
    public TransactionAmountCalculator createIndexRateChangedAmountCalculator() {
        return new ZeroBalanceChangeTransactionAmountCalculator();
    }

}
