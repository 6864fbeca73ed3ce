package com.valbetra.api.domain.dto.exception;

import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

/**
 * What an API error is made of: the HTTP status, the return code and the source of the error.
 */
public class ExceptionDetails {

    private final HttpResponseCode httpResponseCode;

    private final ReturnCode returnCode;

    /**
     * May be null, and BaseApiException then leaves it out of its message.
     */
    private final String errorSource;

    /**
     * Nothing is checked here; any field may be null.
     */
    public ExceptionDetails(HttpResponseCode httpResponseCode, ReturnCode returnCode, String errorSource) {
        this.httpResponseCode = httpResponseCode;
        this.returnCode = returnCode;
        this.errorSource = errorSource;
    }

    public HttpResponseCode getHttpResponseCode() {
        return httpResponseCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getErrorSource() {
        return errorSource;
    }
}
