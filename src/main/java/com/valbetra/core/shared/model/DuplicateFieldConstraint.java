/*
 * Declares a persistable, detachable entity whose only state is its generated primary key, so a
 * stored row carries an identity and nothing else from this class.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * One duplicate client check, run when a client is created or edited.
 */
@PersistenceCapable(detachable = "true")
public class DuplicateFieldConstraint implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned as a 32-character hexadecimal UUID on first store.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;
}
