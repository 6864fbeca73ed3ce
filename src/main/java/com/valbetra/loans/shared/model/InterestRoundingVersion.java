package com.valbetra.loans.shared.model;

/**
 * An enum representing the interest rounding details versions. Each version introduced will be a new enum value
 */
public enum InterestRoundingVersion {
    /**
     * The first version.
     */
    VERSION_1,
    /**
     * Second version.
     */
    VERSION_2
}
