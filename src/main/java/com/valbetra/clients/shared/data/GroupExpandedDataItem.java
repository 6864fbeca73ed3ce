/*
 * Holds one group record together with its line of credit, role entries, member client records and
 * custom field definitions as a single Serializable object. Setters store references without
 * copying, and nothing is initialised, so any part never set reads as null.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataItem;
import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupExpandedDataItem implements Serializable {

    private static final long serialVersionUID = -6274690638887978286L;
    private GroupDataItem groupDataItem;

    private LineOfCreditDataItem lineOfCreditDataItem;

    private ArrayList<GroupRoleDataItem> groupRoleDataItems;

    /**
     * Members use the same ClientDataItem type as ClientExpandedDataItem, so each member's key
     * comes from CLIENT_KEY through getEncodedKey.
     */
    private ArrayList<ClientDataItem> groupMemberDataItems;

    private ArrayList<CustomField> customFields;

    public void setGroupDataItem(final GroupDataItem groupDataItem) {
        this.groupDataItem = groupDataItem;
    }

    public GroupDataItem getGroupDataItem() {
        return groupDataItem;
    }

    public void setLineOfCreditDataItem(LineOfCreditDataItem lineOfCreditDataItem) {
        this.lineOfCreditDataItem = lineOfCreditDataItem;
    }

    public LineOfCreditDataItem getLineOfCreditDataItem() {
        return lineOfCreditDataItem;
    }

    public void setCustomFields(final ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * The list is stored by reference, so changes made to it after this call show through
     * getGroupRoleDataItems.
     */
    public void setGroupRoleDataItems(final ArrayList<GroupRoleDataItem> groupRoleDataItems) {
        this.groupRoleDataItems = groupRoleDataItems;
    }

    public ArrayList<GroupRoleDataItem> getGroupRoleDataItems() {
        return groupRoleDataItems;
    }

    /**
     * Stores the caller's list directly; an empty list and a null value stay distinguishable to
     * readers of getGroupMemberDataItems.
     */
    public void setGroupMemberDataItems(final ArrayList<ClientDataItem> groupMemberDataItems) {
        this.groupMemberDataItems = groupMemberDataItems;
    }

    public ArrayList<ClientDataItem> getGroupMemberDataItems() {
        return groupMemberDataItems;
    }
}
