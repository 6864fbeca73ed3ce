package com.valbetra.clients.server.helpers;

/**
 * SQL expressions for a client's display name, on a given alias of the client table.
 */
public class ClientQueryUtils {

    private ClientQueryUtils() {
    }

    /**
     * The first, middle and last names that are set, joined by single spaces.
     */
    public static String getFullname(String alias) {
        // NULLIF turns empty names into NULL and CONCAT_WS skips NULLs, so "Ann", "", "Lee" gives
        // "Ann Lee" with no double space.
        return String.format("CONCAT_WS(' ', NULLIF(%1$s.firstName, ''), NULLIF(%1$s.middleName, ''), NULLIF(%1$s.lastName, ''))",
                alias);
    }

    /**
     * The full name followed by the client's id, e.g. "Ann Lee 123".
     */
    public static String getFullnameWithId(String alias) {
        return String.format("CONCAT_WS(' ', NULLIF(%1$s.firstName, ''), NULLIF(%1$s.middleName, ''), NULLIF(%1$s.lastName, ''), "
                + "NULLIF(%1$s.id, ''))", alias);
    }
}
