/*
 * Persists a security group through JDO as a detachable object, identified only by its generated
 * key; the class has no other fields or accessors.
 */
package com.valbetra.core.shared.security;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A group of users that the security settings can restrict.
 */
@PersistenceCapable(detachable = "true")
public class SecurityGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * JDO generates it as a 32-character hex UUID, which matches the column length.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
}
