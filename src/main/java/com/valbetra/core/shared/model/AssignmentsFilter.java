package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * DTO for specifying search by Branch, Centre and CreditOfficer.
 * 
 */
public class AssignmentsFilter implements Serializable {

	private static final long serialVersionUID = 8892632685841743319L;

	/**
	 * The selection type and the key are separate fields: setting a key never changes the type,
	 * and the type never clears the key. All three dimensions default to ALL with a null key, so a new filter restricts nothing until
	 * its setters are called.
	 */
	private SelectionType branchSelectionType = SelectionType.ALL;
	private String branchKey = null;

	private SelectionType centreSelectionType = SelectionType.ALL;
	private String centreKey = null;

	private SelectionType creditOfficerSelectionType = SelectionType.ALL;
	private String creditOfficerKey = null;

	/*
	 * Specific attribute names that AssignmentsFilter applies to on different
	 * entities
	 */
	private String branchFieldName;
	private String centreFieldName;
	private String userFieldName;

	/** the first result to return, and how many results at most */
	private Integer offset;
	private Integer limit;

	/**
	 * Field names go in (branch, user, centre) order to match the three-argument constructor.
	 */
	public AssignmentsFilter() {
		this("assignedBranchKey", "assignedUserKey", "assignedCentreKey");
	}

	/**
	 * The shorter constructors leave the other field names null. Only the centre field name has a
	 * setter to change it later.
	 */
	public AssignmentsFilter(String branchFieldName) {
		this.branchFieldName = branchFieldName;
	}

	public AssignmentsFilter(String branchFieldName, String userFieldName) {
		this.branchFieldName = branchFieldName;
		this.userFieldName = userFieldName;
	}

	public AssignmentsFilter(String branchFieldName, String userFieldName,
			String centreFieldName) {
		this.branchFieldName = branchFieldName;
		this.userFieldName = userFieldName;
		this.centreFieldName = centreFieldName;
	}

	public void setBranchSelectionType(SelectionType branchSelectionType) {
		this.branchSelectionType = branchSelectionType;
	}

	public SelectionType getBranchSelectionType() {
		return branchSelectionType;
	}

	public void setBranchKey(String branchKey) {
		this.branchKey = branchKey;
	}

	public String getBranchKey() {
		return branchKey;
	}

	/**
	 * The "user" accessors read and write the credit officer fields. No separate user field
	 * exists.
	 */
	public void setUserSelectionType(SelectionType creditOfficerSelectionType) {
		this.creditOfficerSelectionType = creditOfficerSelectionType;
	}

	public SelectionType getUserSelectionType() {
		return creditOfficerSelectionType;
	}

	public void setUserKey(String creditOfficerKey) {
		this.creditOfficerKey = creditOfficerKey;
	}

	public String getUserKey() {
		return creditOfficerKey;
	}

	public String getBranchFieldName() {
		return branchFieldName;
	}

	public String getUserFieldName() {
		return userFieldName;
	}

	public void setCentreSelectionType(SelectionType centreSelectionType) {
		this.centreSelectionType = centreSelectionType;
	}

	public SelectionType getCentreSelectionType() {
		return centreSelectionType;
	}

	public void setCentreKey(String centreKey) {
		this.centreKey = centreKey;
	}

	public String getCentreKey() {
		return centreKey;
	}

	public void setCentreFieldName(String centreFieldName) {
		this.centreFieldName = centreFieldName;
	}

	public String getCentreFieldName() {
		return centreFieldName;
	}

	public Integer getOffset() {
		return offset;
	}

	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	public Integer getLimit() {
		return limit;
	}

	public void setLimit(Integer limit) {
		this.limit = limit;
	}
}
