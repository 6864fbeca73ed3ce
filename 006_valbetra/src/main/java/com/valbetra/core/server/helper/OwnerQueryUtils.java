/*
 * Builds SQL fragments that change with the owner type: the expression that gives an owner's
 * display name and the reference to the owner's table, each bound to an alias the caller supplies.
 * Both methods first write the fragment with a ":alias" placeholder and then replace every
 * occurrence with the given alias. Any owner other than CLIENT or GROUP throws.
 */
package com.valbetra.core.server.helper;

import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.docs.shared.model.OwnerType;

public class OwnerQueryUtils {

    private OwnerQueryUtils() {}

    public static String getNameStatementByOwner(OwnerType owner, String tableAlias) {
        String statement = "";
        switch (owner) {
            case CLIENT:
                // The placeholder is passed into ClientQueryUtils, so the alias substitution at
                // the end also reaches every alias reference inside the client name expression.
                statement = ClientQueryUtils.getFullname(":alias");
                break;
            case GROUP:
                statement = ":alias.groupName ";
                break;
            default:
                throw new RuntimeException("Undefined statement for owner!");
        }
        // For example, GROUP with alias g yields "g.groupName ".
        return statement.replaceAll(":alias", tableAlias);
    }

    public static String getTargetTableStatementByOwner(OwnerType owner, String tableAlias) {
        String statement = "";
        switch (owner) {
            case CLIENT:
                // Table names are backquoted and followed by a trailing space, so CLIENT with
                // alias c yields "`CLIENT` c " and more text can be appended directly.
                statement = "`CLIENT` :alias ";
                break;
            case GROUP:
                statement = "`GROUP` :alias ";
                break;
            default:
                throw new RuntimeException("Undefined statement for owner!");
        }
        return statement.replaceAll(":alias", tableAlias);
    }
}
