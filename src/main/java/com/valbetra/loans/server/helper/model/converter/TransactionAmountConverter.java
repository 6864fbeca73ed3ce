package com.valbetra.loans.server.helper.model.converter;

import com.google.common.collect.Lists;
import com.valbetra.loans.server.helper.model.BaseTransactionAmount;
import com.valbetra.loans.server.helper.model.DisbursementTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestAppliedTransactionAmount;
import com.valbetra.loans.server.helper.model.InterestRateChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.LoanTermsChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.RepaymentTransactionAmount;
import com.valbetra.loans.server.helper.model.TaxRateChangedTransactionAmount;
import com.valbetra.loans.server.helper.model.TransferTransactionAmount;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.List;

/**
 * Turns loan transactions into the HasBalanceChanged wrappers used in balance calculations.
 * Instances come from the nested Builder.
 */
public final class TransactionAmountConverter {

    /**
     * The batch convert filters by this list; only listed types are passed to the
     * single-transaction convert. The list is public, static and mutable, so changes made anywhere
     * affect every converter.
     */
    public static List<LoanTransactionType> SUPPORTED_TYPES = Lists.newArrayList(LoanTransactionType.REPAYMENT,
            LoanTransactionType.DISBURSMENT,
            LoanTransactionType.TRANSFER,
            LoanTransactionType.INTEREST_APPLIED,
            LoanTransactionType.INTEREST_RATE_CHANGED,
            LoanTransactionType.TERMS_CHANGED,
            LoanTransactionType.TAX_RATE_CHANGED);
    /**
     * private ctor to force clients to use builder
     */
    private TransactionAmountConverter() {
    }

    /**
     * Converts a collection of transactions into proper decorators which implement
     * {@link HasBalanceChanged}. Transactions whose type is not supported are skipped.
     *
     * @param transactionsToConvert the collection of transactions that should be converted
     * @return List<HasBalanceChanged> the list converted into {@link BaseTransactionAmount}
     *         instances
     */
    public List<HasBalanceChanged> convert(final List<LoanTransaction> transactionsToConvert) {
        final List<HasBalanceChanged> convertedTransactions = Lists.newArrayList();

        // Input order is kept and unsupported types are dropped silently. An empty input gives an
        // empty list, and a null list throws.
        for (final LoanTransaction transaction : transactionsToConvert) {
            // A null element throws here on getType().
            if (!SUPPORTED_TYPES.contains(transaction.getType())) {
                continue;
            }
            convertedTransactions.add(convert(transaction));
        }

        return convertedTransactions;

    }

    /**
     * Return a new instance of a decorator for {@link BaseTransactionAmount} that can be used in
     * balance/amount calculations
     *
     * @param transactionToConvert the transaction that should be converted into a proper decorator
     * @return Converted transaction into {@link BaseTransactionAmount}
     */
    public BaseTransactionAmount convert(final LoanTransaction transactionToConvert) {
        // A null transaction yields null rather than a wrapper.
        if (transactionToConvert == null) {
            return null;
        }

        final LoanTransactionType transactionType = transactionToConvert.getType();
        // Each call creates a new wrapper. A null type throws a NullPointerException at the
        // switch.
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
        case TERMS_CHANGED:
        	return new LoanTermsChangedTransactionAmount(transactionToConvert);
        case TAX_RATE_CHANGED:
        	return new TaxRateChangedTransactionAmount(transactionToConvert);
        // Any type without a case here fails with a RuntimeException.
        default:
        	throw new RuntimeException(String.format("No decorator found for %s", transactionType));
        }
    }

    /**
     * Builder used to construct a {@link TransactionAmountConverter} object
     */
    public static class Builder {

        /**
         * Takes no settings; every converter built is equivalent.
         */
        public TransactionAmountConverter build() {
            return new TransactionAmountConverter();
        }
    }
}
