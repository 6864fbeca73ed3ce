package com.valbetra.api.server.helper;

/**
 * General constants of HTTP (names of headers and protocols)
 * 
 */
public final class HttpConstants {

    /* Standard HTTP protocols */
    public static final String HTTP_PROTOCOL_NAME = "http";
    /**
     * Compared case-insensitively against X-Forwarded-Proto in SSLVerifier.
     */
    public static final String HTTPS_PROTOCOL_NAME = "https";
    
    /* Standard HTTP headers */
    public static final String X_FORWARDED_PROTO_HEADER = "X-Forwarded-Proto";
    public static final String X_FORWARDED_FOR = "X-Forwarded-For";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String LOCATION_HEADER_NAME = "Location";
    public static final String HOST_HEADER_NAME = "Host";
    
    /**
     * Holds only constants; the private constructor blocks instances.
     */
    private HttpConstants() {
        // avoid instantiation
    }
}
