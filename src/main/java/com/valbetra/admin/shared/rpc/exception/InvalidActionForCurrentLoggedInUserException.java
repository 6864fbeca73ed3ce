/*
 * A checked exception naming which rule of user management the logged in user broke; the Action is
 * kept for callers and also used as the message.
 */
package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the logged in user may not make the asked change to a user.
 */
public class InvalidActionForCurrentLoggedInUserException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Action {
        CANNOT_MANAGE_USER_BRANCH,
        NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS,
        ONLY_ONE_ROLE_ALLOWED,
        MISSING_ASSIGNED_BRANCH,
        CANNOT_CREATE_ADMIN_USER_BY_REGULAR_USER,
        CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS,
        CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS,
        CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS,
        INCONSISTENT_CAN_MANAGE_ALL_BRANCHES_WITH_CAN_MANAGE_OTHER_ENTITIES_OPTIONS_WITH_ROLE
    }

    private final Action action;

    public InvalidActionForCurrentLoggedInUserException(Action action) {
        // String.valueOf gives "null" for a null action instead of throwing, so the message is
        // always set; otherwise it is the constant's name, e.g. ONLY_ONE_ROLE_ALLOWED.
        super(String.valueOf(action));
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
