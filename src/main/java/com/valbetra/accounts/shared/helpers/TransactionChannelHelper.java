package com.valbetra.accounts.shared.helpers;

import com.google.common.collect.Lists;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.List;

/**
 * Util class for obtaining the allowed transactions or datafields allowed to be added to a
 * Transaction Channel Filter.
 */
public final class TransactionChannelHelper {

    /**
     * Static helpers only; no instances.
     */
    private TransactionChannelHelper() {}

    /**
     * @return a {@link List} containing all the allowed transactions for a transaction channel
     */
    public static List<TransactionType> getAllowedChannelTransactionTypes() {
        // A new mutable list on each call, so callers may change it without affecting others.
        final List<TransactionType> transactionChannelTransactionTypes = Lists.newArrayList();
        transactionChannelTransactionTypes.add(LoanTransactionType.DISBURSMENT);
        transactionChannelTransactionTypes.add(LoanTransactionType.REPAYMENT);
        transactionChannelTransactionTypes.add(SavingsTransactionType.DEPOSIT);
        transactionChannelTransactionTypes.add(SavingsTransactionType.WITHDRAWAL);
        return transactionChannelTransactionTypes;
    }

    /**
     * @return a {@link List} containing all the allowed data fields that a loan tracking
     *         transaction channel supports for filters
     */
    public static List<DataField> getAllowedChannelLoansDataFields() {
        final List<DataField> availableDataFields = Lists.newArrayList();
        // Loan channels filter on event, loan product and amount; only the product key differs
        // from the savings list.
        availableDataFields.add(TransactionsDataField.EVENT);
        availableDataFields.add(LoansDataField.PRODUCT_KEY);
        availableDataFields.add(TransactionsDataField.AMOUNT);
        return availableDataFields;
    }

    /**
     * @return a {@link List} containing all the allowed data fields that a savings tracking
     *         transaction channel supports for filters
     */
    public static List<DataField> getAllowedChannelSavingsDataFields() {
        final List<DataField> availableDataFields = Lists.newArrayList();
        availableDataFields.add(TransactionsDataField.EVENT);
        // Uses the savings product key, so loan and savings product filters stay distinct.
        availableDataFields.add(SavingsDataField.PRODUCT_KEY);
        availableDataFields.add(TransactionsDataField.AMOUNT);
        return availableDataFields;
    }
}
