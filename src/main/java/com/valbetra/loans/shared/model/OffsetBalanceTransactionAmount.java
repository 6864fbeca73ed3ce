/*
 * Represents a balance change that offsets a loan's principal, as an immutable value whose nested
 * Builder rejects any null field before constructing it. It answers the HasBalanceChanged queries
 * from its stored offset: both the changed amount and the PRINCIPAL amount return balanceOffset,
 * and the calculator factory argument is ignored. Queries that have no meaning for an offset
 * (transaction id, tax amount, non-principal elements, principal payment) throw RuntimeException,
 * while the rate queries return null. Equality and hashing use all four fields.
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

public class OffsetBalanceTransactionAmount implements HasBalanceChanged {

    private static final long serialVersionUID = 3765323197887579441L;

    private String encodedKey;
    private Date entryDate;
    private Date creationDate;
    private Money balanceOffset;

    /**
     * Reached only through Builder.build(), which has already checked that all four values are
     * non-null, so no getter here returns null.
     */
    private OffsetBalanceTransactionAmount(Builder builder) {
        encodedKey = builder.encodedKey;
        entryDate = builder.entryDate;
        creationDate = builder.creationDate;
        balanceOffset = builder.balanceOffset;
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
        // Throws unconditionally, so code that walks a mixed list of balance changes must not ask
        // an offset entry for its id.
        throw new RuntimeException(
                "Not implemented yet as the id's of this kind of transactions shouldn't be mixed with the ones from loans");
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public Money getAmountChanged(TransactionAmountCalculatorFactory amountCalculatorFactory) {
        // No calculation is done: the same stored offset is returned whatever factory is passed,
        // including null.
        return balanceOffset;
    }

    @Override
    public BigDecimal getBigDecimalAmountChanged(TransactionAmountCalculatorFactory amountCalculatorFactory) {
        // Goes straight to the raw amount of the stored Money, with no rounding or currency
        // handling here.
        return balanceOffset.getAmount();
    }

    @Override
    public Money getAmount(RepaymentAllocationElement repaymentAllocationElement) {
        // Only PRINCIPAL is answerable. Any other element, including null (the identity comparison
        // is simply false), falls through to the exception.
        if (repaymentAllocationElement == RepaymentAllocationElement.PRINCIPAL) {
            return balanceOffset;
        }
        throw new RuntimeException("Method not supported");
    }

    @Override
    public Money getTaxAmount(RepaymentAllocationElement repaymentAllocationElement) {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public IndexRate getIndexInterestRate() {
        return null;
    }

    @Override
    public IndexRate getTaxRate() {
        return null;
    }

    @Override
    public boolean wasActivated() {
        // An offset counts as always active, so filters on activation never drop it.
        return true;
    }

    @Override
    public BalanceChangeType getBalanceChangeType() {
        return BalanceChangeType.OFFSET_PRINCIPAL;
    }

    @Override
    public BigDecimal getInterestRate() {
        return null;
    }

    @Override
    public AmountOrPercentageValue getPrincipalPayment() {
        throw new RuntimeException("Method not supported");
    }

    @Override
    public BalanceChangedSourceType getSourceType() {
        return BalanceChangedSourceType.OFFSET_PRINCIPAL_BALANCE;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OffsetBalanceTransactionAmount that = (OffsetBalanceTransactionAmount) object;
        // Compares the same four fields that hashCode hashes, so equal objects always share a hash
        // code.
        return Objects.equals(encodedKey, that.encodedKey) && Objects.equals(entryDate, that.entryDate)
                && Objects.equals(creationDate, that.creationDate)
                && Objects.equals(balanceOffset, that.balanceOffset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(encodedKey, entryDate, creationDate, balanceOffset);
    }

    public static class Builder {

        private String encodedKey;
        private Date entryDate;
        private Date creationDate;
        private Money balanceOffset;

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
         * Each check throws NullPointerException without a message naming the field, so a failure
         * shows only which line of this method threw.
         */
        private void validate() {
            Objects.requireNonNull(this.encodedKey);
            Objects.requireNonNull(this.entryDate);
            Objects.requireNonNull(this.creationDate);
            Objects.requireNonNull(this.balanceOffset);
        }

        /**
         * Validation runs before construction, so an incomplete builder never yields an instance.
         */
        public OffsetBalanceTransactionAmount build() {
            validate();
            return new OffsetBalanceTransactionAmount(this);
        }
    }
}
