/*
 * Serializable bundle with no persistence annotations. It wraps one Group together with its
 * addresses, custom field values, roles and members, plus a centre id string. getEncodedKey reads
 * through to the wrapped group. getOrCreateAddress lets callers address a slot by position,
 * growing the address list as needed.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAddress;
import com.valbetra.core.shared.model.HasCustomFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A DTO containing all the information of a group
 */
public class GroupExpanded implements Serializable, HasAddress, HasCustomFields, HasGroupRoles,
        HasGroupMembers {

    private static final long serialVersionUID = 8578895060628026031l;

    private Group theGroup;
    /**
     * The field initialisers give the one-argument constructor empty, non-null lists; the
     * five-argument constructor replaces them with the given lists as they are, nulls included.
     */
    private List<Address> addresses = new ArrayList<Address>();
    private List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();
    private List<GroupRole> groupRoles = new ArrayList<GroupRole>();
    private List<GroupMember> groupMembers = new ArrayList<GroupMember>();

    /**
     * No constructor sets this; only setCentreId fills it.
     */
    private String centreId;

    public GroupExpanded(Group theGroup) {
        this.theGroup = theGroup;
    }

    public GroupExpanded(Group theGroup, List<Address> addresses,
            List<CustomFieldValue> customInformation, List<GroupRole> groupRoles,
            List<GroupMember> groupMembers) {

        this.theGroup = theGroup;
        this.addresses = addresses;
        this.customInformation = customInformation;
        this.groupRoles = groupRoles;
        this.groupMembers = groupMembers;
    }

    public Group getGroup() {
        return theGroup;
    }

    public void setGroup(Group theGroup) {
        this.theGroup = theGroup;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        return this.customInformation;
    }

    public void setCustomFieldValues(List<CustomFieldValue> clientCustomInformation) {
        this.customInformation = clientCustomInformation;
    }

    public String getEncodedKey() {
        // Throws NullPointerException when no group is wrapped.
        return theGroup.getEncodedKey();
    }

    public void setGroupRoles(List<GroupRole> groupRoles) {
        this.groupRoles = groupRoles;
    }

    public List<GroupRole> getGroupRoles() {
        return this.groupRoles;
    }

    public void setGroupMembers(List<GroupMember> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public List<GroupMember> getGroupMembers() {
        return this.groupMembers;
    }

    public void setCentreId(String centreId) {
        this.centreId = centreId;
    }

    public String getCentreId() {
        return this.centreId;
    }

    /**
     * lazy load the list if it doesn't contain enough elements
     */
    public Address getOrCreateAddress(int addressIndex) {
        // Pads with null placeholders up to the index, then adds a new Address at that index; with
        // size 1 and index 3, slots 1 and 2 become null and slot 3 gets the new Address that is
        // returned.
        while (addresses.size() < addressIndex) {
            addresses.add(null);
        }
        if (addresses.size() == addressIndex) {
            addresses.add(new Address());
        }
        // An index below the current size returns the existing element, which may be an earlier
        // null placeholder; a negative index throws IndexOutOfBoundsException here.
        return addresses.get(addressIndex);
    }
}
