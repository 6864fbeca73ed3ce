/*
 * Wraps a loan transaction so that it can be handled as a balance change, passing most getters
 * straight through to the wrapped transaction. Subclasses supply only the calculator that
 * `getAmountChanged` uses to total the transaction's amounts. Equality and hashing rest only on
 * the wrapped transaction and the concrete subclass, so two wrappers of equal transactions of the
 * same subclass count as one. The wrapped transaction is final and set once in the constructor.
 */
package com.valbetra.loans.server.helper.model;

import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Abstract class for the loan account transactions with an internal loan transaction from which it
 * is derived from, remembering the transaction type as well
 */
public abstract class BaseTransactionAmount implements HasBalanceChanged, Serializable {
	private static final long serialVersionUID = 2754821822644889123L;

	/** internal loan transaction the wrapping on the decorator */
    private final LoanTransaction transaction;

    /**
     * This method returns the appropriate transaction amount calculator for the transaction
     */
    protected abstract TransactionAmountCalculator getCalculator(
            TransactionAmountCalculatorFactory calculatorFactory);

    /**
     * Constructor for the decorator of the loan transactions
     * 
     * @param transaction - Wrapper of type
     */
    public BaseTransactionAmount(LoanTransaction transaction) {
        // The wrapped transaction is the single source for every delegated getter, for equality
        // and for `toString`.
        this.transaction = transaction;
    }

    @Override
    public String getEncodedKey() {
        return getTransaction().getEncodedKey();
    }

    @Override
    public Date getEntryDate() {
        return getTransaction().getEntryDate();
    }

    @Override
    public Date getCreationDate() {
        return getTransaction().getCreationDate();
    }

    @Override
    public IndexRate getIndexInterestRate() {
        return getTransaction().getIndexInterestRate();
    }

    @Override
    public boolean wasActivated() {
        // Reports activation unconditionally, whatever the state of the wrapped transaction.
        return true;
    }

    /**
     * @see HasBalanceChanged#getTransactionId()
     */
    @Override
    public Long getTransactionId() {
        return getTransaction().getTransactionId();
    }

    /**
     * @see HasBalanceChanged#getAmountChanged(TransactionAmountCalculatorFactory)
     */
    @Override
    public Money getAmountChanged(TransactionAmountCalculatorFactory calculatorFactory) {
        // The factory is passed in on each call rather than stored. The subclass chooses which
        // calculator to take from it, and that calculator totals the wrapped transaction's
        // amounts.
        return getCalculator(calculatorFactory).sumAmounts(this.getTransaction());
    }

    /**
     * @see HasBalanceChanged#getAmount(RepaymentAllocationElement)
     */
    @Override
    public Money getAmount(RepaymentAllocationElement element) {
        return transaction.getAmount(element);
    }

    @Override
    public IndexRate getTaxRate() {
        return getTransaction().getTaxRate();
    }

    /**
     * @return the Type of the transaction
     */
    public LoanTransactionType getType() {
        return getTransaction().getType();
    }

    /**
     * @return the transaction
     */
    public LoanTransaction getTransaction() {
        return transaction;
    }

    @Override
    public BigDecimal getInterestRate() {
        return getTransaction().getInterestRate();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null transaction contributes 0, so the hash is then 31. Otherwise it is 31 plus the
        // transaction's hash, which keeps it consistent with `equals`.
        result = prime * result + ((transaction == null) ? 0 : transaction.hashCode());
        return result;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The runtime classes must match exactly, so different subclasses wrapping the same
        // transaction are unequal even though their hashes collide.
        if (getClass() != obj.getClass()) {
            return false;
        }
        BaseTransactionAmount other = (BaseTransactionAmount) obj;
        if (transaction == null) {
            if (other.transaction != null) {
                return false;
            }
        } else if (!transaction.equals(other.transaction)) {
            return false;
        }
        return true;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return transaction.toString();
    }
}
