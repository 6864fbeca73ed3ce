/*
 * Holds the error texts that API validation reports back to clients, as constants plus static
 * helpers that fill in the variable parts. Public constants are finished messages that callers use
 * directly. Most private constants are templates with %s placeholders, and each is reached only
 * through a static method that fills it with String.format. Some helpers join a list or array with
 * CommaDelimiterStringBuilder before formatting, and a few build their text by plain concatenation
 * without a template. There is no state besides the constants, and a private constructor keeps the
 * class from being instantiated, so calls can come in any order.
 */
package com.valbetra.api.server.helper;

import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.exception.InvalidFieldEditException;
import com.valbetra.core.shared.helper.CommaDelimiterStringBuilder;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.helper.UnsatisfiedConstraintsFormatter;
import com.valbetra.core.shared.helper.eval.CustomFilterConstraintValidationWrapper;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.linesofcredit.shared.model.LineOfCreditState;

import java.util.Arrays;
import java.util.List;

/**
 * This class lists the errors source messages
 */
public class ErrorSourceMessages {

    /**
     * Usable on its own, and also the prefix that couldNotFindObjectByKey extends, so a key "K1"
     * gives "Could not find object with key: K1"; changing this text changes both messages.
     */
    public static final String COULD_NOT_FIND_OBJECT = "Could not find object";
    public static final String MAXIMUM_EXPOSURE_IS_EXCEEDED_FOR_CLIENT = "Maximum exposure is exceeded for client";
    public static final String ALL_TRANCHES_HAVE_BEEN_DISBURSED_ALREADY = "All tranches have been disbursed already";

    // internal transfer.
    public static final String TARGET_DEPOSIT_ACCOUNT_KEY_MAY_ONLY_BE_USED_WITH_INTERNAL_TRANSFER = "targetDepositAccountKey may only be used with internalTransfer = true";
    /**
     * Pairs with the message above: that one covers a target key sent without internalTransfer =
     * true, and this one covers internalTransfer = true sent without a target key.
     */
    public static final String TARGET_DEPOSIT_ACCOUNT_KEY_IS_REQUIRED_FOR_INTERNAL_TRANSFER =
            "targetDepositAccountKey is required for internalTransfer = true";
    /**
     * A finished text with no placeholder; a caller uses it as is when a disbursement into a
     * deposit account also carries a transaction channel.
     */
    public static final String TRANSACTION_CHANNEL_MUST_BE_NULL_WHEN_DISBURSING_TO_A_DEPOSIT_ACCOUNT =
            "Transaction channel must be null when disbursing to a deposit account";
    public static final String INTERNAL_TRANSFERS_CANNOT_BE_MADE_WITH_CUSTOM_FIELDS = "Internal transfers cannot be made with custom fields.";

    //source messages for idempotency issues
    public static final String IDEMPOTENT_REQUEST_MISMATCH =
            "Idempotent request does not match existing request, use a different idempotency-key when changing the request";

    /**
     * The idempotency messages keep apart a cache that is unavailable, a key that is malformed and
     * a failed connection, so a client can tell its own error from a server-side one.
     */
    public static final String CACHE_NOT_AVAILABLE = "Idempotency cache not available";

    /**
     * States that the Idempotency-Key value must parse as a UUID; this class holds only the text
     * and does no check of the key.
     */
    public static final String IDEMPOTENCY_KEY_MUST_BE_A_VALID_UUID_STRING = "Idempotency-Key must be a valid UUID string";

    public static final String FAILED_TO_CONNECT_TO_IDEMPOTENCY_CACHE = "Failed to connect to idempotency cache.";

    // Generic validations
    private static final String INVALID_FIELD = "The field %s is invalid";
    /**
     * Private template whose only entry point is queryParameterNotAllowedMessage, which puts the
     * method text into the single %s.
     */
    private static final String QUERY_PARAMETERS_NOT_ALLOWED = "Query parameters not allowed for: %s";
    /**
     * Filled by inconsistentDateWithNextTrancheExpectedDate, which receives the expected date as
     * ready-made text, so no date formatting happens here.
     */
    private static final String TRANCHE_EXPECTED_DISBURSEMENT_DATE =
            "Tranche expected date: %s. The date provided should be the same. Only the timestamp can be different";
    /**
     * This message applies to tranched loans; the revolving-credit one below says the same about
     * the first disbursement, and a caller picks between them by product type.
     */
    public static final String FIRST_REPAYMENT_TRANCHE_ERROR_SOURCE =
            "First repayment date can only be specified for the first tranche.";
    public static final String FIRST_REPAYMENT_REVOLVING_CREDIT_ERROR_SOURCE =
            "First repayment date can only be specified for first disbursement.";
    /**
     * Covers both a missing amount and a zero amount, so one message serves both checks.
     */
    public static final String AMOUNT_IS_MANDATORY_ERROR_SOURCE = "Amount is mandatory and non-zero.";
    public static final String AMOUNT_SHOULD_NOT_BE_SPECIFIED_ERROR_SOURCE = "Amount should not be specified.";
    public static final String AMOUNT_NOT_MATCHING_CURRENCY_SETTINGS = "The amount does not match currency settings";
    /**
     * Public but holds a %s placeholder that no helper in this class fills, so a caller must run
     * String.format itself with the fee key or the raw "%s" reaches the client.
     */
    public static final String AMOUNT_FOR_GIVEN_FEE_REQUIRED = "The amount for fee with key %s is required";
    private static final String ALREADY_USED_SORTING_VALUE =
            "The sorting criteria %s has already been used.";
    private static final String INVALID_SORTING_FIELD =
            "Cannot sort by %s. Please refer to the documentation to see what fields can be used.";
    private static final String INVALID_SORTING_ORDER =
            "Invalid order %s. Please use ASC or DESC for the preferred order.";
    private static final String INVALID_SORTING_QUERY_PARAMS_FORMAT =
            "Invalid format of the sorting query parameters: %s";
    /**
     * Public texts with no placeholders for edits to installment schedules; the field names inside
     * them are fixed wording.
     */
    public static final String DUE_DATE_IS_MANDATORY = "Due date is mandatory.";
    public static final String DUE_DATES_NOT_ASCENDING = "Due dates not ascending.";
    public static final String PENALTY_DUE_IS_NOT_EDITABLE = "penalty due is not editable.";
    public static final String FEES_DUE_IS_NOT_EDITABLE = "feesDue is not editable.";
    public static final String INTEREST_DUE_IS_NOT_EDITABLE = "interestDue is not editable.";
    public static final String PRINCIPAL_DUE_IS_NOT_EDITABLE = "principalDue is not editable.";
    public static final String CANNOT_REALLOCATE_APPLIED_INTEREST = "Cannot reallocate applied interest on or from next installments.";
    /**
     * Three texts for the startDate/endDate pair: present when the template has no history, badly
     * formatted, or absent when required.
     */
    public static final String START_DATE_END_DATE_SHOULDNT_BE_PRESENT = "startDate and endDate shouldn't be specified since the document template doesn't include history";
    public static final String START_DATE_END_DATE_NOT_PROPERLY_FORMATTED = "startDate and endDate should be properly formatted";
    public static final String START_DATE_END_DATE_MANDATORY = "missing startDate and endDate";

    /**
     * Filled by addingOtherIdDocumentsIsDisabled with the list of bad document indexes already
     * joined into one string.
     */
    private static final String OTHER_ID_DOCUMENTS_IS_DISABLED = "adding other id documents is not possible due to disabled administration option (templates with indexes: %s)";

    /**
     * Filled by invalidIdDocumentTemplateKeys, which joins the indexes in the same way as the
     * template above.
     */
    private static final String INVALID_DOCUMENT_TEMPLATE_KEYS = "identificationDocumentTemplateKey is invalid for documents with indexes: %s";

    /**
     * Public texts with no placeholders, used unchanged wherever they are raised.
     */
    public static final String INVALID_ACCOUNT_ID = "Invalid account id or encoded key";
    public static final String PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE = "Product does not allow interest rate";

    public static final String VIEW_DOES_NOT_EXIST = "view does not exist";

    public static final String RESULT_TYPE_IS_INVALID = "resultType is invalid";

    // database
    private static final String DATABASE_BACKUP_INVALID_URL = "The database callback URL <%s> is invalid for tenant %s";

    // transactions validations
    private static final String FIELD_MUST_BE_NULL_WHEN_DISBURSING = "The value of %s must be null when disbursing";
    /**
     * Paired with the disbursing template just above; valueMustBeNullWhenDisbursing and
     * valueMustBeNullWhenRepayment each put the field name into its %s.
     */
    private static final String FIELD_MUST_BE_NULL_WHEN_REPAYMENT =
            "The value of %s must be null when applying repayment";
    public static final String INVALID_TRANSACTION_POSTED_ON_LOCKED_CAPPING_ACCOUNT = "Interest, Fees and Penalties cannot be logged on a Locked (Capping) account";
    public static final String INVALID_DATA_ITEM_TYPE = "Invalid data item type";
    public static final String INCONSISTENT_USER_KEY_ERROR_MESSAGE = "The user key on transaction must be the same as the user making the request";
    public static final String THE_NUMBER_OF_LOANS_FOR_INDIVIDUAL_IS_EXCEEDED = "The number of loans for individual is exceeded";
    public static final String CANNOT_DECREASE_SAVINGS_BALANCE_BELLOW_LOCKED_AMOUNT = "Cannot decrease savings' balance bellow locked amount";
    /**
     * Filled by transactionLoggedForClosedTill with the till id.
     */
    private static final String TRANSACTION_LOGGED_FOR_CLOSED_TILL = "Transaction cannot be deleted/reverted since it was logged for a closed till: %s";
    public static final String DEPOSIT_CANNOT_BE_REVERTED_FOR_ACTIVE_FIXED_DEPOSITS_ACCOUNTS_THAT_HAVE_A_MATURITY_DATE_SET = "Deposit cannot be reverted for active fixed deposits accounts that have a maturity date set";
    public static final String THE_PROVIDED_AMOUNT_WAS_INVALID_NULL_OR_EMPTY = "The provided amount was invalid (null or empty)";
    public static final String CANNOT_REVERT_TRANSACTION_BECAUSE_BALANCE_IS_NULL = "Cannot revert transaction because balance is null";
    public static final String CANNOT_REVERSE_TECHNICAL_OVERDRAFT = "Cannot adjust transaction because technical overdraft is positive";
    public static final String INSUFFICIENT_BALANCE = "Cannot adjust transaction because the available balance becomes negative";
    public static final String INTERNAL_TRANSFER_CANNOT_BE_SET_ON_REPAYMENT = "internalTransfer cannot be set on repayment";
    public static final String CANNOT_APPLY_FEES_ON_REPAYMENT = "Cannot apply fees on repayment";
    public static final String INVALID_CHANNEL_ID = "Invalid channel id";
    public static final String INVALID_FORMAT_EXTERNAL_ID = "Please use only alpha-numeric characters along with dash or underscore for the external ID";
    /**
     * The limit of 36 exists here only as text; nothing in this class checks a length, so the
     * wording must change along with any check elsewhere.
     */
    public static final String EXTERNAL_ID_EXCEEDS_MAXIMUM_LENGTH = "The external ID length cannot exceed 36 characters";
    public static final String CANNOT_REVERSE_TRANSACTION_MADE_VIA_A_TRANSFER = "Cannot reverse transaction made via a Transfer. " +
            "The reversal in this case should be made by reversing the Transfer deposit transaction";
    public static final String CANNOT_REVERSE_TRANSACTION_MADE_VIA_A_REDRAW_TRANSFER = "Cannot reverse transaction made via a Redraw Transfer. " +
            "The reversal in this case should be made by reversing the Redraw Transfer transaction";
    public static final String CANNOT_REVERSE_TRANSACTION_MADE_VIA_A_DISBURSEMENT_TRANSACTION = "Cannot reverse transaction made via a Disbursement transaction. " +
            "The reversal in this case should be made by reversing the Disbursement transaction";
    public static final String CANNOT_REVERSE_A_DISBURSEMENT_FEE_TRANSACTION = "Cannot adjust a disbursement fee transaction";
    public static final String INCONSISTENT_TRANSACTION_PARENT_ACCOUNT_KEY_ERROR_MESSAGE = "The parent account key on transaction is not consistent with the id/encoded key supplied in the URL";
    /**
     * Both placeholders get the same field name from inconsistentTransactionField, so the text
     * names one field on both the transaction and the account.
     */
    private static final String INCONSISTENT_TRANSACTION_FIELD = "The %s on transaction is not consistent with the %s on account";
    public static final String MISSING_LINKED_ACCOUNT_IDENTIFIER = "Missing linked account identifier";
    public static final String LINKED_ACCOUNT_KEY_ID_MISMATCH = "Link account key and link account id don't refer to the same account";
    public static final String INVALID_LINKED_ACCOUNT = "Invalid linked account identifier";

    // search messages
    public static final String OBJECT_ID_CAN_ONLY_BE_USED_WITH_CUSTOM_FIELDS_SEARCH = "ObjectId can only be used with custom fields search";
    /**
     * Private templates for filter operators; the three FilterElement helpers below fill them with
     * the element passed in.
     */
    private static final String VALUE_MUST_BE_NULL_FOR_FILTER_ELEMENT = "Value must be null for operator: %s";
    private static final String VALUES_MUST_BE_NULL_FOR_FILTER_ELEMENT = "Values must be null for operator: %s";
    /**
     * A finished text: in an interval filter the first value must come before the second value.
     */
    public static final String INVALID_DATE_INTERVAL = "Invalid date interval, value must be before secondValue";
    private static final String SECOND_VALUE_MUST_BE_NULL_FOR_FILTER_ELEMENT = "Second value must be null for operator: %s";
    public static final String ORIGINAL_TRANSACTION_KEY_CAN_ONLY_BE_USED_WITH_IN_OR_EQUALS =
            "originalTransactionKey can only be used with operators [IN, EQUALS]";
    public static final String ORIGINAL_TRANSACTION_ID_CAN_ONLY_BE_USED_WITH_IN = "originalTransactionID can only be used with operators [EQUALS]";
    public static final String CHANNEL_ID_CAN_ONLY_BE_USED_WITH_EQUALS = "transactionChannelId can only be used with operators [EQUALS]";

    // Currency Exchange Rate messages
    public static final String SELL_RATE_NON_POSITIVE = "Sell rate is non-positive value.";
    public static final String BUY_RATE_NON_POSITIVE = "Buy rate is non-positive value.";

    //Loan linking to savings/deposit account
    public static final String SAVINGS_PRODUCT_IS_NOT_LINKABLE = "The savings product is not accepted by the loan product for linking.";
    public static final String DEPOSIT_PRODUCT_IS_NOT_LINKABLE = "The deposit product is not accepted by the loan product for linking.";
    public static final String INVALID_SAVINGS_ACCOUNT_HOLDER = "The linking should be done only between account under same account holder";
    public static final String CANNOT_DELETE_LINK_FOR_ACTIVATED_OFFSET_LOAN = "The linking cannot be deleted for an activated offset loan.";
    public static final String DEPOSIT_ACCOUNT_LINKED_TO_OTHER_LOANS_ON_DIFFERENT_BRANCHES = "Deposit account is linked to another loan accounts which are on different branches";
    public static final String SAVINGS_ACCOUNT_LINKED_TO_OTHER_LOANS_ON_DIFFERENT_BRANCHES = "Savings account is linked to another loan accounts which are on different branches";

    //Editing a loan account
    public static final String EDITABLE_FIELDS_FOR_LOAN = "Only loan name, notes and custom fields can be edited.";
    public static final String EDITABLE_FIELDS_FOR_ACTIVE_LOAN = "Only loan name, notes, penalty rate and custom fields can be edited for an active loan account.";
    public static final String CANNOT_CHANGE_LINK_IN_CLOSED_STATE = "The linking cannot be changed in closed state";

    //Linking a deposit account
    public static final String CANNOT_LINK_DEPOSIT_ACCOUNT_IN_STATE = "Cannot link a deposit account in %s state";

    //Account type
    public static final String ACCOUNT_IS_MISSING = "Invalid loan account state. Account does not exist.";
    public static final String ACCOUNT_IS_ALREADY_ACTIVE = "Invalid loan account state. Account is active.";
    public static final String INVALID_ACCOUNT_STATE = "The account is in an invalid state for the given operation";
    /**
     * Public template with one %s; callers format it themselves because no helper here uses it.
     */
    public static final String INVALID_ACCOUNT_STATE_TEMPLATE = "The account is in an invalid state for the given operation: %s";
    /**
     * Same as the template above: public, one %s, no helper in this class fills it.
     */
    public static final String INVALID_PRODUCT_TYPE_TEMPLATE = "Operation is not allowed for the product type: %s";
    public static final String FUNDER_INTEREST_COMMISSION_NOT_ALLOWED = "Funder interest commission should not be specified for current product type";
    public static final String INTEREST_RATE_NOT_ALLOWED = "Interest rate should not be specified for current product type";
    /**
     * Two literals joined with + are constant expressions, so this is still a single compile-time
     * constant string.
     */
    public static final String INTEREST_RATE_NOT_ALLOWED_ON_FIXED_FUNDER_PRODUCT = "Interest rate should not be specified for current product type"
            + ", funder interest commission allocation type is: FIXED_INTEREST_COMMISSIONS";
    public static final String FUNDER_INTEREST_COMMISSION_OUT_OF_BOUNDRY = "Funder interest commission out of product constraints.";
    public static final String FUNDER_INTEREST_COMMISSION_MISSING = "Funder interest commission missing.";
    public static final String INVALID_LOAN_ACCOUNT_STATE_FOR_INVESTOR_FUNDS_EDIT = "Invalid loan account state for investor funds edit.";

    //credit arrangement creation
    public static final String CLIENT_TYPE_DOES_NOT_ALLOW_CREATING_LINES_OF_CREDIT = "Client type does not allow opening new credit arrangements";
    public static final String CLIENT_TYPE_DOES_NOT_ALLOW_CREATING_CREDIT_ARRANGEMENTS = "Client type does not allow opening new credit arrangements";
    /**
     * Fixed texts for credit arrangement creation; the filter texts grouped with them (value,
     * second value, values) carry no placeholders either.
     */
    public static final String LINE_OF_CREDIT_AMOUNT_MUST_BE_POSITIVE = "The line of credit amount must be positive";
    public static final String VALUE_IS_REQUIRED = "Value is required";
    public static final String VALUES_MUST_NOT_BE_EMPTY = "Values must not be empty";
    public static final String SECOND_VALUE_IS_REQUIRED = "Second value is required";
    public static final String VALUES_IS_REQUIRED = "Values is required";

    //credit arrangement state transitions
    public static final String LINE_OF_CREDIT_STATE_INVALID_STATE_FOR_ACTION = "The line of credit state does not allow action to be performed";
    public static final String CREDIT_ARRANGEMENT_AMOUNT_MUST_BE_POSITIVE = "The credit arrangement amount must be positive";

    //credit arrangement affiliation
    public static final String PRODUCT_CREDIT_ARRANGEMENT_AFFILIATION_CONSTRAINT_MISMATCH =
            "The product requires a credit arrangement and the account is not part of a credit arrangement or " +
                    "the product does not allow a credit arrangement and the account has a credit arrangement set";
    public static final String ACCOUNT_ALREADY_ON_CREDIT_ARRANGEMENT = "Account already has a credit arrangement defined";
    public static final String INCONSISTENT_CREDIT_ARRANGEMENT_CLIENT_WITH_ACCOUNT_OWNER =
            "The holder key of the credit arrangement does not match with the account owner key";

    //credit arrangement creation
    public static final String CREDIT_ARRANGEMENT_ID_ALREADY_IN_USE = "Id already in use";
    public static final String EXPIRE_DATE_BEFORE_START_DATE = "expireDate must be after startDate";
    public static final String CREDIT_ARRANGEMENT_REQUIRES_OVERDRAFT_EXPIRE_DATE = "Overdraft expire date is required";
    public static final String CREDIT_ARRANGEMENT_REQUIRES_OVERDRAFT_MAX_LIMIT = "Overdraft maximum limit is required";
    public static final String ACCOUNT_CURRENCY_MUST_MATCH = "Account currency must match with the credit arrangement currency";
    public static final String CREDIT_ARRANGEMENT_REQUIRED = "The product requires a credit arrangement and the account is not part of a credit arrangement";
    public static final String ACCOUNT_IS_NOT_PART_OF_CREDIT_ARRANGEMENT = "The account is not part of the specified credit arrangement";

    // Credit arrangement state transitions

    public static final String CREDIT_ARRANGEMENT_STATE_INVALID_STATE_FOR_ACTION = "The credit arrangement state does not allow action to be performed";
    public static final String CREDIT_ARRANGEMENT_CLOSE_ERROR = "The credit arrangement can't be closed";

    //Linking an account holder
    public static final String ACCOUNT_HOLDER_NOT_FOUND = "No account holder was found for the specified key and type";
    /**
     * Public template with one %s for the holder's state; callers fill it themselves.
     */
    public static final String INVALID_ACCOUNT_HOLDER_STATE_TEMPLATE = "The account holder is in an invalid state: %s";

    // user messages
    public static final String USER_IS_LOCKED = "Your account is locked. Please contact your administrator to unlock your account.";
    /**
     * Filled by invalidUserPassword with the reason text; the double space after the colon is kept
     * as written.
     */
    private static final String INVALID_USER_PASSWORD = "Invalid due to:  %s";
    private static final String INVALID_ROLE_ACCESS_RIGHTS = "Access rights mismatch with the role: %s";
    public static final String INVALID_VALUE_FOR_MANAGED_BRANCHES = "No specific managed branches should be provided when can manage all branches is set";
    public static final String CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS = "Cannot have administrator user and not having access to all branches";
    public static final String CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS = "Cannot have officer administrator user and not having access "
            + "to other officer's entities";
    /**
     * Has two placeholders, so inconsistentValuesForCanManageFields must pass exactly two field
     * names in order.
     */
    private static final String INCONSISTENT_CAN_MANAGE_VALUES_FOR_ROLE = "Inconsistent value of field %s with field %s "
            + "for the selected user type from role";
    /**
     * Filled by inputNotWithinChannelConstraints with text built by
     * UnsatisfiedConstraintsFormatter.
     */
    private static final String INPUT_IS_NOT_WITHIN_CHANNEL_CONSTRAINTS = "%s is not within transaction channel constraints";
    public static final String CANNOT_ACCESS_BRANCH = "User does not have access rights on this branch";
    /**
     * invalidBranchKey passes one string, so several keys must be joined by the caller before the
     * call.
     */
    private static final String BRANCH_IS_INVALID = "Invalid branch key(s): %s";
    public static final String INPUT_LANGUAGE_IS_NULL = "the language must not be null";

    /**
     * Private template reached only through fieldCannotBeChangedMessage.
     */
    private static final String CANNOT_BE_CHANGED = "The %s cannot be changed";

    /**
     * isInvalid and isRequiredButMissing fill this template and the next one, and both return
     * early without formatting when the field name counts as empty.
     */
    private static final String IS_INVALID = "%s is invalid";
    private static final String MISSING_REQUIRED_FIELD = "%s is mandatory but missing";

    // Security matters
    private static final String MISSING_PERMISSIONS = "Access Denied. Missing Permission(s): %s";

    // HttpApi matters
    public static final String ONLY_FULL_DETAILS_SUPPORTED = "This endpoint does not support other details level than FULL (try to use detailsLevel=FULL as param)";

    public static final String INVALID_ID_OR_ENCODED_KEY = "Invalid id or encoded key";
    /**
     * Filled by invalidTypeForKeyAssociation; the key comes first and the type second.
     */
    private static final String KEY_TYPE_MISMATCH = "Invalid key %s for type %s";

    /**
     * Filled by noExchangeRateForCurrencyAtGivenDate: the currency code goes into the first %s and
     * the method's date argument into the second.
     */
    private static final String MISSING_EXCHANGE_RATE = "No exchange rate defined for %s currency on transaction %s";

    /**
     * Both amounts arrive as strings, so any rounding or currency formatting has to happen before
     * moreThanAvailableAmountWasProvided is called.
     */
    private static final String MORE_THAN_AVAILABLE_AMOUNT_WAS_PROVIDED =
            "Current available amount %s, total disbursement amount (amount + capitalized fees) is %s.";

    // revolving credit
    public static final String MANDATORY_AMOUNT_FOR_REVOLVING_CREDIT_DISBURSEMENT =
            "Amount is mandatory when disbursing a revolving credit";

    // fees
    public static final String NO_DISBURSEMENT_FEES_DEFINED_ON_LOAN_PRODUCT = "No disbursement fees defined on loan product";
    /**
     * Public template with one %s for the fee key; callers format it themselves.
     */
    public static final String FEE_NOT_DEFINED_AS_DISBURSEMENT_FEE =
            "The fee with key %s is not defined on the product as disbursement fee";

    // guarantor/guarantee
    private static final String INVALID_GUARANTOR_TYPE_FOR_THE_KEY = "Invalid guaranty type for key %s";

    // custom fields
    private static final String INVALID_REQUIRED_MULTIPLE_CUSTOM_FIELD_STORE = "%s and %s are mandatory";
    /**
     * Filled by builtInCustomFieldsChangeNotAllowed with the ids already joined into one string.
     */
    private static final String BUILT_IN_CUSTOM_FIELD_CHANGE_NOT_ALLOWED = "The following custom fields are built in: %s. "
            + "You cannot modify built in custom fields from the API.";

    // search messages
    public static final String FILTER_SELECTION_IS_MANDATORY = "Filter selection is mandatory";
    public static final String YOU_CANNOT_USE_THIS_FIELD_AS_A_FILTER = "You cannot use this field as a filter";
    public static final String INVALID_CUSTOM_FIELD_SET_AND_ID_FORMAT = "For filtering by custom fields "
            + "please use the following syntax <customFieldSetId>.<customFieldId>";
    public static final String INVALID_CUSTOM_FIELD_KEY = "Invalid custom field key";
    /**
     * This template and the next two are public with %s placeholders; the one for a set/field
     * mismatch takes the set id first and the field id second.
     */
    public static final String INVALID_CUSTOM_FIELD_SET_ID = "Invalid custom field set id: %s";
    public static final String INVALID_CUSTOM_FIELD_ID = "Invalid custom field id: %s";
    public static final String MISMATCH_BETWEEN_CUSTOM_FIELD_AND_CUSTOM_FIELD_SET_IDS = "Mismatch between custom field set id %s and custom field id %s";
    public static final String SORTING_SELECTION_IS_MANDATORY = "Sorting selection is mandatory";
    public static final String ENCODED_KEY_CANNOT_BE_CHANGED = "Encoded key cannot be changed";
    public static final String ID_CANNOT_BE_CHANGED = "Id cannot be changed";
    public static String HARD_CAPPING_CONSTRAINTS_EXCEEDED = "Due to the hard capping constraints, the account was locked and the charges were not applied";
    public static String EDIT_SCHEDULE_CAPPING_CONSTRAINTS_EXCEEDED = "The account cannot be edited because the capping constraints would be exceeded";

    // deposit account creation
    public static final String INVALID_DAYS_IN_YEAR_METHOD = "Invalid value for daysInYearMethod";
    public static final String NULL_DAYS_IN_YEAR_METHOD = "Property daysInYearMethod may not be null";
    public static final String TIERS_NOT_AVAILABLE = "interestRateTier is not available";
    public static final String AT_LEAST_ONE_TIER_MANDATORY = "At least one interestRateTier is mandatory";
    public static final String ENDING_BALANCE_SHOULD_BE_POSITIVE = "Ending balance should be positive";
    public static final String INTEREST_RATE_SHOULD_BE_POSITIVE = "Interest rate should be positive";
    public static final String ENDING_BALANCE_SHOULD_BE_GR_OR_EQ_THAN_STARTING_BALANCE = "Ending balance should be greater or equal than starting balance";
    /**
     * The five private field templates that follow each have their own one-argument helper further
     * down, which puts the field name into the single %s.
     */
    private static final String FIELD_CANNOT_BE_ZERO = "The value of %s cannot be 0";
    private static final String FIELD_MUST_BE_POSITIVE = "The %s must be positive";
    private static final String FIELD_IS_REQUIRED = "The %s is required";
    private static final String FIELD_DOES_NOT_MATCH_PRODUCT_SETTINGS = "The %s does not match the value from the product";
    private static final String FIELD_IS_OUTSIDE_PRODUCT_CONSTRAINTS = "The %s is outside product constraints";
    /**
     * Three literals joined into one constant; it tells the client to send overdraftLimit 0
     * instead of allowOverdraft false when the product enforces overdraft.
     */
    public static final String PRODUCT_SPECIFIES_OVERDRAFT_ALLOWED = "allowOverdraft parameter should be "
        + "true, since it is enforced by the product configuration. If you do not want to allow overdraft for "
        + "this account, set overdraftLimit to 0.";
    public static final String PRODUCT_SPECIFIES_OVERDRAFT_NOT_ALLOWED = "allowOverdraft parameter should be "
        + "false, since it is enforced by the product configuration.";
    public static final String INTEREST_RATE_SETTINGS_MUST_BE_NULL = "The interest rate settings must be null because the "
         + "product has interestPaidIntoAccount set on false";
    public static final String OVERDRAFT_INTEREST_SETTINGS_MUST_BE_NULL = "The overdraft interest settings must be null because the "
         + "product has allowOverdraft set on false";
    public static final String OVERDRAFT_EXPIRY_DATE_MUST_BE_NULL = "The overdraft expiry date must be null because the "
         + "account does not allow overdraft";
    public static final String PRODUCT_TYPE_KEY_MUST_BE_FROM_ACTIVE_PRODUCT = "The product type key must be an encoded key from an active deposit product";
    public static final String MAX_WITHDRAWAL_CANNOT_BE_OVER_LIMIT = "The maximum withdrawal amount cannot be over the value specified on deposit product";
    public static final String WITHHOLDING_TAX_SOURCE_KEY_MUST_BE_VALID = "The withholding tax source key must be a valid index rate of type Withholding Tax";
    public static final String INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES = "The interest rate is not available for indexed rates";
    public static final String INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES = "The interest spread is not available for fixed rates";

    //deposit account setup
    public static final String LINKED_SETTLEMENT_ACCOUNT_KEYS_NOT_EDITABLE = "Cannot edit/remove settlement account information via deposits. Please use the loans API for this.";

    // email and sms messages
    public static final String ONLY_SUPPORT_FOR_MESSAGE_TYPES_SMS_AND_EMAIL = "This endpoint does not support sending communication message types other than SMS and EMAIL (try to use SMS or EMAIL as type)";
    public static final String THE_SENDER_KEY_SHOULD_BE_THE_ENCODED_KEY_OF_THE_CURRENT_USER = "The sender key should be the encoded key of the current user";
    public static final String TEMPLATE_TARGET_TYPE_MUST_BE_EITHER_CLIENTS_GROUPS_LOAN_ACCOUNTS_OR_DEPOSIT_ACCOUNTS = "The message template should be valid and its target type must be either CLIENTS, GROUPS, LOAN_ACCOUNTS or DEPOSIT_ACCOUNTS";
    public static final String EITHER_A_VALID_CLIENT_KEY_OR_A_VALID_GROUP_KEY_SHOULD_BE_SPECIFIED = "Either a valid client encoded key or a valid group encoded key should be specified";
    public static final String EITHER_A_VALID_LOAN_ACCOUNT_KEY_OR_A_VALID_DEPOSIT_ACCOUNT_KEY_CAN_BE_SPECIFIED = "Either a valid loan account encoded key or a valid deposit account encoded key can be specified";
    public static final String THE_LOAN_ACCOUNT_KEY_PROVIDED_MUST_BE_VALID = "The loan account key provided must be valid and the loan account must be associated with either the client or the group key supplied ";
    public static final String THE_DEPOSIT_ACCOUNT_KEY_PROVIDED_MUST_BE_VALID = "The deposit account key provided must be valid and the deposit account must be associated with either the client or the group key supplied ";
    public static final String WHEN_SENDING_A_MESSAGE_WITH_TEMPLATE_THE_SUBJECT_SHOULD_BE_EMPTY = "When sending a message with template, the subject should be empty";
    public static final String WHEN_SENDING_A_MESSAGE_WITH_TEMPLATE_THE_BODY_SHOULD_BE_EMPTY = "When sending a message with template, the body should be empty";
    public static final String WHEN_SENDING_A_MESSAGE_WITHOUT_TEMPLATE_THE_BODY_IS_MANDATORY = "When sending a message without template, the body is mandatory";
    public static final String WHEN_SENDING_AN_SMS_MESSAGE_WITHOUT_TEMPLATE_THE_SUBJECT_SHOULD_BE_EMPTY = "When sending an SMS message without template, the subject should be empty";
    public static final String WHEN_SENDING_AN_EMAIL_MESSAGE_WITHOUT_TEMPLATE_THE_SUBJECT_IS_MANDATORY = "When sending an email message without template, the subject is mandatory";
    public static final String TEMPLATE_KEY_MUST_BE_VALID = "Template key must be valid";
    public static final String TEMPLATE_TYPE_MUST_BE_VALID = "The template and the message should have the same type (email or SMS)";
    public static final String TEMPLATE_TARGET_TYPE_MUST_BE_LOAN_ACCOUNTS = "The template target type must be LOAN_ACCOUNTS, because the message is sent in relation to a loan account";
    public static final String TEMPLATE_TARGET_TYPE_MUST_BE_DEPOSIT_ACCOUNTS = "The template target type must be DEPOSIT_ACCOUNTS, because the message is sent in relation to a deposit account";
    public static final String TEMPLATE_TARGET_TYPE_MUST_BE_CLIENTS = "The template target type must be CLIENTS, because the message is sent to a client";
    public static final String TEMPLATE_TARGET_TYPE_MUST_BE_GROUPS = "The template target type must be GROUPS, because the message is sent to a group";

    //card reference
    public static final String CARD_REFERENCE_TOKEN_NULL = "card reference token empty or null";
    public static final String CARD_REFERENCE_TOKEN_INVALID_LENGTH = "card reference token exceeds maximum length";
    public static final String CARD_REFERENCE_TOKEN_ALREADY_IN_USE = "card reference token already in use";
    /**
     * Public template; the %s takes the card token.
     */
    public static final String CARD_REFERENCE_HAS_ASSOCIATED_HOLDS_OR_TRANSACTIONS_TEMPLATE =
            "card reference with token %s cannot be deleted due to having associated authorization holds or card transactions";
    /**
     * Public template with the card token as its only argument.
     */
    public static final String CARD_REFERENCE_NOT_FOUND_TEMPLATE = "No card reference was found for the specified token: %s";

    //authorization hold
    public static final String ACCOUNT_BALANCE_INSUFFICIENT_FOR_HOLD_TEMPLATE = "The account balance is insufficient for the operation: %s";
    public static final String MAXIMUM_WITHDRAWAL_AMOUNT_EXCEEDED_TEMPLATE = "The operation amount exceeds account max withdrawal limit: %s";
    public static final String DUPLICATE_AUTHORIZATION_HOLD_TEMPLATE = "The authorization hold already exists: %s";
    public static final String DUPLICATE_CARD_TRANSACTIONS_TEMPLATE = "The card transaction already exists: %s";

    //card transaction
    public static final String CARD_TRANSACTION_NOT_FOUND_TEMPLATE = "No original card transaction was found for: %s";
    public static final String CARD_TRANSACTION_MAX_REVERSAL_AMOUNT_EXCEEDED_TEMPLATE = "The amount exceeds transaction max available amount for reversal: %s ";
    public static final String AUTHORIZATION_HOLD_NOT_FOUND_TEMPLATE = "No authorization hold was found with the following identifier: %s";
    public static final String INVALID_AUTHORIZATION_HOLD_STATE_TEMPLATE = "The authorization hold is in the %s state";

    //technical overdraft
    public static final String TECHNICAL_OVERDRAFT_IS_NOT_ALLOWED_FOR_PRODUCT_TEMPLATE = "This product does not allow technical overdrafts or cards";
    public static final String ALLOW_TECHNICAL_OVERDRAFT_CANNOT_BE_DISABLED_TEMPLATE = "Allow technical overdraft cannot be disabled";
    /**
     * Public template; the caller supplies the amount as the single argument.
     */
    public static final String INVALID_AMOUNT = "Invalid amount specified: %s";

    //management messages
    private static final String INVALID_NAMED_BODY_PART = "Invalid named body part. Expected: %s";
    /**
     * Fixed texts for the background messaging system; none has a placeholder.
     */
    public static final String MESSAGE_SENDING_ERROR = "An error occurred while trying to send the background task message to the messaging system";
    public static final String CONNECTION_CLOSING_ERROR = "An error occurred while trying to close the connection with the messaging system";
    public static final String CONSUMER_SERVICE_STARTING_ERROR = "An error occurred while trying to send the background task message to the messaging system";
    public static final String CONSUMER_SERVICE_ALREADY_STARTED = "Message consumer already started";


    /**
     * Private and empty because every member is static, so the class is never instantiated.
     */
    private ErrorSourceMessages() {
    }

    /**
     * The varargs array goes straight to CommaDelimiterStringBuilder, and the joined text fills
     * the template's only %s.
     */
    public static String getInvalidNamedBodyPart(String...expectedName){
        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();
        builder.append(expectedName);

        return String.format(INVALID_NAMED_BODY_PART, builder.toString());
    }

    /**
     * The available amount goes into the first %s and the total disbursement amount into the
     * second.
     */
    public static String moreThanAvailableAmountWasProvided(String availableAmount, String totalDisbursementAmount) {
        return String.format(MORE_THAN_AVAILABLE_AMOUNT_WAS_PROVIDED, availableAmount, totalDisbursementAmount);
    }

    /**
     * Built by concatenation rather than a template, so a null name appears as "null" in the text.
     */
    public static String customFieldSetNameMustMatchExistingSet(String newName, String existingName) {
        return "Custom field set id " + newName + " does not match " + existingName;
    }

    /**
     * The currency code fills the first placeholder and the date fills the second.
     */
    public static String noExchangeRateForCurrencyAtGivenDate(String currencyCode, String date) {
        return String.format(MISSING_EXCHANGE_RATE, currencyCode, date);
    }

    /**
     * The URL is placed inside the angle brackets of the template and the tenant id at the end, so
     * argument order matters.
     */
    public static String invalidCallbackUrlForAnnounceDatabaseBackup(String url, String tenantId) {
        return String.format(DATABASE_BACKUP_INVALID_URL, url, tenantId);
    }

    public static String isInvalid(String errorSource) {
        // Whatever StringUtils.isEmpty treats as empty is returned as is, so the result never
        // reads " is invalid" with no subject.
        if (StringUtils.isEmpty(errorSource)) {
            return errorSource;
        }

        return String.format(IS_INVALID, errorSource);
    }

    /**
     * Works the same way as isInvalid: an empty field name comes back unchanged, otherwise the
     * result is "<name> is mandatory but missing".
     */
    public static String isRequiredButMissing(String errorSource) {
        if (StringUtils.isEmpty(errorSource)) {
            return errorSource;
        }

        return String.format(MISSING_REQUIRED_FIELD, errorSource);
    }

    /**
     * The guarantor key fills the single placeholder.
     */
    public static String invalidGuarantorTypeForKey(String guarantorKey) {
        return String.format(INVALID_GUARANTOR_TYPE_FOR_THE_KEY, guarantorKey);
    }

    /**
     * The key and type go into the template in that order.
     */
    public static String invalidTypeForKeyAssociation(String key, String type) {
        return String.format(KEY_TYPE_MISMATCH, key, type);
    }

    /**
     * Unlike the varargs overload, this one has no empty check, so an empty list still produces
     * the "Access Denied" prefix followed by whatever the builder yields for no items.
     */
    public static String missingPermissions(List<Permissions.Permission> missingPermissions) {
        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();
        builder.append(missingPermissions);

        return String.format(MISSING_PERMISSIONS, builder.toString());
    }

    public static String missingPermissions(String... missingPermissions) {
        // A null or zero-length array returns null instead of a message, so callers must handle
        // null before using the result.
        if (missingPermissions == null || missingPermissions.length == 0) {
            return null;
        }

        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();
        builder.append(missingPermissions);

        return String.format(MISSING_PERMISSIONS, builder.toString());
    }

    /**
     * The tranche's expected date arrives already as text and goes into the single placeholder.
     */
    public static String inconsistentDateWithNextTrancheExpectedDate(String trancheExpectedDate) {
        return String.format(TRANCHE_EXPECTED_DISBURSEMENT_DATE, trancheExpectedDate);
    }

    // missing both custom field id and custom field value, but one is still mandatory.
    public static String missingRequiredMultipleCustomFieldParameters(String customFieldId, String customFieldValue) {
        // The id fills the first %s and the value the second, so the result reads "<id> and
        // <value> are mandatory".
        return String.format(INVALID_REQUIRED_MULTIPLE_CUSTOM_FIELD_STORE, customFieldId, customFieldValue);
    }

    /**
     * The indexes are joined by CommaDelimiterStringBuilder and go into the template as one
     * string.
     */
    public static String addingOtherIdDocumentsIsDisabled(List<Integer> badIndexesOfDocuments) {
        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();
        builder.append(badIndexesOfDocuments);

        return String.format(OTHER_ID_DOCUMENTS_IS_DISABLED, builder.toString());
    }

    /**
     * Uses the same joining as addingOtherIdDocumentsIsDisabled but with the template for invalid
     * template keys.
     */
    public static String invalidIdDocumentTemplateKeys(List<Integer> badIndexesOfDocuments) {
        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();
        builder.append(badIndexesOfDocuments);

        return String.format(INVALID_DOCUMENT_TEMPLATE_KEYS, builder.toString());
    }

    /**
     * The raw sorting parameter text fills the placeholder so the client sees what it sent.
     */
    public static String invalidSortingQueryParamsFormat(String field) {
        return String.format(INVALID_SORTING_QUERY_PARAMS_FORMAT, field);
    }

    /**
     * The reason is placed after "Invalid due to:" without changes.
     */
    public static String invalidUserPassword(String reason) {
        return String.format(INVALID_USER_PASSWORD, reason);
    }

    /**
     * A single string fills "Invalid branch key(s): %s"; the caller decides how several keys are
     * joined.
     */
    public static String invalidBranchKey(String branchKey) {
        return String.format(BRANCH_IS_INVALID, branchKey);
    }

    /**
     * The access rights text fills the single placeholder.
     */
    public static String invalidRoleAccessRightKeys(String accessRights) {
        return String.format(INVALID_ROLE_ACCESS_RIGHTS, accessRights);
    }

    /**
     * field1 fills the first %s and field2 the second.
     */
    public static String inconsistentValuesForCanManageFields(String field1, String field2) {
        return String.format(INCONSISTENT_CAN_MANAGE_VALUES_FOR_ROLE, field1, field2);
    }

    public static String inconsistentTransactionField(String field) {
        // The same name fills both placeholders, so "currency" gives "The currency on transaction
        // is not consistent with the currency on account".
        return String.format(INCONSISTENT_TRANSACTION_FIELD, field, field);
    }

    public static String inputNotWithinChannelConstraints(List<CustomFilterConstraintValidationWrapper> unsatisfiedConstraints) {
        // The constraint list is turned into text first and then put into the template;
        // java.lang.String below is the same String class used elsewhere.
        String message = UnsatisfiedConstraintsFormatter.getMessage(unsatisfiedConstraints);
        return java.lang.String.format(INPUT_IS_NOT_WITHIN_CHANNEL_CONSTRAINTS, message);
    }

    /**
     * The method name fills the only placeholder.
     */
    public static String queryParameterNotAllowedMessage(String method) {
        return String.format(QUERY_PARAMETERS_NOT_ALLOWED, method);
    }

    public static String groupIndexesNotConsecutive(String customFieldId, Integer invalidIndex) {
        // An inline template: %d takes an Integer, so a null index prints "null" while a
        // non-integer value would make format throw.
        return String.format("First invalid group index at: %s at index: %d", customFieldId, invalidIndex);
    }

    /**
     * The ids must already be joined into one string before the call.
     */
    public static String builtInCustomFieldsChangeNotAllowed(String customFieldIds) {
        return String.format(BUILT_IN_CUSTOM_FIELD_CHANGE_NOT_ALLOWED, customFieldIds);
    }

    public static String getCreditArrangementStateMustMatchInternalControlsMessage(LineOfCreditState expectedLineOfCreditState) {
        // Concatenation uses the state's toString, so a null state gives "...initial state: null".
        return "state must match Credit Arrangement initial state: " + expectedLineOfCreditState;
    }

    public static String fieldCannotBeChangedMessage(String fieldName) {
        // The field name fills the template "The %s cannot be changed".
        return String.format(CANNOT_BE_CHANGED, fieldName);
    }

    public static String dataTypeNotSupportedByOperator(FilterElement filterElement) {
        // Arrays.toString puts the supported types in square brackets separated by commas, so two
        // types read "[A, B]".
        String supportedTypes = Arrays.toString(filterElement.getFiltrableDataTypes().toArray());
        // Uses name() for the operator, while the three helpers below rely on %s, which calls
        // toString and can differ from name() if it is overridden.
        String operatorName = filterElement.name();
        return String.format("Only %s data types are supported for operator %s", supportedTypes, operatorName);
    }

    public static String valueMustBeNullForFilterElement(FilterElement filterElement) {
        // %s formats the element through its toString.
        return String.format(VALUE_MUST_BE_NULL_FOR_FILTER_ELEMENT, filterElement);
    }

    public static String secondValueMustBeNullForFilterElement(FilterElement filterElement) {
        // Same as the method above, but with the template for the second value.
        return String.format(SECOND_VALUE_MUST_BE_NULL_FOR_FILTER_ELEMENT, filterElement);
    }

    public static String valuesMustBeNullForFilterElement(FilterElement filterElement) {
        // Same pattern again, for the values list.
        return String.format(VALUES_MUST_BE_NULL_FOR_FILTER_ELEMENT, filterElement);
    }

    public static String valueCannotBeZero(String fieldName) {
        // The field name fills "The value of %s cannot be 0".
        return String.format(FIELD_CANNOT_BE_ZERO, fieldName);
    }

    public static String valueMustBeNullWhenDisbursing(String fieldName) {
        // Fills the disbursing template with the field name.
        return String.format(FIELD_MUST_BE_NULL_WHEN_DISBURSING, fieldName);
    }

    public static String valueMustBeNullWhenRepayment(String fieldName) {
        // Fills the repayment template with the field name.
        return String.format(FIELD_MUST_BE_NULL_WHEN_REPAYMENT, fieldName);
    }

    public static String fieldDoesNotMatchTheValueFromTheProduct(String fieldName) {
        // The field name fills the product-mismatch template.
        return String.format(FIELD_DOES_NOT_MATCH_PRODUCT_SETTINGS, fieldName);
    }

    public static String fieldIsRequired(String fieldName) {
        // The field name fills "The %s is required".
        return String.format(FIELD_IS_REQUIRED, fieldName);
    }

    public static String fieldMustBePositive(String fieldName) {
        // The field name fills "The %s must be positive".
        return String.format(FIELD_MUST_BE_POSITIVE, fieldName);
    }

    public static String fieldIsOutsideProductConstraints(String fieldName) {
        // The field name fills the product-constraints template.
        return String.format(FIELD_IS_OUTSIDE_PRODUCT_CONSTRAINTS, fieldName);
    }

    public static String invalidField(String fieldName) {
        // This one-argument overload uses the built-in INVALID_FIELD template; the two-argument
        // overload at the end takes its template from the caller.
        return String.format(INVALID_FIELD, fieldName);
    }

    public static String couldNotFindObjectByKey(String objectKey) {
        // Appends the key to the shared "Could not find object" prefix.
        return COULD_NOT_FIND_OBJECT + " with key: " + objectKey;
    }

    public static String couldNotFindGroupByKey(String objectKey) {
        // A fixed prefix with the key appended; a null key shows as "null".
        return "Could not find group with key: " + objectKey;
    }

    public static String couldNotFindClientByKey(String objectKey) {
        // Same form as the group lookup message, but for clients.
        return "Could not find client with key: " + objectKey;
    }

    public static String getFieldCannotBeUpdatedMessage(InvalidFieldEditException exception) {
        // Reads the field name from the exception, so a null exception throws NullPointerException
        // here.
        return "Field: " + exception.getFieldName() + " cannot be updated.";
    }

    public static String missingEditRightsOnCustomField(String customFieldId) {
        // Concatenates the custom field id after a fixed prefix.
        return "Missing edit rights on custom field: " + customFieldId;
    }

    public static String transactionLoggedForClosedTill(String tillId) {
        // The till id fills the closed-till template.
        return String.format(TRANSACTION_LOGGED_FOR_CLOSED_TILL, tillId);
    }

    public static String sortingValueAlreadyUsed(String value) {
        // The sorting value fills the "already used" template.
        return String.format(ALREADY_USED_SORTING_VALUE, value);
    }

    public static String invalidSortingField(String value) {
        // The field fills the invalid-sorting-field template.
        return String.format(INVALID_SORTING_FIELD, value);
    }

    public static String invalidOrderField(String value) {
        // The value fills the invalid-order template, which tells the client to use ASC or DESC.
        return String.format(INVALID_SORTING_ORDER, value);
    }

    public static String invalidField(String messageToFormat, String value) {
        // The caller's template should hold one specifier: with none, the value is dropped without
        // error; with two or more, String.format throws MissingFormatArgumentException.
        return String.format(messageToFormat, value);
    }
}
