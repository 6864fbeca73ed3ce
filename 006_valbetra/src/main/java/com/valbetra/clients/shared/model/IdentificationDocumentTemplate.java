/*
 * JDO entity that can be detached, holding one identification document template: a type, an
 * issuing authority, an ID template string and two Boolean flags. A new instance starts with both
 * flags false and the other strings null. The key is filled in by the persistence layer.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class IdentificationDocumentTemplate implements Serializable {

    private static final long serialVersionUID = 3460617530911431917L;

    /**
     * The key is generated by JDO with the UUIDHEX strategy and stored as VARCHAR(32). There is no
     * setter, so it stays null until the object is persisted.
     */
    @PrimaryKey
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    private String encodedKey;

    @Persistent
    private String documentType;


    @Persistent
    private String issuingAuthority;

    @Persistent
    private String documentIdTemplate;

    /**
     * Boxed Boolean defaulting to false; the setter accepts null, so callers of the getter must
     * handle null as well as true and false.
     */
    @Persistent
    private Boolean mandatoryForClients = false;

    @Persistent
    private Boolean allowAttachments = false;

    public IdentificationDocumentTemplate() {}

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(final String documentType) {
        this.documentType = documentType;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(final String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getDocumentIdTemplate() {
        return documentIdTemplate;
    }

    public void setDocumentIdTemplate(final String documentIdTemplate) {
        this.documentIdTemplate = documentIdTemplate;
    }

    public Boolean getMandatoryForClients() {
        return mandatoryForClients;
    }

    public void setMandatoryForClients(final Boolean mandatoryForClients) {
        this.mandatoryForClients = mandatoryForClients;
    }

    public Boolean getAllowAttachments() {
        return allowAttachments;
    }

    public void setAllowAttachments(final Boolean allowAttachments) {
        this.allowAttachments = allowAttachments;
    }


}
