package com.valbetra.accounts.shared.rpc.exception;

/**
 * An error that tells its reason and, optionally, details about it.
 */
public interface HasReasonAndDetailsException {

    /**
     * @return the reason of the error
     */
    Enum<?> getReason();

    /**
     * @return free-text details, or null
     */
    String getDetails();
}
