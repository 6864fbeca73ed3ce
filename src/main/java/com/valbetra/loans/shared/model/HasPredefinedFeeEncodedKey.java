package com.valbetra.loans.shared.model;

/**
 * Something that refers to a predefined fee by its key.
 */
public interface HasPredefinedFeeEncodedKey {

    /**
     * The key of the predefined fee that is referred to, not of the implementing object.
     */
    String getPredefinedFeeEncodedKey();
}
