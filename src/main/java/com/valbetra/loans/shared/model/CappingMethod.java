package com.valbetra.loans.shared.model;

/**
 * Which principal figure the cap percentage is applied to.
 */
public enum CappingMethod {
    /**
     * Cap intrests to the given percentage of the outstanding principal
     */
    OUTSTANDING_PRINCIPAL_PERCENTAGE,
    /**
     * Cap intrests to the given percentage of the initial principal
     */
    ORIGINAL_PRINCIPAL_PERCENTAGE,
}
