/*
 * Builds a fresh TransactionAmountCalculator for each loan transaction kind, tracking the
 * principal balance on repayment. Four of its methods construct exactly what
 * PrincipalAndInterestAmountProviderFactory does; only createRepaymentAmountCalculator differs, by
 * passing PRINCIPAL alone.
 */
package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.DecreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.IncreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.ZeroBalanceChangeTransactionAmountCalculator;

/**
 * provides a factory implementation which is used to create the principal balance only implementation of {@link TransactionAmountCalculator}
 * interfaces
 */
public class PrincipalOnlyAmountCalculatorFactory implements TransactionAmountCalculatorFactory {

    /**
     * Any change to this value breaks deserialization of instances written before the change,
     * because the factory interface is Serializable.
     */
    private static final long serialVersionUID = 4173421585819577637L;

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createDisbursementAmountCalculator() {
        // Same PRINCIPAL-bound increasing calculator as transfer.
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createTransferAmountCalculator() {
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createInterestAppliedAmountCalculator() {
        // Still bound to INTEREST even in this principal-only factory.
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.INTEREST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createRepaymentAmountCalculator() {
        // Receives only PRINCIPAL, where the principal-and-interest factory also passes INTEREST.
        return new DecreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createInterestRateChangedAmountCalculator() {
        // Same calculator with no allocation element as in the other factory.
        return new ZeroBalanceChangeTransactionAmountCalculator();
    }

}
