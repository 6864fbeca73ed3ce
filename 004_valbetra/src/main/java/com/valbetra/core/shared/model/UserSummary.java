package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Not persistent class storing basic facts about the user.
 *
 */
public class UserSummary implements Serializable {

	private static final long serialVersionUID = -4717971089704673527L;

	/** the branch in which the user is assigned */
	private String assignedBranchKey;

	/** user's encoded key */
	private String userEncodedKey;

	/** user's display name */
	private String fullName;

	/**
	 * Not persistent; instances carry a snapshot of user facts and are serialized as a plain
	 * object.
	 */
	private UserState userState;

	private boolean isCreditOfficer;

	/**
	 * If true, then it has access only REST API resources
	 */
	private boolean hasOnlyApiAccessRight;

	/**
	 * The branches managed by the user 
	 */
	private List<UserManagedBranch> managedBranches = new ArrayList<>();

	/** no-arg constructor */
	UserSummary() {
	}

	/**
	 * All fields go through the setters, so the managed branch list is stored as given rather than
	 * copied.
	 */
	public UserSummary(String assignedBranchKey, String userEncodedKey, String fullName, UserState userState,
			boolean isCreditOfficer, boolean hasOnlyApiAccessRight, List<UserManagedBranch> managedBranches) {
		setAssignedBranchKey(assignedBranchKey);
		setUserEncodedKey(userEncodedKey);
		setFullName(fullName);
		setUserState(userState);
		setIsCreditOfficer(isCreditOfficer);
		setHasOnlyApiAccessRight(hasOnlyApiAccessRight);
		setManagedBranches(managedBranches);
	}

	public void setAssignedBranchKey(String assignedBranchKey) {
		this.assignedBranchKey = assignedBranchKey;
	}

	public String getAssignedBranchKey() {
		return assignedBranchKey;
	}

	public void setUserEncodedKey(String userEncodedKey) {
		this.userEncodedKey = userEncodedKey;
	}

	public String getUserEncodedKey() {
		return userEncodedKey;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setUserState(UserState userState) {
		this.userState = userState;
	}

	public UserState getUserState() {
		return userState;
	}

	/**
	 * Determines if this user is a credit officer.
	 */
	public boolean isCreditOfficer() {
		return isCreditOfficer;
	}

	public void setIsCreditOfficer(boolean isCreditOfficer) {
		this.isCreditOfficer = isCreditOfficer;
	}

	public void setHasOnlyApiAccessRight(boolean hasOnlyApiAccessRight) {
		this.hasOnlyApiAccessRight = hasOnlyApiAccessRight;
	}

	public boolean hasOnlyApiAccessRight() {
		return hasOnlyApiAccessRight;
	}


	/**
	 * The branches managed by the user
	 * 
	 * @return
	 */
	public List<UserManagedBranch> getManagedBranches() {
		return managedBranches;
	}

	/**
	 * The branches managed by the user
	 * 
	 * @param managedBranches
	 */
	public void setManagedBranches(List<UserManagedBranch> managedBranches) {
		this.managedBranches = managedBranches;
	}

	/**
	 * True if the user manages the given branch
	 * 
	 * @param branchKey
	 * 
	 * @return
	 */
	public boolean canManageBranch(String branchKey) {
		// Throws NullPointerException when the managed branch list is null or an entry has a null
		// branch key; a null argument just never matches.
		for (UserManagedBranch managedBranch : managedBranches) {
			if (managedBranch.getBranchKey().equals(branchKey)) {
				return true;
			}
		}

		// An empty list means the user manages no branch, so every key gives false.
		return false;
	}
	
}
