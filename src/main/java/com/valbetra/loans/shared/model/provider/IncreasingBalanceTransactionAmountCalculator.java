package com.valbetra.loans.shared.model.provider;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.math.BigDecimal;

/**
 * This class is used for accounts using the IncreasingBalance interest type. In this scenario
 * the total repayment amount of the transaction that needs to be received by the bank is a
 * positive amount. <br>
 * <br>
 */
public class IncreasingBalanceTransactionAmountCalculator extends TransactionAmountCalculator {

    private static final long serialVersionUID = 2158081211747439204L;

    public IncreasingBalanceTransactionAmountCalculator() {
        super();
    }


    public IncreasingBalanceTransactionAmountCalculator(
            RepaymentAllocationElement... elementsToUse) {
        super(elementsToUse);
    }


    /**
     * Always non-negative. For example, -150 and 150 both give 150.
     */
    @Override
    protected Money applyTotalAmountSign(
            Money computedAmount) {
        //do not allow negative sign for IncreasingBalanceStrategy
        return computedAmount.absValue();
    }
    
    /**
     * Same rule as the Money overload, so the two overloads must stay in step.
     */
    @Override
    protected BigDecimal applyTotalAmountSign(
            BigDecimal totalAmount) {
        //do not allow negative sign for IncreasingBalanceStrategy
        return totalAmount.abs();
    }
}
