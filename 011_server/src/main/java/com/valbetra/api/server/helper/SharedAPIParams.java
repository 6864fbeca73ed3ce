package com.valbetra.api.server.helper;

/**
 * A list with params names used in messages from servlets.
 */
public class SharedAPIParams {

    // common for client/account/savings/group/centre messages
    public static final String APP_KEY = "appkey";

    // Client
    public static final String CLIENT = "client";

    // Branch
    public static final String BRANCH_ID = "branchID";
    public static final String BRANCH_ID_TYPE = "branchIDType";

    // Client
    public static final String CLIENT_ID = "clientID";
    public static final String CLIENT_STATE = "state";

    // Group/Centre
    public static final String GROUP_ID = "groupID";
    public static final String CENTRE_ID = "centreID";

    // Products
    public static final String LOAN_PRODUCT_ID = "loanProductID";
    public static final String SAVINGS_PRODUCT_ID = "savingsProductID";

    // Loan Account
    public static final String LOAN_ACCOUNT_ID = "loanAccountID";

    // Savings Account
    public static final String SAVINGS_ACCOUNT_ID = "savingsAccountID";

    // Multiple Product
    public static final String ACCOUNT_ID = "accountID";
    /**
     * Used together with ACCOUNT_ID when one endpoint serves several product kinds.
     */
    public static final String PRODUCT_TYPE = "productType";

    // User
    public static final String USER_ID = "userID";

    // Line of Credit
    public static final String LINE_OF_CREDIT_ID = "lineOfCreditID";

    // Transaction
    public static final String TRANSACTION_ID = "transactionID";
    /**
     * Names the operation to apply to a transaction; see APPROVE_OPERATION, UNDO_APPROVE_OPERATION
     * and PENDING_APPROVAL for values this class defines.
     */
    public static final String ACTION = "action";

    // Write-off
    public static final String LOAN_ACCOUNT = "loanAccount";
    /**
     * The four write-off params split one write-off amount into principal, interest, fees and
     * penalty parts.
     */
    public static final String PRINCIPAL_WRITE_OFF = "principalWriteOff";
    public static final String INTEREST_WRITE_OFF = "interestWriteOff";
    public static final String FEES_WRITE_OFF = "feesWriteOff";
    public static final String PENALTY_WRITE_OFF = "penaltyWriteOff";

    // Loan Top-up
    public static final String TOP_UP_AMOUNT = "topUpAmount";

    // Custom Information
    public static final String CUSTOM_INFORMATION = "customInformation";
    public static final String CUSTOM_FIELD_ID = "customFieldID";

    // used to specify if a full or a summary of the entity is sent to the client.
    public static final String LOAD_FULL_DETAILS = "fullDetails";

    // common transaction params
    public static final String AMOUNT = "amount";
    public static final String DATE = "date";
    public static final String NOTES = "notes";

    // common params used for creating or editing account
    public static final String CREDIT_OFFICER_USERNAME = "creditOfficerUsername";
    public static final String ACCOUNT_STATE = "accountState";

    // Media
    public static final String TYPE = "type";
    public static final String OWNER_TYPE = "ownerType";
    public static final String OWNER_ID = "ownerID";
    public static final String DATA_ITEM_TYPE = "dataItemType";

    /**
     * Loan schedule params accepted when creating or editing a loan account.
     */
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
    public static final String FIXED_DAYS_OF_MONTH = "fixedDaysOfMonth";

    // generic templates
    public static final String TEMPLATE_ID = "templateId";

    // branding
    public static final String ORGANIZATION = "organization";
    public static final String DOMAIN = "domain";

    // paging
    public static final String OFFSET = "offset";
    public static final String LIMIT = "limit";

    /**
     * Generic param named "for"; its meaning depends on the servlet reading it.
     */
    public static final String FOR = "for";

    // parameters related to the transactions

    // transaction type
    public static final String TRANSACTION_TYPE = "type";

    // media attachment type
    public static final String PROFILE_PICTURE = "PROFILE_PICTURE";
    public static final String SIGNATURE = "SIGNATURE";

    // activity
    public static final String TRANSACTION_METHOD = "method";

    // custom transaction fields
    public static final String CUSTOM_TRANSACTION_IDENTIFIER = "identifier";
    public static final String CUSTOM_TRANSACTION_ACCOUNT_NAME = "accountName";
    public static final String BANK_NUMBER = "bankNumber";
    public static final String RECEIPT_NUMBER = "receiptNumber";
    public static final String CHECK_NUMBER = "checkNumber";
    public static final String BANK_ACCOUNT_NUMBER = "bankAccountNumber";
    public static final String BANK_ROUTING_NUMBER = "bankRoutingNumber";
    /**
     * Values for the ACTION param rather than param names.
     */
    public static final String APPROVE_OPERATION = "approval";
    public static final String UNDO_APPROVE_OPERATION = "undo_approval";
    public static final String PENDING_APPROVAL = "pending_approval";
    // Undo transaction
    public static final String ORIGINAL_TRANSACTION_ID = "originalTransactionId";

    // currency code
    public static final String CURRENCY_CODE = "currencyCode";

    /**
     * Index selecting one group within a custom field groupset; the name differs from the
     * constant, as "customFieldGroupIndex".
     */
    public static final String CUSTOM_FIELD_GROUPSET_INDEX = "customFieldGroupIndex";

    // parameters used in all sorts of servlets
    public static final String APPKEY = "appkey";
    public static final String JSON = "json";
    public static final String BRANDING_TYPE = "brandingType";

    // Params used in the JSON info REST API
    public static final String TEXT = "text";
    // entity type
    public static final String REST_ENTITY_NAME = "entityType";
    // search name
    public static final String INFO_SEARCH_NAME = "search";
    // first created date
    public static final String START_DATE = "startDate";
    // last created date
    public static final String END_DATE = "endDate";

}
