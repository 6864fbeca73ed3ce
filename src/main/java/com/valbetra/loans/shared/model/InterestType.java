/*
 * Distinguishes simple from capitalized interest; the enum carries no behaviour.
 */
package com.valbetra.loans.shared.model;

public enum InterestType {
    SIMPLE_INTEREST,
    CAPITALIZED_INTEREST
}
