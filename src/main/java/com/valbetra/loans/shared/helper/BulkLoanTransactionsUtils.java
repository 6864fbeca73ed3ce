/*
 * Holds the fixed set of loan transaction types that bulk reversal accepts, exposed through a
 * static getter on a class that cannot be instantiated.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.collect.Sets;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.Set;

/**
 * Util methods holder for bulk loan transactions operations
 *
 *
 */
public final class BulkLoanTransactionsUtils {

    /**
     * Guava's immutableEnumSet returns an unmodifiable set, so all callers of the getter share
     * this one instance and none can add or remove types.
     */
    private static final Set<LoanTransactionType> BULK_REVERSE_TRANSACTION_TYPES = Sets.immutableEnumSet(
            LoanTransactionType.DISBURSMENT,
            LoanTransactionType.REPAYMENT,
            LoanTransactionType.PAYMENT_MADE,
            LoanTransactionType.INTEREST_APPLIED,
            LoanTransactionType.FEE,
            LoanTransactionType.PENALTY_APPLIED,
            LoanTransactionType.INTEREST_DUE_REDUCED,
            LoanTransactionType.FEES_DUE_REDUCED,
            LoanTransactionType.PENALTIES_DUE_REDUCED,
            LoanTransactionType.REDRAW_TRANSFER
            );

    private BulkLoanTransactionsUtils() {

    }

    /**
     * @return the bulkReverseTransactionsTypes
     */
    public static Set<LoanTransactionType> getBulkReverseTransactionsTypes() {
       return BULK_REVERSE_TRANSACTION_TYPES;
    }
}
