package com.valbetra.loans.shared.model.provider;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.LoanTransaction;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * This class provides the base for all classes that can sum the amounts of
 * repaid LoanTransactions based on the interest type
 */
public abstract class TransactionAmountCalculator implements Serializable {

    private static final long serialVersionUID = -2899644270548343502L;
    
    /**
     * Null when the default constructor is used; it is set only by the other constructors.
     */
    private List<RepaymentAllocationElement> elementsToUse;
    
    /**
     * Default constructor. Leaves the elements unset.
     */
    public TransactionAmountCalculator() { }
    
    
    /**
     * Constructs a calculator which will sum up the elements
     * received.
     * @param elementsToUse The elements received from the transaction
     * which will be used in the totalRepayment amount calculation.
     */
    public TransactionAmountCalculator(RepaymentAllocationElement... elementsToUse) {
        // Copies the varargs into a new mutable list, so changes to the caller's array later on
        // have no effect.
        this(Lists.newArrayList(elementsToUse));
    }
    
    
    
    /**
     * Constructs a calculator which will use the elements received
     * to sum up the transaction's repaid total amount.
     * @param elementsToCount The repayment elements received from the 
     * transaction which will be used in the totalRepayment 
     * amount calculation.
     */
    public TransactionAmountCalculator(List<RepaymentAllocationElement> elementsToCount) {    
        // Keeps the caller's list by reference, with no copy; later changes by the caller show
        // through.
        this.elementsToUse = elementsToCount;
    }
    
    /**
     * Applies the proper sign on the total amount for the current transaction
     * @param computedAmount the sum of all amounts
     * @return either the negated or absolute value of computedAmount, depending
     * on the implementation of this class
     */
    protected abstract Money applyTotalAmountSign(Money computedAmount);
    
    
    /**
     * Applies the proper sign on the total amount for the current transaction
     * @param totalAmount BigDecimal the sum of all amounts
     * @return BigDecimal either the negated or absolute value of totalAmount,
     * depending on the implementation of this class
     */
    protected abstract BigDecimal applyTotalAmountSign(BigDecimal totalAmount);

    
    /**
     * Sums the transaction's amounts over the elements this calculator counts, signed by
     * {@link #applyTotalAmountSign(Money)}. A calculator with no elements gives zero.
     */
    public Money sumAmounts(LoanTransaction transaction) {
        Money total = Money.zero();
        if (elementsToUse != null) {
            for (RepaymentAllocationElement element : elementsToUse) {
                total = total.add(getAmount(transaction, element));
            }
        }
        return applyTotalAmountSign(total);
    }

    /**
     * As {@link #sumAmounts(LoanTransaction)}, on the transaction's BigDecimal amounts.
     */
    public BigDecimal sumBigDecimalAmounts(LoanTransaction transaction) {
        BigDecimal total = BigDecimal.ZERO;
        if (elementsToUse != null) {
            for (RepaymentAllocationElement element : elementsToUse) {
                total = total.add(getBigDecimalAmount(transaction, element));
            }
        }
        return applyTotalAmountSign(total);
    }

    /**
     * A missing amount for an element is counted as zero, so a sum never fails on elements the
     * transaction lacks.
     */
    private Money getAmount(LoanTransaction transaction, RepaymentAllocationElement element) {
        Money elementAmount = transaction.getAmount(element);

        if (elementAmount == null) {
            elementAmount = Money.zero();
        }
        return elementAmount;
    }

    /**
     * Unlike getAmount, a missing amount is not replaced with zero here; whatever the transaction
     * returns is passed through.
     */
    private BigDecimal getBigDecimalAmount(LoanTransaction transaction, RepaymentAllocationElement element) {
        return transaction.getBigDecimalAmount(element);
    }
}
