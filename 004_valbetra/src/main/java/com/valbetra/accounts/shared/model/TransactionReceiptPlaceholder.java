/*
 * Lists the placeholder tokens that receipt and notification templates can contain, each tagged
 * with the PlaceholderType interfaces it may appear on. Each constant fixes its tag list once, in
 * its constructor, and the shown code only reads that list afterwards. getPlaceHolders filters the
 * constants by a single type. Each constant renders itself either as the literal braced token or
 * as a regex-escaped form of that token.
 */
package com.valbetra.accounts.shared.model;

import static com.valbetra.accounts.shared.model.PlaceholderType.GROUP_MEMBER;
import static com.valbetra.accounts.shared.model.PlaceholderType.LOAN;
import static com.valbetra.accounts.shared.model.PlaceholderType.NOTIFICATION;
import static com.valbetra.accounts.shared.model.PlaceholderType.SAVINGS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The (currently available) placeholders for transaction receipts.
 */
public enum TransactionReceiptPlaceholder {

    /**
     * Most constants carry both LOAN and SAVINGS, so they are offered on both receipt interfaces.
     * The declaration order here is also the order in which getPlaceHolders returns matches.
     */
    CURRENT_DATE_TIME(LOAN, SAVINGS), ACCOUNT_ID(LOAN, SAVINGS), ACCOUNT_NAME(LOAN, SAVINGS), ACCOUNT_BALANCE(LOAN,
            SAVINGS), ACCOUNT_OPENING_BALANCE(LOAN, SAVINGS), USER_NAME(LOAN, SAVINGS), TRANSACTION_AMOUNT(LOAN,
            SAVINGS), TRANSACTION_DATE(LOAN, SAVINGS), TRANSACTION_TYPE(LOAN, SAVINGS), TRANSACTION_ID(LOAN,
            SAVINGS), TRANSACTION_METHOD(LOAN, SAVINGS), TRANSACTION_COMMENT(LOAN, SAVINGS), CUSTOM_TRANSACTION_IDENTIFIER(
            LOAN, SAVINGS), CUSTOM_TRANSACTION_ACCOUNT_NAME(LOAN, SAVINGS), TRANSACTION_BANK_NUMBER(LOAN,
            SAVINGS), TRANSACTION_RECEIPT_NUMBER(LOAN,
            SAVINGS), TRANSACTION_CHECK_NUMBER(LOAN, SAVINGS), TRANSACTION_ACCOUNT_NUMBER(LOAN,
            SAVINGS), TRANSACTION_ROUTING_NUMBER(LOAN,
            SAVINGS), BRANCH_NAME(LOAN, SAVINGS), BRANCH_ADDRESS(LOAN, SAVINGS), CREDIT_AMOUNT(LOAN,
            SAVINGS), DEBIT_AMOUNT(LOAN, SAVINGS), ENTRY_DATE(LOAN, SAVINGS), CLIENT_NAME(LOAN,
            SAVINGS), CLIENT_ID(LOAN, SAVINGS), CLIENT_FIRST_NAMES(LOAN, SAVINGS), CLIENT_MIDDLE_NAMES(LOAN,
            SAVINGS), CLIENT_LAST_NAME(LOAN, SAVINGS), GROUP_NAME(LOAN,
            SAVINGS),
    GROUP_ID(LOAN,
            SAVINGS),
    INTERNAL_TRANSFER(LOAN, SAVINGS, NOTIFICATION),
    CURRENT_DATE(LOAN, SAVINGS),
    PRINCIPAL_BALANCE(LOAN, NOTIFICATION),
    PRINCIPAL_AMOUNT(LOAN),
    INTEREST_AMOUNT(LOAN),
    FEE_AMOUNT(LOAN),
    PENALTY_AMOUNT(LOAN),
    TAX_AMOUNT(LOAN),
    INTEREST_ACCRUED(SAVINGS, NOTIFICATION),
    RECIPIENT_NAME(GROUP_MEMBER,
            NOTIFICATION),
    RECIPIENT_FIRST_NAMES(GROUP_MEMBER,
            NOTIFICATION),
    RECIPIENT_MIDDLE_NAMES(GROUP_MEMBER,
            NOTIFICATION),
    RECIPIENT_LAST_NAME(GROUP_MEMBER,
            NOTIFICATION),
    RECIPIENT_ID(GROUP_MEMBER,
            NOTIFICATION),
    /**
     * These constants carry only NOTIFICATION, so getPlaceHolders(LOAN) and
     * getPlaceHolders(SAVINGS) never return them.
     */
    REPAYMENT_TOTAL_BALANCE(NOTIFICATION),
    REPAYMENT_PRINCIPAL_BALANCE(NOTIFICATION),
    REPAYMENT_INTEREST_BALANCE(NOTIFICATION),
    FEE_DUE(NOTIFICATION),
    PENALTY_DUE(NOTIFICATION),
    PAYMENT_DUE_DATE(NOTIFICATION),
    PASSWORD_URL(NOTIFICATION),
    REPAYMENT_SCHEDULE(NOTIFICATION),
    /**
     * Unlike the earlier RECIPIENT_ constants, these two are offered for loan and savings receipts
     * but not for NOTIFICATION.
     */
    RECIPIENT_MOBILE_PHONE(GROUP_MEMBER,
            LOAN,
            SAVINGS),
    RECIPIENT_EMAIL_ADDRESS(
            GROUP_MEMBER, LOAN,
            SAVINGS),
    CURRENCY_SIGN(LOAN),
    CURRENCY_CODE(LOAN),
    ORIGINAL_AMOUNT(LOAN),
    LINKED_TRANSACTION_ID(LOAN, SAVINGS),
    LINKED_TRANSACTION_DATE(LOAN, SAVINGS),
    ACTIVITY_TYPE(LOAN, SAVINGS);

    /**
     * The only long placeholders
     */
    public static TransactionReceiptPlaceholder[] LONG_PLACEHOLDERS = new TransactionReceiptPlaceholder[] {
        REPAYMENT_SCHEDULE };

    /** The types of the placeholders */
    private List<PlaceholderType> placeholderTypes;

    /**
     * Instantiates a new transaction receipt placeholder available for all placeholder types.
     */
    TransactionReceiptPlaceholder() {
        placeholderTypes = Arrays.asList(PlaceholderType.values());
    }

    /**
     * Instantiates a new transaction receipt placeholder.
     *
     * @param placeholderTypes the placeholder types
     */
    TransactionReceiptPlaceholder(PlaceholderType... placeholderTypes) {
        // Arrays.asList wraps the varargs array in a fixed-size list backed by that array, and
        // getPlaceHolders only reads it.
        this.placeholderTypes = Arrays.asList(placeholderTypes);
    }

    /**
     * Returns all placeholders to use on the particular interface.
     *
     * @param placeholderType type of interface
     *
     * @return list of all available placeholders
     */
    public static ArrayList<TransactionReceiptPlaceholder> getPlaceHolders(PlaceholderType placeholderType) {
        // Each call builds a new list, so a caller can change its result without affecting any
        // other call.
        ArrayList<TransactionReceiptPlaceholder> placeHolders = new ArrayList<TransactionReceiptPlaceholder>();
        for (TransactionReceiptPlaceholder placeholder : values()) {
            // The check uses List.contains, which matches by equals, so a null type matches no
            // constant and gives an empty list. Example: NOTIFICATION yields INTERNAL_TRANSFER,
            // PRINCIPAL_BALANCE, INTEREST_ACCRUED, then the RECIPIENT_ constants, in declaration
            // order.
            if (placeholder.placeholderTypes.contains(placeholderType)) {
                placeHolders.add(placeholder);
            }
        }
        return placeHolders;
    }

    /**
     * Returns the string that will be replaced into templates.
     */
    public String toTemplateString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // This enum does not override toString, so it gives the constant name: ACCOUNT_ID becomes
        // {ACCOUNT_ID}.
        sb.append(toString());
        sb.append("}");

        return sb.toString();
    }

    /**
     * Escapes regular expression special character in case they are used inside the template.
     */
    public String toPreviewTemplateString() {
        StringBuilder sb = new StringBuilder();
        // A brace opens a quantifier in a regular expression, so it is escaped with a backslash.
        // ACCOUNT_ID becomes \{ACCOUNT_ID\}, a pattern that matches the literal text {ACCOUNT_ID}.
        sb.append("\\{");
        sb.append(toString());
        sb.append("\\}");

        return sb.toString();
    }
}
