/*
 * Hands out a new TransactionAmountCalculator on every call, choosing for each kind of loan
 * transaction an increasing, decreasing or zero-change calculator and the allocation elements it
 * is built with. It matches PrincipalOnlyAmountCalculatorFactory except that its repayment
 * calculator is given INTEREST as well as PRINCIPAL.
 */
package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.DecreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.IncreasingBalanceTransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.ZeroBalanceChangeTransactionAmountCalculator;

/**
 * provides a factory implementation which is used to create the standard implementation of {@link TransactionAmountCalculator} interfaces
 */
public class PrincipalAndInterestAmountProviderFactory implements TransactionAmountCalculatorFactory {

    /**
     * TransactionAmountCalculatorFactory extends Serializable, so changing this value makes
     * previously serialized instances of this factory fail to deserialize.
     */
    private static final long serialVersionUID = 7282571620367604794L;

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createDisbursementAmountCalculator() {
        // Disbursement and transfer build identical calculators, both tied to PRINCIPAL only.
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
        // Interest application is the one increasing case that is bound to INTEREST rather than
        // PRINCIPAL.
        return new IncreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.INTEREST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createRepaymentAmountCalculator() {
        // Both elements are passed in PRINCIPAL, INTEREST order; this second element is what sets
        // this factory apart from the principal-only one.
        return new DecreasingBalanceTransactionAmountCalculator(RepaymentAllocationElement.PRINCIPAL, RepaymentAllocationElement.INTEREST);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmountCalculator createInterestRateChangedAmountCalculator() {
        // Takes no allocation element, unlike the other four calculators.
        return new ZeroBalanceChangeTransactionAmountCalculator();
    }
}
