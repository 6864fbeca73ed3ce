/*
 * Holds two Group references and the GroupExpanded built around them, so a group can be handed to
 * JSON handling through IsJSONObject. Key lookup and the presence check both go through
 * getNonNullGroup, which prefers group and falls back to theGroup.
 */
package com.valbetra.api.server.handler.group.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;

/**
 * Wrapper to serve API support for <code>GroupExpanded</code>.
 * 
 */
public class GroupExpandedWrapper implements IsJSONObject {
	private Group group;
	/**
	 * Consulted only when group is null, as the fallback in getNonNullGroup.
	 */
	private Group theGroup;
	private GroupExpanded groupExpanded;

	public GroupExpandedWrapper(Group group, Group theGroup, GroupExpanded groupExpanded) {
		this.group = group;
		this.theGroup = theGroup;
		this.groupExpanded = groupExpanded;
	}

	public Group getGroup() {
		return group;
	}

	public Group getTheGroup() {
		return theGroup;
	}

	/**
	 * Returns group if it is set, otherwise theGroup.
	 */
	public Group getNonNullGroup() {
		return group != null ? group : theGroup;
	}

	public GroupExpanded getGroupExpanded() {
		return groupExpanded;
	}

	@Override
	public String getEncodedKey() {
		// Relies on at least one group being set; isEntityPresent reports whether that holds for
		// the same state.
		return getNonNullGroup().getEncodedKey();
	}

	@Override
	public boolean isEntityPresent() {
		return getNonNullGroup() != null;
	}

}
