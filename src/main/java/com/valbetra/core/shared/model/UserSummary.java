/*
 * Carries a serializable summary of a user: branch key, encoded key, full name, id, state, the
 * credit-officer and API-only flags, and the branches the user manages. The public constructor
 * assigns every field through its setter, while the package-private one only creates an empty
 * branch list. canManageBranch scans the managed branches for a matching key. equals and hashCode
 * use Guava's Objects helpers over the same seven fields and leave managedBranches out, so
 * summaries that differ only in managed branches are equal.
 */
package com.valbetra.core.shared.model;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSummary implements Serializable, HasEntitySummaryWithId {

	private static final long serialVersionUID = -4717971089704673527L;

	private String assignedBranchKey;

	private String userEncodedKey;
    
    private String fullName;
    
    private String id;
    
    private UserState userState;
    
    private boolean isCreditOfficer;

    private boolean hasOnlyApiAccessRight;
    
    private List<UserManagedBranch> managedBranches;
    
    /* Default constructor */
    UserSummary() {
    	// Starts with an empty list so that canManageBranch can iterate before any branches are
    	// set.
    	managedBranches = new ArrayList<UserManagedBranch>();
    }
    
    public UserSummary(String assignedBranchKey, String userEncodedKey, String fullName, 
    		String id, UserState userState, boolean isCreditOfficer, boolean hasOnlyApiAccessRight, List<UserManagedBranch> managedBranches) {
    	setAssignedBranchKey(assignedBranchKey);
    	setUserEncodedKey(userEncodedKey);
    	setFullName(fullName);
    	setId(id);
    	setUserState(userState);
    	setIsCreditOfficer(isCreditOfficer);
    	setHasOnlyApiAccessRight(hasOnlyApiAccessRight);
    	// Stores the given list reference as is; if it is null, canManageBranch throws
    	// NullPointerException.
    	setManagedBranches(managedBranches);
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
        return this.userState;
    }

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

	public List<UserManagedBranch> getManagedBranches() {
		return managedBranches;
	}

	public void setManagedBranches(List<UserManagedBranch> managedBranches) {
		this.managedBranches = managedBranches;
	}
	
	/**
	 * Scans the list in order and returns true at the first entry whose branch key equals the
	 * argument; an empty list gives false. Each entry's branch key must be non-null, because
	 * equals is called on it.
	 */
	public boolean canManageBranch(String branchEncodedKey) {
		for (UserManagedBranch managedBranch : managedBranches)  {
			if (managedBranch.getBranchKey().equals(branchEncodedKey)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
        return Objects.hashCode(
    			assignedBranchKey,
    			userEncodedKey,
    			fullName,
    			id,
    			userState,
    			isCreditOfficer,
    			hasOnlyApiAccessRight);
	}
	
	@Override
	public boolean equals(Object obj) {
		// Requires the exact UserSummary class, so a subclass instance is never equal to one.
		if (obj != null && obj.getClass().equals(UserSummary.class)) {
			UserSummary other = (UserSummary) obj;
			 // The boolean flags are autoboxed for Objects.equal, which compares them by value.
			 return Objects.equal(assignedBranchKey, other.assignedBranchKey) &&
				Objects.equal(userEncodedKey, other.userEncodedKey) &&
				Objects.equal(fullName, other.fullName) &&
				Objects.equal(id, other.id) &&
				Objects.equal(userState, other.userState) &&
				Objects.equal(isCreditOfficer, other.isCreditOfficer) &&
				Objects.equal(hasOnlyApiAccessRight, other.hasOnlyApiAccessRight);			
		}
		return false;
	}

	// $hide<Services>$
	@Override
	public String getEncodedKey() {
		// Returns the encoded key here and fullName from getName, so HasEntitySummaryWithId
		// callers see the same values as the plain getters.
		return getUserEncodedKey();
	}

	// $hide<Services>$
	@Override
	public String getName() {
		return fullName;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
