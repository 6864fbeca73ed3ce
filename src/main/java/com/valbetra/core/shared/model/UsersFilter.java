/*
 * Search criteria for a user lookup, adding state, user, role and type conditions to those of
 * AssignmentsFilter. Unset fields stay null, and the state list starts empty.
 */
package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Filter data used on lookup
 * 
 */
public class UsersFilter extends AssignmentsFilter {


	private static final long serialVersionUID = 982812401355026434L;

	private List<UserState> userStates = new ArrayList<>();
	private String userKey;
	private String roleKey;
	private UserType userType;

	public UsersFilter() {
		// Passes the user's branch and key property names to the parent filter.
		super("assignedBranchKey", "encodedKey");
	}

	public void setUserStates(List<UserState> userStates) {
		this.userStates = userStates;
	}

	public void setUserState(UserState userState) {
		// Arrays.asList gives a fixed-size list, so calling add on getUserStates() afterwards
		// throws UnsupportedOperationException; a null argument yields a one-element list holding
		// null.
		this.userStates = Arrays.asList(userState);
	}

	public List<UserState> getUserStates() {
		return userStates;
	}

	@Override
	public String getUserKey() {
		return userKey;
	}

	@Override
	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public String getRoleKey() {
		return roleKey;
	}

	public void setRoleKey(String roleKey) {
		this.roleKey = roleKey;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}



}
