/*
 * Declares the set of notification triggers, each holding the ordered list of receipt placeholders
 * that a template fired by that event may use. Every constant passes its placeholders to the
 * private constructor, which stores them in a per-constant list. getAvailablePlaceholders copies
 * that list and filters it. It drops the long placeholders unless the template type is email or
 * null, and drops the first, middle and last name placeholders when the recipient type is a group.
 * isLoanTrigger and isClientTrigger classify a constant by comparing it against fixed sets of
 * constants, so neither depends on the placeholder lists.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public enum TemplateTrigger {

    /**
     * Placeholders offered for a manually sent template: the current date and time, recipient
     * identity and name parts, and branch details, with no account, transaction, phone or email
     * fields. For example, with an email or null template type and a group recipient,
     * getAvailablePlaceholders removes the three name-part entries from these eight and returns
     * five: CURRENT_DATE_TIME, RECIPIENT_ID, RECIPIENT_NAME, BRANCH_NAME and BRANCH_ADDRESS, in
     * that order.
     */
    MANUAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    // CLIENT AND LOAN TRIGGERS
    CLIENT_APPROVED(TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_COMMENT),

    /**
     * Loan creation offers the loan terms (product, amount, installment count, interest rate) and
     * the repayment schedule, but no transaction amounts or balances. Its list matches
     * LOAN_APPROVAL, LOAN_ACCOUNT_CLOSURE and LOAN_ACCOUNT_REJECTION except that
     * TRANSACTION_COMMENT is absent here.
     */
    LOAN_CREATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Holds the same twelve placeholders in the same order as CLIENT_APPROVED above: recipient
     * identity and contact fields, the current date and time, branch details, the user name and a
     * comment, with no account fields. Together with CLIENT_APPROVED, it is one of the two
     * constants for which isClientTrigger returns true.
     */
    CLIENT_REJECTED(TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_COMMENT),

    /**
     * This is the widest loan list, with 48 entries. It holds account balances, the loan terms,
     * every transaction-detail placeholder, the amount split into principal, interest, fee and
     * penalty, the principal balance, the repayment schedule, and the amounts due with the
     * disbursement date. The order here is the order callers receive, because the constructor
     * appends in argument order and the filter keeps it.
     */
    LOAN_REPAYMENT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER, TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE, TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE, TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE),

    /**
     * Repeats the LOAN_REPAYMENT list entry for entry and inserts LINKED_TRANSACTION_ID and
     * LINKED_TRANSACTION_DATE after INTERNAL_TRANSFER, giving 50 entries. This constant is not
     * among those tested in isLoanTrigger, so isLoanTrigger returns false for it.
     */
    LOAN_REPAYMENT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER, TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE, TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE, TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE, TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE),

    /**
     * Loan approval offers the loan terms, a transaction date and comment, branch details and the
     * repayment schedule, but no amounts or balances. LOAN_ACCOUNT_CLOSURE and
     * LOAN_ACCOUNT_REJECTION pass this same list in the same order, so editing one of the three
     * does not change the others.
     */
    LOAN_APPROVAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Uses the same twenty placeholders, in the same order, as LOAN_APPROVAL and
     * LOAN_ACCOUNT_REJECTION. Closure therefore exposes the loan terms and repayment schedule but
     * no balance, transaction amount or due amounts.
     */
    LOAN_ACCOUNT_CLOSURE(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Holds the LOAN_REPAYMENT list up to and including INTERNAL_TRANSFER, without the principal,
     * interest, fee, penalty and total due entries and without DISBURSEMENT_DATE. This leaves 42
     * placeholders, which still include the amount breakdown and the repayment schedule.
     */
    LOAN_ACCOUNT_WRITE_OFF(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Has the same list as LOAN_APPROVAL and LOAN_ACCOUNT_CLOSURE, so a rejection template can
     * show the requested loan terms and schedule along with the comment and the acting user.
     */
    LOAN_ACCOUNT_REJECTION(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Offers balances, the loan terms and all transaction-detail fields, with credit amount,
     * principal balance, debit amount, entry date and internal transfer. It leaves out the
     * principal, interest, fee and penalty amount breakdown and the repayment schedule.
     * LOAN_ACCOUNT_REFINANCED and LOAN_DISBURSEMENT pass the identical list.
     */
    LOAN_ACCOUNT_RESCHEDULED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Has the same placeholders and order as LOAN_ACCOUNT_RESCHEDULED and LOAN_DISBURSEMENT. It
     * differs from LOAN_REPAYMENT by lacking the amount breakdown, the repayment schedule, the due
     * amounts and the disbursement date.
     */
    LOAN_ACCOUNT_REFINANCED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * The reminder is the only constant here offering REPAYMENT_TOTAL_BALANCE,
     * REPAYMENT_PRINCIPAL_BALANCE, REPAYMENT_INTEREST_BALANCE and PAYMENT_DUE_DATE. Alongside
     * these it has the due amounts, disbursement date and schedule, but no transaction-detail,
     * product or loan-term fields. Its name lacks the loan prefix, yet isLoanTrigger lists it
     * explicitly and returns true.
     */
    REPAYMENT_REMINDER(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.REPAYMENT_TOTAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_INTEREST_BALANCE, TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE, TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE, TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.PAYMENT_DUE_DATE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),

    /**
     * Arrears offers the due amounts, disbursement date, repayment schedule and a transaction
     * date, but not the principal balance or the repayment-balance fields that REPAYMENT_REMINDER
     * has. isLoanTrigger includes it by explicit comparison, because its name alone would not mark
     * it as a loan trigger.
     */
    ACCOUNT_IN_ARREARS(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE),

    /**
     * Uses the same list as LOAN_ACCOUNT_RESCHEDULED and LOAN_ACCOUNT_REFINANCED. A disbursement
     * template can therefore show the transaction details and resulting balances, but not the due
     * amounts or the repayment schedule.
     */
    LOAN_DISBURSEMENT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Appends LINKED_TRANSACTION_ID and LINKED_TRANSACTION_DATE to the LOAN_DISBURSEMENT list, so
     * a reversal template can point at the transaction it reverses. isLoanTrigger does not compare
     * against this constant and returns false for it.
     */
    LOAN_DISBURSEMENT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Matches LOAN_CREATED except that REPAYMENT_SCHEDULE is replaced by ACTIVITY_TYPE in the last
     * position. ACTIVITY_TYPE also appears in SAVINGS_ACCOUNT_ACTIVITY, and in no other constant.
     */
    LOAN_ACCOUNT_ACTIVITY(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME, TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS, TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE),

    // SAVINGS TRIGGERS
    SAVINGS_CREATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * A savings deposit offers balances, all transaction-detail fields, credit and debit amounts,
     * entry date and internal transfer, but no product or loan-term fields. SAVINGS_CREATED above
     * has only the account, recipient, user, transaction date and branch fields, and no balances
     * at all.
     */
    SAVINGS_DEPOSIT(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT, TransactionReceiptPlaceholder.ENTRY_DATE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Repeats SAVINGS_DEPOSIT and appends the two linked-transaction placeholders at the end, the
     * same pattern the loan reversals follow.
     */
    SAVINGS_DEPOSIT_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT, TransactionReceiptPlaceholder.ENTRY_DATE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER, TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Approval offers account and recipient fields, the user, a transaction date and comment, and
     * branch details, fifteen entries in all. SAVINGS_ACCOUNT_ACTIVATED and
     * SAVINGS_ACCOUNT_REJECTION pass the identical list, and SAVINGS_CREATED is this list without
     * TRANSACTION_COMMENT.
     */
    SAVINGS_APPROVAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Has the same fifteen placeholders in the same order as SAVINGS_APPROVAL and
     * SAVINGS_ACCOUNT_REJECTION. No balance is offered on activation.
     */
    SAVINGS_ACCOUNT_ACTIVATED(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Adds INTEREST_ACCRUED to the SAVINGS_APPROVAL list, as a sixteenth and last entry. The
     * account balance is still not among the placeholders for a closure.
     */
    SAVINGS_ACCOUNT_CLOSURE(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.INTEREST_ACCRUED),

    /**
     * Uses the same list as SAVINGS_APPROVAL and SAVINGS_ACCOUNT_ACTIVATED. Like every savings
     * constant, it makes both isLoanTrigger and isClientTrigger return false.
     */
    SAVINGS_ACCOUNT_REJECTION(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    /**
     * Matches SAVINGS_DEPOSIT, with INTEREST_ACCRUED inserted just before INTERNAL_TRANSFER. Among
     * the savings transaction triggers, only the withdrawal and its reversal offer accrued
     * interest.
     */
    SAVINGS_WITHDRAWAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.ACCOUNT_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID, TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT, TransactionReceiptPlaceholder.ENTRY_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),

    /**
     * Appends the two linked-transaction placeholders to the SAVINGS_WITHDRAWAL list. This
     * constant therefore keeps INTEREST_ACCRUED, which the deposit reversal does not have.
     */
    SAVINGS_WITHDRAWAL_REVERSAL(TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.ACCOUNT_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_IDENTIFIER,
            TransactionReceiptPlaceholder.CUSTOM_TRANSACTION_ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_BANK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_RECEIPT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_CHECK_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ACCOUNT_NUMBER,
            TransactionReceiptPlaceholder.TRANSACTION_ROUTING_NUMBER, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT, TransactionReceiptPlaceholder.ENTRY_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),

    /**
     * Equals SAVINGS_CREATED with ACTIVITY_TYPE added at the end, mirroring how
     * LOAN_ACCOUNT_ACTIVITY relates to the loan lists.
     */
    SAVINGS_ACCOUNT_ACTIVITY(TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE),

    // PORTAL RELATED EVENTS
    PORTAL_ACTIVATED(TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.PASSWORD_URL),

    /**
     * Holds the same eight placeholders as PORTAL_ACTIVATED, with RECIPIENT_ID moved up to second
     * place. Both portal constants carry PASSWORD_URL and offer no date, branch or account fields.
     * Both predicates below return false for them.
     */
    PORTAL_PASSWORD_RESET(TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PASSWORD_URL);

    /**
     * Each constant gets its own list. The initializer runs before the constructor body, so the
     * list already exists when the constructor appends to it. Every caller of a given constant
     * shares this one list, which is why the getter copies it before filtering.
     */
    private ArrayList<TransactionReceiptPlaceholder> availablePlaceholders = new ArrayList<>();

    /**
     * Enum constructors can only be invoked by the constant declarations above. The varargs
     * parameter is what allows each constant to pass a different number of placeholders.
     */
    private TemplateTrigger(TransactionReceiptPlaceholder... placeholders) {
        // The arguments are appended in the order they were written, and no deduplication takes
        // place, so a placeholder passed twice would appear twice. A constant passing no arguments
        // would end up with an empty list.
        availablePlaceholders.addAll(Arrays.asList(placeholders));
    }

    /**
     * Gets all available placeholders for this trigger depending on the template type and recipient type
     */
    public List<TransactionReceiptPlaceholder> getAvailablePlaceholders(final TemplateType forTemplateType,
            final RecipientType recipientType) {
        // Copying first is required because the two removals below would otherwise shrink the
        // shared per-constant list. If that happened, later calls for any template type would lose
        // those placeholders for the rest of the run. The returned list is a fresh ArrayList on
        // each call, so callers may modify it freely.
        ArrayList<TransactionReceiptPlaceholder> availablePlaceholders = new ArrayList<>(this.availablePlaceholders);

        // Remove long placeholders for non email templates.
        if (forTemplateType != null && forTemplateType != TemplateType.EMAIL) {
            // A null template type skips this step and keeps everything, the same as email.
            // removeAll drops every occurrence of each entry found in LONG_PLACEHOLDERS and leaves
            // the remaining entries in their original order.
            availablePlaceholders.removeAll(Arrays.asList(TransactionReceiptPlaceholder.LONG_PLACEHOLDERS));
        }

        // Remove recipient names placeholders for group recipient type
        if (recipientType.isGroup()) {
            // recipientType is dereferenced without a null check, so callers must pass a non-null
            // value. For a group recipient, only the first, middle and last name parts are
            // removed; RECIPIENT_NAME and RECIPIENT_ID stay. This second filter applies
            // independently of the template-type filter, so both can remove entries in the same
            // call.
            availablePlaceholders.removeAll(EnumSet.of(TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
                    TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
                    TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES));
        }

        // The result is the declaration-ordered list, reduced by whichever of the two filters
        // applied. For example, LOAN_CREATED with an email template and a non-group recipient
        // returns all nineteen of its entries.
        return availablePlaceholders;
    }

    /**
     * Returns true if the trigger is associated to a loan action
     */
    public boolean isLoanTrigger() {
        // The method tests twelve constants by identity. LOAN_REPAYMENT_REVERSAL and
        // LOAN_DISBURSEMENT_REVERSAL are not among them and yield false, while REPAYMENT_REMINDER
        // and ACCOUNT_IN_ARREARS yield true. A constant added later is not included unless it is
        // appended to this expression.
        boolean isLoanTrigger = this == LOAN_REPAYMENT || this == LOAN_APPROVAL || this == REPAYMENT_REMINDER
                || this == LOAN_DISBURSEMENT || this == ACCOUNT_IN_ARREARS || this == LOAN_ACCOUNT_REJECTION
                || this == LOAN_ACCOUNT_CLOSURE || this == LOAN_ACCOUNT_WRITE_OFF || this == LOAN_CREATED
                || this == LOAN_ACCOUNT_ACTIVITY || this == LOAN_ACCOUNT_RESCHEDULED || this == LOAN_ACCOUNT_REFINANCED;

        return isLoanTrigger;
    }

    /**
     * Returns true if the trigger is associated to a client approval or rejection
     */
    public boolean isClientTrigger() {
        // Only the two client decision constants return true. Neither is among the constants
        // tested in isLoanTrigger, so no constant returns true from both methods.
        return (this == CLIENT_APPROVED) || (this == CLIENT_REJECTED);
    }
}
