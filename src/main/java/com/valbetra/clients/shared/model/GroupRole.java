/*
 * Persistent record that a client holds a named role within a group. The role is referenced by the
 * key of a GroupRoleName rather than by text. roleName is an in-memory display value that is never
 * stored. As a SortedListEntry its parent key is the group key, and it carries a list position and
 * an in-memory deletion flag. The group, role-name and client keys are all declared with
 * NullValue.EXCEPTION, so JDO rejects persisting a role while any of them is null.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.SortedListEntry;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class GroupRole extends SortedListEntry implements Serializable {

    private static final long serialVersionUID = 6732391584808928464L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @ForeignKey(table = "GROUP", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String groupKey;

    /**
     * Holds the encodedKey of a GroupRoleName.
     */
    @ForeignKey(table = "GROUPROLENAME", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String groupRoleNameKey;

    @ForeignKey(table = "CLIENT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String clientKey;
    
    // Optional field
    @NotPersistent
    private String roleName;

    public GroupRole() {

    }

    /**
     * Leaves groupKey null; setParentKey must supply it before persisting, or the non-null rule on
     * groupKey throws.
     */
    public GroupRole(String encodedGroupRoleNameKey, String clientKey) {
        this.groupRoleNameKey = encodedGroupRoleNameKey;
        this.clientKey = clientKey;
    }

    public GroupRole(String groupKey, String groupRoleNameKey, String clientKey) {
        this.groupKey = groupKey;
        this.groupRoleNameKey = groupRoleNameKey;
        this.clientKey = clientKey;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getParentKey() {
        return groupKey;
    }

    @Override
    public void setParentKey(String parentKey) {
        this.groupKey = parentKey;
    }

    public String getGroupRoleNameKey() {
        return groupRoleNameKey;
    }

    public void setGroupRoleNameKey(String encodedGroupRoleNameKey) {
        this.groupRoleNameKey = encodedGroupRoleNameKey;

    }

    public String getClientKey() {
        return clientKey;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;

    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
    
    /**
     * Starts at -1 until setIndexInList assigns a position.
     */
    @Persistent
    private Integer indexInList = -1;
    
    /**
     * Kept only in memory and starts as false.
     */
    @NotPersistent
    private Boolean toBeDeleted = false;

    public Integer getIndexInList() {
        return this.indexInList;
    }

    public Boolean isToBeDeleted() {
        return this.toBeDeleted;
    }

    public void setIndexInList(Integer newIndex) {
        this.indexInList = newIndex;
    }

    public void setToBeDeleted(Boolean deleteItem) {
        this.toBeDeleted = deleteItem;
    }

}
