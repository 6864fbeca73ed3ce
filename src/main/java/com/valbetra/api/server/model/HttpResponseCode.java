/*
 * Maps a fixed set of HTTP status names to the servlet API's integer codes and back; the reverse
 * lookup uses a map filled once when the enum initializes.
 */
package com.valbetra.api.server.model;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * Represents a type-safe enumeration of the Http response codes.
 */
public enum HttpResponseCode {

    OK(HttpServletResponse.SC_OK),

    CREATED(HttpServletResponse.SC_CREATED),

    BAD_REQUEST(HttpServletResponse.SC_BAD_REQUEST),

    UNAUTHORIZED(HttpServletResponse.SC_UNAUTHORIZED),

    /**
     * This constant carries the servlet "payment required" code, 402.
     */
    PAYMENT_FORBIDDEN(HttpServletResponse.SC_PAYMENT_REQUIRED),

    FORBIDDEN(HttpServletResponse.SC_FORBIDDEN),

    NOT_FOUND(HttpServletResponse.SC_NOT_FOUND),

    CONFLICT(HttpServletResponse.SC_CONFLICT),

    INTERNAL_SERVER_ERROR(HttpServletResponse.SC_INTERNAL_SERVER_ERROR),

    GATEWAY_ERROR(HttpServletResponse.SC_BAD_GATEWAY),

    SERVICE_UNAVAILABLE(HttpServletResponse.SC_SERVICE_UNAVAILABLE);

    private final int value;
    /**
     * Filled in the static block below, after every constant exists; each constant has a distinct
     * code, so no entry overwrites another.
     */
    private final static Map<Integer, HttpResponseCode> lookup = new HashMap<Integer, HttpResponseCode>();

    static {
        for (HttpResponseCode code : values()) {
            lookup.put(code.value, code);
        }
    }


    HttpResponseCode(int value) {
        this.value = value;

    }

    public int value() {
        return value;
    }

    /**
     * An int overload beside the enum's built-in valueOf(String); codes not listed here, such as
     * 418, return null.
     */
    public static HttpResponseCode valueOf(int value) {
        return lookup.get(value);
    }

    /**
     * A null argument returns false.
     */
    public static boolean isOK(HttpResponseCode responseCode) {
        return responseCode == OK;
    }
}
