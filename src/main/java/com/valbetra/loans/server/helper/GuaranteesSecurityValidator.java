package com.valbetra.loans.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import java.util.Arrays;
import java.util.List;

/**
 * Tells whether the user that the calling thread acts for may see the securities (guarantees) of
 * loan accounts.
 */
@Singleton
public class GuaranteesSecurityValidator {

    /** A user who may create, edit or delete securities may see them. */
    private static final List<Permission> SECURITIES_PERMISSIONS = Arrays.asList(Permission.CREATE_SECURITIES,
            Permission.EDIT_SECURITIES, Permission.DELETE_SECURITIES);

    private final UsersService usersService;

    /**
     * The only field is the final service, so the one singleton instance holds no per-user state
     * across threads.
     */
    @Inject
    public GuaranteesSecurityValidator(UsersService usersService) {
        this.usersService = usersService;
    }

    /**
     * @return true if the thread's user is stored and is an administrator or holds a securities
     *         permission; false when the thread acts for no user
     */
    public boolean canViewSecurities() {
        User user = usersService.getCurrentUser();
        // The null check comes first, so canAny is never called on a null user.
        return user != null && user.canAny(SECURITIES_PERMISSIONS);
    }
}
