package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Stores information about a predefined fee that will be attached to an account
 * 
 */
public class PredefinedFeeInfo implements Serializable, HasEncodedKey, HasPredefinedFeeEncodedKey {

    private static final long serialVersionUID = -1132679706570982772L;

    /**
     * The predefined fee encoded key
     */
    private String predefinedFeeKey;

    /**
     * The value of the fee in case it will have a custom amount in this transaction.
     */
    private Money customFeeAmount;

    public PredefinedFeeInfo() {}

    public PredefinedFeeInfo(String predefinedKey) {
        // No custom amount means null here, not zero.
        this(predefinedKey, null);
    }

    public PredefinedFeeInfo(String predefinedKey, Money customAmount) {
        this.predefinedFeeKey = predefinedKey;
        this.customFeeAmount = customAmount;
    }

    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    public void setPredefinedFeeKey(String predefinedKey) {
        this.predefinedFeeKey = predefinedKey;
    }

    public Money getCustomFeeAmount() {
        return customFeeAmount;
    }

    public void setCustomFeeAmount(Money customAmount) {
        this.customFeeAmount = customAmount;
    }

    @Override
    public String getEncodedKey() {
        // Returns the fee key, not a key of its own; it is null until a key is set.
        return getPredefinedFeeKey();
    }


    @Override
    public String getPredefinedFeeEncodedKey() {
        return getPredefinedFeeKey();
    }
}
