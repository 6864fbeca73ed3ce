package com.valbetra.core.shared.model.security;

/**
 * Interface for requests that tell whether the credit officer is set or not.
 *
 */
public interface IsCreditOfficer {

    /**
     * Returns true only when a credit officer is set on the request.
     */
    public boolean isCreditOfficer();
}
