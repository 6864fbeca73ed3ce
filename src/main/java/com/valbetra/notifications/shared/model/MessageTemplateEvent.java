/*
 * Lists every notification trigger event as an enum constant that pairs a trigger type with the
 * ordered placeholders a message template for that event may use. Each constant passes
 * placeholders of a single type, so the compiler picks one of three constructors and only one of
 * the three per-constant lists is filled; the other two stay empty. Callers read those lists
 * through getters that hand back different things: a filtered copy, the list itself, a fresh copy,
 * or a read-only view. The boolean is-methods classify a constant purely by identity against fixed
 * sets of constants, regardless of where it is declared or which placeholders it carries. Only
 * MANUAL uses the manual trigger type; every other constant is automatic.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.TransactionReceiptPlaceholder;
import com.valbetra.notifications.shared.helper.TemplateTriggerUtils;
import com.valbetra.organization.shared.model.EndOfDayPlaceholder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Enum constants unique identifiers of the possible trigger events 
 */
public enum MessageTemplateEvent
{
    // manual trigger events - events that do not have an associated action in Valbetra
    MANUAL(
            TemplateTriggerType.MANUAL,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS),

    // client events
    CLIENT_CREATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CENTRE_ID,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Carries the eighteen placeholders of CLIENT_CREATED minus CENTRE_ID, seventeen in all, in
     * the same order. Among the four constants isClientEvent accepts, only CLIENT_CREATED offers
     * CENTRE_ID, so a template written for creation that uses the centre placeholder cannot be
     * reused unchanged for approval. isClientEvent returns true for this constant, and every other
     * is-method returns false.
     */
    CLIENT_APPROVED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Offers CENTRE_ID and ACTIVITY_TYPE, but unlike CLIENT_ACTIVITY it has no
     * TRANSACTION_COMMENT, eighteen placeholders in all. isGroupEvent returns true for it.
     * isAccountActivityEvent returns false, because that method only accepts the loan and savings
     * activity constants, even though this list includes ACTIVITY_TYPE.
     */
    GROUP_ACTIVITY(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CENTRE_ID,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * GROUP_ACTIVITY's list without ACTIVITY_TYPE, seventeen placeholders. Compared with
     * CLIENT_CREATED it keeps CENTRE_ID but has no TRANSACTION_COMMENT, so a group creation
     * template cannot use a comment placeholder that a client creation template can. Along with
     * GROUP_ACTIVITY, it is one of the only two constants isGroupEvent accepts.
     */
    GROUP_CREATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CENTRE_ID,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    // loan events
    LOAN_CREATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Declared among the loan constants, yet isClientEvent counts it and isLoanEvent does not.
     * Classification comes only from the identity checks in the is-methods, never from the place
     * of declaration. Its placeholders match CLIENT_APPROVED one for one. Moving the declaration
     * changes only its ordinal, its position in values() and the enum's natural ordering, not any
     * is-method result.
     */
    CLIENT_REJECTED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Also sits in the loan section but is a client event. Its list is CLIENT_REJECTED's list plus
     * ACTIVITY_TYPE placed after TRANSACTION_COMMENT, eighteen placeholders.
     * isAccountActivityEvent returns false for it, so any branch on that method treats only the
     * loan and savings activity constants as account activities, not this one.
     */
    CLIENT_ACTIVITY(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * The fullest repayment list, fifty placeholders. It holds the transaction fields (amount,
     * date, type, id, method, comment), the principal, interest, fee and penalty split, balances,
     * arrears and advance positions, redraw figures, value date, schedule, the five due amounts
     * and the disbursement date. It is one of the seven constants isLoanTransactionEvent accepts.
     * LOAN_REPAYMENT_REVERSAL repeats this list in the same order and only inserts the two
     * linked-transaction placeholders.
     */
    LOAN_REPAYMENT(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT,
            TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT,
            TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.REDRAW_BALANCE,
            TransactionReceiptPlaceholder.EXPECTED_PRINCIPAL_REDRAW,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * LOAN_REPAYMENT's fifty placeholders plus LINKED_TRANSACTION_ID and LINKED_TRANSACTION_DATE
     * right after INTERNAL_TRANSFER, fifty-two in all. Each reversal constant here, loan or
     * savings, adds exactly this pair to the placeholder set of the event it reverses. A new
     * reversal constant that follows the same rule keeps the four reversal lists consistent.
     */
    LOAN_REPAYMENT_REVERSAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT,
            TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT,
            TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.REDRAW_BALANCE,
            TransactionReceiptPlaceholder.EXPECTED_PRINCIPAL_REDRAW,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * LOAN_CREATED's twenty-four placeholders plus TRANSACTION_COMMENT, twenty-five in all. It has
     * TRANSACTION_DATE but no TRANSACTION_AMOUNT or TRANSACTION_ID. That matches
     * isLoanTransactionEvent returning false for it, while isLoanEvent returns true.
     */
    LOAN_APPROVAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Carries exactly LOAN_APPROVAL's twenty-five placeholders in the same order, with no
     * transaction amount or balance. Unlike SAVINGS_ACCOUNT_CLOSURE, which
     * isSavingsTransactionEvent accepts, this closure is not among the loan transaction events; it
     * is only a loan event.
     */
    LOAN_ACCOUNT_CLOSURE(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Follows LOAN_REPAYMENT through REPAYMENT_SCHEDULE but has none of the five due amounts or
     * DISBURSEMENT_DATE. INTERNAL_TRANSFER moves after the identity-document entries, written on
     * the same source line as ID_DOCUMENT_ISSUING_AUTHORITY. Line layout has no effect; only the
     * argument order decides the list order. Forty-four placeholders; a loan transaction event.
     */
    LOAN_ACCOUNT_WRITE_OFF(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_AMOUNT,
            TransactionReceiptPlaceholder.INTEREST_AMOUNT,
            TransactionReceiptPlaceholder.FEE_AMOUNT,
            TransactionReceiptPlaceholder.PENALTY_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.REDRAW_BALANCE,
            TransactionReceiptPlaceholder.EXPECTED_PRINCIPAL_REDRAW,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY, TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Same twenty-five placeholders as LOAN_APPROVAL, but REPAYMENT_SCHEDULE sits after the four
     * identity-document entries instead of before them. The set is equal and only the list order
     * differs. The difference shows wherever a caller walks the returned list in order, for
     * example when presenting available placeholders.
     */
    LOAN_ACCOUNT_REJECTION(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ENCODED_KEY), 

    /**
     * A trimmed transaction list of thirty-eight placeholders. It keeps the transaction fields,
     * credit and debit amounts, principal balance, arrears and advance positions, value date,
     * internal transfer and schedule. It has none of the principal, interest, fee or penalty
     * split, the redraw figures or the due amounts. isLoanTransactionEvent accepts it.
     */
    LOAN_ACCOUNT_RESCHEDULED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Placeholder for placeholder the same as LOAN_ACCOUNT_RESCHEDULED, thirty-eight entries in
     * the same order. Nothing ties the two argument lists together, so editing one leaves the
     * other as it was. isLoanEvent and isLoanTransactionEvent return true for both.
     */
    LOAN_ACCOUNT_REFINANCED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * The only constant offering REPAYMENT_TOTAL_BALANCE, REPAYMENT_PRINCIPAL_BALANCE,
     * REPAYMENT_INTEREST_BALANCE, PAYMENT_DUE_DATE, ORGANIZATION_COMMISSION_EXPECTED and
     * FUNDERS_INTEREST_EXPECTED, thirty-eight placeholders. It has no transaction fields and no
     * product name, loan amount or interest rate. Its name lacks the loan prefix, yet isLoanEvent
     * includes it; isLoanTransactionEvent does not.
     */
    REPAYMENT_REMINDER(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.REDRAW_BALANCE,
            TransactionReceiptPlaceholder.EXPECTED_PRINCIPAL_REDRAW,
            TransactionReceiptPlaceholder.REPAYMENT_TOTAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.REPAYMENT_INTEREST_BALANCE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.PAYMENT_DUE_DATE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ORGANIZATION_COMMISSION_EXPECTED,
            TransactionReceiptPlaceholder.FUNDERS_INTEREST_EXPECTED,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Also lacks the loan prefix but counts as a loan event. It is the only loan constant offering
     * AVAILABLE_BALANCE, and it pairs the five due amounts with TRANSACTION_DATE, the schedule and
     * the disbursement date. It has no transaction amount, so isLoanTransactionEvent returns false
     * for it.
     */
    ACCOUNT_IN_ARREARS(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE,
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * LOAN_ACCOUNT_RESCHEDULED's list with CENTRE_MEETING_DAY inserted before REPAYMENT_SCHEDULE,
     * and FIRST_REPAYMENT_DATE and EXPECTED_MATURITY_DATE after it, forty-one placeholders. Those
     * three appear only here and in LOAN_DISBURSEMENT_REVERSAL. The trailing spaces after some
     * arguments have no effect.
     */
    LOAN_DISBURSEMENT(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,            
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.CENTRE_MEETING_DAY,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.FIRST_REPAYMENT_DATE,
            TransactionReceiptPlaceholder.EXPECTED_MATURITY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * LOAN_DISBURSEMENT's set plus the linked-transaction pair, forty-three placeholders.
     * INTERNAL_TRANSFER directly follows DEBIT_AMOUNT. VALUE_DATE does not follow DEBIT_AMOUNT as
     * in the disbursement list but sits between ID_DOCUMENT_EXPIRY_DATE and
     * ID_DOCUMENT_ISSUING_AUTHORITY. Anything presenting placeholders in list order shows them in
     * those positions.
     */
    LOAN_DISBURSEMENT_REVERSAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.PRINCIPAL_BALANCE,
            TransactionReceiptPlaceholder.ARREARS_POSITION,
            TransactionReceiptPlaceholder.ADVANCE_POSITION,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.CENTRE_MEETING_DAY,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.FIRST_REPAYMENT_DATE,
            TransactionReceiptPlaceholder.EXPECTED_MATURITY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * LOAN_CREATED's list without REPAYMENT_SCHEDULE and with ACTIVITY_TYPE before ENCODED_KEY,
     * twenty-four placeholders. It returns true from isLoanEvent and isAccountActivityEvent but
     * false from isLoanTransactionEvent, because it offers no transaction amount.
     */
    LOAN_ACCOUNT_ACTIVITY(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PRODUCT_NAME,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.INTEREST_RATE,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * ACCOUNT_IN_ARREARS's list without AVAILABLE_BALANCE, plus ANTICIPATED_DISBURSEMENT_DATE and
     * ANTICIPATED_DISBURSEMENT_AMOUNT after DISBURSEMENT_DATE. No other constant has those two.
     * Its anticipated amount is a separate placeholder from TRANSACTION_AMOUNT, so it is a loan
     * event but not a loan transaction event.
     */
    LOAN_ANTICIPATED_DISBURSEMENT(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.NUMBER_OF_INSTALLMENTS,
            TransactionReceiptPlaceholder.REPAYMENT_SCHEDULE,
            TransactionReceiptPlaceholder.PRINCIPAL_DUE,
            TransactionReceiptPlaceholder.INTEREST_DUE,
            TransactionReceiptPlaceholder.FEE_DUE,
            TransactionReceiptPlaceholder.PENALTY_DUE,
            TransactionReceiptPlaceholder.TOTAL_DUE,                  
            TransactionReceiptPlaceholder.DISBURSEMENT_DATE, 
            TransactionReceiptPlaceholder.ANTICIPATED_DISBURSEMENT_DATE,
            TransactionReceiptPlaceholder.ANTICIPATED_DISBURSEMENT_AMOUNT,         
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    // savings events
    SAVINGS_CREATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * A savings transaction list of thirty-four placeholders. It offers both TOTAL_BALANCE and
     * AVAILABLE_BALANCE, INTEREST_ACCRUED, and OVERDRAFT_AMOUNT_DUE with
     * TECHNICAL_OVERDRAFT_AMOUNT_DUE. It has no product name, loan amount or schedule.
     * SAVINGS_WITHDRAWAL carries exactly the same placeholders in the same order.
     */
    SAVINGS_DEPOSIT(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.OVERDRAFT_AMOUNT_DUE,
                                TransactionReceiptPlaceholder.TECHNICAL_OVERDRAFT_AMOUNT_DUE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * SAVINGS_DEPOSIT's thirty-four placeholders plus LINKED_TRANSACTION_ID and
     * LINKED_TRANSACTION_DATE after INTERNAL_TRANSFER, thirty-six in all.
     * SAVINGS_WITHDRAWAL_REVERSAL is identical to it. isSavingsEvent and isSavingsTransactionEvent
     * both return true.
     */
    SAVINGS_DEPOSIT_REVERSAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.OVERDRAFT_AMOUNT_DUE,
                                TransactionReceiptPlaceholder.TECHNICAL_OVERDRAFT_AMOUNT_DUE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * SAVINGS_CREATED's nineteen placeholders with TRANSACTION_COMMENT added after
     * TRANSACTION_DATE, twenty in all, and no balance of any kind. SAVINGS_ACCOUNT_ACTIVATED and
     * SAVINGS_ACCOUNT_REJECTION repeat this list exactly. Each is a savings event but not a
     * savings transaction event.
     */
    SAVINGS_APPROVAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * The same twenty placeholders as SAVINGS_APPROVAL in the same order. It is a savings event
     * but not a savings transaction event.
     */
    SAVINGS_ACCOUNT_ACTIVATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * SAVINGS_APPROVAL's list plus INTEREST_ACCRUED after BRANCH_ADDRESS, twenty-one placeholders.
     * isSavingsTransactionEvent accepts it. Unlike the other four constants that method accepts,
     * it offers no TRANSACTION_AMOUNT, TRANSACTION_ID or balance placeholder, so code keyed on
     * that method cannot assume those placeholders exist for every event it accepts.
     */
    SAVINGS_ACCOUNT_CLOSURE(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * The same twenty placeholders as SAVINGS_APPROVAL, in the same order, and the same is-method
     * results: savings event, not savings transaction event.
     */
    SAVINGS_ACCOUNT_REJECTION(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Exactly SAVINGS_DEPOSIT's thirty-four placeholders in the same order, including both
     * overdraft due amounts. The two constants differ only by identity, which is what every
     * is-method compares.
     */
    SAVINGS_WITHDRAWAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.OVERDRAFT_AMOUNT_DUE,
                                TransactionReceiptPlaceholder.TECHNICAL_OVERDRAFT_AMOUNT_DUE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Exactly SAVINGS_DEPOSIT_REVERSAL's thirty-six placeholders, including the linked-transaction
     * pair after INTERNAL_TRANSFER.
     */
    SAVINGS_WITHDRAWAL_REVERSAL(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.ACCOUNT_OPENING_BALANCE,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_AMOUNT,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.TRANSACTION_TYPE,
            TransactionReceiptPlaceholder.TRANSACTION_ID,
            TransactionReceiptPlaceholder.TRANSACTION_METHOD,
            TransactionReceiptPlaceholder.TRANSACTION_COMMENT,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.DEBIT_AMOUNT,
            TransactionReceiptPlaceholder.VALUE_DATE,
            TransactionReceiptPlaceholder.INTEREST_ACCRUED,
            TransactionReceiptPlaceholder.INTERNAL_TRANSFER,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_ID,
            TransactionReceiptPlaceholder.LINKED_TRANSACTION_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.OVERDRAFT_AMOUNT_DUE,
                                TransactionReceiptPlaceholder.TECHNICAL_OVERDRAFT_AMOUNT_DUE,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * SAVINGS_CREATED's list plus ACTIVITY_TYPE after BRANCH_ADDRESS, twenty placeholders. It
     * returns true from isSavingsEvent and isAccountActivityEvent, and false from
     * isSavingsTransactionEvent.
     */
    SAVINGS_ACCOUNT_ACTIVITY(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.CURRENT_DATE_TIME,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.TRANSACTION_DATE,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACTIVITY_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * One of the only two constants offering PASSWORD_URL, thirteen placeholders in all. It has no
     * CURRENT_DATE_TIME, branch or user placeholder. Every is-method returns false for it, because
     * none lists either portal constant, even though it is declared after the savings constants.
     */
    PORTAL_ACTIVATED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.PASSWORD_URL,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * The same thirteen placeholders as PORTAL_ACTIVATED, with RECIPIENT_ID moved up to follow
     * RECIPIENT_NAME. Like PORTAL_ACTIVATED, it is in none of the is-method sets.
     */
    PORTAL_PASSWORD_RESET(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.PASSWORD_URL,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
                                TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY,
            TransactionReceiptPlaceholder.ENCODED_KEY),

    /**
     * Passes EndOfDayPlaceholder values, so the second constructor runs and only the end-of-day
     * list is filled. Its transaction list stays empty: the unfiltered getter returns an empty
     * list, and the filtered one starts from an empty copy. CURRENT_DATE_TIME and ENCODED_KEY here
     * are end-of-day constants, separate from the transaction placeholders with the same names.
     */
    END_OF_DAY_PROCESSING_COMPLETED(
            TemplateTriggerType.AUTOMATIC,
            EndOfDayPlaceholder.START_DATE,
            EndOfDayPlaceholder.END_DATE,
            EndOfDayPlaceholder.STATE,
            EndOfDayPlaceholder.CURRENT_DATE_TIME,
            EndOfDayPlaceholder.ENCODED_KEY),

    /**
     * Passes DataAccessPlaceholder values and so uses the third constructor. It has only two
     * placeholders, neither of them an encoded key. Its transaction and end-of-day lists stay
     * empty, and no is-method returns true for it.
     */
    DATA_ACCESS_STATE_CHANGED(
            TemplateTriggerType.AUTOMATIC,
            DataAccessPlaceholder.STATE,
                        DataAccessPlaceholder.CURRENT_DATE_TIME),
    
    /**
     * Twenty-one placeholders: seven line-of-credit fields, the recipient and contact fields,
     * user, branch and the four identity-document fields. None of the eight credit arrangement
     * constants offers CURRENT_DATE_TIME or ENCODED_KEY. isCreditArrangementEvent returns true for
     * it and isCreditArrangementAccountEvent returns false.
     */
    CREDIT_ARRANGEMENT_CREATED(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * The same twenty-one placeholders in the same order as CREDIT_ARRANGEMENT_CREATED, with no
     * account or balance fields.
     */
    CREDIT_ARRANGEMENT_CLOSED(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * Identical to CREDIT_ARRANGEMENT_CREATED's twenty-one placeholders, order included; only the
     * constant identity sets it apart.
     */
    CREDIT_ARRANGEMENT_APPROVED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * The same twenty-one placeholders, same order, as CREDIT_ARRANGEMENT_CREATED. It is a credit
     * arrangement event but not an account event.
     */
    CREDIT_ARRANGEMENT_REJECTED(
            TemplateTriggerType.AUTOMATIC,
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * Again CREDIT_ARRANGEMENT_CREATED's twenty-one placeholders in the same order.
     */
    CREDIT_ARRANGEMENT_WITHDRAWN(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * The last of the six credit arrangement constants sharing CREDIT_ARRANGEMENT_CREATED's
     * twenty-one placeholders exactly.
     */
    CREDIT_ARRANGEMENT_DELETED(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * On top of the twenty-one shared credit arrangement placeholders, adds
     * AVAILABLE_CREDIT_AMOUNT and CONSUMED_CREDIT_AMOUNT among the credit fields. It then lists
     * ACCOUNT_ID, ACCOUNT_NAME, TOTAL_BALANCE, AVAILABLE_BALANCE and LOAN_AMOUNT, twenty-eight in
     * all; LINE_OF_CREDIT_NOTES moves ahead of the approval date. The space before the parenthesis
     * is legal and changes nothing. Both credit arrangement is-methods return true.
     */
    CREDIT_ARRANGEMENT_ACCOUNT_ADDED (
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.AVAILABLE_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.CONSUMED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY),
    
    /**
     * The same twenty-eight placeholders, same order, as CREDIT_ARRANGEMENT_ACCOUNT_ADDED. The
     * semicolon after it ends the constant list; any new constant must be declared before it, and
     * each needs a trigger type followed by placeholders of one type.
     */
    CREDIT_ARRANGEMENT_ACCOUNT_REMOVED(
            TemplateTriggerType.AUTOMATIC, 
            TransactionReceiptPlaceholder.APPROVED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_ID,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STARTS_FROM,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_VALID_UNTIL,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_NOTES,
            TransactionReceiptPlaceholder.AVAILABLE_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_APPROVAL_DATE,
            TransactionReceiptPlaceholder.LINE_OF_CREDIT_STATE,
            TransactionReceiptPlaceholder.CONSUMED_CREDIT_AMOUNT,
            TransactionReceiptPlaceholder.RECIPIENT_ID,
            TransactionReceiptPlaceholder.RECIPIENT_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_FIRST_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_MIDDLE_NAMES,
            TransactionReceiptPlaceholder.RECIPIENT_LAST_NAME,
            TransactionReceiptPlaceholder.RECIPIENT_MOBILE_PHONE,
            TransactionReceiptPlaceholder.RECIPIENT_EMAIL_ADDRESS,
            TransactionReceiptPlaceholder.USER_NAME,
            TransactionReceiptPlaceholder.BRANCH_NAME,
            TransactionReceiptPlaceholder.BRANCH_ADDRESS,
            TransactionReceiptPlaceholder.ACCOUNT_ID,
            TransactionReceiptPlaceholder.ACCOUNT_NAME,
            TransactionReceiptPlaceholder.TOTAL_BALANCE,
            TransactionReceiptPlaceholder.AVAILABLE_BALANCE,
            TransactionReceiptPlaceholder.LOAN_AMOUNT,
            TransactionReceiptPlaceholder.ID_DOCUMENT_NUMBER,
            TransactionReceiptPlaceholder.ID_DOCUMENT_TYPE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_EXPIRY_DATE,
            TransactionReceiptPlaceholder.ID_DOCUMENT_ISSUING_AUTHORITY);

    // type of trigger for this event 
    private final TemplateTriggerType templateTriggerType;
    // cache for storing the available placeholders, used only in case of transaction placeholders
    private List<TransactionReceiptPlaceholder> availableTransactionPlaceholders = new ArrayList<>();
    // cache for storing the available placeholders, used only in case of EoD placeholders
    private List<EndOfDayPlaceholder> availableEndOfDayPlaceholders = new ArrayList<>();
    // cache for storing the available placeholders, used only in case of Data Access state changed
    private List<DataAccessPlaceholder> availableDataAccessPlaceholders = new ArrayList<>();
    
    /**
     * Used by every constant whose arguments after the trigger type are
     * TransactionReceiptPlaceholder values, which covers all but two constants. The other two
     * lists keep the empty ArrayList from their field initializers. Those initializers run before
     * this body, so each list exists before any addAll call.
     */
    private MessageTemplateEvent(TemplateTriggerType templateTriggerType, TransactionReceiptPlaceholder... placeholders)
    {
        // templateTriggerType is final, so each of the three constructors must assign it exactly
        // once or the class would not compile. Enum constants are built once during class
        // initialization, so the value never changes afterwards.
        this.templateTriggerType = templateTriggerType;
        // Arrays.asList wraps the varargs array, and addAll copies its elements into the list in
        // declared order, keeping any repeated entry. The list belongs to this constant, and enum
        // constants are single instances, so every user of the constant sees the same list for the
        // life of the class.
        availableTransactionPlaceholders.addAll(Arrays.asList(placeholders));
    }
    
    /**
     * Chosen when the arguments after the trigger type are EndOfDayPlaceholder values; among the
     * shown constants that is only END_OF_DAY_PROCESSING_COMPLETED.
     */
    private MessageTemplateEvent(TemplateTriggerType templateTriggerType, EndOfDayPlaceholder... placeholders)
    {
        // The same single assignment of the final trigger type as in the other constructors; it
        // cannot be skipped here either.
        this.templateTriggerType = templateTriggerType;
        // Fills only the end-of-day list, in declared order. Its getter returns a new ArrayList
        // each time, so callers receive copies of these entries rather than this list.
        availableEndOfDayPlaceholders.addAll(Arrays.asList(placeholders));
    }
    
    /**
     * Chosen when the arguments are DataAccessPlaceholder values; among the shown constants that
     * is only DATA_ACCESS_STATE_CHANGED.
     */
    private MessageTemplateEvent(TemplateTriggerType templateTriggerType, DataAccessPlaceholder... placeholders)
    {
        // Sets the trigger type the same way as the other two constructors; getTemplateTriggerType
        // returns it unchanged.
        this.templateTriggerType = templateTriggerType;
        // Fills the data-access list. Its getter returns a read-only view over this same list
        // rather than a copy, so the view always reflects what was added here.
        availableDataAccessPlaceholders.addAll(Arrays.asList(placeholders));
    }   

    /**
     * Returns the transaction placeholders narrowed for a template type and recipient type. It
     * works on a fresh copy, so whatever the helper changes lands on that copy and the cached list
     * stays as declared for the next call. For the end-of-day and data-access constants the copy
     * starts empty.
     */
    public List<TransactionReceiptPlaceholder> getAvailableTransactionPlaceholders(TemplateType forTemplateType, MessageTemplateTargetType recipientType)
    {        
        // Copies the cached list's elements in order into a new ArrayList. Without this copy, the
        // filtering call below would receive the shared list, and any entries it removed would
        // stay removed for every later caller of this constant.
        List<TransactionReceiptPlaceholder> copyPlaceholders = new ArrayList<>(availableTransactionPlaceholders);
        // The helper's return value, if it has one, is ignored. The result is whatever the copy
        // holds once the call returns, so filtering takes effect only through changes the helper
        // makes to the list passed in.
        TemplateTriggerUtils.filterPlaceholders(copyPlaceholders, forTemplateType, recipientType);
        
        // The returned list belongs to the caller, who may change it without touching this
        // constant's cached placeholders.
        return copyPlaceholders;
    }
    
    /**
     * Does this event concern a loan account?
     * <p>
     * Meaning: it can be eg. a loan disbursement, repayment etc
     * @return boolean <code>true</code> if the event is a loan event, <code>false</code> otherwise.
     */
    public boolean isLoanEvent()
    {
        // Enum constants are single instances, so == identity checks are exact. The chain covers
        // the fifteen constants named LOAN_ plus REPAYMENT_REMINDER and ACCOUNT_IN_ARREARS, whose
        // names lack that prefix. A new loan constant returns false here until it is added to this
        // chain.
        boolean isLoanEvent = (this == LOAN_REPAYMENT) || (this == LOAN_APPROVAL) || (this == REPAYMENT_REMINDER)
                || (this == LOAN_DISBURSEMENT) || (this == ACCOUNT_IN_ARREARS) || (this == LOAN_ACCOUNT_REJECTION) || (this == LOAN_ACCOUNT_CLOSURE)
                || (this == LOAN_ACCOUNT_WRITE_OFF) || (this == LOAN_CREATED) || (this == LOAN_ACCOUNT_ACTIVITY) || (this == LOAN_ACCOUNT_RESCHEDULED)
                || (this == LOAN_ACCOUNT_REFINANCED) || (this == LOAN_ANTICIPATED_DISBURSEMENT)
                || (this == LOAN_REPAYMENT_REVERSAL) || (this == LOAN_DISBURSEMENT_REVERSAL);
        // For example, LOAN_ANTICIPATED_DISBURSEMENT yields true here and false from
        // isLoanTransactionEvent, while CLIENT_REJECTED, though declared among the loan constants,
        // yields false.
        return isLoanEvent;        
    }
    
    /**
     * True for the ten constants named SAVINGS_. The portal, end-of-day and data-access constants
     * declared right after them yield false, because only identity decides the result.
     */
    public boolean isSavingsEvent()
    {
        // Identity comparisons joined with ||, so evaluation stops at the first match, and the
        // order of terms affects nothing but how many comparisons run. Each term names a distinct
        // constant, so removing one changes the answer only for that constant.
        boolean isSavingsEvent = (this == SAVINGS_CREATED) || (this == SAVINGS_DEPOSIT)
                || (this == SAVINGS_DEPOSIT_REVERSAL) || (this == SAVINGS_APPROVAL) || (this == SAVINGS_ACCOUNT_ACTIVATED)
                || (this == SAVINGS_ACCOUNT_CLOSURE) || (this == SAVINGS_ACCOUNT_REJECTION) || (this == SAVINGS_WITHDRAWAL)
                || (this == SAVINGS_WITHDRAWAL_REVERSAL) || (this == SAVINGS_ACCOUNT_ACTIVITY);
        // SAVINGS_ACCOUNT_ACTIVITY is true here and in isAccountActivityEvent, so a caller that
        // tests both gets true from each.
        return isSavingsEvent;        
    }
    
    /**
     * Each of the seven accepted constants carries both TRANSACTION_AMOUNT and TRANSACTION_ID in
     * its placeholder list. Every other loan constant lacks TRANSACTION_AMOUNT, so this set lines
     * up with which loan constants offer a transaction amount.
     */
    public boolean isLoanTransactionEvent()
    {
        // This is a subset of isLoanEvent: all seven constants here also return true there. The
        // reverse does not hold; for example, LOAN_APPROVAL and LOAN_CREATED are loan events but
        // not loan transaction events.
        boolean isLoanTransactionEvent = (this == LOAN_REPAYMENT) || (this == LOAN_DISBURSEMENT)
                || (this == LOAN_ACCOUNT_WRITE_OFF) || (this == LOAN_ACCOUNT_RESCHEDULED)
                || (this == LOAN_ACCOUNT_REFINANCED)
                || (this == LOAN_REPAYMENT_REVERSAL) || (this == LOAN_DISBURSEMENT_REVERSAL);
        // Only these seven constants return true, and none of the client, group, credit arrangement
        // or portal constants do.
        return isLoanTransactionEvent;
    }
    
    /**
     * Accepts five constants: deposit, withdrawal, their two reversals and
     * SAVINGS_ACCOUNT_CLOSURE; all five are also savings events. The savings closure counts here
     * while LOAN_ACCOUNT_CLOSURE is not a loan transaction event, so the savings and loan versions
     * of this test are not mirror images.
     */
    public boolean isSavingsTransactionEvent()
    {
        // The savings events this leaves out are SAVINGS_CREATED, SAVINGS_APPROVAL,
        // SAVINGS_ACCOUNT_ACTIVATED, SAVINGS_ACCOUNT_REJECTION and SAVINGS_ACCOUNT_ACTIVITY.
        boolean isSavingsTransactionEvent = (this == SAVINGS_DEPOSIT) || (this == SAVINGS_DEPOSIT_REVERSAL)
                || (this == SAVINGS_ACCOUNT_CLOSURE)|| (this == SAVINGS_WITHDRAWAL)
                || (this == SAVINGS_WITHDRAWAL_REVERSAL);
        return isSavingsTransactionEvent;
    }
    
    
    /**
     * True for four constants: CLIENT_CREATED, CLIENT_APPROVED, and the two client constants
     * declared among the loan events. The portal constants also carry recipient placeholders but
     * are not counted.
     */
    public boolean isClientEvent()
    {
        // A direct identity check with no local variable. The group constants and MANUAL return
        // false here even though their placeholder lists also describe a recipient.
        return this == CLIENT_APPROVED || this == CLIENT_REJECTED || this == CLIENT_CREATED || this == CLIENT_ACTIVITY;
    }
    
    /**
     * Accepts only the loan and savings activity constants. CLIENT_ACTIVITY and GROUP_ACTIVITY
     * return false, so this tests for account-level activity rather than any constant that offers
     * ACTIVITY_TYPE.
     */
    public boolean isAccountActivityEvent()
    {
        // Of the two constants accepted here, LOAN_ACCOUNT_ACTIVITY is also a loan event and
        // SAVINGS_ACCOUNT_ACTIVITY is also a savings event. This check therefore never returns
        // true for a constant that both account-type checks reject.
        return this == LOAN_ACCOUNT_ACTIVITY || this == SAVINGS_ACCOUNT_ACTIVITY;
    }
    
    /**
     * True only for GROUP_CREATED and GROUP_ACTIVITY. Both carry CENTRE_ID, as does
     * CLIENT_CREATED, which is not a group event.
     */
    public boolean isGroupEvent()
    {
        // No group constant is also a client event, so isGroupEvent and isClientEvent never both
        // return true for the same constant.
        return this == GROUP_CREATED || this == GROUP_ACTIVITY;
    }
    
    /**
     * Covers all eight CREDIT_ARRANGEMENT_ constants. None of them is a loan or savings event,
     * even the account-added and account-removed constants, which offer ACCOUNT_ID and
     * LOAN_AMOUNT.
     */
    public boolean isCreditArrangementEvent()
    {
        // The terms follow a different order from the declarations. Order does not matter for an
        // || of identity checks, but each of the eight must appear for the method to return true
        // for it.
        return    this == CREDIT_ARRANGEMENT_CREATED 
                || this == CREDIT_ARRANGEMENT_APPROVED
                || this == CREDIT_ARRANGEMENT_CLOSED 
                || this == CREDIT_ARRANGEMENT_DELETED
                || this == CREDIT_ARRANGEMENT_REJECTED
                || this == CREDIT_ARRANGEMENT_ACCOUNT_ADDED
                || this == CREDIT_ARRANGEMENT_ACCOUNT_REMOVED
                || this == CREDIT_ARRANGEMENT_WITHDRAWN;
    }
    
    /**
     * A strict subset of isCreditArrangementEvent. The two constants accepted here are the only
     * credit arrangement constants whose lists include account fields such as ACCOUNT_ID and
     * AVAILABLE_CREDIT_AMOUNT.
     */
    public boolean isCreditArrangementAccountEvent()
    {
        // Any constant true here is also true for isCreditArrangementEvent, so a caller can test
        // this narrower case first and fall back to the broader one.
        return    this == CREDIT_ARRANGEMENT_ACCOUNT_ADDED
                || this == CREDIT_ARRANGEMENT_ACCOUNT_REMOVED;
    }
    /**
     * Getter for the triggerType
     * 
     * @return the triggerType
     */
    public TemplateTriggerType getTemplateTriggerType()
    {
        // MANUAL for the MANUAL constant and AUTOMATIC for the other forty-three. The value is
        // fixed at construction, and none of the is-methods consult it.
        return templateTriggerType;
    }

    /**
     * The transaction placeholders related to this message template event
     *  
     * @return List of transaction placeholders related events 
     */
    public List<TransactionReceiptPlaceholder> getAvailableTransactionPlaceholders()
    {
        // Returns the constant's own list, not a copy; the end-of-day getter copies and the
        // data-access getter returns a read-only view. Changes made through this reference are
        // seen by every later caller and by the filtering overload, which copies from this same
        // list.
        return availableTransactionPlaceholders;
    }


    /**
     * The placeholders related to this message template EOD event
     *  
     * @return defensive copied list of placeholders related events 
     */
    public List<EndOfDayPlaceholder> getAvailableEndOfDayPlaceholders()
    {
        // safe copy - since we are supposed to not modify these values
        return new ArrayList<EndOfDayPlaceholder>(availableEndOfDayPlaceholders);
    }
    
    /**
     * The placeholders related to the DataAccessStateChanged event 
     *  
     */
    public List<DataAccessPlaceholder> getAvailableDataAccessPlaceholders()
    {
        //unmodifiable list as all placeholders are part of the enum
        return Collections.unmodifiableList(availableDataAccessPlaceholders);
    }



}
