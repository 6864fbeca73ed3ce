package com.valbetra.activityfeed.shared.model;

import static com.valbetra.activityfeed.shared.model.FieldChangeType.*;

/**
 * List of available field names for the Activity Feed
 *
 */
public enum FieldChangeName {

    /**
     * Each constant is bound to one FieldChangeType at declaration, and there is no setter, so a
     * field's value kind never changes at runtime.
     */
    NAME(STRING), // Activity Feed
    ID(STRING), // Activity Feed
    DESCRIPTION(STRING), // Activity Feed
    CUSTOM_FIELD_VALUE(STRING), // Activity Feed
    ADDRESS(STRING), // Activity Feed
    IDENTIFICATION_DOCUMENT(STRING), // Activity Feed
    EMAIL_ADDRESS(STRING), // Activity Feed
    HOME_PHONE(STRING), // Activity Feed
    MOBILE_PHONE(STRING), // Activity Feed
    /**
     * Dates are typed DATE, amounts and rates DECIMAL, counts and periods INTEGER, and
     * choice-from-a-list fields ENUM.
     */
    BIRTH_DATE(DATE), // Activity Feed
    GENDER(ENUM), // Activity Feed
    DUE_DATE(DATE), // Activity Feed
    ASSIGNED_USER(STRING), // Activity Feed
    DEFAULT_AMOUNT(DECIMAL), // Activity Feed
    MIN_AMOUNT(DECIMAL), // Activity Feed
    MAX_AMOUNT(DECIMAL), // Activity Feed
    DEFAULT_INSTALLMENTS(INTEGER), // Activity Feed
    MIN_INSTALLMENTS(INTEGER), // Activity Feed
    MAX_INSTALLMENTS(INTEGER), // Activity Feed
    NUM_INSTALLMENTS(INTEGER), // Activity Feed
    DEFAULT_GRACE(INTEGER), // Activity Feed
    MIN_GRACE(INTEGER), // Activity Feed
    MAX_GRACE(INTEGER), // Activity Feed
    GRACE_PERIOD(INTEGER), // Activity Feed
    GRACE_PERIOD_TYPE(ENUM), // Activity Feed
    DEFAULT_INTEREST(DECIMAL), // Activity Feed
    MIN_INTEREST(DECIMAL), // Activity Feed
    MAX_INTEREST(DECIMAL), // Activity Feed
    INTEREST_RATE(DECIMAL), // Activity Feed
    REPAYMENT_COUNT(INTEGER), // Activity Feed
    REPAYMENT_UNIT(ENUM), // Activity Feed
    PENALTY_RATE(DECIMAL), // Activity Feed
    INTEREST_CHARGE_FREQUENCY(ENUM), // Activity Feed
    INTEREST_CALCULATION_METHOD(ENUM), // Activity Feed
    INTEREST_CALCULATION_BALANCE(ENUM), // Activity Feed
    INTEREST_PAYMENT_POINT(ENUM), // Activity Feed
    RECOMMENDED_DEPOSIT_AMOUNT(DECIMAL), // Activity Feed
    MAX_WITHDRAWAL_AMOUNT(DECIMAL), // Activity Feed
    TARGET_AMOUNT(DECIMAL), // Activity Feed
    MIN_OPENING_BALANCE(DECIMAL), // Activity Feed
    MAX_OPENING_BALANCE(DECIMAL), // Activity Feed
    DEFAULT_OPENING_BALANCE(DECIMAL), // Activity Feed
    MIN_MATURITY_PERIOD(INTEGER), // Activity Feed
    MAX_MATURITY_PERIOD(INTEGER), // Activity Feed
    DEFAULT_MATURITY_PERIOD(INTEGER), // Activity Feed
    OVERDRAFT_LIMIT(DECIMAL), // Activity Feed
    OVERDRAFT_INTEREST_RATE(DECIMAL), // Activity Feed
    MIN_OVERDRAFT_INTEREST_RATE(DECIMAL), // Activity Feed
    MAX_OVERDRAFT_INTEREST_RATE(DECIMAL), // Activity Feed
    MATURITY_PERIOD_UNIT(ENUM), // Activity Feed
    /**
     * Add new constants at the end, because ordinal() and compareTo follow declaration order and
     * inserting here would shift every later constant.
     */
    ALLOW_OVERDRAFT(BOOLEAN), // Activity Feeds
    AMOUNT(DECIMAL), // Activity Feeds
    EXPIRY_DATE(DATE), // Activity Feed
    PREPAYMENT_ACCEPTANCE(ENUM), // Activity Feeds
    DISBURSEMENT_DATE(DATE), // Activity Feeds
    FIRST_REPAYMENT_DATE(DATE), // Activity Feeds
    INTEREST_RATE_SOURCE(ENUM), // Activity Feeds
    INTEREST_RATE_REVIEW_UNIT(ENUM), // Activity Feeds
    INTEREST_RATE_REVIEW_COUNT(INTEGER), // Activity Feeds
    INTEREST_SPREAD(DECIMAL), // Activity Feeds
    INTEREST_RATE_FLOOR_VALUE(DECIMAL), // Activity Feeds
    INTEREST_RATE_CEILING_VALUE(DECIMAL), // Activity Feeds
    /**
     * Constants from FIRST_NAME onwards describe changes to users. The earlier ones describe
     * changes in the general activity feed.
     */
    FIRST_NAME(STRING), // User Activity Feed
    LAST_NAME(STRING), // User Activity Feed
    TITLE(STRING), // User Activity Feed
    LANGUAGE(ENUM), // User Activity Feed
    USER_STATE(ENUM), // User Activity Feed
    IS_ADMINISTRATOR(BOOLEAN), // User Activity Feed
    IS_CREDIT_OFFICER(BOOLEAN), // User Activity Feed
    /**
     * ACCESS_RIGHTS and PERMISSIONS are the only LIST_ENUM fields: their value holds several enum
     * entries rather than one.
     */
    ACCESS_RIGHTS(LIST_ENUM), // User Activity Feed
    PERMISSIONS(LIST_ENUM); // User Activity Feed

    private FieldChangeType type;

    /**
     * The constructor is the only writer of type.
     */
    FieldChangeName(FieldChangeType type) {
        this.type = type;
    }

    /**
     * Never null, since every constant passes a FieldChangeType.
     */
    public FieldChangeType getType() {
        return type;
    }
}
