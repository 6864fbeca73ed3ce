package com.valbetra.api.orchestration.validation;

import com.valbetra.api.exception.BaseApiException;

/**
 * A check run on an API request; it throws the API error when the request fails it.
 */
public interface ApiValidator {

    /**
     * Returns normally when the check passes; a failure is reported only by the thrown exception.
     */
    void validate() throws BaseApiException;
}
