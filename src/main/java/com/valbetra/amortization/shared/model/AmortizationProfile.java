package com.valbetra.amortization.shared.model;

import com.valbetra.core.shared.model.FeatureDependent;
import com.valbetra.core.shared.model.ValbetraFeature;

import java.util.Arrays;
import java.util.List;

/**
 * Describes the possible schedule amortization profiles
 */
public enum AmortizationProfile implements FeatureDependent {

    /**
     * No amortization will be taking place
     */
    NONE,

    /**
     * Amortizes according to the Sum of Years Digits profile
     */
    SUM_OF_YEARS_DIGITS,

    /**
     * Amortizes according to a straight-line amortization profile
     */
    STRAIGHT_LINE,

    /**
     * Amortizes according to the Effective Interest Rate profile
     */
    EFFECTIVE_INTEREST_RATE(Arrays.asList(ValbetraFeature.EFFECTIVE_INTEREST_RATE));

    /** list of linked features that must be enabled in order to use this feature */
    private List<ValbetraFeature> dependentFeatures;

    /**
     * Profiles built with this constructor have no dependent features, so getDependentFeatures
     * returns null for them rather than an empty list.
     */
    private AmortizationProfile() {
    }

    private AmortizationProfile(final List<ValbetraFeature> dependentFeatures) {
        this.dependentFeatures = dependentFeatures;
    }

    /**
     * Every profile except NONE needs amortization, including any constant added later.
     */
    public boolean requiresAmortization() {
        return this != NONE;
    }

    /**
     * Null for NONE, SUM_OF_YEARS_DIGITS and STRAIGHT_LINE; only EFFECTIVE_INTEREST_RATE lists a
     * required feature.
     */
    @Override
    public List<ValbetraFeature> getDependentFeatures() {
        return dependentFeatures;
    }
}
