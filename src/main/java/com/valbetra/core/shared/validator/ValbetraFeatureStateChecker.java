package com.valbetra.core.shared.validator;

import com.valbetra.core.shared.model.ValbetraFeature;

/**
 * Tells whether a feature is enabled for the organization.
 */
public interface ValbetraFeatureStateChecker {

    /**
     * True when the given feature is switched on for the organization.
     */
    boolean isFeatureEnabled(ValbetraFeature feature);
}
