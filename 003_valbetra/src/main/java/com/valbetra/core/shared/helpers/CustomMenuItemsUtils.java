package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.SecurityElement;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * Simple utils class for custom menu items
 *
 */
public class CustomMenuItemsUtils {

    /**
     * Gets the list of data types that are suitable for a menu entry, given the security context.
     * Search occurs in a predefined order, which will be preserved.
     *
     * @return A list containing the available data types
     */
    public static List<DataItemType> getAvailableMenuItemTypes() {
        // Types are appended in display order, so moving a block changes the order callers show.
        List<DataItemType> availableTypes = Lists.newArrayList();

        //preferred order
        if (ValbetraUISecurity.checkElements(ValbetraComponent.CLIENTS)) {
            availableTypes.add(DataItemType.CLIENT);
        }
        if (ValbetraUISecurity.checkElements(ValbetraComponent.GROUPS)) {
            availableTypes.add(DataItemType.GROUP);
        }

        // Transaction auditing gates LOAN_TRANSACTION, SAVINGS_TRANSACTION and ACTIVITY, so it is
        // checked once and reused.
        boolean canViewTransactions = ValbetraUISecurity.checkElements(new SecurityElement[] {
                ValbetraFeature.TRANSACTION_AUDITING });

        if (ValbetraUISecurity.checkElements(ValbetraComponent.LOANS)) {
            availableTypes.add(DataItemType.LOANS);
            if (canViewTransactions) {
                // Added between LOANS and REPAYMENT so the loan entries stay together.
                availableTypes.add(DataItemType.LOAN_TRANSACTION);
            }
            // only repayments for now
            availableTypes.add(DataItemType.REPAYMENT);
        }

        // Both the deposits component and the deposits feature are checked in one call.
        if (ValbetraUISecurity.checkElements(new SecurityElement[] { ValbetraComponent.DEPOSITS,
                ValbetraFeature.DEPOSITS })) {
            availableTypes.add(DataItemType.SAVINGS);
            if (canViewTransactions) {
                availableTypes.add(DataItemType.SAVINGS_TRANSACTION);
            }
        }

        if (canViewTransactions) {
            availableTypes.add(DataItemType.ACTIVITY);
        }

        if (ValbetraUISecurity.checkElements(ValbetraComponent.BRANCHES)) {
            availableTypes.add(DataItemType.BRANCH);
        }
        if (ValbetraUISecurity.checkElements(ValbetraComponent.CENTRES)) {
            availableTypes.add(DataItemType.CENTRE);
        }
        // USER is added without a component check. Per-user access is decided by canViewItems.
        availableTypes.add(DataItemType.USER);

        // Any one of email, SMS or webhook is enough for notification messages.
        if (ValbetraUISecurity.checkAnyElements(
                new SecurityElement[] { ValbetraFeature.EMAIL, ValbetraFeature.SMS, ValbetraFeature.WEBHOOK })) {
            availableTypes.add(DataItemType.NOTIFICATION_MESSAGE);
        }

        return availableTypes;
    }

    /**
     * Check if a user has the view permission for a specific DataItemType
     *
     * @param dataItemType The DataItemType whose associated view permissions to check against
     * @param user The user object to check
     * @return true if the user has the minimal permissions to view the DataItemType
     */
    public static boolean canViewItems(DataItemType dataItemType, User user) {
        // A null dataItemType throws NullPointerException from the enum switch. Transaction types
        // pass with either the account view permission or transaction auditing, so they are
        // handled before the single-permission lookup.
        switch (dataItemType) {
            // Special cases that need to be handled individually for advanced permissions
            case LOAN_TRANSACTION:
                return user.canAny(Lists.newArrayList(Permission.VIEW_LOAN_ACCOUNT_DETAILS,
                        Permission.AUDIT_TRANSACTIONS));
            case SAVINGS_TRANSACTION:
                return user.canAny(Lists.newArrayList(Permission.VIEW_SAVINGS_ACCOUNT_DETAILS,
                        Permission.AUDIT_TRANSACTIONS));
            default:
                // Normal view permissions
                Permission requiredViewDataPermission = getRequiredViewPermission(dataItemType);
                if (requiredViewDataPermission == null) {
                    return true;
                }
                // Normal check against one permission
                return user.can(requiredViewDataPermission);
        }
    }

    /**
     * Get the minimal Permissions to view the specified DataItemType
     *
     * @param dataItemType The DataItemType whose associated view permissions we seek
     * @return The Permissions object containing the minimal view permissions, or null if minimal
     *         view permissions don't exist for the DataItemType
     */
    private static Permission getRequiredViewPermission(DataItemType dataItemType) {
        // A type without a case here falls through to null, which canViewItems treats as needing
        // no permission. A new DataItemType left out of this switch is therefore visible to every
        // user.
        switch (dataItemType) {
            case CLIENT:
                return Permission.VIEW_CLIENT_DETAILS;
            case GROUP:
                return Permission.VIEW_GROUP_DETAILS;
            case LOANS:
                return Permission.VIEW_LOAN_ACCOUNT_DETAILS;
            // REPAYMENT needs the same permission as LOANS.
            case REPAYMENT:
                return Permission.VIEW_LOAN_ACCOUNT_DETAILS;
            case SAVINGS:
                return Permission.VIEW_SAVINGS_ACCOUNT_DETAILS;
            case USER:
                return Permission.VIEW_USER_DETAILS;
            case BRANCH:
                return Permission.VIEW_BRANCH_DETAILS;
            case CENTRE:
                return Permission.VIEW_CENTRE_DETAILS;
            case ACTIVITY:
                return Permission.AUDIT_TRANSACTIONS;
            case NOTIFICATION_MESSAGE:
                return Permission.VIEW_COMMUNICATION_HISTORY;
        }
        return null;
    }
}
