/*
 * Lists the HTTP verbs in use, plus a read-only list of the three verbs, POST, PUT and PATCH, that
 * carry a request body.
 */
package com.valbetra.extensions.shared.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * All supported HTTP methods
 */
public enum HttpMethod {

    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH;

    public static final List<HttpMethod> BODY_AWARE_HTTP_METHODS = Collections.unmodifiableList(Arrays
	    .asList(POST, PUT, PATCH));

}
