package com.valbetra.loans.server.helper.model.converter;

import com.google.common.collect.Lists;
import com.valbetra.loans.server.helper.model.BaseTransactionAmount;
import com.valbetra.loans.server.helper.model.DisbursementTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestAppliedTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestRateChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.RepaymentTransactionAmount;
import com.valbetra.loans.server.helper.model.TransferTransactionAmount;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.List;

/**
 * This class acts like a converter from internal loan transactions to external ones.
 */
public final class TransactionAmountConverter {

    /**
     * Transactions that are supported by our converter
     */
    public static List<LoanTransactionType> SUPPORTED_TYPES = Lists.newArrayList(LoanTransactionType.REPAYMENT,
            LoanTransactionType.DISBURSMENT, LoanTransactionType.TRANSFER, LoanTransactionType.INTEREST_APPLIED,
            LoanTransactionType.INTEREST_RATE_CHANGED);

    /**
     * Default constructor, hidden, needs to be built using the nested class
     */
    private TransactionAmountConverter() {

    }

    /**
     * Converts a list of transactions from the internal model to the external model
     * 
     * @param transactionsToConvert - List of the internal transactions
     * @return List of the external transactions
     */
    public List<BaseTransactionAmount> convert(List<LoanTransaction> transactionsToConvert) {
        // Types outside SUPPORTED_TYPES are dropped silently here, while the single-item convert
        // throws for them; the output keeps the input order.
        List<BaseTransactionAmount> convertedTransactions = Lists.newArrayList();

        // A null list throws; a null element throws on getType before reaching the null check of
        // the single-item convert.
        for (LoanTransaction transaction : transactionsToConvert) {
            // This list must stay in step with the switch below, otherwise a listed type reaches
            // the default branch and aborts the whole batch.
            if (!SUPPORTED_TYPES.contains(transaction.getType())) {
                continue;
            }

            convertedTransactions.add(convert(transaction));
        }

        return convertedTransactions;
    }

    /**
     * Converts a single transaction from the internal model to the external one
     * 
     * @param transactionToConvert - internal transaction to be converted to external
     * @return external transaction
     */
    public BaseTransactionAmount convert(LoanTransaction transactionToConvert) {

        // A null input yields null rather than an exception, so callers of this overload must
        // handle a null result.
        if (transactionToConvert == null) {
            return null;
        }

        LoanTransactionType transactionType = transactionToConvert.getType();
        // A null type from the transaction makes the switch itself throw, before any branch runs.
        switch (transactionType) {
            case REPAYMENT:
                return new RepaymentTransactionAmount(transactionToConvert);

            case DISBURSMENT:
                return new DisbursementTransactionAmount(transactionToConvert);

            case TRANSFER:
                return new TransferTransactionAmount(transactionToConvert);

            case INTEREST_APPLIED:
                return new InterestAppliedTransactionAmount(transactionToConvert);

            case INTEREST_RATE_CHANGED:
                return new InterestRateChangedTransactionAmount(transactionToConvert);

            default:
                // Reached for any type with no wrapper class; the list overload never gets here
                // for types it filters out.
                throw new RuntimeException(String.format("No decorator found for %s",
                        transactionType));
        }
    }

    /**
     * Nested builder of the TransactionAmountConverter
     */
    public static class Builder {

        /**
         * Builds the TransactionAmountConverter without additional parameters
         * 
         * @return TransactionAmountConverter
         */
        public TransactionAmountConverter build() {
            // Each build returns a fresh converter; it holds no state, so instances are
            // interchangeable.
            return new TransactionAmountConverter();
        }

    }

}
