/*
 * Activity is a persisted feed entry recording that a user caused an event of some Type at a given
 * time, plus optional keys of the client, group, branch, centre, product, account, task or
 * assigned user involved. It also implements GenericTransaction so activities can be handled
 * alongside other transactions. getTarget uses the Type's bound TargetType to choose which key
 * identifies the affected object, and getTargetOwner builds on getTarget to find an owning group
 * or client. Notes are truncated on the way in, and the FieldChangeItem list is stored and loaded
 * together with the activity.
 */
package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransaction;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An activity feed entry recorded for an action on a client, group, branch, centre, product,
 * account, user, task or document.
 */
@PersistenceCapable(detachable = "true")
public class Activity implements Serializable, GenericTransaction {

    /**
     * Threshold for shortenText: notes of 256 or more characters are cut, while 255 characters
     * pass unchanged.
     */
    public static final int MAX_ACTIVITY_COMMENT_LENGTH = 256;

    /**
     * Filled by JDO's UUIDHEX generator when the object is persisted, which yields a 32-character
     * hex string matching the VARCHAR(32) column; there is no setter, so it stays null on a new,
     * unsaved instance.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Each constant is bound to the TargetType of the object it affects, and getTarget switches on
     * that binding to decide which key field becomes the target key, so a new constant needs a
     * TargetType that getTarget handles or its target gets no key.
     */
    public static enum Type {
        CLIENT_CREATED(TargetType.CLIENT),
        CLIENT_COMMENT_ADDED(TargetType.CLIENT),
        CLIENT_EDITED(TargetType.CLIENT),
        CLIENT_DELETED(TargetType.CLIENT),
        GUARANTOR_SET(TargetType.CLIENT),
        GUARANTOR_REMOVED(TargetType.CLIENT),
        CLIENT_BRANCH_ASSIGNMENT(TargetType.CLIENT),
        CLIENT_BRANCH_UNASSIGNMENT(TargetType.CLIENT),
        CLIENT_CENTRE_ASSIGNMENT(TargetType.CLIENT),
        CLIENT_CENTRE_UNASSIGNMENT(TargetType.CLIENT),
        CLIENT_CREDIT_OFFICER_ASSIGNMENT(TargetType.CLIENT),
        CLIENT_CREDIT_OFFICER_UNASSIGNMENT(TargetType.CLIENT),
        CLIENT_SET_TO_PENDING(TargetType.CLIENT),
        CLIENT_SET_TO_ACTIVE(TargetType.CLIENT),
        CLIENT_SET_TO_INACTIVE(TargetType.CLIENT),
        CLIENT_SET_TO_BLACKLISTED(TargetType.CLIENT),
        CLIENT_SET_TO_EXITED(TargetType.CLIENT),
        CLIENT_LINE_OF_CREDIT_CREATED(TargetType.CLIENT),
        CLIENT_LINE_OF_CREDIT_EDITED(TargetType.CLIENT),
        CLIENT_LINE_OF_CREDIT_REVOKED(TargetType.CLIENT),
        GROUP_CREATED(TargetType.GROUP),
        GROUP_COMMENT_ADDED(TargetType.GROUP),
        GROUP_EDITED(TargetType.GROUP),
        GROUP_DELETED(TargetType.GROUP),
        GROUP_BRANCH_ASSIGNMENT(TargetType.GROUP),
        GROUP_BRANCH_UNASSIGNMENT(TargetType.GROUP),
        GROUP_CENTRE_ASSIGNMENT(TargetType.GROUP),
        GROUP_CENTRE_UNASSIGNMENT(TargetType.GROUP),
        GROUP_CREDIT_OFFICER_ASSIGNMENT(TargetType.GROUP),
        GROUP_CREDIT_OFFICER_UNASSIGNMENT(TargetType.GROUP),
        GROUP_LINE_OF_CREDIT_CREATED(TargetType.GROUP),
        GROUP_LINE_OF_CREDIT_EDITED(TargetType.GROUP),
        GROUP_LINE_OF_CREDIT_REVOKED(TargetType.GROUP),
        BRANCH_CREATED(TargetType.BRANCH),
        BRANCH_COMMENT_ADDED(TargetType.BRANCH),
        BRANCH_EDITED(TargetType.BRANCH),
        CENTRE_CREATED(TargetType.CENTRE),
        CENTRE_COMMENT_ADDED(TargetType.CENTRE),
        CENTRE_EDITED(TargetType.CENTRE),
        CENTRE_DELETED(TargetType.CENTRE),
        LOAN_PRODUCT_CREATED(TargetType.LOAN_PRODUCT),
        LOAN_PRODUCT_COMMENT_ADDED(TargetType.LOAN_PRODUCT),
        LOAN_PRODUCT_EDITED(TargetType.LOAN_PRODUCT),
        LOAN_PRODUCT_DEACTIVATED(TargetType.LOAN_PRODUCT),
        LOAN_PRODUCT_ACTIVATED(TargetType.LOAN_PRODUCT),
        LOAN_PRODUCT_DELETED(TargetType.LOAN_PRODUCT),
        LOAN_ACCOUNT_CREATED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_EDITED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_PARTIAL(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_PENDING_APPROVAL(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_APPROVED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_CLOSED_CANCELLED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_CLOSED_REJECTED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_CLOSED_RESCHEDULED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_CLOSED_WRITTEN_OFF(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_CLOSED_OBLIGATIONS_MET(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_ACTIVE(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_DISBURSED(TargetType.LOAN_ACCOUNT),
        LOAN_ACCOUNT_SET_TO_IN_ARREARS(TargetType.LOAN_ACCOUNT),
        SAVINGS_PRODUCT_CREATED(TargetType.SAVINGS_PRODUCT),
        SAVINGS_PRODUCT_COMMENT_ADDED(TargetType.SAVINGS_PRODUCT),
        SAVINGS_PRODUCT_EDITED(TargetType.SAVINGS_PRODUCT),
        SAVINGS_PRODUCT_ACTIVATED(TargetType.SAVINGS_PRODUCT),
        SAVINGS_PRODUCT_DEACTIVATED(TargetType.SAVINGS_PRODUCT),
        SAVINGS_PRODUCT_DELETED(TargetType.SAVINGS_PRODUCT),
        SAVING_ACCOUNT_CREATED(TargetType.SAVINGS_ACCOUNT),
        SAVING_ACCOUNT_EDITED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_APPROVED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_ACTIVATED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_CLOSED_WITHDRAWN(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_CLOSED_REJECTED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_CLOSED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_MATURED(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_SET_TO_PENDING(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_MATURITY_SET(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_MATURITY_UNSET(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_SET_TO_ARREARS(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_WRITEN_OFF(TargetType.SAVINGS_ACCOUNT),
        SAVINGS_ACCOUNT_SET_TO_LOCKED(TargetType.SAVINGS_ACCOUNT),
        USER_CREATED(TargetType.USER),
        USER_EDITED(TargetType.USER),
        USER_DELETED(TargetType.USER),
        USER_COMMENT_ADDED(TargetType.USER),
        USER_LOGGED_IN(TargetType.USER),
        USER_BRANCH_ASSIGNMENT(TargetType.USER),
        USER_BRANCH_UNASSIGNMENT(TargetType.USER),
        /**
         * Although a client is involved, this and CLIENT_LEFT_GROUP target GROUP, so getTarget
         * reports groupKey rather than clientKey.
         */
        CLIENT_JOINED_GROUP(TargetType.GROUP),
        CLIENT_LEFT_GROUP(TargetType.GROUP),
        /**
         * Import events target USER, so their target key comes from assignedUserKey when set,
         * otherwise from the acting userKey.
         */
        DATA_IMPORTED(TargetType.USER),
        DATA_IMPORT_APPROVED(TargetType.USER),
        DATA_IMPORT_REVERTED(TargetType.USER),
        SMS_MESSAGE_SENT(TargetType.CLIENT),
        TASK_CREATED(TargetType.TASK),
        TASK_EDITED(TargetType.TASK),
        TASK_DELETED(TargetType.TASK),
        TASK_COMPLETED(TargetType.TASK),
        TASK_UNCOMPLETED(TargetType.TASK),
        DOCUMENT_CREATED(TargetType.DOCUMENT),
        DOCUMENT_EDITED(TargetType.DOCUMENT),
        DOCUMENT_DELETED(TargetType.DOCUMENT);

        /**
         * Package-visible so getTarget can read it directly on the enum constant.
         */
        TargetType affectedObject;

        Type(TargetType affectedObject) {
            this.affectedObject = affectedObject;
        }

        public TargetType getAffectedObject() {
            return affectedObject;
        }
    }

    @Persistent
    private Type type;

    /**
     * The DataNucleus extension marks this Date as not second-class; getDate exposes the same
     * field for GenericTransaction.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date timestamp;

    /**
     * Serves as the target key for CLIENT-type events and as the fallback owner in getTargetOwner
     * when groupKey is null.
     */
    @Persistent
    private String clientKey = null;

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    /**
     * Serves as the target key for GROUP-type events and takes precedence over clientKey when
     * getTargetOwner picks an owner.
     */
    @Persistent
    private String groupKey = null;

    /**
     * Key of the user assigned by this activity (e.g. a credit officer). Used as the target key
     * for user activities when set.
     */
    @Persistent
    private String assignedUserKey = null;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    public void setAssignedUserKey(String assignedUserKey) {
        this.assignedUserKey = assignedUserKey;
    }

    @Persistent
    private String branchKey = null;

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    @Persistent
    private String loanProductKey = null;

    @Persistent
    private String loanAccountKey = null;

    public String getLoanProductKey() {
        return loanProductKey;
    }

    public void setLoanProductKey(String productKey) {
        this.loanProductKey = productKey;
    }

    public String getLoanAccountKey() {
        return loanAccountKey;
    }

    public void setLoanAccountKey(String accountKey) {
        this.loanAccountKey = accountKey;
    }

    @Persistent
    private String savingsProductKey = null;

    public void setSavingsProductKey(String savingsProductKey) {
        this.savingsProductKey = savingsProductKey;
    }

    public String getSavingsProductKey() {
        return savingsProductKey;
    }

    @Persistent
    private String savingsAccountKey = null;

    public void setSavingsAccountKey(String savingsAccountKey) {
        this.savingsAccountKey = savingsAccountKey;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }

    @Persistent
    private String userKey = null;

    /**
     * The acting user; for USER-type events it is also the target key when no assignedUserKey is
     * set.
     */
    public void setUserKey(String actorKey) {
        this.userKey = actorKey;
    }

    public String getUserKey() {
        return userKey;
    }

    @Persistent
    private String notes;

    /**
     * Routed through shortenText, so stored notes never exceed 209 characters.
     */
    public void setNotes(String notes) {
        this.notes = shortenText(notes);
    }

    public String getNotes() {
        return this.notes;
    }

    /**
     * Null and empty keys both count as no association, whereas getTargetOwner and the USER branch
     * of getTarget test only for null, so an empty string is still used there.
     */
    public Boolean isAssociatedWithAClient() {
        return clientKey != null && !clientKey.isEmpty();
    }

    public Boolean isAssociatedWithAGroup() {
        return groupKey != null && !groupKey.isEmpty();
    }

    public Boolean isAssociatedWithACreditOfficer() {
        return assignedUserKey != null && !assignedUserKey.isEmpty();
    }

    public Boolean isAssociatedWithABranch() {
        return branchKey != null && !branchKey.isEmpty();
    }

    public Boolean isAssociatedWithALoanProduct() {
        return loanProductKey != null && !loanProductKey.isEmpty();
    }

    public Boolean isAssociatedWithALoanAccount() {
        return loanAccountKey != null && !loanAccountKey.isEmpty();
    }

    /**
     * Deleting the referenced CENTRE row sets this column to null, after which
     * isAssociatedWithACentre returns false.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String centreKey = null;

    public Boolean isAssociatedWithACentre() {
        return centreKey != null && !centreKey.isEmpty();
    }

    public Boolean isAssociatedWithASavingsProduct() {
        return savingsProductKey != null && !savingsProductKey.isEmpty();
    }

    public Boolean isAssociatedWithASavingsAccount() {
        return savingsAccountKey != null && !savingsAccountKey.isEmpty();
    }

    public Boolean isAssociatedWithATask() {
        return taskKey != null && !taskKey.isEmpty();
    }

    /**
     * Gives JDO the no-argument constructor it uses to create instances when loading rows.
     */
    Activity() {
    }

    /**
     * Sets only the acting user; type and timestamp remain null until set, and getTarget and
     * getTargetOwner dereference type, so setType must be called before either of them.
     */
    public Activity(String userKey) {
        setUserKey(userKey);
    }

    /**
     * Assigns the fields directly rather than through setters; no notes or target keys are set
     * here.
     */
    public Activity(String userKey, Type eventType, Date date) {
        this.userKey = userKey;
        this.type = eventType;
        this.timestamp = date;
    }

    /**
     * Truncates long notes so they fit the persisted column comfortably and signals the cut with
     * an ellipsis.
     */
    private String shortenText(String text) {
        // A null text passes through, so setNotes(null) clears the notes.
        if (text == null || text.length() < MAX_ACTIVITY_COMMENT_LENGTH) {
            return text;
        }

        // Keeps the first 206 characters and appends "...": a 300-character note becomes 209
        // characters, and so does one of exactly 256.
        return text.substring(0, MAX_ACTIVITY_COMMENT_LENGTH - 50) + "...";
    }

    public Date getDate() {
        return getTimestamp();
    }

    public GenericTransactionType getGenericType() {
        return GenericTransactionType.ACTIVITY;
    }

    /**
     * Returns the Type constant as the generic event so callers can treat activities like other
     * transactions.
     */
    public Object getEvent() {
        return getType();
    }

    /**
     * Always null, so callers of GenericTransaction.getAmount must handle a missing amount for
     * activities.
     */
    public Money getAmount() {
        // Activities don't have amounts
        return null;
    }

    /**
     * Builds a fresh target on each call: its type comes from the Type's affectedObject and its
     * key from the matching key field. CENTRE, TASK and DOCUMENT have no case in the switch, so
     * for those events setKey is never called even when centreKey or taskKey is filled.
     */
    public GenericTransactionTarget getTarget() {
        GenericTransactionTarget target = new GenericTransactionTarget();
        target.setType(getType().affectedObject);
        switch (getType().affectedObject) {
            case BRANCH:
                target.setKey(getBranchKey());
                break;
            case CLIENT:
                target.setKey(getClientKey());
                break;
            case GROUP:
                target.setKey(getGroupKey());
                break;
            case LOAN_ACCOUNT:
                target.setKey(getLoanAccountKey());
                break;
            case LOAN_PRODUCT:
                target.setKey(getLoanProductKey());
                break;
            case SAVINGS_ACCOUNT:
                target.setKey(getSavingsAccountKey());
                break;
            case SAVINGS_PRODUCT:
                target.setKey(getSavingsProductKey());
                break;
            case USER:
                // If we have an assigned user key (asignation of the user to
                // a group, branch or client), use that. Otherwise, use the
                // user key
                if (assignedUserKey != null) {
                    target.setKey(assignedUserKey);
                } else {
                    target.setKey(getUserKey());
                }
                // Runs after the key was chosen and overrides it: a USER_DELETED activity with
                // assignedUserKey "abc" still yields a null target key.
                if (this.type == Type.USER_DELETED) {
                    target.setKey(null);
                }
                break;
        }
        return target;
    }

    /**
     * Null until JDO persists the activity and assigns the incremented value.
     */
    public Long getTransactionId() {
        return this.transactionID;
    }

    /**
     * Points at CENTRE like centreKey and is nulled when that centre is deleted; neither getTarget
     * nor getTargetOwner reads it.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    public void setAssignedCentreKey(String assignedCentreKey) {
        this.assignedCentreKey = assignedCentreKey;
    }

    public String getAssignedCentreKey() {
        return this.assignedCentreKey;
    }

    /**
     * Calls getTarget first, so it shares the rule that type must be set. Group and client targets
     * get no owner. For any other target type, including USER, a LOAN_ACCOUNT_CREATED activity
     * with groupKey "g1" and clientKey "c1" yields owner GROUP "g1". With only clientKey "c1" it
     * yields owner CLIENT "c1", and with neither key set it returns null.
     */
    public GenericTransactionTarget getTargetOwner() {
        switch (getTarget().getType()) {
            case GROUP:
            case CLIENT:
                // groups and clients have no owner
                return null;
            default:
                // the owning group takes precedence over the owning client
                GenericTransactionTarget ret = new GenericTransactionTarget();
                if (this.groupKey != null) {
                    ret.setKey(groupKey);
                    ret.setType(TargetType.GROUP);
                    return ret;
                } else if (this.clientKey != null) {
                    ret.setKey(clientKey);
                    ret.setType(TargetType.CLIENT);
                    return ret;
                } else {
                    return null;
                }
        }
    }

    /**
     * Generated by JDO's INCREMENT strategy on persistence, giving activities a numeric id
     * alongside the UUID key.
     */
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long transactionID;

    public void setCentreKey(String centreKey) {
        this.centreKey = centreKey;
    }

    public String getCentreKey() {
        return this.centreKey;
    }

    /**
     * Deleting the referenced TASK row nulls this column, so isAssociatedWithATask then returns
     * false.
     */
    @Persistent
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "TASK", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String taskKey = null;

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskKey() {
        return taskKey;
    }

    /**
     * Loaded in the default fetch group together with the activity. The dependent elements are
     * deleted together with the activity. Starts as null rather than an empty list, so readers
     * must handle null.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<FieldChangeItem> fieldChanges = null;

    /**
     * Stores the caller's list itself, so later changes to that list affect this activity.
     */
    public void setFieldChanges(List<FieldChangeItem> fieldChanges) {
        this.fieldChanges = fieldChanges;
    }

    public List<FieldChangeItem> getFieldChanges() {
        return fieldChanges;
    }

}
