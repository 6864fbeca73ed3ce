package com.valbetra.clients.shared.model;

import java.io.Serializable;

/**
 * This class represents a summary view of the group details.
 */
public class GroupSummary implements Serializable {

	private static final long serialVersionUID = -8388390373263472556L;

	private String encodedKey;

	/**
	 * Holds the group name supplied by Group.getGroupSummary.
	 */
	private String name;

	private String assignedBranchKey;

	private String assignedCentreKey;

	private String assignedUserKey;


	/**
	 * Constructor that specifies the group's details
	 */
	public GroupSummary(String encodedKey, String name, String assignedBranchKey, String assignedCentreKey,
			String assignedUserKey) {
		// All five arguments are Strings, so swapping two of them still compiles.
		// Group.getGroupSummary passes them in this exact order.
		this.encodedKey = encodedKey;
		this.name = name;
		this.assignedBranchKey = assignedBranchKey;
		this.assignedCentreKey = assignedCentreKey;
		this.assignedUserKey = assignedUserKey;
	}

	/**
	 * Default constructor
	 * 
	 */
	public GroupSummary() {
	}

	/**
	 * @return the encodedKey
	 */
	public String getEncodedKey() {
		return encodedKey;
	}

	/**
	 * @param encodedKey
	 *            the encodedKey to set
	 */
	public void setEncodedKey(String encodedKey) {
		this.encodedKey = encodedKey;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the assignedBranchKey
	 */
	public String getAssignedBranchKey() {
		return assignedBranchKey;
	}

	/**
	 * @param assignedBranchKey
	 *            the assignedBranchKey to set
	 */
	public void setAssignedBranchKey(String assignedBranchKey) {
		this.assignedBranchKey = assignedBranchKey;
	}

	/**
	 * @return the assignedCentreKey
	 */
	public String getAssignedCentreKey() {
		return assignedCentreKey;
	}

	/**
	 * @param assignedCentreKey
	 *            the assignedCentreKey to set
	 */
	public void setAssignedCentreKey(String assignedCentreKey) {
		this.assignedCentreKey = assignedCentreKey;
	}

	/**
	 * @return the assignedUserKey
	 */
	public String getAssignedUserKey() {
		return assignedUserKey;
	}

	/**
	 * @param assignedCreditOffficerKey
	 *            the assignedUserKey to set
	 */
	public void setAssignedUserKey(String assignedCreditOffficerKey) {
		// Stores into assignedUserKey, the same field the constructor's last argument fills.
		this.assignedUserKey = assignedCreditOffficerKey;
	}

}
