/*
 * Lists the placeholders that templates may use, tagging each with a data type and the placeholder
 * types (LOAN, SAVINGS, NOTIFICATION, GROUP_MEMBER, USER, LINE_OF_CREDIT) it may appear in. One
 * constant also lists the features it depends on. getPlaceHolders and
 * getPlaceHoldersForReceiptTemplate scan every constant in declaration order and keep those tagged
 * with the requested type. The receipt variant also drops a fixed set of constants. Both pass the
 * candidates to the FeatureProvidedPlaceholderFilter singleton and return its result.
 * toTemplateString and toPreviewTemplateString turn a constant into the brace-wrapped token
 * written in template text.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.accounts.shared.helpers.FeatureProvidedPlaceholderFilter;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.FeatureDependent;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The placeholder list is segmented based on {@link PlaceholderType}. Not all placeholders can be
 * used in every {@link PlaceholderType}.
 */
public enum TransactionReceiptPlaceholder implements IsPlaceholder, FeatureDependent {

    // LOANS, SAVINGS
    CURRENT_DATE_TIME(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    ACCOUNT_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    ACCOUNT_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TOTAL_BALANCE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    /**
     * Unlike its neighbours, AVAILABLE_BALANCE is tagged only SAVINGS, so
     * getPlaceHolders(PlaceholderType.LOAN) never returns it.
     */
    AVAILABLE_BALANCE(DataType.MONEY, PlaceholderType.SAVINGS),
    ACCOUNT_OPENING_BALANCE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    USER_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_AMOUNT(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_DATE(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_TYPE(DataType.ENUM, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_METHOD(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TRANSACTION_COMMENT(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    BRANCH_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    BRANCH_ADDRESS(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),

    // NOTIFICATION
    CENTRE_ID(DataType.STRING, PlaceholderType.NOTIFICATION),
    CENTRE_MEETING_DAY(DataType.STRING, PlaceholderType.NOTIFICATION),

    // LOANS, SAVINGS
    CREDIT_AMOUNT(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    DEBIT_AMOUNT(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    /**
     * Although deprecated, ENTRY_DATE is still tagged LOAN and SAVINGS, so getPlaceHolders returns
     * it for those types. Only placeholderAvailableForReceiptTemplates keeps it out of receipt
     * templates.
     */
    @Deprecated
    ENTRY_DATE(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    VALUE_DATE(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    ENCODED_KEY(DataType.KEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    CLIENT_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    CLIENT_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    CLIENT_FIRST_NAMES(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    CLIENT_MIDDLE_NAMES(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    CLIENT_LAST_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    GROUP_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    GROUP_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    /**
     * INTERNAL_TRANSFER also carries NOTIFICATION, even though it sits in the LOANS, SAVINGS
     * block, so notification lookups include it too.
     */
    INTERNAL_TRANSFER(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS,
        PlaceholderType.NOTIFICATION),
    CURRENT_DATE(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    TAX_AMOUNT(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    /**
     * TAX_PERCENT is SAVINGS only, while TAX_AMOUNT above it is tagged for both LOAN and SAVINGS.
     */
    TAX_PERCENT(DataType.PERCENT, PlaceholderType.SAVINGS),

    // LOANS, NOTIFICATION
    PRINCIPAL_BALANCE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION),
    FEE_DUE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION),
    PENALTY_DUE(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION),

    // LOANS only
    PRINCIPAL_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    INTEREST_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    FEE_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    PENALTY_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    PRINCIPAL_DUE(DataType.MONEY, PlaceholderType.LOAN),
    INTEREST_DUE(DataType.MONEY, PlaceholderType.LOAN),
    TOTAL_DUE(DataType.MONEY, PlaceholderType.LOAN),
    DISBURSEMENT_DATE(DataType.DATE, PlaceholderType.LOAN),
    ANTICIPATED_DISBURSEMENT_DATE(DataType.DATE, PlaceholderType.LOAN),
    ANTICIPATED_DISBURSEMENT_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    REDRAW_BALANCE(DataType.MONEY, PlaceholderType.LOAN),
    EXPECTED_PRINCIPAL_REDRAW(DataType.MONEY, PlaceholderType.LOAN),
    ADVANCE_POSITION(DataType.MONEY, PlaceholderType.LOAN),
    ARREARS_POSITION(
        DataType.MONEY,
        PlaceholderType.LOAN),
    ORGANIZATION_COMMISSION_EXPECTED(DataType.MONEY, PlaceholderType.LOAN),
    FUNDERS_INTEREST_EXPECTED(DataType.MONEY, PlaceholderType.LOAN),

    // SAVINGS, NOTIFICATION
    INTEREST_ACCRUED(DataType.MONEY, PlaceholderType.SAVINGS, PlaceholderType.NOTIFICATION),

    // NOTIFICATION
    RECIPIENT_NAME(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.NOTIFICATION),
    RECIPIENT_FIRST_NAMES(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.NOTIFICATION),
    /**
     * RECIPIENT_MIDDLE_NAMES omits USER, unlike the other recipient name placeholders, so
     * getPlaceHolders(PlaceholderType.USER) skips it.
     */
    RECIPIENT_MIDDLE_NAMES(DataType.STRING, PlaceholderType.GROUP_MEMBER,
        PlaceholderType.NOTIFICATION),
    RECIPIENT_LAST_NAME(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.NOTIFICATION),
    RECIPIENT_ID(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.NOTIFICATION),
    REPAYMENT_TOTAL_BALANCE(
        DataType.MONEY,
        PlaceholderType.NOTIFICATION),
    REPAYMENT_PRINCIPAL_BALANCE(
        DataType.MONEY,
        PlaceholderType.NOTIFICATION),
    REPAYMENT_INTEREST_BALANCE(
        DataType.MONEY,
        PlaceholderType.NOTIFICATION),
    PAYMENT_DUE_DATE(DataType.DATE, PlaceholderType.NOTIFICATION),
    PASSWORD_URL(DataType.STRING, PlaceholderType.NOTIFICATION),
    REPAYMENT_SCHEDULE(DataType.STRING, PlaceholderType.NOTIFICATION),

    // LOAN
    EXPECTED_MATURITY_DATE(Arrays.asList(ValbetraFeature.SAVINGS_PLAN, ValbetraFeature.FIXED_DEPOSIT),
        DataType.DATE, PlaceholderType.LOAN),
    FIRST_REPAYMENT_DATE(DataType.DATE, PlaceholderType.LOAN),

    // GROUP_MEMBER, USER, LOAN, SAVINGS
    RECIPIENT_MOBILE_PHONE(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.LOAN,
        PlaceholderType.SAVINGS),
    RECIPIENT_EMAIL_ADDRESS(DataType.STRING, PlaceholderType.GROUP_MEMBER, PlaceholderType.USER,
        PlaceholderType.LOAN,
        PlaceholderType.SAVINGS),

    // LOAN, NOTIFICATION
    PRODUCT_NAME(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION),
    LOAN_AMOUNT(DataType.MONEY, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION),
    NUMBER_OF_INSTALLMENTS(
        DataType.NUMBER,
        PlaceholderType.LOAN,
        PlaceholderType.NOTIFICATION),
    /**
     * INTEREST_RATE also carries SAVINGS, beyond the LOAN, NOTIFICATION heading above it.
     */
    INTEREST_RATE(DataType.PERCENT, PlaceholderType.LOAN, PlaceholderType.NOTIFICATION,
        PlaceholderType.SAVINGS),

    /**
     * The overdraft placeholders differ by type: the two rates are SAVINGS only, while the two
     * amounts due are NOTIFICATION only.
     */
    OVERDRAFT_INTEREST_RATE(DataType.PERCENT, PlaceholderType.SAVINGS),
    OVERDRAFT_INDEX_RATE(DataType.PERCENT, PlaceholderType.SAVINGS),
    OVERDRAFT_AMOUNT_DUE(DataType.MONEY, PlaceholderType.NOTIFICATION),
    TECHNICAL_OVERDRAFT_AMOUNT_DUE(DataType.MONEY, PlaceholderType.NOTIFICATION),
    CURRENCY_SIGN(DataType.STRING, PlaceholderType.LOAN),
    CURRENCY_CODE(DataType.STRING, PlaceholderType.LOAN),
    ORIGINAL_AMOUNT(DataType.MONEY, PlaceholderType.LOAN),
    LINKED_TRANSACTION_ID(DataType.STRING, PlaceholderType.LOAN, PlaceholderType.SAVINGS),
    LINKED_TRANSACTION_DATE(DataType.DATE, PlaceholderType.LOAN, PlaceholderType.SAVINGS),

    // NOTIFICATION ONLY
    ACTIVITY_TYPE(
        DataType.ENUM,
        PlaceholderType.NOTIFICATION),

    // GROUP_MEMBER, NOTIFICATION
    ID_DOCUMENT_TYPE(DataType.STRING, PlaceholderType.GROUP_MEMBER,
        PlaceholderType.NOTIFICATION),
    ID_DOCUMENT_NUMBER(DataType.STRING, PlaceholderType.GROUP_MEMBER,
        PlaceholderType.NOTIFICATION),
    ID_DOCUMENT_ISSUING_AUTHORITY(DataType.STRING, PlaceholderType.GROUP_MEMBER,
        PlaceholderType.NOTIFICATION),
    ID_DOCUMENT_EXPIRY_DATE(DataType.DATE, PlaceholderType.GROUP_MEMBER,
        PlaceholderType.NOTIFICATION),

    /**
     * The credit arrangement totals
     */
    // LINE_OF_CREDIT
    APPROVED_CREDIT_AMOUNT(DataType.MONEY, PlaceholderType.LINE_OF_CREDIT),
    LINE_OF_CREDIT_ID(DataType.STRING, PlaceholderType.LINE_OF_CREDIT),
    LINE_OF_CREDIT_STARTS_FROM(DataType.DATE, PlaceholderType.LINE_OF_CREDIT),
    LINE_OF_CREDIT_VALID_UNTIL(DataType.DATE, PlaceholderType.LINE_OF_CREDIT),
    LINE_OF_CREDIT_NOTES(DataType.STRING, PlaceholderType.LINE_OF_CREDIT),
    AVAILABLE_CREDIT_AMOUNT(DataType.MONEY, PlaceholderType.LINE_OF_CREDIT),
    CONSUMED_CREDIT_AMOUNT(DataType.MONEY, PlaceholderType.LINE_OF_CREDIT),
    LINE_OF_CREDIT_APPROVAL_DATE(DataType.DATE, PlaceholderType.LINE_OF_CREDIT),
    /**
     * Each line of credit placeholder is tagged only LINE_OF_CREDIT, so no other placeholder
     * type's lookup returns these constants.
     */
    LINE_OF_CREDIT_STATE(DataType.ENUM, PlaceholderType.LINE_OF_CREDIT);

    /**
     * The placeholders that are considered long texts
     */
    public static TransactionReceiptPlaceholder LONG_PLACEHOLDERS[] = { REPAYMENT_SCHEDULE };

    /**
     * Set once in the constructor and exposed through getPlaceholderDataType.
     */
    private DataType dataType;

    /**
     * Holds the varargs array wrapped by Arrays.asList, so the list has a fixed size. A constant
     * given no types would match no lookup.
     */
    private List<PlaceholderType> placeholderTypes;

    /**
     * Stays null for every constant built with the two-argument constructor. Only
     * EXPECTED_MATURITY_DATE sets it, to SAVINGS_PLAN and FIXED_DEPOSIT.
     */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Used by every constant that has no feature list, which leaves dependentFeatures null.
     */
    private TransactionReceiptPlaceholder(DataType dataType,
            PlaceholderType... placeholderTypes) {
        this.placeholderTypes = Arrays.asList(placeholderTypes);
        this.dataType = dataType;
    }

    /**
     * Delegates first so that the data type and the placeholder types are stored, then records the
     * dependent features.
     */
    private TransactionReceiptPlaceholder(List<ValbetraFeature> dependentFeatures,
            DataType dataType,
            PlaceholderType... placeholderTypes) {
        this(dataType, placeholderTypes);
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Returns all placeholders for a given placeholder type.
     * 
     * @param placeholderType type of the placeholders that are returned.
     * @return The matching placeholders, filtered by the provided features.
     */
    public static List<TransactionReceiptPlaceholder> getPlaceHolders(
            PlaceholderType placeholderType) {
        // A fresh list is built on each call, so callers may modify the result before it reaches
        // the filter.
        List<TransactionReceiptPlaceholder> placeHolders = new ArrayList<TransactionReceiptPlaceholder>();
        for (TransactionReceiptPlaceholder placeholderValue : TransactionReceiptPlaceholder
                .values()) {
            // values() runs in declaration order, so the candidate list follows the order of the
            // constants above. For example, ACCOUNT_ID comes before TOTAL_BALANCE.
            if (placeholderValue.placeholderTypes.contains(placeholderType)) {
                placeHolders.add(placeholderValue);
            }
        }
        // The caller receives whatever the filter returns for this candidate list, not the
        // candidate list itself.
        return FeatureProvidedPlaceholderFilter.getInstance().filter(placeHolders);
    }

    /**
     * Follows the same steps as getPlaceHolders but adds an exclusion check. For example,
     * PRODUCT_NAME is tagged LOAN, so getPlaceHolders(LOAN) includes it, while this method leaves
     * it out.
     */
    public static List<TransactionReceiptPlaceholder> getPlaceHoldersForReceiptTemplate(
            PlaceholderType placeholderType) {
        List<TransactionReceiptPlaceholder> placeHolders = new ArrayList<TransactionReceiptPlaceholder>();
        for (TransactionReceiptPlaceholder placeholderValue : TransactionReceiptPlaceholder
                .values()) {
            // The tag test runs first, so the exclusion switch is consulted only for constants
            // that already match the requested type.
            if ((placeholderValue.placeholderTypes.contains(placeholderType))
                    && placeholderAvailableForReceiptTemplates(placeholderValue)) {
                placeHolders.add(placeholderValue);
            }
        }
        return FeatureProvidedPlaceholderFilter.getInstance().filter(placeHolders);
    }

    private static boolean placeholderAvailableForReceiptTemplates(
            TransactionReceiptPlaceholder placeholderValue) {
        // Only the six cases listed return false. Every other constant, including any added later,
        // falls to the default and stays available for receipt templates.
        switch (placeholderValue) {
        case PRODUCT_NAME:
        case NUMBER_OF_INSTALLMENTS:
        case LOAN_AMOUNT:
        case ANTICIPATED_DISBURSEMENT_AMOUNT:
        case ANTICIPATED_DISBURSEMENT_DATE:
        case ENTRY_DATE: {
            return false;
        }
        default: {
            return true;
        }
        }
    }

    /**
     * Applies the same tag test as the lookup methods, but without the feature filter or the
     * receipt exclusions. So isAvailableForPlaceHolderType(LOAN) is true for PRODUCT_NAME even
     * though receipt templates never offer it.
     */
    public boolean isAvailableForPlaceHolderType(PlaceholderType placeholderType) {
        return placeholderTypes.contains(placeholderType);
    }

    /**
     * Returns the template string for this placeholder. This is {toString()}
     */
    public String toTemplateString() {
        // toString is not overridden here, so it yields the constant name. ACCOUNT_ID becomes
        // "{ACCOUNT_ID}".
        return "{" + toString() + "}";
    }

    /**
     * The same as toTemplateString, but with escaped brackets.
     */
    public String toPreviewTemplateString() {
        // Each Java literal "\\{" holds one backslash, so ACCOUNT_ID becomes \{ACCOUNT_ID\} at run
        // time.
        return "\\{" + toString() + "\\}";
    }

    @Override
    public DataType getPlaceholderDataType() {
        return dataType;
    }

    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Returns null for every constant except EXPECTED_MATURITY_DATE, so callers must handle a
        // missing list.
        return dependentFeatures;
    }
}
