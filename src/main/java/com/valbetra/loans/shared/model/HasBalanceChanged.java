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
 * Interface for identifying different events that have changed the balance of the loan account.
 */
public interface HasBalanceChanged extends DateAndIDSortableEntity, Serializable {

    /**
     * Returns an enum value representing what sort of operation this item performed on the balance
     */
    BalanceChangeType getBalanceChangeType();

    /**
     * Used alongside the date and ID ordering from DateAndIDSortableEntity to identify the change.
     */
    String getEncodedKey();

    /**
     * For {@link BalanceChangeType#INCREASE_PRINCIPAL} or {@link BalanceChangeType#OFFSET_PRINCIPAL} or
     * {@link BalanceChangeType#DECREASE_ANY_BALANCE}, it returns the amount of principal increase or the decrease
     * amount associated with this balance change. For any other types of balance changes, it returns 0;
     * 
     * @param calculatorFactory a transaction amount calculator factory which is used to compute the amount for the
     *            {@link BalanceChangeType#INCREASE_PRINCIPAL}, {@link BalanceChangeType#OFFSET_PRINCIPAL} and
     *            {@link BalanceChangeType#DECREASE_ANY_BALANCE}, types of balance changes
     */
    Money getAmountChanged(final TransactionAmountCalculatorFactory calculatorFactory);

    /**
     * For {@link BalanceChangeType#INCREASE_PRINCIPAL} or {@link BalanceChangeType#OFFSET_PRINCIPAL} or
     * {@link BalanceChangeType#DECREASE_ANY_BALANCE}, it returns the amount of principal increase or the decrease
     * amount of this balance change or 0 for any other types of balance changes. The value isn't rounded.
     * 
     * @param calculatorFactory a transaction amount calculator factory which is used to compute the amount for the
     *            {@link BalanceChangeType#INCREASE_PRINCIPAL}, {@link BalanceChangeType#OFFSET_PRINCIPAL} and
     *            {@link BalanceChangeType#DECREASE_ANY_BALANCE}, types of balance changes
     */
    BigDecimal getBigDecimalAmountChanged(final TransactionAmountCalculatorFactory calculatorFactory);

    /**
     * Gets the (booked - if any) amount of the given element which was paid or should be paid based on this balance
     * change
     * 
     * @param repayment the element for which to get the amount
     */
    Money getAmount(RepaymentAllocationElement repayment);

    /**
     * Gets the (booked - if any) tax amount of the given element which was paid or should be paid based on this balance
     * change
     * 
     * @param repaymentAllocationElement the element for which to get the tax amount
     * @return the (booked - if any) tax amount of the given element. Will not be <code>null</code>, but can be zero
     */
    Money getTaxAmount(RepaymentAllocationElement repaymentAllocationElement);

    /**
     * @return the cumulative values of the main interest rate and of the configured source
     */
    IndexRate getIndexInterestRate();

    /**
     * @return the values of the main tax rate and of the configured source
     */
    IndexRate getTaxRate();

    /**
     * @return true if the loan account it's associated with is active; false otherwise
     */
    boolean wasActivated();

    /**
     * @return the interest rate associated with this balance change
     */
    BigDecimal getInterestRate();

    /**
     * @return the principal payment associated with this balance change
     */
    AmountOrPercentageValue getPrincipalPayment();

    /**
     * @return one of the values defined in {@link BalanceChangedSourceType}
     */
    BalanceChangedSourceType getSourceType();

    /**
     * Only INCREASE_PRINCIPAL, OFFSET_PRINCIPAL and DECREASE_ANY_BALANCE yield a non-zero
     * getAmountChanged; the rate and term changes carry no amount.
     */
    public enum BalanceChangeType {

        INCREASE_PRINCIPAL, // any non-repayments, e.g. disbursed amount, re-draw transaction
        OFFSET_PRINCIPAL, // for custom repayment interest forgiveness or arrears
        INCREASE_INTEREST, // for custom repayment interest capitalized
        DECREASE_ANY_BALANCE, // for standard repayment or full prepayment
        CHANGE_INTEREST_RATE, // for interest rate change
        CHANGE_LOAN_TERMS, // for adjust loan amount/number of installments
        CHANGE_TAX_RATE // for tax rate change
    }
}
