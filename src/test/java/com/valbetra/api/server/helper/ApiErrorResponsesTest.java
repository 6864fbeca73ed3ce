/*
 * Checks how SSLVerifier answers plain and forwarded requests, how APIHandlerValidatorChain picks
 * its response, how ServiceExceptionTranslator turns exceptions into details, and how
 * ReturnCode.valueOf resolves a number. The request and response doubles are JDK dynamic proxies.
 * The request answers only isSecure and the forwarded-proto header. The response records
 * one-argument setter calls and its writer into a map, so the tests can see what the verifier
 * wrote; any other call throws UnsupportedOperationException.
 */
package com.valbetra.api.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.domain.dto.exception.ExceptionDetails;
import com.valbetra.api.exception.BusinessException;
import com.valbetra.api.exception.ResourceNotFoundException;
import com.valbetra.api.orchestration.exception.ServiceExceptionTranslator;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;

/**
 * Exceptions and validation failures turned into API error responses, and the HTTPS check.
 */
class ApiErrorResponsesTest {

    @Test
    void plainHttpRequestIsAnsweredWithForbiddenAndInvalidProtocol() {
        Map<String, Object> written = new HashMap<>();
        // A request that is not secure and has no forwarded header is refused: status 403 is set,
        // and the JSON carries the return code's number, its constant name and "SSL required".
        JsonElement json = SSLVerifier.verifyRequestTransferredViaHttps(request(false, null), response(written));

        assertEquals(HttpServletResponse.SC_FORBIDDEN, written.get("setStatus"));
        assertEquals(ReturnCode.INVALID_API_PROTOCOL.value(), json.getAsJsonObject().get("returnCode").getAsInt());
        assertEquals("INVALID_API_PROTOCOL", json.getAsJsonObject().get("returnStatus").getAsString());
        assertEquals("SSL required", json.getAsJsonObject().get("errorSource").getAsString());
    }

    @Test
    void secureRequestOrHttpsForwardedByProxyPasses() {
        Map<String, Object> written = new HashMap<>();
        // A secure request, or one whose forwarded-proto header is "HTTPS", passes: the verifier
        // returns null and sets nothing on the response.
        assertNull(SSLVerifier.verifyRequestTransferredViaHttps(request(true, null), response(written)));
        assertNull(SSLVerifier.verifyRequestTransferredViaHttps(request(false, "HTTPS"), response(written)));
        assertTrue(written.isEmpty());
        // A forwarded-proto header of "http" does not count as HTTPS.
        assertTrue(!SSLVerifier.isRequestOverHttps(request(false, "http")));
    }

    @Test
    void validatorChainReturnsTheFirstFailureAndStopsThere() {
        List<String> ran = new ArrayList<>();
        // Each validator records its name when run, so the list shows which validators the chain
        // actually called and in what order.
        Validator ok = () -> {
            ran.add("ok");
            return ApiHandlerResponseImpl.successResponse();
        };
        ApiHandlerResponseImpl missing = ApiHandlerResponseImpl.requiredParameter("amount");
        Validator failing = () -> {
            ran.add("failing");
            return missing;
        };
        Validator never = () -> {
            ran.add("never");
            return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_CLIENT_ID);
        };

        // The chain stops at the first response that is not a success: the third validator never
        // runs, and the result is the failing validator's own response object.
        ApiHandlerResponse response = new APIHandlerValidatorChain(Arrays.asList(ok, failing, never)).validate();

        assertSame(missing, response);
        assertEquals(Arrays.asList("ok", "failing"), ran);
        // requiredParameter("amount") gives a bad request with INVALID_PARAMETERS and the source
        // text "amount is required".
        assertEquals(HttpResponseCode.BAD_REQUEST, missing.getHttpResponseCode());
        assertEquals(ReturnCode.INVALID_PARAMETERS, missing.getReturnCode());
        assertEquals("amount is required", missing.getErrorSource());
    }

    @Test
    void emptyOrMissingChainIsASuccess() {
        // With a null or empty list there is nothing to fail, so the chain returns a 200 success.
        assertTrue(new APIHandlerValidatorChain(null).validate().isHttpOK200());
        assertTrue(new APIHandlerValidatorChain(new ArrayList<>()).validate().isHttpOK200());
    }

    @Test
    void translatorKeepsApiExceptionDetailsAndMapsTheRest() {
        // A BusinessException keeps its own return code and error source and is a bad request.
        ExceptionDetails business = ServiceExceptionTranslator
                .getExceptionDetails(new BusinessException(ReturnCode.FIELD_NOT_ALLOWED, "notes"));
        assertEquals(HttpResponseCode.BAD_REQUEST, business.getHttpResponseCode());
        assertEquals(ReturnCode.FIELD_NOT_ALLOWED, business.getReturnCode());
        assertEquals("notes", business.getErrorSource());

        ExceptionDetails notFound = ServiceExceptionTranslator
                .getExceptionDetails(new ResourceNotFoundException(ReturnCode.INVALID_LOAN_ACCOUNT_ID));
        // A ResourceNotFoundException becomes a 404.
        assertEquals(HttpResponseCode.NOT_FOUND, notFound.getHttpResponseCode());

        ExceptionDetails parameter = ServiceExceptionTranslator.getExceptionDetails(
                new InvalidRequestParameterException(ReturnCode.INVALID_DATE, "firstRepaymentDate"));
        assertEquals(HttpResponseCode.BAD_REQUEST, parameter.getHttpResponseCode());
        assertEquals(ReturnCode.INVALID_DATE, parameter.getReturnCode());
        assertEquals("firstRepaymentDate", parameter.getErrorSource());

        // A JsonParseException with no cause still maps to INVALID_JSON_SYNTAX.
        assertEquals(ReturnCode.INVALID_JSON_SYNTAX,
                ServiceExceptionTranslator.getExceptionDetails(new JsonParseException("bad")).getReturnCode());

        // An exception the translator has no case for gives a 500 with INTERNAL_ERROR and no error
        // source.
        ExceptionDetails other = ServiceExceptionTranslator.getExceptionDetails(new IllegalStateException("x"));
        assertEquals(HttpResponseCode.INTERNAL_SERVER_ERROR, other.getHttpResponseCode());
        assertEquals(ReturnCode.INTERNAL_ERROR, other.getReturnCode());
        assertNull(other.getErrorSource());
    }

    @Test
    void returnCodeLookupFindsTheLastConstantOfARepeatedValue() {
        // The expected results show that when a number belongs to more than one constant, the last
        // one wins, and a number with no constant gives null.
        assertEquals(ReturnCode.REPAYMENT_DATE_IN_THE_FUTURE_ERROR, ReturnCode.valueOf(123));
        assertEquals(ReturnCode.INVALID_CUSTOM_FIELD_ID, ReturnCode.valueOf(900));
        assertNull(ReturnCode.valueOf(500));
    }

    /**
     * The request double answers isSecure with the given flag and returns the forwarded value only
     * for the X-Forwarded-Proto header name; any other header gives null.
     */
    static HttpServletRequest request(boolean secure, String forwardedProto) {
        return (HttpServletRequest) Proxy.newProxyInstance(ApiErrorResponsesTest.class.getClassLoader(),
                new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSecure":
                            return secure;
                        case "getHeader":
                            return HttpConstants.X_FORWARDED_PROTO_HEADER.equals(args[0]) ? forwardedProto : null;
                        default:
                            // Any other servlet call throws, so the test fails if the verifier
                            // relies on more of the request than these two methods.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /**
     * A response that records the values set on it by method name.
     */
    static HttpServletResponse response(Map<String, Object> written) {
        // The response double stores each one-argument setter call under the method's name and
        // hands out a writer whose StringWriter is kept under "body".
        return (HttpServletResponse) Proxy.newProxyInstance(ApiErrorResponsesTest.class.getClassLoader(),
                new Class<?>[] { HttpServletResponse.class }, (proxy, method, args) -> {
                    // A dynamic proxy passes null args for methods with no parameters, so the null
                    // check keeps zero-argument calls out of the recording branch.
                    if (method.getName().startsWith("set") && args != null && args.length == 1) {
                        written.put(method.getName(), args[0]);
                        return null;
                    }
                    if (method.getName().equals("getWriter")) {
                        java.io.StringWriter body = new java.io.StringWriter();
                        written.put("body", body);
                        return new java.io.PrintWriter(body);
                    }
                    // Every other call throws, which shows any response method the verifier uses
                    // beyond setters and getWriter.
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
