package com.valbetra.clients.server.helpers;

/**
 * SQL expressions for a group's display name, on a given alias of the group table.
 */
public class GroupQueryUtils {

    private GroupQueryUtils() {
    }

    public static String getGroupName(String alias) {
        // Unlike getNameWithId, an empty group name is returned as is, not turned into NULL.
        return alias + ".groupName";
    }

    /**
     * The group name followed by the group's id, e.g. "Savers 42".
     */
    public static String getNameWithId(String alias) {
        return String.format("CONCAT_WS(' ', NULLIF(%1$s.groupName, ''), NULLIF(%1$s.id, ''))", alias);
    }
}
