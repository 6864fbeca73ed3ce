/*
 * Tests who may open an imported report: its creator, any user whose role key is in the report's
 * role list, or every user once accessible-by-all is set.
 */
package com.valbetra.intelligence.shared.model;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.User;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ImportedReportAccessTest {

    private static User user(String key, String roleKey) {
        // An anonymous subclass whose instance initializer sets the key at construction. A null
        // roleKey leaves the user with no role at all, which covers the access check's no-role
        // path.
        User user = new User() {
            {
                setEncodedKey(key);
            }
        };
        if (roleKey != null) {
            Role role = new Role();
            role.setEncodedKey(roleKey);
            user.setRole(role);
        }
        return user;
    }

    @Test
    void reportIsAccessibleToAllUsersListedRolesOrItsCreator() {
        ImportedReport report = new ImportedReport();
        report.setCreatedByUserKey("creator");
        report.setRoleKeys(Arrays.asList("r1"));

        assertTrue(report.isAccessible(user("creator", null)));
        assertTrue(report.isAccessible(user("u2", "r1")));
        assertFalse(report.isAccessible(user("u3", "r2")));
        // A user who is not the creator and has no role is refused, so a missing role matches no
        // role key.
        assertFalse(report.isAccessible(user("u4", null)));

        report.setAccessibleByAllUsers(true);
        assertTrue(report.isAccessible(user("u3", "r2")));
    }
}
