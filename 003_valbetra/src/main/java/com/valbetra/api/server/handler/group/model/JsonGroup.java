/*
 * Carries a group with its addresses, custom field values, roles and members between the API's
 * JSON and a GroupExpandedWrapper. The wrapper constructor unpacks a wrapper into the fields, and
 * toGroupExpanded packs them back into one. Both getGroup and toGroupExpanded use group when it is
 * set and theGroup otherwise, and getEncodedKey reads its key through getGroup.
 * GroupJsonDeserializer reads a Group object on its own Gson instance, which parses dates with
 * DateTimeJsonDeserializer.
 */
package com.valbetra.api.server.handler.group.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This is the entity to be used for serializing and de-serializing groups from the API.
 */
public class JsonGroup implements IsJSONObject {

    /** the group without the theGroup entity attached */
    private Group           group;

    /** used in place of group when group is not set */
    private Group           theGroup;

    /** Groups addresses */
    private List<Address>   addresses;

    /** the custom information associated with the group */
    private List<CustomFieldValue> customInformation;

    /** the group member roles */
    private List<GroupRole> groupRoles     = new ArrayList<GroupRole>();

    /** the group members */
    private List<GroupMember> groupMembers   = new ArrayList<GroupMember>();

    /**
     * Default constructor
     */
    public JsonGroup() {

    }

    /**
     * Keeps whatever lists the wrapper's GroupExpanded returns, so a null from getGroupRoles or
     * getGroupMembers replaces the default empty list with null.
     */
    public JsonGroup(GroupExpandedWrapper groupExpandedWrapper) {

        this.group = groupExpandedWrapper.getGroup();
        this.theGroup = groupExpandedWrapper.getTheGroup();
        addresses = groupExpandedWrapper.getGroupExpanded().getAddresses();
        customInformation = groupExpandedWrapper.getGroupExpanded().getCustomFieldValues();
        groupRoles = groupExpandedWrapper.getGroupExpanded().getGroupRoles();
        groupMembers = groupExpandedWrapper.getGroupExpanded().getGroupMembers();
    }

    public Group getGroup() {
        return this.group != null ? this.group : this.theGroup;
    }

    /**
     * Builds the GroupExpanded around the resolved group but hands the wrapper both raw fields.
     * For example, with group null and theGroup G, GroupExpanded holds G while the wrapper still
     * gets null and G as its own pair.
     */
    public GroupExpandedWrapper toGroupExpanded() {

        Group result = this.group != null ? this.group : this.theGroup;

        GroupExpanded groupExpanded = new GroupExpanded(
        						result,
        						addresses,
        						customInformation,
        						groupRoles,
        						groupMembers);

        return new GroupExpandedWrapper(group, theGroup, groupExpanded);
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException when group and theGroup are both null.
        return getGroup().getEncodedKey();
    }

    public static class GroupJsonDeserializer implements JsonDeserializer<Group> {

        @Override
        public Group deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            // A fresh builder is made on every call. The inner Gson has no adapter for Group, so
            // fromJson reads it by reflection instead of calling back into this deserializer, and
            // the passed context goes unused.
            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            Gson gson = gsonBuilder.create();
            Group result = gson.fromJson(jsonObject, Group.class);
            return result;
        }

    }

}
