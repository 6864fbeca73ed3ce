/*
 * Fixes the details to the given return code with no error source, so its message is just the
 * return code.
 */
package com.valbetra.api.exception;

import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

/**
 * The requested entity does not exist: answered with 404 NOT FOUND.
 */
public class ResourceNotFoundException extends BaseApiException {

    private static final long serialVersionUID = 1L;

    public ResourceNotFoundException(ReturnCode returnCode) {
        super(new ExceptionDetails(HttpResponseCode.NOT_FOUND, returnCode, null));
    }
}
