package com.valbetra.api.server.helper;

/**
 * Names of request parameters shared by the API handlers. Several names carry the same string, so
 * a handler cannot tell them apart by value alone.
 */
public class SharedAPIParams {

    /**
     * Request API app key for authentication
     */
    public static final String APP_KEY = "appkey";

    /**
     * Request param for the client entity; CLIENT_ID carries the client's identifier.
     */
    public static final String CLIENT = "client";

    /**
     * Request param branch id
     */
    public static final String BRANCH_ID = "branchID";
    /**
     * The branch id type
     */
    public static final String BRANCH_ID_TYPE = "branchIDType";

    public static final String CLIENT_ID = "clientID";

    /**
     * The client state
     */
    public static final String CLIENT_STATE = "state";

    public static final String GROUP_ID = "groupID";

    public static final String CENTRE_ID = "centreID";

    public static final String LOAN_PRODUCT_ID = "loanProductID";

    public static final String SAVINGS_PRODUCT_ID = "savingsProductID";

    /** request param for loan account id */
    public static final String LOAN_ACCOUNT_ID = "loanAccountID";
    public static final String REPAYMENT_ID = "repaymentID";
    public static final String REPAYMENT = "repayment";
    public static final String SAVINGS_ACCOUNT = "savingsAccount";
    public static final String SAVINGS_ACCOUNT_ID = "savingsAccountID";
    public static final String ACCOUNT_ID = "accountID";
    public static final String PRODUCT_TYPE = "productType";
    public static final String USER_ID = "userID";
    public static final String LINE_OF_CREDIT_ID = "lineOfCreditID";
    public static final String LINE_OF_CREDIT = "lineOfCredit";

    public static final String TRANSACTION_ID = "transactionID";
    public static final String ACTION = "action";
    public static final String OBFUSCATE_CLIENT_DATA = "obfuscateClientData";
    public static final String LOAN_ACCOUNT = "loanAccount";

    public static final String PRINCIPAL_WRITE_OFF = "principalWriteOff";
    public static final String INTEREST_WRITE_OFF = "interestWriteOff";
    public static final String FEES_WRITE_OFF = "feesWriteOff";
    public static final String PENALTY_WRITE_OFF = "penaltyWriteOff";
    public static final String TOP_UP_AMOUNT = "topUpAmount";
    public static final String CUSTOM_FIELD_ID = "customFieldID";
    public static final String LOAD_FULL_DETAILS = "fullDetails";
    public static final String AMOUNT = "amount";
    public static final String DATE = "date";
    public static final String BOOKING_DATE = "bookingDate";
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
    public static final String ORGANIZATION_COMMISSION = "organizationCommission";
    public static final String RATE = "rate";
    public static final String REPAYMENT_INSTALLMENTS = "repaymentInstallments";
    public static final String GRACE_PERIOD = "gracePeriod";
    public static final String REPAYMENT_PERIOD_UNIT = "repaymentPeriodUnit";
    public static final String REPAYMENT_PERIOD_COUNT = "repaymentPeriodCount";
    /**
     * Request param for the principal repayment interval
     */
    public static final String PRINCIPAL_REPAYMENT_INTERVAL = "principalRepaymentInterval";

    public static final String FIXED_DAYS_OF_MONTH = "fixedDaysOfMonth";
    public static final String RESEND = "resend";
    /** request param for retrieving loanSchedule for a specific identifier */
    public static final String IDENTIFIERS = "identifiers";
    /**
     * request parameter for including loans in foreign currencies
     */
    public static final String INCLUDE_FOREIGN_CURRENCIES = "includeForeign";
    /** template id parameter */
    public static final String TEMPLATE_ID = "templateId";
    /**
     * For client search the organization can be given in order to filter the users, clients, groups by it.
     */
    public static final String ORGANIZATION = "organization";
    /**
     * For client search the domain name can be given in order to filter the users, clients, groups by it.
     */
    public static final String DOMAIN = "domain";
    // pagination offset
    public static final String OFFSET = "offset";
    // pagination limit
    public static final String LIMIT = "limit";

    /**
     * Request param "for"; the bare name says nothing of its use, so check the handlers that read
     * it before changing it.
     */
    public static final String FOR = "for";
    /**
     * Request transaction type parameter.
     */
    public static final String TRANSACTION_TYPE = "type";
    /**
     * Request profile picture
     */
    public static final String PROFILE_PICTURE = "PROFILE_PICTURE";
    /**
     * Request signature
     */
    public static final String SIGNATURE = "SIGNATURE";
    /**
     * Request transaction method parameter.
     */
    public static final String TRANSACTION_METHOD = "method";
    /**
     * Parameter used for document approval action
     */
    public static final String APPROVE_OPERATION = "approval";
    /**
     * Parameter used for document undo approval action
     */
    public static final String UNDO_APPROVE_OPERATION = "undo_approval";
    /**
     * Parameter used for document pending approval action
     */
    public static final String PENDING_APPROVAL = "pending_approval";
    /**
     * Request reversal transaction external id parameter.
     */
    public static final String ORIGINAL_TRANSACTION_ID = "originalTransactionId";
    /**
     * Parameter for transaction currency code
     */
    public static final String CURRENCY_CODE = "currencyCode";
    /**
     * Parameter for custom field group set index
     */
    public static final String CUSTOM_FIELD_GROUPSET_INDEX = "customFieldGroupIndex";
    /**
     * Request param for setting the appkey
     */
    public static final String APPKEY = "appkey";
    /**
     * Generated resources should be as JSON
     */
    public static final String JSON = "json";
    /**
     * Request param to set the branding type
     */
    public static final String BRANDING_TYPE = "brandingType";
    /**
     * Used when needing to display the branding details as a plain text
     */
    public static final String TEXT = "text";
    /**
     * The request parameter to specify the entity for which details or restrictions will be fetched, i.e
     * client, group
     */
    public static final String REST_ENTITY_NAME = "entityType";
    /**
     * Parameter required when obtaining branded details of a specific search term
     */
    public static final String INFO_SEARCH_NAME = "search";

    /**
     * Start of a date range; pairs with END_DATE.
     */
    public static final String START_DATE = "startDate";

    public static final String END_DATE = "endDate";

    /**
     * The starting interval (start element from the list)
     */
    public static final String FROM = "from";
    /**
     * The ending interval (end element from the list)
     */
    public static final String TO = "to";

}
