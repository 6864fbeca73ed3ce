package com.valbetra.core.shared.model;

/**
 * Describes the list of available Valbetra features.
 * @see FeatureStatus FeatureStatus for more information.
 */
public enum ValbetraFeature implements SecurityElement {
    FINANCIAL_REPORT,
    HISTORICAL_ANALYSIS,
    JASPER_REPORTING,
    GUARANTORS,
    P2P_LENDING,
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
    @Deprecated MOBILE_ACCESS(FieldUsage.UNUSED),
    SMS,
    EMAIL,
    WEBHOOK,
    APIS(FeatureStatus.BETA),
    APIS_2_0(FeatureStatus.BETA),
    ACCOUNTING,
    PRODUCT_DOCUMENT_TEMPLATES,
    DOCUMENTS,
    TASKS,
    CUSTOMIZABLE_VIEWS,
    TWO_FACTOR_AUTHENTICATION,
    TRANSACTION_LIMITS,
    OVERDRAFT_PRODUCTS,
    PREDEFINED_FEES,
    DEPOSITS,
    @Deprecated BUSINESS(FieldUsage.UNUSED),
    APPS (FeatureStatus.BETA),
    CLOSURES,
    ADVANCED_SECURITY,
    PORTAL (FeatureStatus.BETA),
    TRANSFER,
    LINKED_ACCOUNTS,
    MULTICURRENCY (FeatureStatus.BETA),
    USER_ROLES,
    TELLERING (FeatureStatus.BETA),
    CONFIGURABLE_EOD_PROCESS,
    OFFSET_PRODUCTS (FeatureStatus.BETA),
    FOUR_EYES_PRINCIPLE,
    REDRAW_FACILITY,
    @Deprecated PRODUCT_CONTRACTS(FieldUsage.UNUSED),
    @Deprecated TRANSACTION_RECEIPT_PRINTING(FieldUsage.UNUSED),
    @Deprecated TRANSACTION_STATEMENTS(FieldUsage.UNUSED),
    RISK_REPORTING,
    CREDIT_OFFICER,
    REVOLVING_CREDIT,
    SAVINGS_PLAN,
    FIXED_DEPOSIT,
    CURRENT_ACCOUNT,
    INTEREST_FROM_ARREARS,
    FUNDING_SOURCE,
    SOLIDARITY_GROUP,
    WITHHOLDING_TAXES,
    FLAT_INTEREST,
    EFFECTIVE_INTEREST_RATE,
    EVENTS_STREAMING,
    CENTRE_MEETING_DAY,
    ;

    /**
     * This enum represents the status of the Feature:
     * <ul>
     * <li>GENERAL_AVAILABILITY: the feature is generally available
     * <li>BETA: the feature is in beta
     * </ul>
     */
    public enum FeatureStatus {
        GENERAL_AVAILABILITY,
        BETA
    }

    /**
     * Describes the status of this feature
     */
    private FeatureStatus featureStatus = FeatureStatus.GENERAL_AVAILABILITY;

    /**
     * Describes how the feature is currently used
     */
    private FieldUsage usage = FieldUsage.ACTIVE;

    /**
     * Chains through the status constructor so the status stays GA and only the usage changes.
     */
    ValbetraFeature(FieldUsage usage) {
        this(FeatureStatus.GENERAL_AVAILABILITY);
        this.usage = usage;
    }

    ValbetraFeature() {
        this(FeatureStatus.GENERAL_AVAILABILITY);
    }

    /**
     * Overloaded enum constructor that allows the {@link #featureStatus} to be set
     */
    ValbetraFeature(FeatureStatus featureStatus) {
        this.featureStatus = featureStatus;
    }

    /**
     * Helper method
     *
     * @return true if the element is generally available (GA)
     */
    public boolean isGeneralAvailable() {
        // Only the status constructor sets a status other than GA, so features marked UNUSED
        // always report GA.
        return this.featureStatus == FeatureStatus.GENERAL_AVAILABILITY;
    }

    /**
     * Helper method
     *
     * @return true if the element is currently in BETA
     */
    public boolean isInBeta() {
        return this.featureStatus == FeatureStatus.BETA;
    }

    @Override
    public SecurityElementType getType() {
        return SecurityElement.SecurityElementType.VALBETRA_FEATURE;
    }

    public boolean isUsed() {
        // Only FieldUsage.UNUSED counts as unused; every other usage value is treated as used.
        return usage != FieldUsage.UNUSED;
    }
}
