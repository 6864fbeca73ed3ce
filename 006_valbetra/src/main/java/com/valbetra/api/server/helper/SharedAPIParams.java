/*
 * Defines the string keys that API handlers in several modules use to name request parameters, so
 * each module reads the same spelling. Every member is a public static final String holding the
 * literal parameter name; the class has no state or behaviour.
 */
package com.valbetra.api.server.helper;

/**
 * Shared API parameters between a number of modules.
 */
public class SharedAPIParams {

    public static final String BRANCH_ID = "branchID";

    public static final String CLIENT_ID = "clientID";

    public static final String GROUP_ID = "groupID";

    public static final String CENTRE_ID = "centreID";

    public static final String LOAN_PRODUCT_ID = "loanProductID";

    public static final String SAVINGS_PRODUCT_ID = "savingsProductID";

    public static final String LOAN_ACCOUNT_ID = "loanAccountID";

    public static final String SAVINGS_ACCOUNT_ID = "savingsAccountID";

    public static final String USER_ID = "userID";

    public static final String LINE_OF_CREDIT_ID = "lineOfCreditID";

    /**
     * The constant name says full details, but the request key itself is the shorter
     * "fullDetails".
     */
    public static final String LOAD_FULL_DETAILS = "fullDetails";

    public static final String AMOUNT = "amount";

    public static final String DATE = "date";

    public static final String NOTES = "notes";

    public static final String CREDIT_OFFICER_USERNAME = "creditOfficerUsername";

    public static final String ACCOUNT_STATE = "accountState";

    public static final String TYPE = "type";

    public static final String OWNER_TYPE = "ownerType";

    public static final String OWNER_ID = "ownerID";

    public static final String DATA_ITEM_TYPE = "dataItemType";

    public static final String ANTICIPATED_DISBURSEMENT = "anticipatedDisbursement";

    public static final String FIRST_REPAYMENT_DATE = "firstRepaymentDate";

    public static final String LOAN_AMOUNT = "loanAmount";

    public static final String PERIODIC_PAYMENT = "periodicPayment";

    public static final String INTEREST_RATE = "interestRate";

    public static final String REPAYMENT_INSTALLMENTS = "repaymentInstallments";

    public static final String GRACE_PERIOD = "gracePeriod";

    public static final String REPAYMENT_PERIOD_UNIT = "repaymentPeriodUnit";

    public static final String REPAYMENT_PERIOD_COUNT = "repaymentPeriodCount";

    public static final String PRINCIPAL_REPAYMENT_INTERVAL = "principalRepaymentInterval";

    public static final String ORGANIZATION = "organization";

    /**
     * OFFSET and LIMIT are the paging keys; only their names are defined here, not any default or
     * bound.
     */
    public static final String OFFSET = "offset";

    public static final String LIMIT = "limit";

    public static final String FOR = "for";

    /**
     * Holds the same value as TYPE, so a request that carries "type" matches both constants and
     * the two cannot be told apart by key.
     */
    public static final String TRANSACTION_TYPE = "type";

    /**
     * PROFILE_PICTURE and SIGNATURE have upper-case values, unlike the camel-case parameter names
     * above, so any exact string comparison must use this case.
     */
    public static final String PROFILE_PICTURE = "PROFILE_PICTURE";

    public static final String SIGNATURE = "SIGNATURE";

    public static final String TRANSACTION_METHOD = "method";

    // custom transaction
    public static final String CUSTOM_TRANSACTION_IDENTIFIER = "identifier";

    public static final String CUSTOM_TRANSACTION_ACCOUNT_NAME = "accountName";

    public static final String BANK_NUMBER = "bankNumber";

    public static final String RECEIPT_NUMBER = "receiptNumber";

    public static final String CHECK_NUMBER = "checkNumber";

    public static final String BANK_ACCOUNT_NUMBER = "bankAccountNumber";

    public static final String BANK_ROUTING_NUMBER = "bankRoutingNumber";

    /**
     * The two approval values differ in style: the undo key uses an underscore, "undo_approval",
     * while the plain one is "approval".
     */
    public static final String APPROVE_OPERATION = "approval";

    public static final String UNDO_APPROVE_OPERATION = "undo_approval";

    public static final String ORIGINAL_TRANSACTION_ID = "originalTransactionId";

    public static final String CURRENCY_CODE = "currencyCode";

    /**
     * The constant says GROUPSET but the value is "customFieldGroupIndex", so requests must use
     * the value, not the constant's name.
     */
    public static final String CUSTOM_FIELD_GROUPSET_INDEX = "customFieldGroupIndex";

    /**
     * The value is all lower case, "appkey", unlike the camel-case style of most keys here.
     */
    public static final String APPKEY = "appkey";

    public static final String JSON = "json";

    public static final String BRANDING_TYPE = "brandingType";

    public static final String TEXT = "text";
}
