/*
 * Produces SQL fragments that depend on whether a document's owner is a client, a group or a user.
 * The name expression is delegated to the query utilities of that owner, while the table name is
 * derived from the entity class the owner type maps to. The table and alias pieces end in a space
 * so a caller can append the next clause directly.
 */
package com.valbetra.core.server.helper;

import com.valbetra.admin.server.helper.UserQueryUtils;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.server.helpers.GroupQueryUtils;
import com.valbetra.core.shared.helper.OwnerTypeToEntityTypeConverter;
import com.valbetra.docs.shared.model.OwnerType;

public class OwnerQueryUtils {

    private OwnerQueryUtils() {

    }

    /**
     * Only client, group and user owners are handled here; any other owner type fails with a
     * runtime exception rather than yielding an empty statement.
     */
    public static String getNameStatementByOwner(final OwnerType owner, final String tableAlias) {
        switch (owner) {
            case CLIENT:
                return ClientQueryUtils.getFullname(tableAlias);
            case GROUP:
                return GroupQueryUtils.getGroupName(tableAlias);
            case USER:
                return UserQueryUtils.getFullname(tableAlias);
            default:
                throw new RuntimeException("Undefined statement for owner!");
        }
    }

    public static String getTargetTableStatementByOwner(final OwnerType owner,
            final String tableAlias) {
        final String targetTable = getTableByOwnerType(owner);
        return targetTable + tableAlias + ' ';
    }

    /**
     * Returns the value between the ` ` for a specific owner type
     */
    public static String getTableByOwnerType(final OwnerType owner) {
        final Class<?> clazz = OwnerTypeToEntityTypeConverter.getEntityClass(owner);
        // The class's simple name is upper-cased and wrapped in backticks, so an entity class
        // named Client yields `CLIENT`.
        return '`' + clazz.getSimpleName().toUpperCase() + '`';

    }
}
