package com.valbetra.core.shared.helpers;

import com.google.common.collect.Lists;
import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.ValbetraComponent;
import com.valbetra.core.shared.model.ValbetraFeature;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * Provides the methods required to determine what items are allowed and what are not in a custom menu.
 */
public class CustomMenuItemsUtils {

    /**
     * Provides a list with the data item types the current user is allowed to view.
     *
     * @return the list with allowed data item types
     */
    public static List<DataItemType> getAvailableMenuItemTypes() {
        // The list order follows the checks below and sets the order in which items are offered.
        List<DataItemType> availableTypes = Lists.newArrayList();
        if (canViewClients()) {
            availableTypes.add(DataItemType.CLIENT);
        }
        if (canViewGroups()) {
            availableTypes.add(DataItemType.GROUP);
        }
        if (canViewLineOfCreditDetails()) {
            availableTypes.add(DataItemType.LINE_OF_CREDIT);
        }
        // Loan transaction and repayment types are offered only when loan details are visible.
        // Repayment needs no further check, while transactions also need transaction auditing.
        if (canViewLoansDetails()) {
            availableTypes.add(DataItemType.LOANS);
            if (canViewLoanTransactions()) {
                availableTypes.add(DataItemType.LOAN_TRANSACTION);
            }
            availableTypes.add(DataItemType.REPAYMENT);
        }
        // Savings transactions are nested the same way. There is no repayment-like type for
        // deposits.
        if (canViewDepositDetails()) {
            availableTypes.add(DataItemType.SAVINGS);
            if (canViewDepositTransactions()) {
                availableTypes.add(DataItemType.SAVINGS_TRANSACTION);
            }
        }
        if (canViewSystemActivities()) {
            availableTypes.add(DataItemType.ACTIVITY);
        }
        if (canViewBranches()) {
            availableTypes.add(DataItemType.BRANCH);
        }
        if (canViewCentres()) {
            availableTypes.add(DataItemType.CENTRE);
        }
        if (canViewUsers()) {
            availableTypes.add(DataItemType.USER);
        }
        if (canViewCommunicationDetails()) {
            availableTypes.add(DataItemType.NOTIFICATION_MESSAGE);
        }
        return availableTypes;
    }

    /**
     * Determines if current logged-in user can view the clients details.
     *
     * @return true if he can
     */
    public static boolean canViewClients() {
        if (ValbetraUISecurity.checkElements(ValbetraComponent.CLIENTS, Permission.VIEW_CLIENT_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines if current logged-in user can view the groups details.
     *
     * @return true if he can
     */
    public static boolean canViewGroups() {
        if (ValbetraUISecurity.checkElements(ValbetraComponent.GROUPS, Permission.VIEW_GROUP_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the loan details can be viewed.
     *
     * @return true if loan details can be viewed
     */
    public static boolean canViewLoansDetails() {
        if (ValbetraUISecurity.checkElements(ValbetraComponent.LOANS, Permission.VIEW_LOAN_ACCOUNT_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the loan transactions can be viewed.
     *
     * @return true if loan transactions can be viewed
     */
    public static boolean canViewLoanTransactions() {
        // This repeats the loan details check, so it stays correct when called alone as well as
        // from the nested list building.
        if (canViewLoansDetails() && ValbetraUISecurity.checkElements(ValbetraFeature.TRANSACTION_AUDITING)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the deposits details can be viewed.
     *
     * @return true if deposits details can be viewed
     */
    public static boolean canViewDepositDetails() {
        // Requires the deposits component, the deposits feature and the view permission all
        // together.
        if (ValbetraUISecurity.checkElements(ValbetraComponent.DEPOSITS, ValbetraFeature.DEPOSITS,
                Permission.VIEW_SAVINGS_ACCOUNT_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the line of credit details can be viewed.
     *
     * @return true if the line of credit details can be viewed
     */
    public static boolean canViewLineOfCreditDetails() {
        if (ValbetraUISecurity.checkElements(ValbetraFeature.LINE_OF_CREDIT, Permission.VIEW_LINE_OF_CREDIT_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the deposits transactions can be viewed.
     *
     * @return true if deposits transactions can be viewed
     */
    public static boolean canViewDepositTransactions() {
        if (canViewDepositDetails() && ValbetraUISecurity.checkElements(ValbetraFeature.TRANSACTION_AUDITING)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether the system activities can be viewed.
     *
     * @return true if system activities can be viewed
     */
    public static boolean canViewSystemActivities() {
        // Activities need both the audit permission and the transaction auditing feature.
        if (ValbetraUISecurity.checkElements(Permission.AUDIT_TRANSACTIONS, ValbetraFeature.TRANSACTION_AUDITING)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether branches can be viewed.
     *
     * @return true if branches can be viewed
     */
    public static boolean canViewBranches() {
        if (ValbetraUISecurity.checkElements(ValbetraComponent.BRANCHES, Permission.VIEW_BRANCH_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether centres can be viewed.
     *
     * @return true if centres can be viewed
     */
    public static boolean canViewCentres() {
        if (ValbetraUISecurity.checkElements(ValbetraComponent.CENTRES, Permission.VIEW_CENTRE_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether users can be viewed.
     *
     * @return true if users can be viewed
     */
    public static boolean canViewUsers() {
        // Users need only the permission. No component or feature check applies.
        if (ValbetraUISecurity.checkElements(Permission.VIEW_USER_DETAILS)) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether communication details can be viewed.
     *
     * @return true if communication details can be viewed
     */
    public static boolean canViewCommunicationDetails() {
        // Any one of the email, SMS or webhook features is enough, but the history permission is
        // always required.
        boolean hasAnyCommunicationFeature = ValbetraUISecurity.checkAnyElements(ValbetraFeature.EMAIL, ValbetraFeature.SMS,
                ValbetraFeature.WEBHOOK);
        if (hasAnyCommunicationFeature && ValbetraUISecurity.checkElements(Permission.VIEW_COMMUNICATION_HISTORY)) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether a certain data type is authorized by the user rights.
     *
     * @param dataItemType
     *            the type or record to check permissions for
     * @param user
     *            the user to check rights for
     * @return true if user can view the provided type
     */
    public static boolean canViewItems(DataItemType dataItemType, User user) {
        // Checks a given user's permissions only, with no component or feature checks. It can
        // therefore allow types that getAvailableMenuItemTypes leaves out for the current user.
        switch (dataItemType) {
        case LOAN_TRANSACTION:
            // Either the loan view permission or the audit permission alone grants access to loan
            // transactions.
            return user.canAny(
                    Lists.newArrayList(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.AUDIT_TRANSACTIONS));
        case SAVINGS_TRANSACTION:
            return user.canAny(
                    Lists.newArrayList(Permission.VIEW_SAVINGS_ACCOUNT_DETAILS, Permission.AUDIT_TRANSACTIONS));
        default:
            Permission requiredViewDataPermission = getRequiredViewPermission(dataItemType);
            // Types with no mapped permission are allowed for every user.
            if (requiredViewDataPermission == null) {
                // allowed
                return true;
            }
            return user.can(requiredViewDataPermission);
        }
    }

    /**
     * Extracts the required view permission for a data item type.
     *
     * @param dataItemType
     *            the type to extracts permissions for
     * @return the permissions required for viewing user data
     */
    private static Permission getRequiredViewPermission(DataItemType dataItemType) {
        // This mapping must stay in step with canViewItems. A type missing here becomes viewable
        // by everyone.
        switch (dataItemType) {
        case CLIENT:
            return Permission.VIEW_CLIENT_DETAILS;
        case GROUP:
            return Permission.VIEW_GROUP_DETAILS;
        // Repayments share the loan account view permission.
        case REPAYMENT:
        case LOANS:
            return Permission.VIEW_LOAN_ACCOUNT_DETAILS;
        case SAVINGS:
            return Permission.VIEW_SAVINGS_ACCOUNT_DETAILS;
        case ACTIVITY:
            return Permission.AUDIT_TRANSACTIONS;
        case NOTIFICATION_MESSAGE:
            return Permission.VIEW_COMMUNICATION_HISTORY;
        case BRANCH:
            return Permission.VIEW_BRANCH_DETAILS;
        case CENTRE:
            return Permission.VIEW_CENTRE_DETAILS;
        case USER:
            return Permission.VIEW_USER_DETAILS;
        case LINE_OF_CREDIT:
            return Permission.VIEW_LINE_OF_CREDIT_DETAILS;
        default:
            return null;
        }
    }
}
