package com.valbetra.loans.shared.model.provider;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.math.BigDecimal;

/**
 * This class is used for accounts using the DecreasingBalance interest type. In this scenario
 * the total repayment amount of the transaction that needs to be received by the bank is a
 * negative amount. <br>
 * <br>
 */
public class DecreasingBalanceTransactionAmountCalculator extends TransactionAmountCalculator {

    private static final long serialVersionUID = 430134711491762709L;

    public DecreasingBalanceTransactionAmountCalculator() {
        super();
    }


    public DecreasingBalanceTransactionAmountCalculator(
            RepaymentAllocationElement... elementsToUse) {
        super(elementsToUse);
    }


    /**
     * Totals come out negative for this interest type. For example, a computed 150 is returned as
     * -150, and -150 as 150.
     */
    @Override
    protected Money applyTotalAmountSign(
            Money computedAmount) {
        //change sign for DecreasingBalanceStrategy
        return computedAmount.changeSign();
    }
    
    
    
    /**
     * Same rule as the Money overload, so the two overloads must stay in step.
     */
    @Override
    protected BigDecimal applyTotalAmountSign(
            BigDecimal totalAmount) {
        //change sign for DecreasingBalanceStrategy
        return totalAmount.negate();
    }
}
