/*
 * Checks the SQL text that OwnerQueryUtils gives for an owner's display name and table, per
 * OwnerType.
 */
package com.valbetra.core.server.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valbetra.docs.shared.model.OwnerType;

import org.junit.jupiter.api.Test;

class OwnerNameSqlTest {

    @Test
    void ownerNameAndTableSqlFollowTheOwnerType() {
        // NULLIF turns empty name parts into NULL, which CONCAT_WS skips, so an empty middle name
        // leaves no double space.
        assertEquals("CONCAT_WS(' ', NULLIF(c.firstName, ''), NULLIF(c.middleName, ''), NULLIF(c.lastName, ''))",
                OwnerQueryUtils.getNameStatementByOwner(OwnerType.CLIENT, "c"));
        assertEquals("g.groupName", OwnerQueryUtils.getNameStatementByOwner(OwnerType.GROUP, "g"));
        assertEquals("CONCAT_WS(' ', NULLIF(u.firstName, ''), NULLIF(u.lastName, ''))",
                OwnerQueryUtils.getNameStatementByOwner(OwnerType.USER, "u"));
        // Branch owners have no name statement, so the call fails.
        assertThrows(RuntimeException.class, () -> OwnerQueryUtils.getNameStatementByOwner(OwnerType.BRANCH, "b"));

        // The table name is backquoted, GROUP being an SQL keyword, and the alias follows as
        // passed, leading space included, with a trailing space after it.
        assertEquals("`GROUP` g ", OwnerQueryUtils.getTargetTableStatementByOwner(OwnerType.GROUP, " g"));
        assertEquals("`SAVINGSACCOUNT`", OwnerQueryUtils.getTableByOwnerType(OwnerType.DEPOSIT_ACCOUNT));
    }
}
