/*
 * Maps a throwable to the HTTP status, return code and error source of an API error response by
 * checking its type in a fixed order, falling back to an internal error.
 */
package com.valbetra.api.orchestration.exception;

import com.google.gson.JsonParseException;
import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.exception.BaseApiException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns an exception raised while serving an API call into the details of its error response.
 */
public final class ServiceExceptionTranslator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceExceptionTranslator.class);

    private ServiceExceptionTranslator() {
    }

    public static ExceptionDetails getExceptionDetails(Throwable exception) {
        if (exception instanceof BaseApiException) {
            return ((BaseApiException) exception).getExceptionDetails();
        }
        // Bad parameters become 400 with the exception's own return code and source.
        if (exception instanceof InvalidRequestParameterException) {
            InvalidRequestParameterException parameterException = (InvalidRequestParameterException) exception;
            return new ExceptionDetails(HttpResponseCode.BAD_REQUEST, parameterException.getReturnCode(),
                    parameterException.getErrorSource());
        }
        // Only the outer type is checked, so a JsonParseException, even one wrapping an
        // InvalidRequestParameterException as the date deserializers throw, yields
        // INVALID_JSON_SYNTAX with no source.
        if (exception instanceof JsonParseException) {
            return new ExceptionDetails(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_JSON_SYNTAX, null);
        }
        // Anything else, null included, is logged with its stack trace and answered with 500
        // INTERNAL_ERROR, without its details.
        LOGGER.warn("An untreated exception has occurred:", exception);
        return new ExceptionDetails(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR, null);
    }
}
