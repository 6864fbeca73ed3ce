/*
 * Holds a charge frequency and its count as a Serializable value with no setters, so its fields
 * are fixed once a constructor sets them.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * How often interest is charged: the frequency and how many of its periods make one charge.
 */
public class InterestChargeFrequencySettings implements Serializable {

    private static final long serialVersionUID = 1L;

    private InterestChargeFrequencyMethod interestChargeFrequency;

    /**
     * Boxed, so it can be null; the constructor stores it as given, with no range check.
     */
    private Integer interestChargeFrequencyCount;

    /**
     * Leaves both fields null, so callers of the getters must handle null.
     */
    public InterestChargeFrequencySettings() {
    }

    public InterestChargeFrequencySettings(InterestChargeFrequencyMethod interestChargeFrequency,
            Integer interestChargeFrequencyCount) {
        this.interestChargeFrequency = interestChargeFrequency;
        this.interestChargeFrequencyCount = interestChargeFrequencyCount;
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    public Integer getInterestChargeFrequencyCount() {
        return interestChargeFrequencyCount;
    }
}
