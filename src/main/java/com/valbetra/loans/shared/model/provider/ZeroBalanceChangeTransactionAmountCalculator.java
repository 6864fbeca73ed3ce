package com.valbetra.loans.shared.model.provider;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * This class is used for accounts using the EqualInstallments interest type. <br>
 * <br>
 */
public class ZeroBalanceChangeTransactionAmountCalculator extends TransactionAmountCalculator {

    private static final long serialVersionUID = 840409062255376745L;

    /**
     * Always non-negative, like the increasing-balance case. For example, -40 gives 40.
     */
    @Override
    protected Money applyTotalAmountSign(Money computedAmount) {
        //do not allow negative sign for EqualInstallmentsStrategy
        return computedAmount.absValue();
    }
    
    @Override
    protected BigDecimal applyTotalAmountSign(BigDecimal totalAmount) {
        //do not allow negative sign for EqualInstallmentsStrategy
        return totalAmount.abs();
    }
    
}
