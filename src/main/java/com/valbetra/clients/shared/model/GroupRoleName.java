/*
 * Persistent named role that a group can assign to clients. GroupRole refers to it through its
 * encodedKey. The name is stored without any uniqueness or null check in this code.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class GroupRoleName implements Serializable {

    private static final long serialVersionUID = 546004365515982907L;

    /**
     * JDO generates this 32-character UUID hex key on first persist; the protected setter is the
     * only other way to set it.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    public GroupRoleName() {
        super();
    }

    public GroupRoleName(String name) {
        super();
        this.name = name;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    protected void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
