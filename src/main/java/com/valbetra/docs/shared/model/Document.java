/*
 * Persists through JDO the record of a stored document: its generated key, the name its file is
 * stored under, and the type and key of the entity it is attached to. Callers fill the location
 * and holder fields through setters. The key is generated and can only be read.
 */
package com.valbetra.docs.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A document attached to an owner (client, group, account...), stored under its location.
 */
@PersistenceCapable(detachable = "true")
public class Document implements Serializable {

    private static final long serialVersionUID = 1L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The generated name under which the file is stored
     */
    @Persistent
    private String location;

    /**
     * Together with documentHolderKey, names the entity that owns the document; the two are set
     * separately, and neither setter checks the other.
     */
    @Persistent
    private OwnerType documentHolderType;

    /**
     * Uses the same 32-character VARCHAR column as the generated keys, so a holder key can be at
     * most 32 characters long.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String documentHolderKey;

    /**
     * No-argument constructor that JDO uses to create instances when it loads them.
     */
    public Document() {
    }

    /**
     * Null until the document has been made persistent, because JDO generates the key.
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public OwnerType getDocumentHolderType() {
        return documentHolderType;
    }

    public void setDocumentHolderType(OwnerType documentHolderType) {
        this.documentHolderType = documentHolderType;
    }

    public String getDocumentHolderKey() {
        return documentHolderKey;
    }

    public void setDocumentHolderKey(String documentHolderKey) {
        this.documentHolderKey = documentHolderKey;
    }
}
