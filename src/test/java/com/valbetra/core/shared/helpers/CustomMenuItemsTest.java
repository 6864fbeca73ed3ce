/*
 * Checks which menu item types CustomMenuItemsUtils offers. The choice follows the user's
 * permissions together with the components and features enabled in the shared SessionInfo. The
 * session helper fills SessionInfo before the check, and the session is invalidated after each
 * test. canViewItems is also tested directly with a user that has no session.
 */
package com.valbetra.core.shared.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.security.SessionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CustomMenuItemsTest {

    /**
     * SessionInfo is reached through SessionInfo.get(), so invalidating it here keeps one test's
     * user, components and features from reaching the next test.
     */
    @AfterEach
    void endSession() {
        SessionInfo.invalidate();
    }

    private static User user(Permission... granted) {
        Permissions permissions = new Permissions();
        // The granted permissions go into a new ArrayList.
        permissions.setPermissions(new ArrayList<>(Arrays.asList(granted)));
        User user = new User();
        user.setPermissions(permissions);
        return user;
    }

    private static void session(User user, List<ValbetraComponent> components, List<ValbetraFeature> features) {
        SessionInfo.get().setUser(user);
        // The components and features are copied into new lists before they are stored.
        SessionInfo.get().setEnabledComponents(new ArrayList<>(components));
        SessionInfo.get().setEnabledValbetraFeatures(new ArrayList<>(features));
    }

    @Test
    void theMenuOffersWhatTheUserMayViewInTheOrganizationsOrder() {
        session(user(Permission.VIEW_CLIENT_DETAILS, Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.VIEW_GROUP_DETAILS,
                Permission.VIEW_COMMUNICATION_HISTORY, Permission.VIEW_USER_DETAILS),
                Arrays.asList(ValbetraComponent.CLIENTS, ValbetraComponent.LOANS, ValbetraComponent.DEPOSITS),
                Arrays.asList(ValbetraFeature.SMS));

        // The expected types come in a fixed order that does not follow the order of the granted
        // permissions; NOTIFICATION_MESSAGE appears with SMS enabled and communication history
        // viewable, and group details add no item here.
        assertEquals(Arrays.asList(DataItemType.CLIENT, DataItemType.LOANS, DataItemType.REPAYMENT, DataItemType.USER,
                DataItemType.NOTIFICATION_MESSAGE), CustomMenuItemsUtils.getAvailableMenuItemTypes());
    }

    @Test
    void transactionsAndActivitiesNeedTransactionAuditing() {
        session(user(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.VIEW_SAVINGS_ACCOUNT_DETAILS,
                Permission.AUDIT_TRANSACTIONS, Permission.VIEW_LINE_OF_CREDIT_DETAILS),
                Arrays.asList(ValbetraComponent.LOANS, ValbetraComponent.DEPOSITS),
                Arrays.asList(ValbetraFeature.DEPOSITS, ValbetraFeature.TRANSACTION_AUDITING, ValbetraFeature.LINE_OF_CREDIT));

        // With transaction auditing both enabled and granted, LOAN_TRANSACTION,
        // SAVINGS_TRANSACTION and ACTIVITY appear next to their account types.
        assertEquals(Arrays.asList(DataItemType.LINE_OF_CREDIT, DataItemType.LOANS, DataItemType.LOAN_TRANSACTION,
                DataItemType.REPAYMENT, DataItemType.SAVINGS, DataItemType.SAVINGS_TRANSACTION, DataItemType.ACTIVITY),
                CustomMenuItemsUtils.getAvailableMenuItemTypes());
    }

    @Test
    void itemsOfAViewNeedTheUsersViewPermissionOnly() {
        // No session is set here, so only the user's own permissions decide.
        User user = user(Permission.AUDIT_TRANSACTIONS);

        // AUDIT_TRANSACTIONS is enough for transaction and activity views, but not for repayments,
        // notification messages or lines of credit.
        assertTrue(CustomMenuItemsUtils.canViewItems(DataItemType.LOAN_TRANSACTION, user));
        assertTrue(CustomMenuItemsUtils.canViewItems(DataItemType.ACTIVITY, user));
        assertFalse(CustomMenuItemsUtils.canViewItems(DataItemType.REPAYMENT, user));
        assertFalse(CustomMenuItemsUtils.canViewItems(DataItemType.NOTIFICATION_MESSAGE, user));
        assertFalse(CustomMenuItemsUtils.canViewItems(DataItemType.LINE_OF_CREDIT, user));
    }
}
