/*
 * Persistent template for a kind of identity document, holding its type, issuing authority, a
 * document id template string and whether clients must provide one. IdentificationDocument's
 * template constructor copies the type and authority and records this template's key. There is no
 * setter for encodedKey, so it is set only when JDO persists the template.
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
     * JDO generates this UUID hex string on first persist; it stays null on an unsaved template.
     */
    @PrimaryKey
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    private String encodedKey;

    @Persistent
    private String documentType;

    @Persistent
    private String issuingAuthority;

    /**
     * Kept as a plain string; IdentificationDocument's template constructor does not copy it.
     */
    @Persistent
    private String documentIdTemplate;

    /**
     * Starts as false, and the setter can also store null.
     */
    @Persistent
    private Boolean mandatoryForClients = false;

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the documentType
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * @param documentType
     *            the documentType to set
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    /**
     * @return the documentIdTemplate
     */
    public String getDocumentIdTemplate() {
        return documentIdTemplate;
    }

    /**
     * @param documentIdTemplate
     *            the documentIdTemplate to set
     */
    public void setDocumentIdTemplate(String documentIdTemplate) {
        this.documentIdTemplate = documentIdTemplate;
    }

    public Boolean getMandatoryForClients() {
        return mandatoryForClients;
    }

    public void setMandatoryForClients(Boolean mandatoryForClients) {
        this.mandatoryForClients = mandatoryForClients;
    }
}
