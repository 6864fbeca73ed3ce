package com.valbetra.api.versioning;

/**
 * Holds the API version of the call served by the current thread: none for the first API
 * version, {@link #API_V2} for the second.
 */
public final class APIVersionHolder {

    public static final String API_V2 = "v2";

    /**
     * The value is per thread and is never removed here, so it stays on the thread until it is set
     * again.
     */
    private static final ThreadLocal<String> API_VERSION = new ThreadLocal<String>();

    private APIVersionHolder() {
    }

    public static void setAPIVersion(String apiVersion) {
        API_VERSION.set(apiVersion);
    }

    /**
     * @return the version of the current call, or null for a call of the first API version
     */
    public static String getAPIVersion() {
        return API_VERSION.get();
    }

    public static boolean isApiV2Call() {
        // A thread with no version set counts as not a v2 call.
        return API_V2.equals(API_VERSION.get());
    }
}
