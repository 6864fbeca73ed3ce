package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.core.shared.model.HasCustomFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupExpanded implements Serializable, HasAddress, HasCustomFields, HasGroupRoles, HasGroupMembers {

    private static final long serialVersionUID = 8578895060628026031L;
	
	private Group theGroup;
	
	/**
	 * The addresses related to this group
	 */
	private List<Address> addresses = new ArrayList<Address>();

	/**
	 * The custom information related to this group
	 */
	private List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

	private List<GroupRole> groupRoles = new ArrayList<GroupRole>();
	
	private List<GroupMember> groupMembers = new ArrayList<GroupMember>();
	
	/**
	 * This group's assigned centre id
	 */
	private String centreId;

	
	
	/**
	 * @param theGroup
	 */
	public GroupExpanded(Group theGroup) {
		super();
		// Only the group is set here. The lists stay empty and centreId stays null.
		this.theGroup = theGroup;
	}

	/**
	 * @param theGroup
	 * @param addresses
	 * @param customInformation
	 * @param groupRoles 
	 * @param groupMembers
	 */
	public GroupExpanded(Group theGroup, List<Address> addresses, List<CustomFieldValue> customInformation,
			List<GroupRole> groupRoles, List<GroupMember> groupMembers) {
		super();
		this.theGroup = theGroup;
		// The given lists are stored as the same references. A null argument replaces the empty
		// default list, and getOrCreateAddress then fails on a null addresses list.
		this.addresses = addresses;
		this.customInformation = customInformation;
		this.groupRoles = groupRoles;
		this.groupMembers = groupMembers;
	}



	/**
	 * @param theGroup
	 *            the group to set
	 */
	public void setGroup(Group theGroup) {
		this.theGroup = theGroup;
	}

	/**
	 * @return the group
	 */
	public Group getGroup() {
		return theGroup;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasAddress#getAddresses()
	 */
	@Override
	public List<Address> getAddresses() {
		return addresses;
	}



	/**
	 * @param addresses
	 *            the addresses to set
	 */
	@Override
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}



	/**
	 * @return the customInformation
	 */
	@Override
	public List<CustomFieldValue> getCustomFieldValues() {
		return customInformation;
	}



	/**
	 * @param clientCustomInformation
	 *            the customInformation to set
	 */
	@Override
	public void setCustomFieldValues(List<CustomFieldValue> clientCustomInformation) {
		this.customInformation = clientCustomInformation;
	}



	/* (non-Javadoc)
	 * @see com.valbetra.core.shared.model.HasEncodedKey#getEncodedKey()
	 */
	@Override
	public String getEncodedKey() {
		// Throws NullPointerException when no group has been set.
		return theGroup.getEncodedKey();
	}
	
	/* (non-Javadoc)
	 * @see com.valbetra.clients.shared.model.HasGroupRoles#setGroupRoles(java.util.List)
	 */
	@Override
	public void setGroupRoles(List<GroupRole> groupRoles) {
		this.groupRoles = groupRoles;
	}

	@Override
	public List<GroupRole> getGroupRoles() {
		return groupRoles;
	}

	@Override
	public void setGroupMembers(List<GroupMember> groupMembers) {
		this.groupMembers = groupMembers;
	}
	
	@Override
	public List<GroupMember> getGroupMembers() {
		return groupMembers;
	}

	public void setCentreId(String centreId) {
		this.centreId = centreId;
	}

	public String getCentreId() {
		return centreId;
	}

	/**
	 * Get the {@link Address} entry of the specified index, create one if it doesn't exist.
	 * 
	 * @param addressIndex
	 *            the address entry index
	 * 
	 * @return the corresponding address entry
	 */
	public Address getOrCreateAddress(int addressIndex) {

		// Pads with blank Address entries up to the index. A negative index adds nothing, and get
		// then throws IndexOutOfBoundsException.
		while (addresses.size() <= addressIndex) {

			addresses.add(new Address());
		}

		return addresses.get(addressIndex);
	}
}
