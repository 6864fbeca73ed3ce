package com.valbetra.api.exception;

import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

/**
 * A request that breaks a business rule: answered with 400 BAD REQUEST unless the details say
 * otherwise.
 */
public class BusinessException extends BaseApiException {

    private static final long serialVersionUID = 1L;

    public BusinessException(ReturnCode returnCode) {
        // With no source, the message is the return code alone.
        this(returnCode, null);
    }

    public BusinessException(ReturnCode returnCode, String errorSource) {
        this(new ExceptionDetails(HttpResponseCode.BAD_REQUEST, returnCode, errorSource));
    }

    /**
     * Use this constructor for a status other than 400; the details are kept exactly as given.
     */
    public BusinessException(ExceptionDetails exceptionDetails) {
        super(exceptionDetails);
    }
}
