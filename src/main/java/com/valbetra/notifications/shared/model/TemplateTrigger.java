/*
 * Lists every event that can fire a notification template, pairing each with whether it is MANUAL
 * or AUTOMATIC and with the ordered placeholders a template for that event may use. Each constant
 * fills exactly one of two lists when it is built: the thirty-one constants from MANUAL to
 * PORTAL_PASSWORD_RESET go through the TransactionReceiptPlaceholder constructor, and
 * END_OF_DAY_PROCESSING_COMPLETED alone goes through the EndOfDayPlaceholder one, leaving its
 * other list empty. Callers read the transaction placeholders either raw or narrowed for a
 * template type and recipient type through TemplateTriggerUtils, and sort a trigger into a group
 * with the is...Trigger predicates. Enum constants are single JVM-wide instances, so their
 * placeholder lists are state shared by every caller.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;
import com.valbetra.notifications.shared.helper.TemplateTriggerUtils;
import com.valbetra.organization.shared.model.EndOfDayPlaceholder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enum containing the possible triggers for notification templates, together with the placeholders available for
 * each of them.
 */
public enum TemplateTrigger {
    /**
     * Only this constant is built with TemplateTriggerType.MANUAL; every other constant below
     * passes AUTOMATIC. Its eight placeholders are the current date-time, recipient id, full,
     * first, middle and last names, and branch name and address. Unlike every client, loan,
     * savings and portal constant, it offers no recipient mobile phone or email address. Passing
     * TransactionReceiptPlaceholder values selects the first constructor, so the values land in
     * availableTransactionPlaceholders in the order written here.
     */
    MANUAL(TemplateTriggerType.MANUAL, TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),
    /**
     * Thirteen placeholders: the seven recipient fields (id, full name, first, middle and last
     * names, mobile phone, email), the current date-time, branch name and address, user name and
     * transaction comment, plus CENTRE_ID, which no other constant lists. Removing CENTRE_ID
     * leaves exactly the twelve values of CLIENT_APPROVED and CLIENT_REJECTED, so a change meant
     * for every client event has to be repeated in all three constants.
     */
    CLIENT_CREATED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.CENTRE_ID,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_COMMENT),
    /**
     * Same twelve placeholders as CLIENT_REJECTED, in a slightly different order from
     * CLIENT_CREATED, which lists RECIPIENT_NAME before RECIPIENT_ID as well but adds CENTRE_ID
     * after the branch fields. getAvailableTransactionPlaceholders returns the values in the
     * sequence written, because the constructor appends them to an ArrayList.
     */
    CLIENT_APPROVED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT),
    /**
     * Nineteen placeholders: date-time, account id and name, the seven recipient fields, product
     * name, loan amount, number of installments, interest rate, user name, transaction date,
     * branch name and address, and the repayment schedule. There is no transaction amount, type,
     * id, method or comment here. Adding TRANSACTION_COMMENT after TRANSACTION_DATE gives the
     * twenty-value list shared by LOAN_APPROVAL, LOAN_ACCOUNT_CLOSURE and LOAN_ACCOUNT_REJECTION.
     */
    LOAN_CREATED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Declared after LOAN_CREATED, so values() and ordinal() do not keep the client constants
     * together; isClientTrigger, not position, is what groups it with CLIENT_CREATED and
     * CLIENT_APPROVED. Its twelve placeholders equal CLIENT_APPROVED's in the same order.
     */
    CLIENT_REJECTED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_COMMENT),
    /**
     * The broadest loan list apart from its reversal, at forty-one placeholders. Counted in order:
     * 5 account and balance values, 7 recipient fields, 5 loan and user values, 6 transaction
     * values, 2 branch values, CREDIT_AMOUNT, 4 split amounts (principal, interest, fee, penalty),
     * PRINCIPAL_BALANCE and DEBIT_AMOUNT, ENTRY_DATE and REPAYMENT_SCHEDULE, INTERNAL_TRANSFER,
     * then the five _DUE values and DISBURSEMENT_DATE. The first thirty-five entries, through
     * INTERNAL_TRANSFER, are exactly LOAN_ACCOUNT_WRITE_OFF's list.
     */
    LOAN_REPAYMENT(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE),
    /**
     * Forty-three placeholders: LOAN_REPAYMENT's forty-one with LINKED_TRANSACTION_ID and
     * LINKED_TRANSACTION_DATE inserted after INTERNAL_TRANSFER and before the _DUE values. That
     * linked pair appears in each of the four *_REVERSAL constants and in no other constant.
     */
    LOAN_REPAYMENT_REVERSAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE),
    /**
     * Twenty placeholders: LOAN_CREATED's nineteen with TRANSACTION_COMMENT placed right after
     * TRANSACTION_DATE. LOAN_ACCOUNT_CLOSURE and LOAN_ACCOUNT_REJECTION carry the identical list
     * in the identical order, so the three return equal lists from
     * getAvailableTransactionPlaceholders.
     */
    LOAN_APPROVAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Same twenty placeholders as LOAN_APPROVAL; it lists no balance, amount or _DUE placeholder.
     * isLoanTrigger returns true for it and isLoanTransactionTrigger returns false.
     */
    LOAN_ACCOUNT_CLOSURE(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Thirty-five placeholders, matching the first thirty-five of LOAN_REPAYMENT, which keeps the
     * split principal, interest, fee and penalty amounts but drops the five _DUE values and
     * DISBURSEMENT_DATE. It is one of the five constants for which isLoanTransactionTrigger
     * returns true.
     */
    LOAN_ACCOUNT_WRITE_OFF(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT, TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT, TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE, TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),
    /**
     * Same twenty placeholders as LOAN_APPROVAL and LOAN_ACCOUNT_CLOSURE. isLoanTrigger returns
     * true for it and isLoanTransactionTrigger returns false.
     */
    LOAN_ACCOUNT_REJECTION(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Thirty-one placeholders: the transaction-style loan list with CREDIT_AMOUNT,
     * PRINCIPAL_BALANCE and DEBIT_AMOUNT but without the four split amounts, and with
     * REPAYMENT_SCHEDULE moved to the end after ENTRY_DATE and INTERNAL_TRANSFER.
     * LOAN_ACCOUNT_REFINANCED and LOAN_DISBURSEMENT carry the identical list in the identical
     * order.
     */
    LOAN_ACCOUNT_RESCHEDULED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Identical thirty-one placeholders to LOAN_ACCOUNT_RESCHEDULED. Both are in isLoanTrigger and
     * in isLoanTransactionTrigger.
     */
    LOAN_ACCOUNT_REFINANCED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Twenty-six placeholders, and the only constant offering PAYMENT_DUE_DATE and the three
     * REPAYMENT_*_BALANCE values (total, principal, interest). It lists no TRANSACTION_*
     * placeholder at all and no product name, loan amount or interest rate, while keeping
     * PRINCIPAL_BALANCE, the five _DUE values, DISBURSEMENT_DATE and the repayment schedule.
     */
    REPAYMENT_REMINDER(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_TOTAL_BALANCE, TransactionReceiptPlaceholder.REPAYMENT_PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_INTEREST_BALANCE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.PAYMENT_DUE_DATE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE, TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Twenty-two placeholders: date-time, account id and name, TOTAL_BALANCE, the seven recipient
     * fields, user name, TRANSACTION_DATE (its only transaction field), branch name and address,
     * REPAYMENT_SCHEDULE, the five _DUE values and DISBURSEMENT_DATE.
     * LOAN_ANTICIPATED_DISBURSEMENT repeats these twenty-two in the same order before adding its
     * own two.
     */
    ACCOUNT_IN_ARREARS(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE),
    /**
     * Same thirty-one placeholders, in the same order, as LOAN_ACCOUNT_RESCHEDULED and
     * LOAN_ACCOUNT_REFINANCED. It is in both isLoanTrigger and isLoanTransactionTrigger.
     */
    LOAN_DISBURSEMENT(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Thirty-three placeholders: LOAN_DISBURSEMENT's thirty-one with the LINKED_TRANSACTION_ID and
     * LINKED_TRANSACTION_DATE pair inserted after INTERNAL_TRANSFER, so REPAYMENT_SCHEDULE stays
     * last.
     */
    LOAN_DISBURSEMENT_REVERSAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE),
    /**
     * Nineteen placeholders: LOAN_CREATED's list with its final REPAYMENT_SCHEDULE replaced by
     * ACTIVITY_TYPE. ACTIVITY_TYPE appears only here and in SAVINGS_ACCOUNT_ACTIVITY.
     */
    LOAN_ACCOUNT_ACTIVITY(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT, TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS, TransactionReceiptPlaceholder.ACTIVITY_TYPE),
    /**
     * Twenty-four placeholders: ACCOUNT_IN_ARREARS's twenty-two in the same order, followed by
     * ANTICIPATED_DISBURSEMENT_DATE and ANTICIPATED_DISBURSEMENT_AMOUNT, which no other constant
     * lists. It is the last constant tested in isLoanTrigger.
     */
    LOAN_ANTICIPATED_DISBURSEMENT(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE, TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE, TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE, TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ANTICIPATED_DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ANTICIPATED_DISBURSEMENT_AMOUNT),
    /**
     * Fourteen placeholders: date-time, account id and name, the seven recipient fields, user
     * name, transaction date, and branch name and address. There is no balance, amount or comment.
     * Adding TRANSACTION_COMMENT gives the approval-style savings list, and adding ACTIVITY_TYPE
     * gives SAVINGS_ACCOUNT_ACTIVITY's.
     */
    SAVINGS_CREATED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),
    /**
     * Twenty-five placeholders: account id, name, TOTAL_BALANCE and ACCOUNT_OPENING_BALANCE, the
     * seven recipient fields, user name, the six TRANSACTION_* values, branch name and address,
     * CREDIT_AMOUNT, DEBIT_AMOUNT, ENTRY_DATE and INTERNAL_TRANSFER. There is no loan or
     * repayment-schedule value. SAVINGS_WITHDRAWAL uses the same shape plus INTEREST_ACCRUED.
     */
    SAVINGS_DEPOSIT(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER),
    /**
     * Twenty-seven placeholders: SAVINGS_DEPOSIT's twenty-five in the same order with the
     * LINKED_TRANSACTION_ID and LINKED_TRANSACTION_DATE pair appended at the end.
     */
    SAVINGS_DEPOSIT_REVERSAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),
    /**
     * Fifteen placeholders: SAVINGS_CREATED's fourteen with TRANSACTION_COMMENT placed after
     * TRANSACTION_DATE. SAVINGS_ACCOUNT_ACTIVATED and SAVINGS_ACCOUNT_REJECTION carry the
     * identical list. None of the predicate methods returns true for these three.
     */
    SAVINGS_APPROVAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),
    /**
     * Same fifteen placeholders as SAVINGS_APPROVAL and SAVINGS_ACCOUNT_REJECTION, in the same
     * order.
     */
    SAVINGS_ACCOUNT_ACTIVATED(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),
    /**
     * Sixteen placeholders: the fifteen of SAVINGS_APPROVAL plus INTEREST_ACCRUED at the end, with
     * no TRANSACTION_AMOUNT or balance value. It is nonetheless one of the five constants for
     * which isSavingsTransactionTrigger returns true.
     */
    SAVINGS_ACCOUNT_CLOSURE(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED),
    /**
     * Same fifteen placeholders as SAVINGS_APPROVAL and SAVINGS_ACCOUNT_ACTIVATED, in the same
     * order.
     */
    SAVINGS_ACCOUNT_REJECTION(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS),
    /**
     * Twenty-six placeholders: SAVINGS_DEPOSIT's twenty-five with INTEREST_ACCRUED inserted
     * between ENTRY_DATE and INTERNAL_TRANSFER.
     */
    SAVINGS_WITHDRAWAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER),
    /**
     * Twenty-eight placeholders: SAVINGS_WITHDRAWAL's twenty-six followed by the
     * LINKED_TRANSACTION_ID and LINKED_TRANSACTION_DATE pair.
     */
    SAVINGS_WITHDRAWAL_REVERSAL(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE, TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT, TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE, TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD, TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.ENTRY_DATE, TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID, TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE),
    /**
     * Fifteen placeholders: SAVINGS_CREATED's fourteen with ACTIVITY_TYPE appended, mirroring how
     * LOAN_ACCOUNT_ACTIVITY relates to LOAN_CREATED.
     */
    SAVINGS_ACCOUNT_ACTIVITY(TemplateTriggerType.AUTOMATIC, TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID, TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME, TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE),
    /**
     * Eight placeholders: the seven recipient fields plus PASSWORD_URL, with no date-time, branch
     * or account value. PASSWORD_URL appears only in the two portal constants, and neither portal
     * constant satisfies any of the is...Trigger predicates.
     */
    PORTAL_ACTIVATED(TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES, TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE, TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.RECIPIENT_ID, TransactionReceiptPlaceholder.PASSWORD_URL),
    /**
     * Holds the same eight placeholders as PORTAL_ACTIVATED, but with RECIPIENT_ID second instead
     * of seventh, so the two constants return their lists in a different sequence.
     */
    PORTAL_PASSWORD_RESET(TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME, TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES, TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME, TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS, TransactionReceiptPlaceholder.PASSWORD_URL),

    /**
     * Passing EndOfDayPlaceholder values selects the second constructor, so
     * availableTransactionPlaceholders keeps the empty list from its field initializer and every
     * transaction-placeholder getter returns an empty list here. Each constant must pass at least
     * one placeholder of a single kind. A constant given only the trigger type would be ambiguous
     * between the two varargs constructors, and one mixing both placeholder enums matches neither,
     * so both fail to compile.
     */
    END_OF_DAY_PROCESSING_COMPLETED(TemplateTriggerType.AUTOMATIC,
            EndOfDayPlaceholder.START_DATE, EndOfDayPlaceholder.END_DATE,
            EndOfDayPlaceholder.STATE, EndOfDayPlaceholder.CURRENT_DATE_TIME);

    /**
     * The placeholders that can be used for this trigger for the transaction receipt.
     */
    private ArrayList<TransactionReceiptPlaceholder> availableTransactionPlaceholders = new ArrayList<>();

    /**
     * The placeholders that can be used for this trigger for the end of day.
     */
    private ArrayList<EndOfDayPlaceholder> availableEndOfDayPlaceholders = new ArrayList<>();
    /**
     * The {@link TemplateTriggerType} for the current Trigger value
     */
    private final TemplateTriggerType templateTriggerType;

    /**
     * A simple constructor to set the template trigger type and the transaction receipt placeholders of each
     * trigger value.
     */
    private TemplateTrigger(TemplateTriggerType templateTriggerType, TransactionReceiptPlaceholder... placeholders) {
        // Both constructors set this final field, so every constant carries exactly one
        // TemplateTriggerType, fixed at class initialisation.
        this.templateTriggerType = templateTriggerType;
        // Instance field initializers run before this body, so the list already exists and is
        // empty here. addAll copies the varargs in call order into the constant's own ArrayList,
        // so later edits to the caller's array do not affect the list. A placeholder written twice
        // would be kept twice.
        this.availableTransactionPlaceholders.addAll(Arrays.asList(placeholders));
    }

    /**
     * Another constructor to set the end of day placeholders for the end of day processing.
     * @param placeholders The end of day placeholders.
     */
    private TemplateTrigger(TemplateTriggerType templateTriggerType, EndOfDayPlaceholder... placeholders) {
        // Same assignment as the transaction constructor; only END_OF_DAY_PROCESSING_COMPLETED
        // reaches this constructor.
        this.templateTriggerType = templateTriggerType;
        // Only the end-of-day list is filled, leaving availableTransactionPlaceholders as the
        // empty list created by its initializer.
        this.availableEndOfDayPlaceholders.addAll(Arrays.asList(placeholders));
    }

    /**
     * Get the available transaction placeholders for the current Trigger by applying the appropriate filters
     * by template type and recipient type.
     */
    public List<TransactionReceiptPlaceholder> getAvailableTransactionPlaceholders(final TemplateType forTemplateType,
                                                                                   final RecipientType recipientType) {

        // Filtering works on a fresh copy, so the constant's shared list, which lives as long as
        // the enum and is seen by every caller, keeps its full contents between calls. For
        // END_OF_DAY_PROCESSING_COMPLETED the copy starts empty whatever the arguments are.
        final List<TransactionReceiptPlaceholder> copyPlaceholders = new ArrayList<>(this.availableTransactionPlaceholders);
        // Whatever the helper does to the list it receives decides the result, because the copy is
        // returned as it stands after this call. Any narrowing by template type or recipient type
        // therefore has to happen in place on the list passed in.
        TemplateTriggerUtils.filterPlaceholders(copyPlaceholders, forTemplateType, recipientType);
        // A new list is returned on every call, so the caller may change it freely without
        // touching the constant or other callers.
        return copyPlaceholders;
    }

    /**
     * Get if the current trigger is a trigger corresponding to a loan.
     * @return True if the current trigger corresponds to a loan.
     */
    public boolean isLoanTrigger() {
        // Enum constants are single instances, so == gives an exact identity test. The thirteen
        // constants listed here are fixed; a new loan-related constant returns false until it is
        // added to this chain. Each of the five constants in isLoanTransactionTrigger also appears
        // here, so that predicate implies this one.
        boolean isLoanTrigger = this == LOAN_REPAYMENT
                || this == LOAN_APPROVAL
                || this == REPAYMENT_REMINDER
                || this == LOAN_DISBURSEMENT
                || this == ACCOUNT_IN_ARREARS
                || this == LOAN_ACCOUNT_REJECTION
                || this == LOAN_ACCOUNT_CLOSURE
                || this == LOAN_ACCOUNT_WRITE_OFF
                || this == LOAN_CREATED
                || this == LOAN_ACCOUNT_ACTIVITY
                || this == LOAN_ACCOUNT_RESCHEDULED
                || this == LOAN_ACCOUNT_REFINANCED
                || this == LOAN_ANTICIPATED_DISBURSEMENT;
        // The flag is returned unchanged; no lookup or stored state is involved, so the answer
        // depends only on which constant this is.
        return isLoanTrigger;
    }

    /**
     * Get if the current trigger is a trigger corresponding to a loan account transaction.
     */
    public boolean isLoanTransactionTrigger() {
        // Five constants: LOAN_REPAYMENT, LOAN_DISBURSEMENT, LOAN_ACCOUNT_WRITE_OFF,
        // LOAN_ACCOUNT_RESCHEDULED and LOAN_ACCOUNT_REFINANCED. Every constant here carries
        // CREDIT_AMOUNT, DEBIT_AMOUNT, ENTRY_DATE, INTERNAL_TRANSFER and the six TRANSACTION_*
        // placeholders.
        boolean isLoanTransactionTrigger = this == LOAN_REPAYMENT
                || this == LOAN_DISBURSEMENT
                || this == LOAN_ACCOUNT_WRITE_OFF
                || this == LOAN_ACCOUNT_RESCHEDULED
                || this == LOAN_ACCOUNT_REFINANCED;
        // A new constant is never picked up automatically; it returns false here until named in
        // the chain above.
        return isLoanTransactionTrigger;
    }

    /**
     * Get if the current trigger is a trigger corresponding to a savings account transaction.
     */
    public boolean isSavingsTransactionTrigger() {
        // Five savings constants, with SAVINGS_ACCOUNT_CLOSURE included alongside the deposits,
        // withdrawals and their reversals. There is no broader savings predicate matching
        // isLoanTrigger, so SAVINGS_CREATED, SAVINGS_APPROVAL, SAVINGS_ACCOUNT_ACTIVATED,
        // SAVINGS_ACCOUNT_REJECTION and SAVINGS_ACCOUNT_ACTIVITY return false from every predicate
        // here.
        boolean isSavingsTransactionTrigger = this == SAVINGS_DEPOSIT
                || this == SAVINGS_DEPOSIT_REVERSAL
                || this == SAVINGS_ACCOUNT_CLOSURE
                || this == SAVINGS_WITHDRAWAL
                || this == SAVINGS_WITHDRAWAL_REVERSAL;
        // None of these five constants is in either loan predicate or in isClientTrigger, so this
        // set does not overlap the other groups.
        return isSavingsTransactionTrigger;
    }

    /**
     * Get if the current trigger is a trigger corresponding to a client.
     */
    public boolean isClientTrigger() {
        // Three constants, none of which appears in the loan or savings predicates. MANUAL, both
        // portal constants and END_OF_DAY_PROCESSING_COMPLETED return false from all four
        // predicates.
        return this == CLIENT_APPROVED
                || this == CLIENT_REJECTED
                || this == CLIENT_CREATED;
    }

    /**
     * Among the constants declared above, this getter returns MANUAL only for MANUAL and AUTOMATIC
     * for all thirty-one others.
     */
    @SuppressWarnings("unused")
	public TemplateTriggerType getTemplateTriggerType() {
        return templateTriggerType;
    }

    /**
     * Returns the constant's own list rather than a copy, so any change made through it persists
     * for every later caller and also alters what the filtered overload starts from. The filtered
     * overload and the end-of-day getter both hand out copies instead.
     */
    public List<TransactionReceiptPlaceholder> getAvailableTransactionPlaceholders() {
        return this.availableTransactionPlaceholders;
    }

    /**
     * Each call builds a new list, so callers cannot alter the stored end-of-day placeholders. It
     * is empty for every constant except END_OF_DAY_PROCESSING_COMPLETED, which returns its four
     * values in declared order.
     */
    public List<EndOfDayPlaceholder> getAvailableEndOfDayPlaceholders() {
        return new ArrayList<>(this.availableEndOfDayPlaceholders);
    }

}
