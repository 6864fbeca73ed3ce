package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.EntityWithCustomFields;
import com.valbetra.core.shared.model.HasAddress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * This class represents an Group plus all related information
 *
 *
 */
public class GroupExpanded implements Serializable, HasAddress, HasGroupRoles, HasGroupMembers, EntityWithCustomFields {

    private static final long serialVersionUID = 8578895060628026031L;

    private Group theGroup;

    private List<Address> addresses = new ArrayList<Address>();

    private List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

    /**
     * Unlike the addresses, the roles and members start as null; the add methods create them when
     * needed.
     */
    private List<GroupRole> groupRoles;

    private List<GroupMember> groupMembers;

    private String centreId;

    public GroupExpanded() {

    }

    public GroupExpanded(Group theGroup) {
        this.theGroup = theGroup;
    }

    /**
     * Constructor
     */
    public GroupExpanded(final Group theGroup,
            List<Address> addresses,
            List<CustomFieldValue> customInformation,
            List<GroupRole> groupRoles,
            List<GroupMember> groupMembers) {

        this.theGroup = theGroup;
        // Stored as given, not copied, and may be null.
        this.addresses = addresses;
        this.customInformation = customInformation;
        this.groupRoles = groupRoles;
        this.groupMembers = groupMembers;
    }

    /**
     * @return the group
     */
    public Group getGroup() {
        return theGroup;
    }

    /**
     * @param theGroup the group to set
     */
    public void setGroup(Group theGroup) {
        this.theGroup = theGroup;
    }

    /**
     * @return the addresses
     */
    @Override
    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * @param addresses the addresses to set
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
     * @param clientCustomInformation the customInformation to set
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> clientCustomInformation) {
        this.customInformation = clientCustomInformation;
    }

    /**
     * @return the encoded key of the group
     */
    @Override
    public String getEncodedKey() {
        // No null guard; this throws when no group is set.
        return theGroup.getEncodedKey();
    }

    /**
     * @return the groupRoles
     */
    @Override
    public List<GroupRole> getGroupRoles() {
        return groupRoles;
    }

    /**
     * @param groupRoles the groupRoles to set
     */
    @Override
    public void setGroupRoles(List<GroupRole> groupRoles) {
        this.groupRoles = groupRoles;
    }

    /**
     * @return the groupMembers
     */
    @Override
    public List<GroupMember> getGroupMembers() {
        return groupMembers;
    }

    /**
     * @param groupMembers the groupMembers to set
     */
    @Override
    public void setGroupMembers(List<GroupMember> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * Returns the centreId.
     *
     * @return the centreId
     */
    public String getCentreId() {
        return centreId;
    }

    /**
     * Sets the centreId.
     *
     * @param centreId
     *            the centreId to set
     */
    public void setCentreId(String centreId) {
        this.centreId = centreId;
    }

    /**
     * Adds a groupRole to the list of groupRoles
     *
     * @param groupRole The {@link GroupRole} to be added.
     */
    public void addGroupRole(GroupRole groupRole) {
        // Initialise the list if it is null.
        if (getGroupRoles() == null) {
            // A LinkedList is created only when the list is null; a list that is already there is
            // kept and appended to.
            setGroupRoles(new LinkedList<GroupRole>());
        }

        getGroupRoles().add(groupRole);
    }

    /**
     * Adds a groupMember to the list of groupMembers
     *
     * @param groupMember The {@link GroupMember} to be added.
     */
    public void addGroupMember(GroupMember groupMember) {
        // Initialise the list if it is null.
        if (getGroupMembers() == null) {
            setGroupMembers(new LinkedList<GroupMember>());
        }

        getGroupMembers().add(groupMember);
    }

    /**
     * Returns the first address in the addresses list. If the list is empty or no address exists in it, then a new Address is created.
     *
     * @return the first address or a new Address if needed
     */
    public Address getOrCreateFirstAddress() {
        // A null or empty list is replaced by a new list holding a single empty address, so the
        // result is never null.
        if (addresses == null || addresses.isEmpty()) {
            addresses = new LinkedList<Address>();
            addresses.add(new Address());
        }

        return addresses.get(0);
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
        // Returns null when no group is set, instead of throwing.
        return theGroup != null ? theGroup.getId() : null;
    }
}
