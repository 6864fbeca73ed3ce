package com.valbetra.accounts.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The possible placeholders that can be used to create a receipt. Each placeholder is valid for
 * all product types unless specific types are given.
 */
public enum TransactionReceiptPlaceholder {
    // *************************************************
    // General information
    // *************************************************

    CURRENT_DATE_TIME,

    /** The Account Id. */
    ACCOUNT_ID,

    /** The Account name. */
    ACCOUNT_NAME,

    /** Account Balance at the time of transaction. */
    ACCOUNT_BALANCE,

    /** Account opening balance. */
    ACCOUNT_OPENING_BALANCE,

    /** The client name. */
    CLIENT_NAME,
    /** the client ID keyed in. */
    CLIENT_ID,

    /** The group name. Related to a group account */
    GROUP_NAME,

    /** the group ID keyed in. Related to a group account */
    GROUP_ID,

    /** The username of the user who has entered the transaction. */
    USER_NAME,

    /** The transaction amount. */
    TRANSACTION_AMOUNT,

    /** The transaction date. */
    TRANSACTION_DATE,

    /** The transaction type. */
    TRANSACTION_TYPE,

    /** The Id of the transaction. */
    TRANSACTION_ID,

    /** The method of the transaction. */
    TRANSACTION_METHOD,

    /** The comment of the transaction. */
    TRANSACTION_COMMENT,

    /** The bank number of the transaction. */
    TRANSACTION_BANK_NUMBER,

    /** The receipt number of the transaction. */
    TRANSACTION_RECEIPT_NUMBER,

    /** The check number of the transaction. */
    TRANSACTION_CHECK_NUMBER,

    /** The destination account number of the transaction. */
    TRANSACTION_ACCOUNT_NUMBER,

    /** The routing number of the transaction. */
    TRANSACTION_ROUTING_NUMBER,

    /** The name of the branch. */
    BRANCH_NAME,

    /** The address of the branch. */
    BRANCH_ADDRESS,

    /** The sum of credit repayments applied to interests, fees and penalties and principal. */
    CREDIT_AMOUNT,

    /** The summary amount applied to the principal. */
    PRINCIPAL_AMOUNT(ContractPlaceholder.ProductType.LOAN),

    /** The interest due at the moment (difference between the accrued interest and paid one). */
    INTEREST_AMOUNT(ContractPlaceholder.ProductType.LOAN),

    /** The summary amount of fees due at the moment. */
    FEE_AMOUNT,

    /** The summary amount of penalties due at the moment. */
    PENALTY_AMOUNT(ContractPlaceholder.ProductType.LOAN),

    /**
     * The remaining amount that needs to be paid on the principal in the moment of the payment (i.e.
     * the difference between principal balance and amount applied to principal).
     */
    PRINCIPAL_BALANCE(ContractPlaceholder.ProductType.LOAN),

    /**
     * The amount outside the repayment schedule which is applied on the loan account depending on the
     * type of transaction.
     */
    DEBIT_AMOUNT,

    /** The entry date of the transaction. */
    ENTRY_DATE;

    /**
     * Product types for which this placeholder may appear on a receipt.
     */
    private List<ContractPlaceholder.ProductType> validTypes;

    /**
     * Constants declared without arguments use this constructor. They are valid for every
     * ProductType, including types added later.
     */
    TransactionReceiptPlaceholder() {
        validTypes = Arrays.asList(ContractPlaceholder.ProductType.values());
    }

    /**
     * Constants that name types are valid only for those types, e.g. PRINCIPAL_AMOUNT only for
     * LOAN.
     */
    TransactionReceiptPlaceholder(ContractPlaceholder.ProductType... types) {
        validTypes = Arrays.asList(types);
    }

    /**
     * Returns a new, mutable list in declaration order, so reordering the constants changes this
     * order. A type that no placeholder lists gives an empty list.
     */
    public static List<TransactionReceiptPlaceholder> getPlaceHolders(
            ContractPlaceholder.ProductType type) {
        List<TransactionReceiptPlaceholder> placeHolders = new ArrayList<>();
        for (TransactionReceiptPlaceholder value : TransactionReceiptPlaceholder.values()) {
            if (value.validTypes.contains(type)) {
                placeHolders.add(value);
            }
        }
        return placeHolders;
    }
}
