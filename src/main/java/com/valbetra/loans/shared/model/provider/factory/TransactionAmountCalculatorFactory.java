/*
 * Declares one factory method per transaction kind, each returning a calculator for that kind's
 * amounts. Implementations are Serializable, so they can be stored with the objects that hold
 * them.
 */
package com.valbetra.loans.shared.model.provider.factory;

import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;

import java.io.Serializable;

/**
 * Encapsulates the creation of transaction amount calculators based on the transaction type
 */
public interface TransactionAmountCalculatorFactory extends Serializable {
    
    TransactionAmountCalculator createDisbursementAmountCalculator();
    
    TransactionAmountCalculator createTransferAmountCalculator();
    
    TransactionAmountCalculator createInterestAppliedAmountCalculator();
    
    TransactionAmountCalculator createRepaymentAmountCalculator();
    
    TransactionAmountCalculator createIndexRateChangedAmountCalculator();

}
