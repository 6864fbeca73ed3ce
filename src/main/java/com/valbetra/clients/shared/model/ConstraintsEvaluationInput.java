/*
 * Holds the amount, product key and transaction type that constraints evaluation reads, in final
 * fields. It can be built only through its nested Builder, because the constructor is private. The
 * Builder's setters return the builder for chaining, and build copies the current values into a
 * new object.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.Money;

/**
 * Used as an input object for the constraints evaluation logic
 *
 *
 */
public class ConstraintsEvaluationInput  {

    private final Money amount;
    private final String productKey;
    private final TransactionType transactionType;

    public static class Builder {

        private Money amount;
        private String productKey;
        private TransactionType transactionType;

        /**
         * Each setter overwrites its value; any value never set stays null in the built object,
         * since build checks nothing.
         */
        public ConstraintsEvaluationInput.Builder amount(final Money amount) {
            this.amount = amount;
            return this;
        }

        public ConstraintsEvaluationInput.Builder productKey(final String productKey) {
            this.productKey = productKey;
            return this;
        }

        public ConstraintsEvaluationInput.Builder transactionType(final TransactionType transactionType) {
            this.transactionType = transactionType;
            return this;
        }

        /**
         * Each call creates a new object from the builder's current values, so later setter calls
         * leave objects built earlier unchanged.
         */
        public ConstraintsEvaluationInput build() {
            return new ConstraintsEvaluationInput(this);
        }
    }

    private ConstraintsEvaluationInput(final Builder builder) {
        this.amount = builder.amount;
        this.productKey = builder.productKey;
        this.transactionType = builder.transactionType;
    }

    /**
     * @return the amount
     */
    public Money getAmount() {
        return amount;
    }

    /**
     * @return the productKey
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * @return the transactionType
     */
    public TransactionType getTransactionType() {
        return transactionType;
    }
}
