/*
 * Carries a reduced, serializable view of a user: branch key, encoded key, full name, state,
 * credit-officer flag and an API-only flag, built by User.getUserSummary. All its values are
 * strings, an enum and booleans, so later changes to the User do not show in it.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * This class provides a summary for the User object in order to remove sensitive properties such as username and password
 */
public class UserSummary implements Serializable {

    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = -4717971089704673527L;

    private String assignedBranchKey;
    private String userEncodedKey;
    private String fullName;
    private UserState userState;
    private boolean isCreditOfficer;
    /**
     * When built by User.getUserSummary, this is true only if the user's access rights were
     * exactly [APIS] at that moment.
     */
    private boolean hasOnlyApiAccessRight;

    /**
     * Package-private, so code outside this package builds summaries through the full constructor.
     */
    UserSummary() {
    }

    /**
     * Constructor
     */
    public UserSummary(String assignedBranchKey, String userEncodedKey, String fullName, UserState userState, boolean isCreditOfficer, final boolean hasOnlyApiAccessRight) {
        // Each argument goes through its setter unchanged, so an empty branch key passed for a
        // user without a branch is kept as the empty string.
        setAssignedBranchKey(assignedBranchKey);
        setUserEncodedKey(userEncodedKey);
        setFullName(fullName);
        setUserState(userState);
        setIsCreditOfficer(isCreditOfficer);
        setHasOnlyApiAccessRight(hasOnlyApiAccessRight);
    }

    public void setAssignedBranchKey(String assignedBranchKey) {
        this.assignedBranchKey = assignedBranchKey;
    }

    public String getAssignedBranchKey() {
        return this.assignedBranchKey;
    }

    public void setUserEncodedKey(String userEncodedKey) {
        this.userEncodedKey = userEncodedKey;
    }

    public String getUserEncodedKey() {
        return this.userEncodedKey;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return this.fullName;
    }

    public void setUserState(UserState userState) {
        this.userState = userState;
    }

    public UserState getUserState() {
        return userState;
    }

    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    public void setIsCreditOfficer(boolean isCreditOfficer) {
        this.isCreditOfficer = isCreditOfficer;
    }

    public void setHasOnlyApiAccessRight(final boolean hasOnlyApiAccessRight) {
        this.hasOnlyApiAccessRight = hasOnlyApiAccessRight;
    }

    public boolean hasOnlyApiAccessRight() {
        return hasOnlyApiAccessRight;
    }
}
