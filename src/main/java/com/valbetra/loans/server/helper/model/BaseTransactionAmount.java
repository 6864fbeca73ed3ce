package com.valbetra.loans.server.helper.model;

import com.valbetra.core.shared.data.AmountOrPercentageValue;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.server.helper.LoanTransactionTypeToBalanceChangedSourceTypeMapper;
import com.valbetra.loans.shared.model.BalanceChangedSourceType;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionTerms;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Base class for all transaction value objects that implement {@link HasBalanceChanged} interface.
 */
public abstract class BaseTransactionAmount implements HasBalanceChanged, Serializable {

    /**
     * Fixed serial version so serialized instances stay readable while the class shape is
     * unchanged.
     */
    private static final long serialVersionUID = 2754821822644889123L;

    /**
     * The wrapped transaction; every delegating getter, equals, hashCode and toString read it, and
     * it is never reassigned.
     */
    private final LoanTransaction transaction;

    /**
     * The transaction is stored as given. A null is accepted here, but every getter that delegates
     * to it would then throw.
     */
    public BaseTransactionAmount(final LoanTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Returns the {@link TransactionAmountCalculator} used to calculate the changed amount for this
     * transaction.
     * 
     * @param factory the {@link TransactionAmountCalculatorFactory} factory to create the
     *            proper implementations
     * @return the proper implementation for {@link TransactionAmountCalculator}
     */
    protected abstract TransactionAmountCalculator getCalculator(TransactionAmountCalculatorFactory factory);

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        return getTransaction().getEncodedKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getEntryDate() {
        return getTransaction().getEntryDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getCreationDate() {
        return getTransaction().getCreationDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndexRate getIndexInterestRate() {
        return getTransaction().getIndexInterestRate();
    }

    /**
     * {@inheritDoc} all transactions involved in balance calculations are considered activated.
     */
    @Override
    public boolean wasActivated() {
        // Always true, whatever the wrapped transaction holds.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTransactionId() {
        return getTransaction().getTransactionId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getAmountChanged(final TransactionAmountCalculatorFactory factory) {
        return getCalculator(factory).sumAmounts(getTransaction());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getBigDecimalAmountChanged(final TransactionAmountCalculatorFactory factory) {
        return getCalculator(factory).sumBigDecimalAmounts(getTransaction());
    }

    /**
     * Get the amount stored for this transaction for the given {@link RepaymentAllocationElement}
     * 
     * @param element {@link RepaymentAllocationElement} element
     * @return amount for the given element
     */
    @Override
    public Money getAmount(final RepaymentAllocationElement element) {
        // Reads the stored per-element amount as is, with no rounding, so sums over elements match
        // the transaction's stored values.
        return transaction.getAmount(element); // no rounding will be done
    }

    /**
     * Get the tax amount stored for this transaction for the given {@link RepaymentAllocationElement}
     * 
     * @param element  - {@link RepaymentAllocationElement} element
     * @return tax amount for the given element
     */
    @Override
    public Money getTaxAmount(final RepaymentAllocationElement element) {
        // Same as getAmount, but for the tax part of the element; no rounding is applied.
        return transaction.getTaxOnAmount(element); // no rounding will be done
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndexRate getTaxRate() {
        return getTransaction().getTaxRate();
    }

    /**
     * Drives getSourceType, so changing what this returns also changes the mapped source type.
     */
    public LoanTransactionType getType() {
        return getTransaction().getType();
    }

    public LoanTransaction getTransaction() {
        return transaction;
    }

    /**
     * May return null; getPrincipalPayment and the principal payment getters below guard against
     * that.
     */
    public LoanTransactionTerms getLoanTransactionTerms() {
        return transaction.getLoanTransactionTerms();
    }

    /**
     * Returns null when there are no terms or the terms carry no principal payment. Otherwise it
     * returns a new value holding both the amount and the percentage as stored, either of which
     * may be null.
     */
    @Override
    public AmountOrPercentageValue getPrincipalPayment() {
        AmountOrPercentageValue value = null;
        final LoanTransactionTerms loanTransactionTerms = getLoanTransactionTerms();
        if (null != loanTransactionTerms && loanTransactionTerms.hasPrincipalPayment()) {
            value = new AmountOrPercentageValue();
            value.setAmount(loanTransactionTerms.getPrincipalPaymentAmount());
            value.setPercentage(loanTransactionTerms.getPrincipalPaymentPercentage());
        }
        return value;
    }

    @Override
    public BigDecimal getInterestRate() {
        return getTransaction().getInterestRate();
    }

    /**
     * Null when the transaction has no terms; unlike getPrincipalPayment, it does not check
     * hasPrincipalPayment.
     */
    public Money getPrincipalPaymentAmount() {
        final LoanTransactionTerms loanTransactionTerms = getTransaction().getLoanTransactionTerms();
        return loanTransactionTerms != null ? loanTransactionTerms.getPrincipalPaymentAmount() : null;
    }

    /**
     * Null when the transaction has no terms; it does not check hasPrincipalPayment.
     */
    public BigDecimal getPrincipalPaymentPercentage() {
        final LoanTransactionTerms loanTransactionTerms = getTransaction().getLoanTransactionTerms();
        return loanTransactionTerms != null ? loanTransactionTerms.getPrincipalPaymentPercentage() : null;
    }

    /** @see HasBalanceChanged#getSourceType() */
    @Override
    public BalanceChangedSourceType getSourceType() {
        // The source type is derived only from the transaction type, through the mapper.
        return LoanTransactionTypeToBalanceChangedSourceTypeMapper.toSourceType(getType());
    }

    /**
     * Hash depends only on the wrapped transaction, which keeps it consistent with equals: 31 * 1
     * + transaction hash, or 31 for a null transaction.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((transaction == null) ? 0 : transaction.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so a repayment wrapper and a disbursement wrapper around the same
        // transaction are not equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final BaseTransactionAmount other = (BaseTransactionAmount) obj;
        // Two wrappers of the same class around null transactions count as equal.
        if (transaction == null) {
            return other.transaction == null;
        }
        return transaction.equals(other.transaction);
    }

    @Override
    public String toString() {
        // Delegates to the transaction, so this throws when the transaction is null.
        return transaction.toString();
    }
}
