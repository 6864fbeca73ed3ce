package com.valbetra.core.shared.model;

/**
 * all possible security elements, that are actual valbetra features
 * including the mobile permissions.
 *
 * 
 */
public enum ValbetraFeature implements SecurityElement {
    /**
     * Features that can be switched on per organization. Constants without an argument default to
     * GENERAL_AVAILABILITY; the constant names are stored in enabled-feature lists, so renaming
     * one breaks stored data.
     */
    FINANCIAL_REPORT,
    HISTORICAL_ANALYSIS,
    JASPER_REPORTING,
    GUARANTORS,
    CLIENT_IMAGES,
    LINE_OF_CREDIT,
    DETAILED_CHANGE_HISTORY,
    BULK_COLLECTIONS,
    AGING_ANALYSIS_AND_PROVISIONING,
    TRANSACTION_AUDITING,
    INTERNAL_CONTROLS,
    CONFIGURABLE_LABELS,
    CUSTOM_FIELDS,
    INDEX_INTEREST_RATES,
    ID_DOCUMENTS,
    INTERFACE_REBRANDING,
    MOBILE_ACCESS,
    /**
     * Marked BETA, so isGeneralAvailable returns false for it.
     */
    SMS(FeatureStatus.BETA),
    APIS(FeatureStatus.BETA),
    ACCOUNTING,
    PRODUCT_CONTRACTS,
    TRANSACTION_RECEIPT_PRINTING,
    TRANSACTION_STATEMENTS,
    DOCUMENTS,
    TASKS,
    CUSTOMIZABLE_VIEWS,
    TWO_FACTOR_AUTHENTICATION,
    TRANSACTION_LIMITS,
    OVERDRAFT_PRODUCTS,
    PREDEFINED_FEES,
    DEPOSITS,
    BUSINESS,
    APPS(FeatureStatus.BETA),
    CLOSURES;

    public enum FeatureStatus {
        GENERAL_AVAILABILITY,
        BETA
    }

    /**
     * The initializer is always overwritten by the constructor, so the constructor argument
     * decides the status.
     */
    private FeatureStatus featureStatus = FeatureStatus.GENERAL_AVAILABILITY;

    /**
     * Delegates to the other constructor so that all constants set their status in one place.
     */
    ValbetraFeature() {
        this(FeatureStatus.GENERAL_AVAILABILITY);
    }

    ValbetraFeature(FeatureStatus featureStatus) {
        this.featureStatus = featureStatus;
    }

    /**
     * @return true if this feature is in general availability
     */
    public boolean isGeneralAvailable() {
        return featureStatus == FeatureStatus.GENERAL_AVAILABILITY;
    }

    /**
     * Tags every feature as a security element of type VALBETRA_FEATURE.
     */
    @Override
    public SecurityElementType getType() {
        return SecurityElementType.VALBETRA_FEATURE;
    }

}
