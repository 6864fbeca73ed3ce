package com.valbetra.core.shared.security;

import com.google.gwt.user.client.Cookies;

/**
 * Static helpers that limit cookie access to the names in ValbetraCookie.
 */
public class CookieManager {

    /**
     * The cookies handled by this manager
     */
    public enum ValbetraCookie {
        ACTIVE_SCREEN_UUID,
        SECONDS_UNTIL_SESSION_TIMEOUT,
        CSRF_TOKEN
    }

    /**
     * Set cookie
     * @param cookieName the cookie name
     * @param cookieValue the cookie value
     */
    public static void setCookie(ValbetraCookie cookieName, String cookieValue) {
        // The enum constant name is used as the cookie name, so renaming a constant orphans
        // cookies that were already set.
        Cookies.setCookie(cookieName.name(), cookieValue);
    }

    /**
     * Get cookie value for a given cookie name
     * @param cookieName the cookie name
     * @return the cookie value
     */
    public static String getValue(ValbetraCookie cookieName) {
        // Returns whatever GWT Cookies returns for an absent cookie.
        return Cookies.getCookie(cookieName.name());
    }

    /**
     * Remove a cookie
     * @param cookieName the cookie name
     */
    public static void remove(ValbetraCookie cookieName) {
        Cookies.removeCookie(cookieName.name());
    }
}
