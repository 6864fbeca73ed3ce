/*
 * Persists through JDO who may use an entity: a flag that opens it to all users, and a list of
 * roles. Both are written only through setters.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Who may use an entity (e.g. a transaction channel): every user, or the users of the given roles.
 */
@PersistenceCapable(detachable = "true")
public class UsageRights implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * JDO generates the key as a UUID hex string, which fits the 32-character VARCHAR column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Defaults to false, so until the setter is called the entity is not open to all users.
     */
    @Persistent
    private boolean isAccessibleByAllUsers = false;

    /**
     * In the default fetch group, so the roles are loaded with the object and stay readable once
     * it is detached.
     */
    @Persistent(defaultFetchGroup = "true")
    private List<Role> roles;

    public void setIsAccessibleByAllUsers(boolean isAccessibleByAllUsers) {
        this.isAccessibleByAllUsers = isAccessibleByAllUsers;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }
}
