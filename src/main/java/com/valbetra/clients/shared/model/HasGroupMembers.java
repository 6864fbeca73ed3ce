package com.valbetra.clients.shared.model;

import java.util.List;

/**
 * Interface for retrieving/setting information about {@link GroupMember}s
 *
 *
 */
public interface HasGroupMembers {

    /**
     * @return the groupMembers
     */
    public List<GroupMember> getGroupMembers();

    /**
     * @param groupMembers the groupMembers to set
     */
    public void setGroupMembers(List<GroupMember> groupMembers);
}
