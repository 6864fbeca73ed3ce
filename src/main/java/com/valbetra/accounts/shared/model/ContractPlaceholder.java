/*
 * Catalogue of contract template placeholders, each carrying a DataType, the product types it may
 * appear on, an active or inactive usage flag and, for some, the features it depends on. Constants
 * declared with only a DataType are valid for both loan and savings products. getPlaceHolders
 * walks the constants in declaration order, keeps the active ones that are valid for the requested
 * product type and passes the result through the shared feature filter.
 */
package com.valbetra.accounts.shared.model;

import static com.valbetra.accounts.shared.model.ProductType.LOAN;
import static com.valbetra.accounts.shared.model.ProductType.SAVINGS;

import com.valbetra.accounts.shared.helpers.FeatureProvidedPlaceholderFilter;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.FeatureDependent;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PlaceHolders defined for contracts
 *
 */
public enum ContractPlaceholder implements IsPlaceholder, FeatureDependent {

    /**
     * A single DataType argument delegates to the varargs constructor with LOAN and SAVINGS, so
     * this constant and the ones after it up to USER_NAME appear for both product types and have
     * no dependent features.
     */
    CURRENT_DATE(DataType.DATE),
    ACCOUNT_ID(DataType.STRING),
    ACCOUNT_NAME(DataType.STRING),
    CLIENT_NAME(DataType.STRING),
    CLIENT_ID(DataType.STRING),
    CLIENT_FIRST_NAMES(DataType.STRING),
    CLIENT_MIDDLE_NAMES(DataType.STRING),
    CLIENT_LAST_NAME(DataType.STRING),
    CLIENT_GENDER(DataType.ENUM),
    EMAIL(DataType.STRING),
    BIRTH_DATE(DataType.DATE),
    GROUP_NAME(DataType.STRING),
    GROUP_ID(DataType.STRING),
    ACCOUNT_NOTES(DataType.STRING),
    ADDRESS_LINE_1(DataType.STRING),
    ADDRESS_LINE_2(DataType.STRING),
    ADDRESS_CITY(DataType.STRING),
    ADDRESS_REGION(DataType.STRING),
    ADDRESS_POSTCODE(DataType.STRING),
    ID_DOCUMENT_TYPE(DataType.STRING),
    ID_DOCUMENT_NUMBER(DataType.STRING),
    ID_DOCUMENT_EXPIRY_DATE(DataType.DATE),
    MOBILE_NUMBER(DataType.STRING),
    HOME_NUMBER(DataType.STRING),
    INTEREST_RATE(DataType.NUMBER),
    APPLICATION_DATE(DataType.DATE),
    BRANCH_NAME(DataType.STRING),
    BRANCH_ADDRESS(DataType.STRING),
    CENTRE_NAME(DataType.STRING),
    CENTRE_ID(DataType.STRING),
    USER_NAME(DataType.STRING),
    /**
     * The feature list comes first, then the data type and product types; the list becomes
     * dependentFeatures, which getDependentFeatures reports.
     */
    ASSIGNED_CREDIT_OFFICER(Arrays.asList(ValbetraFeature.CREDIT_OFFICER), DataType.STRING, LOAN, SAVINGS),
    MATURITY_DATE(Arrays.asList(ValbetraFeature.SAVINGS_PLAN, ValbetraFeature.FIXED_DEPOSIT), DataType.DATE, SAVINGS),
    EXPECTED_MATURITY_DATE(Arrays.asList(ValbetraFeature.SAVINGS_PLAN, ValbetraFeature.FIXED_DEPOSIT), DataType.DATE, LOAN),
    LOAN_AMOUNT(DataType.MONEY, LOAN),
    TOTAL_PAID(DataType.MONEY, LOAN),
    TOTAL_INTEREST_DUE(DataType.MONEY, LOAN),
    SCHEDULE_TOTAL_EXPECTED(DataType.MONEY, LOAN),
    REPAYMENT_SCHEDULE(DataType.STRING, LOAN),
    APPROVAL_DATE(DataType.DATE, LOAN),
    DISBURSAL_DATE(DataType.DATE, LOAN),
    FIRST_REPAYMENT_DATE(DataType.DATE, LOAN),
    ANTICIPATED_DISBURSAL_DATE(DataType.DATE, LOAN),
    NUMBER_OF_INSTALLMENTS(DataType.NUMBER, LOAN),
    PENALTY_RATE(DataType.NUMBER, LOAN),
    PENALTY_TOLERANCE_PERIOD(DataType.NUMBER, LOAN),
    GRACE_PERIOD(DataType.NUMBER, LOAN),
    REPAYMENT_FREQUENCY(DataType.NUMBER, LOAN),
    REPAYMENT_PERIOD(DataType.ENUM, LOAN),
    PRINCIPAL_INTERVAL(DataType.NUMBER, LOAN),
    DISBURSEMENT_FEES(DataType.MONEY, LOAN),
    DISBURSEMENT_FEE_AMOUNT(DataType.MONEY, LOAN),
    DISBURSEMENT_FEE_NAME(DataType.STRING, LOAN),
    NET_LOAN_DISBURSED(DataType.MONEY, LOAN),
    GUARANTOR_NAME(DataType.STRING, LOAN),
    GUARANTOR_ACCOUNT(DataType.STRING, LOAN),
    GUARANTEE_AMOUNT(DataType.MONEY, LOAN),
    COLLATERAL_NAME(DataType.STRING, LOAN),
    COLLATERAL_AMOUNT(DataType.MONEY, LOAN),
    /**
     * Only a DataType is given, so unlike its neighbours this tax placeholder is valid for both
     * loan and savings.
     */
    TAX_PERCENT(DataType.PERCENT),
    TAX_SOURCE_NAME(DataType.STRING, SAVINGS),
    TAX_TOTAL_AMOUNT(DataType.MONEY, LOAN),
    CURRENCY_SIGN(DataType.STRING, LOAN),
    CURRENCY_CODE(DataType.STRING, LOAN),
    INTEREST_ACCRUED(DataType.MONEY, SAVINGS),

    //tranche data
    TRANCHE_NUMBER(DataType.NUMBER, LOAN),
    TRANCHE_AMOUNT(DataType.MONEY, LOAN),

    //Tiered interest rates
    INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, SAVINGS),
    INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, SAVINGS),
    INTEREST_TIER_RATE(DataType.NUMBER, SAVINGS),

    //Overdraft tiered interest rates
    OVERDRAFT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, SAVINGS),
    OVERDRAFT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, SAVINGS),
    OVERDRAFT_INTEREST_TIER_RATE(DataType.NUMBER, SAVINGS),

    //Installments
    PERIODIC_PAYMENT_AMOUNT(DataType.MONEY, LOAN),
    FROM_INSTALLMENT(DataType.NUMBER, LOAN),
    TO_INSTALLMENT(DataType.NUMBER, LOAN),
    
    // old security placeholders, kept inactive

    SECURITY_NAME(FieldUsage.INACTIVE),
    SECURITY_AMOUNT(FieldUsage.INACTIVE),
    ;

    private DataType dataType;
    private List<ProductType> validTypes;
    /**
     * Initialised to ACTIVE for every constant; only the FieldUsage constructor replaces it.
     */
    private FieldUsage fieldUsage = FieldUsage.ACTIVE;
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Constructor that uses only the given field usage for the given placeholder
     */
    private ContractPlaceholder(FieldUsage fieldUsage) {
        this.fieldUsage = fieldUsage;
    }

    /**
     * Default constructor
     *
     * @param dataType the dataType to set
     */
    private ContractPlaceholder(DataType dataType) {
        this(dataType, LOAN, SAVINGS);
    }

    /**
     * Overloaded constructor
     *
     * @param dataType the dataType to set
     */
    private ContractPlaceholder(DataType dataType, ProductType... types) {
        this.dataType = dataType;
        // Arrays.asList gives a fixed-size list over the varargs array; contains later compares
        // ProductType constants by equals.
        this.validTypes = Arrays.asList(types);
    }

    /**
     * Overloaded constructor
     *
     * @param dataType the dataType to set
     */
    private ContractPlaceholder(List<ValbetraFeature> dependentFeatures, DataType dataType, ProductType... types) {
        // Delegation sets dataType and validTypes first; the feature list is assigned afterwards.
        this(dataType, types);
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Returns a list of allowed placeholders for the given ProductType
     */
    public static List<ContractPlaceholder> getPlaceHolders(ProductType type) {
        List<ContractPlaceholder> placeHolders = new ArrayList<>();
        for (ContractPlaceholder value : values()) {
            // For SAVINGS, CURRENT_DATE passes because it is valid for both types, LOAN_AMOUNT
            // fails the contains check and SECURITY_AMOUNT fails the usage check.
            if (value.fieldUsage.isActive() && value.validTypes.contains(type)) {
                placeHolders.add(value);
            }
        }
        // The collected list, in declaration order, is handed to the singleton filter, and its
        // result is returned unchanged.
        return FeatureProvidedPlaceholderFilter.getInstance().filter(placeHolders);
    }

    /**
     * @return The {@link DataType} of the current enum.
     */
    @Override
    public DataType getPlaceholderDataType() {
        // Null for SECURITY_NAME and SECURITY_AMOUNT, whose constructor sets no data type.
        return dataType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        // Null for every constant not built with a feature list, so callers get null rather than
        // an empty list.
        return dependentFeatures;
    }
}
