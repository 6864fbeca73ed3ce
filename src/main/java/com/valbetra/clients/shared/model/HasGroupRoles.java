package com.valbetra.clients.shared.model;

import java.util.List;

/**
 * Interface for retrieving/setting information about {@link GroupRole}s
 *
 *
 */
public interface HasGroupRoles {

    /**
     * @return the groupRoles
     */
    public List<GroupRole> getGroupRoles();

    /**
     * @param groupRoles the groupRoles to set
     */
    public void setGroupRoles(List<GroupRole> groupRoles);
}
