/*
 * Records an offset against a loan's principal balance as a balance-change event, carrying only a
 * key, two dates and the offset amount. Instances are made solely through the nested Builder,
 * which rejects any missing field, so every built object has all four values set. The amount
 * queries return the stored offset as is, the type queries return fixed offset-principal values,
 * and most other contract methods throw a RuntimeException instead of returning a value.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.data.AmountOrPercentageValue;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 *
 * Implements a transaction for an offset balance amount operation.
 *
 */
public class OffsetBalanceAmountTransaction implements HasBalanceChanged {

    /**
     * The interface extends Serializable, so changing this value makes previously serialized
     * instances unreadable by this class.
     */
    private static final long serialVersionUID = 3765323197887579441L;

    private String encodedKey;
    private Date entryDate;
    private Date creationDate;

    /**
     * The only monetary value held; both amount-changed methods report it directly, without any
     * calculation.
     */
    private Money balanceOffset;

    /**
     * Reachable only from Builder.build, which runs validate first, so no field assigned here can
     * be null.
     */
    private OffsetBalanceAmountTransaction(Builder builder) {
        super();
        this.encodedKey = builder.encodedKey;
        this.entryDate = builder.entryDate;
        this.creationDate = builder.creationDate;
        this.balanceOffset = builder.balanceOffset;

    }

    @Override
    public Date getEntryDate() {
        return entryDate;
    }

    @Override
    public Date getCreationDate() {
        return creationDate;
    }

    @Override
    public Long getTransactionId() {
        throw new RuntimeException("Not implemented yet as the id's of this kind of "
                + "transactions shouldn't be mixed with the ones from loans");
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public Money getAmountChanged(TransactionAmountCalculatorFactory transactionAmountCalculatorFactory) {
        return balanceOffset;
    }

    @Override
    public BigDecimal getBigDecimalAmountChanged(TransactionAmountCalculatorFactory transactionAmountCalculatorFactory) {
        // Dereferencing is safe only because build rejects a null offset; an offset of zero is
        // returned as zero.
        return balanceOffset.getAmount();
    }

    @Override
    public Money getAmount(RepaymentAllocationElement element) {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public Money getTaxAmount(RepaymentAllocationElement element) {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public IndexRate getIndexInterestRate() {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public IndexRate getTaxRate() {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public boolean wasActivated() {
        // Always true, so consumers treat the loan as activated at this event's time.
        return true;
    }

    @Override
    public BalanceChangeType getBalanceChangeType() {
        // Fixed for every instance, independent of the offset's sign or size.
        return BalanceChangeType.OFFSET_PRINCIPAL;
    }

    @Override
    public BigDecimal getInterestRate() {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public AmountOrPercentageValue getPrincipalPayment() {
        throw new RuntimeException("Method not supported");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BalanceChangedSourceType getSourceType() {
        return BalanceChangedSourceType.OFFSET_PRINCIPAL_BALANCE;
    }

    /**
     * To help building OffsetBalanceAmountTransaction instances in an elegant way. If a field is
     * not set, an exception is thrown.
     */
    public static class Builder {

        private String encodedKey;
        private Date entryDate;
        private Date creationDate;

        private Money balanceOffset;

        public Builder() {
        }

        public Builder encodedKey(String encodedKey) {
            this.encodedKey = encodedKey;
            return this;
        }

        public Builder entryDate(Date entryDate) {
            this.entryDate = entryDate;
            return this;
        }

        public Builder creationDate(Date creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public Builder balanceOffset(Money balanceOffset) {
            this.balanceOffset = balanceOffset;
            return this;
        }

        /**
         * Checks run in field order and stop at the first null with a NullPointerException; for
         * example, a builder missing only creationDate passes the first two checks and fails the
         * third.
         */
        private void validate() {
            Objects.requireNonNull(encodedKey);
            Objects.requireNonNull(entryDate);
            Objects.requireNonNull(creationDate);
            Objects.requireNonNull(balanceOffset);
        }

        /**
         * The builder is not reset, so repeated calls create separate transactions with the
         * builder's current values.
         */
        public OffsetBalanceAmountTransaction build() {
            validate();
            return new OffsetBalanceAmountTransaction(this);
        }

    }


}
