/*
 * Carries a group with its addresses, custom field values, roles and members as flat fields that
 * Gson can fill, and converts to and from GroupExpandedWrapper. The wrapper constructor unpacks a
 * GroupExpanded into the four lists, while toGroupExpandedWrapper packs them back around whichever
 * group field is non-null and passes both group fields through unchanged. The nested deserializer
 * builds a Group with its own Gson instance that reads Date fields through
 * DateTimeJsonDeserializer.
 */
package com.valbetra.api.server.handler.group.model;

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
import java.util.Date;
import java.util.List;

/**
 * Models JSON representation of group object that is enriched by additional
 * properties.
 * 
 */
public class JsonGroup implements IsJSONObject {
	private Group group;
	private Group theGroup;
	private List<Address> addresses;
	private List<CustomFieldValue> customInformation;
	private List<GroupRole> groupRoles;
	private List<GroupMember> groupMembers;

	// empty constructor for GSON
	public JsonGroup() {
		// nothing to do
	}

	/**
	 * Requires getGroupExpanded() to be non-null, as each list is read from it.
	 */
	public JsonGroup(GroupExpandedWrapper groupExpandedWrapper) {
		group = groupExpandedWrapper.getGroup();
		theGroup = groupExpandedWrapper.getTheGroup();
		addresses = groupExpandedWrapper.getGroupExpanded().getAddresses();
		customInformation = groupExpandedWrapper.getGroupExpanded().getCustomFieldValues();
		groupRoles = groupExpandedWrapper.getGroupExpanded().getGroupRoles();
		groupMembers = groupExpandedWrapper.getGroupExpanded().getGroupMembers();
	}

	public Group getGroup() {
		// Same preference as GroupExpandedWrapper.getNonNullGroup: group wins, and theGroup is
		// used only when group is null.
		return group != null ? group : theGroup;
	}

	public GroupExpandedWrapper toGroupExpandedWrapper() {

		// create group object expanded container
		Group result = group != null ? group : theGroup;
		// Example: JSON carrying only theGroup leaves group null, so the GroupExpanded wraps
		// theGroup while the wrapper still receives null and theGroup as separate fields.
		final GroupExpanded groupExpanded = new GroupExpanded(result, addresses,
				customInformation, groupRoles, groupMembers);

		// compose wrapper object that will fully encapsulate group
		return new GroupExpandedWrapper(group, theGroup, groupExpanded);
	}

	@Override
	public String getEncodedKey() {
		return getGroup().getEncodedKey();
	}

	@Override
	public boolean isEntityPresent() {
		return getGroup() != null;
	}

	/**
	 * Deserializer for Group JSON object.
	 */
	public static class GroupJsonDeserializer implements JsonDeserializer<Group> {
		@Override
		public Group deserialize(JsonElement json, Type arg1, JsonDeserializationContext arg2)
				throws JsonParseException {
			// Gson throws IllegalStateException here when the element is not a JSON object.
			JsonObject jsonObject = json.getAsJsonObject();

			// A fresh builder is used instead of the passed context, so deserializing Group does
			// not call this deserializer again, and only the Date adapter added below applies to
			// the Group's fields.
			GsonBuilder gsonBuilder = new GsonBuilder();

			gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
			return gsonBuilder.create().fromJson(jsonObject, Group.class);
		}
	}
}
