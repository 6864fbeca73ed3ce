package com.valbetra.admin.shared.exception;

/**
 * Thrown when an operation needs a feature that is disabled for the organization.
 */
public class ValbetraFeatureDisabledException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * No message; which feature is disabled is not recorded here.
     */
    public ValbetraFeatureDisabledException() {
        super();
    }
}
