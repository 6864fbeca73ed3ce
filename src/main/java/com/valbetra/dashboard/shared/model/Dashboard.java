/*
 * Persists a dashboard through JDO; its key is generated, and callers can read it but have no
 * setter for it.
 */
package com.valbetra.dashboard.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A dashboard a user may pick as the default one.
 */
@PersistenceCapable(detachable = "true")
public class Dashboard implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * No-argument constructor that JDO uses to create instances when it loads them.
     */
    public Dashboard() {
    }

    /**
     * The key is generated when the object is made persistent, so a new instance returns null.
     */
    public String getEncodedKey() {
        return encodedKey;
    }
}
