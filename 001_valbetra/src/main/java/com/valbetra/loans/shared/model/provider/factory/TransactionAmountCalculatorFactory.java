package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;

import java.io.Serializable;

/**
 * defines an interface which is used to create an implementation of the {@link TransactionAmountCalculator} for use when
 * calculating balances impacted by a particular type of {@link LoanTransaction}.
 */
public interface TransactionAmountCalculatorFactory extends Serializable {

    /**
     * create and return an implementation of {@link TransactionAmountCalculator} which defines logic to determine the balance/ adjustment
     * created by a disbursement {@link LoanTransaction}
     *
     * @return a calculator which defines logic to determine the balance/ adjustment created by a disbursement {@link LoanTransaction}
     */
    public TransactionAmountCalculator createDisbursementAmountCalculator();

    /**
     * create and return an implementation of {@link TransactionAmountCalculator} which defines logic to determine the balance/ adjustment
     * created by a transfer {@link LoanTransaction}
     *
     * @return a calculator which defines logic to determine the balance/ adjustment created by a transfer {@link LoanTransaction}
     */
    public TransactionAmountCalculator createTransferAmountCalculator();

    /**
     * create and return an implementation of {@link TransactionAmountCalculator} which defines logic to determine the balance/ adjustment
     * created by an interest applied {@link LoanTransaction}
     *
     * @return a calculator which defines logic to determine the balance/ adjustment created by an interest applied
     *         {@link LoanTransaction}
     */
    public TransactionAmountCalculator createInterestAppliedAmountCalculator();

    /**
     * create and return an implementation of {@link TransactionAmountCalculator} which defines logic to determine the balance/ adjustment
     * created by a {@link LoanTransaction} which represents a repayment by the client
     *
     * @return a calculator which defines logic to determine the balance/ adjustment created by a {@link LoanTransaction} which represents a
     *         client repayment.
     */
    public TransactionAmountCalculator createRepaymentAmountCalculator();

    /**
     * create and return an implementation of {@link TransactionAmountCalculator} which defines logic to determine the balance/ adjustment
     * created by a {@link LoanTransaction} which represents an interest rate change
     *
     * @return a calculator which defines logic to determine the balance/ adjustment created by a {@link LoanTransaction} which represents an
     *         interest rate change
     */
    public TransactionAmountCalculator createInterestRateChangedAmountCalculator();

}
