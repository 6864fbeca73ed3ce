package com.valbetra.admin.server.helper;

/**
 * SQL expressions for a user's display name, on a given alias of the user table.
 */
public class UserQueryUtils {

    private UserQueryUtils() {
    }

    /**
     * The first and last names that are set, joined by a single space.
     */
    public static String getFullname(String alias) {
        // NULLIF turns an empty name into NULL, which CONCAT_WS skips. So lastName "Li" with an
        // empty firstName gives "Li", not " Li".
        return String.format("CONCAT_WS(' ', NULLIF(%1$s.firstName, ''), NULLIF(%1$s.lastName, ''))", alias);
    }

    /**
     * The full name followed by the username, e.g. "Ana Li ali".
     */
    public static String getFullnameWithUsername(String alias) {
        // If all three parts are empty, the result is an empty string.
        return String.format("CONCAT_WS(' ', NULLIF(%1$s.firstName, ''), NULLIF(%1$s.lastName, ''), NULLIF(%1$s.username, ''))",
                alias);
    }
}
