/*
 * Immutable API response built from a status, a return code and an optional error source, either
 * through factory methods for common outcomes or from the ExceptionDetails that
 * ServiceExceptionTranslator produces. The HTTP status decides isHttpOK200, while only the return
 * code and source are written into the JSON body as an ApiExecutionStatus.
 */
package com.valbetra.api.server.handler;

import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.server.helper.json.JsonUtils;
import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.api.server.model.ApiExecutionStatus;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An {@link ApiHandlerResponse} holding an HTTP status, a {@link ReturnCode} and the source of the
 * error, if any.
 */
public class ApiHandlerResponseImpl implements ApiHandlerResponse {

    private static final Logger LOGGER = LoggerFactory.getLogger(ApiHandlerResponseImpl.class);

    private final HttpResponseCode httpResponseCode;

    private final ReturnCode returnCode;

    private final String errorSource;

    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, ReturnCode returnCode) {
        this(httpResponseCode, returnCode, null);
    }

    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, ReturnCode returnCode, String errorSource) {
        this.httpResponseCode = httpResponseCode;
        this.returnCode = returnCode;
        this.errorSource = errorSource;
    }

    /**
     * The only factory giving 200 OK, paired with SUCCESS and no source.
     */
    public static ApiHandlerResponseImpl successResponse() {
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    public static ApiHandlerResponseImpl badRequest(ReturnCode returnCode) {
        return badRequest(returnCode, null);
    }

    public static ApiHandlerResponseImpl badRequest(ReturnCode returnCode, String errorSource) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, returnCode, errorSource);
    }

    public static ApiHandlerResponseImpl notFound(ReturnCode returnCode) {
        return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND, returnCode);
    }

    /**
     * Generic 400 with INVALID_PARAMETERS; the source text tells the client which parameter
     * failed.
     */
    public static ApiHandlerResponseImpl invalidParametersResponse(String errorSource) {
        return badRequest(ReturnCode.INVALID_PARAMETERS, errorSource);
    }

    /**
     * The source is built from the name, e.g. "amount" gives "amount is required" under
     * INVALID_PARAMETERS.
     */
    public static ApiHandlerResponseImpl requiredParameter(String parameter) {
        return invalidParametersResponse(parameter + " is required");
    }

    /**
     * 500 with a caller-chosen return code and no source.
     */
    public static ApiHandlerResponseImpl internalServerError(ReturnCode returnCode) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, returnCode);
    }

    /**
     * Unlike the other internalServerError overloads, the given text is sent to the client as the
     * error source.
     */
    public static ApiHandlerResponseImpl internalServerError(String errorSource) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR, errorSource);
    }

    /**
     * The exception is logged; the client gets INTERNAL_ERROR without its details.
     */
    public static ApiHandlerResponseImpl internalServerError(Exception exception) {
        // Logged at warn level with the stack trace, the same way ServiceExceptionTranslator logs
        // untreated exceptions.
        LOGGER.warn("An untreated exception has occurred:", exception);
        return internalServerError(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * Copies the three parts as they are; a null details argument throws NullPointerException.
     */
    public static ApiHandlerResponseImpl createResponse(ExceptionDetails exceptionDetails) {
        return new ApiHandlerResponseImpl(exceptionDetails.getHttpResponseCode(), exceptionDetails.getReturnCode(),
                exceptionDetails.getErrorSource());
    }

    @Override
    public HttpResponseCode getHttpResponseCode() {
        return httpResponseCode;
    }

    @Override
    public boolean isHttpOK200() {
        // Delegates to HttpResponseCode.isOK, so what counts as OK is decided there.
        return HttpResponseCode.isOK(httpResponseCode);
    }

    /**
     * The body is the execution status: the return code, its name and the error source, if any.
     */
    @Override
    public String getJson(ValbetraGsonBuilderFactory gsonBuilderFactory) {
        // The return code must not be null here, since ApiExecutionStatus reads both its value and
        // its name.
        return JsonUtils.toJson(new ApiExecutionStatus(returnCode, errorSource), gsonBuilderFactory).toString();
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getErrorSource() {
        return errorSource;
    }
}
