package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.core.shared.model.PermissionCategory;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

/**
 * Tells whether the user that the calling thread acts for may see the investor funds of loan
 * accounts.
 */
@Singleton
public class InvestorFundsHelperService {

    private final UsersService usersService;

    @Inject
    public InvestorFundsHelperService(UsersService usersService) {
        this.usersService = usersService;
    }

    /**
     * @return true if the thread's user is stored and is an administrator or holds a permission of
     *         the investor funds category; false when the thread acts for no user
     */
    public boolean canViewInvestorFunds() {
        User user = usersService.getCurrentUser();
        // The null check returns false for a thread with no current user instead of calling canAny
        // on null. canAny holds when the user has any one of the category's permissions.
        return user != null && user.canAny(Permission.getPermissionsByCategory(PermissionCategory.INVESTOR_FUNDS));
    }
}
