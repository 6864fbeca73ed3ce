package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.data.AmountOrPercentageValue;
import com.valbetra.core.shared.model.DateAndIDSortableEntity;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Common contract for all the events which can modify the loan balance.
 *
 */
public interface HasBalanceChanged extends DateAndIDSortableEntity, Serializable {

    /**
     * The different types of balance changes.
     */
    public enum BalanceChangeType {

        /** Increase principal due. */
        INCREASE_PRINCIPAL,

        /** Offset principal due. */
        OFFSET_PRINCIPAL,

        /** Increase interest due. */
        INCREASE_INTEREST,

        /** Decrease any balance */
        DECREASE_ANY_BALACE,

        /** Change interest rate */
        CHANGE_INTEREST_RATE,

        /** Change loan terms */
        CHANGE_LOAN_TERMS
    }

    /**
     * Unique id for persistence purposes.
     */
    String getEncodedKey();

    /**
     * Returns the amount changed of the context balance after calculating the type of transaction
     * with the transaction factory.
     */
    Money getAmountChanged(TransactionAmountCalculatorFactory transactionAmountCalculatorFactory);

    /**
     * Returns the amount changed for the given repayment scheduled element.
     */
    Money getAmount(RepaymentAllocationElement element);

    /**
     * @return the index interest used in the balance change
     */
    IndexRate getIndexInterestRate();

    /**
     * @return the tax rate used in the balance change
     */
    IndexRate getTaxRate();

    /**
     * Tells if the loan affected by the BalanceHasChanged has been activated at that time.
     */
    boolean wasActivated();

    /**
     * Gets the balance change type of this transaction.
     */
    BalanceChangeType getBalanceChangeType();

    /**
     * Gets the interestRate for this balance change.
     */
    BigDecimal getInterestRate();

    /**
     * Gets the principal payment for the balance change.
     */
    AmountOrPercentageValue getPrincipalPayment();

    /**
     * Gets the source type
     */
    BalanceChangedSourceType getSourceType();
}
