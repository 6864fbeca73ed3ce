/*
 * Lists every kind of activity the feed can record, each tied at declaration to the TargetType of
 * the object it affects, a FieldUsage state and a flag for whether it may be shown in the portal.
 * The usage and flag are fixed by which of three private constructors a constant's arguments
 * select. A bare TargetType gives ACTIVE and not portal-visible, a FieldUsage gives that usage,
 * and the true flag gives ACTIVE and portal-visible. getActiveValues keeps the ACTIVE constants,
 * and getPortalAvailableValues narrows that list to the flagged ones; both keep declaration order,
 * so where a constant is placed decides its place in the returned lists.
 */
package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enumeration that holds the types an activity can be
 */
public enum ActivityType {
    //CLIENT
    CLIENT_CREATED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    /**
     * Constants that pass ActivityTypeOptions.PORTAL_AVAILABLE select the boolean constructor, so
     * they are both ACTIVE and returned by getPortalAvailableValues. Those with a TargetType alone
     * are ACTIVE but left out of the portal list.
     */
    CLIENT_COMMENT_ADDED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_COMMENT_EDITED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_COMMENT_DELETED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_EDITED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    /**
     * Unlike the client events around it, this one carries no portal flag, so getActiveValues
     * returns it but getPortalAvailableValues does not.
     */
    CLIENT_DELETED(TargetType.CLIENT),
    CLIENT_BRANCH_ASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_BRANCH_UNASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_CENTRE_ASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_CENTRE_UNASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_CREDIT_OFFICER_ASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_CREDIT_OFFICER_UNASSIGNMENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_PENDING(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_ACTIVE(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_INACTIVE(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_BLACKLISTED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_REJECTED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_SET_TO_EXITED(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SMS_MESSAGE_SENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_EMAIL_MESSAGE_SENT(TargetType.CLIENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    /**
     * The three portal events from here target CLIENT without the flag, so they too are kept out
     * of the portal list.
     */
    PORTAL_ACTIVATED(TargetType.CLIENT),
    PORTAL_DEACTIVATED(TargetType.CLIENT),
    PORTAL_EDITED(TargetType.CLIENT),

    //GROUP
    CLIENT_JOINED_GROUP(TargetType.GROUP, ActivityTypeOptions.PORTAL_AVAILABLE),
    CLIENT_LEFT_GROUP(TargetType.GROUP, ActivityTypeOptions.PORTAL_AVAILABLE),
    /**
     * The group membership changes above are portal-visible, while every group event from here to
     * the end of the group section has only a TargetType and is ACTIVE but not portal-visible.
     */
    GROUP_CREATED(TargetType.GROUP),
    GROUP_COMMENT_ADDED(TargetType.GROUP),
    GROUP_COMMENT_EDITED(TargetType.GROUP),
    GROUP_COMMENT_DELETED(TargetType.GROUP),
    GROUP_EDITED(TargetType.GROUP),
    GROUP_DELETED(TargetType.GROUP),
    GROUP_BRANCH_ASSIGNMENT(TargetType.GROUP),
    GROUP_BRANCH_UNASSIGNMENT(TargetType.GROUP),
    GROUP_CENTRE_ASSIGNMENT(TargetType.GROUP),
    GROUP_CENTRE_UNASSIGNMENT(TargetType.GROUP),
    GROUP_CREDIT_OFFICER_ASSIGNMENT(TargetType.GROUP),
    GROUP_CREDIT_OFFICER_UNASSIGNMENT(TargetType.GROUP),
    GROUP_SMS_MESSAGE_SENT(TargetType.GROUP),
    GROUP_EMAIL_MESSAGE_SENT(TargetType.GROUP),

    //BRANCH
    BRANCH_CREATED(TargetType.BRANCH),
    /**
     * Branch, centre and loan product events all use the single-argument constructor, so none of
     * them appears in the portal list.
     */
    BRANCH_COMMENT_ADDED(TargetType.BRANCH),
    BRANCH_COMMENT_EDITED(TargetType.BRANCH),
    BRANCH_COMMENT_DELETED(TargetType.BRANCH),
    BRANCH_EDITED(TargetType.BRANCH),
    BRANCH_DELETED(TargetType.BRANCH),

    //CENTRE
    CENTRE_CREATED(TargetType.CENTRE),
    CENTRE_COMMENT_ADDED(TargetType.CENTRE),
    CENTRE_COMMENT_EDITED(TargetType.CENTRE),
    CENTRE_COMMENT_DELETED(TargetType.CENTRE),
    CENTRE_EDITED(TargetType.CENTRE),
    CENTRE_DELETED(TargetType.CENTRE),

    //LOAN PRODUCT
    LOAN_PRODUCT_CREATED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_COMMENT_ADDED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_COMMENT_EDITED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_COMMENT_DELETED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_EDITED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_DEACTIVATED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_ACTIVATED(TargetType.LOAN_PRODUCT),
    LOAN_PRODUCT_DELETED(TargetType.LOAN_PRODUCT),

    //LOAN
    LOAN_ACCOUNT_CREATED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_COMMENT_ADDED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_COMMENT_EDITED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_COMMENT_DELETED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_EDITED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_PARTIAL(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_PENDING_APPROVAL(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_APPROVED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_CLOSED_CANCELLED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_CLOSED_REJECTED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_CLOSED_REFINANCED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_CLOSED_RESCHEDULED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_CLOSED_WRITTEN_OFF(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_SET_TO_ACTIVE(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_DISBURSED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    TRANCHE_DISBURSED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    TRANCHE_REVERSED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),

    LOAN_ACCOUNT_SET_TO_IN_ARREARS(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_DELETED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    //deleted indirect loans
    LOAN_GROUP_DELETED(TargetType.LOAN_ACCOUNT),
    /**
     * LOAN_GROUP_DELETED above is the only loan account event without the portal flag; the
     * linked-account events from here on carry it again.
     */
    LINKED_LOAN_ACCOUNT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    UNLINKED_LOAN_ACCOUNT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_PAYED_OFF(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_LOCKED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_UNLOCKED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_LOCKED_OPERATIONS_EDITED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_LOCKED_CAPPING(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),

    LOAN_ACCOUNT_BRANCH_ASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_BRANCH_UNASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_CENTRE_ASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_CENTRE_UNASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_CREDIT_OFFICER_ASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_ACCOUNT_CREDIT_OFFICER_UNASSIGNMENT(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),

    LOAN_ACCOUNT_SET_TO_CLOSED_OBLIGATIONS_MET(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LOAN_SCHEDULE_EDITED(TargetType.LOAN_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),

    //SAVINGS PRODUCT
    SAVINGS_PRODUCT_CREATED(TargetType.SAVINGS_PRODUCT),
    /**
     * Savings product events, like loan product ones, are not portal-visible, while every savings
     * account and line of credit event that follows is.
     */
    SAVINGS_PRODUCT_COMMENT_ADDED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_COMMENT_EDITED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_COMMENT_DELETED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_EDITED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_ACTIVATED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_DEACTIVATED(TargetType.SAVINGS_PRODUCT),
    SAVINGS_PRODUCT_DELETED(TargetType.SAVINGS_PRODUCT),

    //SAVINGS ACCOUNT
    SAVING_ACCOUNT_CREATED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_COMMENT_ADDED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_COMMENT_EDITED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_COMMENT_DELETED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVING_ACCOUNT_EDITED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_APPROVED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_ACTIVATED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_CLOSED_WITHDRAWN(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_CLOSED_REJECTED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_CLOSED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_MATURED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_SET_TO_PENDING(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_MATURITY_SET(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_MATURITY_UNSET(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_SET_TO_ARREARS(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_WRITEN_OFF(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_SET_TO_LOCKED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_DELETED(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_SET_TO_DORMANT(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),
    SAVINGS_ACCOUNT_UNDO_DORMANT(TargetType.SAVINGS_ACCOUNT, ActivityTypeOptions.PORTAL_AVAILABLE),

    //LINE OF CREDIT
    LINE_OF_CREDIT_CREATED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_EDITED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_DELETED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    ACCOUNT_ADDED_TO_LINE_OF_CREDIT(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    ACCOUNT_REMOVED_FROM_LINE_OF_CREDIT(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_CLOSED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_REOPENED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_APPROVED(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_SET_TO_PENDING_APPROVAL(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_WITHDRAW(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),
    LINE_OF_CREDIT_REJECT(TargetType.LINE_OF_CREDIT, ActivityTypeOptions.PORTAL_AVAILABLE),

    //USER
    USER_CREATED(TargetType.USER),
    /**
     * User and organisation events all target USER through the single-argument constructor, so
     * getAffectedObject reports USER even for the data import events below.
     */
    USER_EDITED(TargetType.USER),
    USER_DELETED(TargetType.USER),
    USER_COMMENT_ADDED(TargetType.USER),
    USER_COMMENT_EDITED(TargetType.USER),
    USER_COMMENT_DELETED(TargetType.USER),
    USER_LOGGED_IN(TargetType.USER),
    USER_BRANCH_ASSIGNMENT(TargetType.USER),
    USER_BRANCH_UNASSIGNMENT(TargetType.USER),
    USER_LOCKED(TargetType.USER),

    //ORGANISATION
    DATA_IMPORTED(TargetType.USER),
    DATA_IMPORT_APPROVED(TargetType.USER),
    DATA_IMPORT_REVERTED(TargetType.USER),

    //TASKS
    TASK_CREATED(TargetType.TASK, ActivityTypeOptions.PORTAL_AVAILABLE),
    /**
     * Task and document events are portal-visible; the GL account, settings, template and
     * transaction events that follow are not.
     */
    TASK_EDITED(TargetType.TASK, ActivityTypeOptions.PORTAL_AVAILABLE),
    TASK_DELETED(TargetType.TASK, ActivityTypeOptions.PORTAL_AVAILABLE),
    TASK_COMPLETED(TargetType.TASK, ActivityTypeOptions.PORTAL_AVAILABLE),
    TASK_UNCOMPLETED(TargetType.TASK, ActivityTypeOptions.PORTAL_AVAILABLE),

    //DOCUMENTS
    DOCUMENT_CREATED(TargetType.DOCUMENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    DOCUMENT_EDITED(TargetType.DOCUMENT, ActivityTypeOptions.PORTAL_AVAILABLE),
    DOCUMENT_DELETED(TargetType.DOCUMENT, ActivityTypeOptions.PORTAL_AVAILABLE),

    //GLACCOUNTS
    GLACCOUNT_CREATED(TargetType.GLACCOUNT),
    GLACCOUNT_EDITED(TargetType.GLACCOUNT),
    GLACCOUNT_DELETED(TargetType.GLACCOUNT),
    GLACCOUNTSCLOSURE_EXECUTED(TargetType.GLACCOUNTSCLOSURE),
    GLACCOUNTSCLOSURE_UNDONE(TargetType.GLACCOUNTSCLOSURE),
    //HOLIDAYS
    HOLIDAY_SETTINGS_CHANGED(TargetType.HOLIDAY),
    //CENTRAL CONFIG
    ORGANIZATION_SETTINGS_CHANGED(TargetType.ORGANIZATION_SETTINGS),
    FEDERATED_AUTHENTICATION_SETTINGS_EDITED(TargetType.FEDERATED_SETTINGS),

    //Document templates
    PRODUCT_DOCUMENT_TEMPLATE_CREATED(TargetType.DOCUMENT_TEMPLATE),
    PRODUCT_DOCUMENT_TEMPLATE_DELETED(TargetType.DOCUMENT_TEMPLATE),
    PRODUCT_DOCUMENT_TEMPLATE_EDITED(TargetType.DOCUMENT_TEMPLATE),

    //Generic
    ENTITY_CREATED(TargetType.AUDITABLE_ENTITY, FieldUsage.UNUSED),
    /**
     * ENTITY_CREATED above and these two are built with FieldUsage.UNUSED, so isActive is false
     * and neither list method returns them, though values() and valueOf still do.
     */
    ENTITY_EDITED(TargetType.AUDITABLE_ENTITY, FieldUsage.UNUSED),
    ENTITY_DELETED(TargetType.AUDITABLE_ENTITY, FieldUsage.UNUSED),

    //LOAN TRANSACTIONS
    LOAN_TRANSACTION_EDITED(TargetType.LOAN_TRANSACTION),

    //SAVINGS TRANSACTIONS
    SAVINGS_TRANSACTION_EDITED(TargetType.SAVINGS_TRANSACTION),

    // CLIENTS Deprecated
    @Deprecated
    GUARANTOR_SET(TargetType.CLIENT, FieldUsage.UNUSED),
    /**
     * GUARANTOR_SET above and this constant are UNUSED, so they are excluded from getActiveValues
     * and getPortalAvailableValues while remaining valid enum values.
     */
    @Deprecated
    GUARANTOR_REMOVED(TargetType.CLIENT, FieldUsage.UNUSED);

    /**
     * Usage state set by the constructors; only FieldUsage.ACTIVE counts as active in isActive.
     */
    private FieldUsage typeUsage;
    /**
     * Kind of object the activity is recorded against, returned by getAffectedObject.
     */
    private TargetType affectedObject;
    /**
     * Starts false through this initializer and becomes true only in the boolean constructor; the
     * TargetType-only path delegates to the FieldUsage constructor, which never sets it.
     */
    private boolean isPortalAvailable = false;

    /**
     * Default for most constants: delegates with FieldUsage.ACTIVE, giving an active type that is
     * not portal-visible.
     */
    private ActivityType(TargetType affectedObject) {
        this(affectedObject, FieldUsage.ACTIVE);
    }

    /**
     * Used directly only by constants that pass FieldUsage.UNUSED; isPortalAvailable keeps its
     * initial false.
     */
    private ActivityType(TargetType affectedObject, FieldUsage typeUsage) {
        this.affectedObject = affectedObject;
        this.typeUsage = typeUsage;
    }

    /**
     * Selected when a constant passes ActivityTypeOptions.PORTAL_AVAILABLE. It always sets ACTIVE,
     * so a portal-visible type is never inactive.
     */
    private ActivityType(TargetType affectedObject, boolean isPortalAvailable ) {
        typeUsage = FieldUsage.ACTIVE;
        this.affectedObject = affectedObject;
        this.isPortalAvailable = isPortalAvailable;
    }

    public TargetType getAffectedObject() {
        return affectedObject;
    }

    /**
     * Filters values() by isActive in declaration order and returns a new ArrayList on each call,
     * so a caller can change the result without affecting later calls. With the three ENTITY
     * constants and the two guarantor constants UNUSED, the list holds every constant except those
     * five.
     */
    public static ArrayList<ActivityType> getActiveValues() {
        List<ActivityType> activeValues = new ArrayList<ActivityType>();
        // values() returns a fresh array in declaration order, and asList wraps it for iteration.
        List<ActivityType> allValues = Arrays.asList(values());

        for (ActivityType type : allValues)
            if (type.isActive())
                activeValues.add(type);

        // Copies the collected list into the ArrayList type the method declares.
        return new ArrayList<ActivityType>(activeValues);
    }

    /**
     * Builds on getActiveValues rather than on values(), then keeps the types whose flag is set.
     * The result is a fresh list in declaration order, starting with CLIENT_CREATED.
     */
    public static List<ActivityType> getPortalAvailableValues() {
        List<ActivityType> portalAvailableActivityTypes = new ArrayList<ActivityType>();

        for (ActivityType type : ActivityType.getActiveValues()) {
            // Reads the field directly, since the enum offers no getter for the portal flag.
            if (type.isPortalAvailable) {
                portalAvailableActivityTypes.add(type);
            }
        }

        return portalAvailableActivityTypes;
    }

    /**
     * True only when typeUsage is FieldUsage.ACTIVE; getActiveValues, and through it
     * getPortalAvailableValues, filter on this.
     */
    public boolean isActive() {
        return typeUsage == FieldUsage.ACTIVE;
    }

    /**
     * Holds the flag that constant declarations pass to choose the boolean constructor. Being a
     * static final compile-time constant, it can be used in the enum constants' arguments.
     */
    class ActivityTypeOptions {
        final static boolean PORTAL_AVAILABLE = true;
    }
}
