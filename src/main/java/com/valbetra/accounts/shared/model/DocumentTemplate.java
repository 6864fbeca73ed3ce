/*
 * A detachable JDO entity holding a generated key and a name, and nothing else.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A document template (contract, schedule...) attached to a product.
 */
@PersistenceCapable(detachable = "true")
public class DocumentTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The datastore fills the key as a 32-character hexadecimal UUID when the template is first
     * stored. It is null before that, and there is no setter.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    /**
     * JDO needs a public no-argument constructor to create instances when loading them.
     */
    public DocumentTemplate() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
