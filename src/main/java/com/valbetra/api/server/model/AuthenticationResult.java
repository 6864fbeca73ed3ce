/*
 * Carries the outcome of an authentication check: whether it passed, the user, and optionally an
 * HTTP status, a return code and a message text. Fields are set only by the constructors and never
 * change afterward.
 */
package com.valbetra.api.server.model;

import com.valbetra.core.shared.model.User;

/**
 * A model object which contains all of the necessary information when an authentication is performed.
 *
 *
 */
public class AuthenticationResult {

    private HttpResponseCode httpResponseCode;
    private boolean authenticated;
    private ReturnCode returnCode;
    private String source;
    private User user;

    public AuthenticationResult(HttpResponseCode httpResponseCode, boolean authenticated, ReturnCode returnCode, String source,
            User user) {
        this.httpResponseCode = httpResponseCode;
        this.authenticated = authenticated;
        this.returnCode = returnCode;
        this.source = source;
        this.user = user;
    }

    /**
     * The source is left null here, so getMessage returns null.
     */
    public AuthenticationResult(HttpResponseCode httpResponseCode, boolean authenticated, ReturnCode returnCode,
            User user) {
        this.httpResponseCode = httpResponseCode;
        this.authenticated = authenticated;
        this.returnCode = returnCode;
        this.user = user;
    }

    /**
     * Sets only the flag and the user; return code, message and HTTP status all read back as null.
     */
    public AuthenticationResult(boolean authenticated, User user) {
        this.user = user;
        this.authenticated = authenticated;
        this.returnCode = null;
        this.source = null;
        this.httpResponseCode = null;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /**
     * Returns the source passed to the five-argument constructor.
     */
    public String getMessage() {
        return source;
    }

    public HttpResponseCode getHttpResponseCode() {
        return httpResponseCode;
    }

    public User getUser() {
        return user;
    }
}
