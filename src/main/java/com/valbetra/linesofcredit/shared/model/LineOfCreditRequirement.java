package com.valbetra.linesofcredit.shared.model;

/**
 * Whether the accounts of a product must be part of a line of credit.
 */
public enum LineOfCreditRequirement {

    /**
     * Declaration order fixes ordinal(), so reordering changes any stored ordinals.
     */
    OPTIONAL, REQUIRED
}
