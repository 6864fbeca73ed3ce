/*
 * Persistent identity document belonging to a client, recording its type, document number, issuing
 * authority, expiry date and an optional template key. Building one from an
 * IdentificationDocumentTemplate copies the template's type and authority and keeps the template's
 * key. As a SortedListEntry its parent key is the client key, and it carries a list position and
 * an in-memory deletion flag. The DateDTO expiry field is separate from the stored Date, and no
 * code here converts between the two.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.StringJoiner;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.SortedListEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

@PersistenceCapable(detachable = "true")
public class IdentificationDocument extends SortedListEntry implements Serializable {

    private static final long serialVersionUID = 4309161557946112996L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @ForeignKey(table = "CLIENT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String clientKey;

    @Persistent
    private String documentType;

    @Persistent
    private String documentId;

    @Persistent
    private String issuingAuthority;

    @Persistent
    private Date validUntil;

    @Persistent
    private Integer indexInList = -1;

    /**
     * Deleting the referenced template sets this key to null, while the type and authority copied
     * from it stay on the document.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "IDENTIFICATIONDOCUMENTTEMPLATE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String identificationDocumentTemplateKey = null;

    /**
     * Kept only in memory and starts as false.
     */
    @NotPersistent
    private Boolean toBeDeleted = false;

    /**
     * Not persisted and not kept in step with validUntil by this class.
     */
    @NotPersistent
    private DateDTO validUntilDTOdate;

    public IdentificationDocument() {
    }

    public IdentificationDocument(IdentificationDocumentTemplate template) {

        // A null template throws NullPointerException here; the template's documentIdTemplate is
        // not copied, so documentId stays null.
        this.documentType = template.getDocumentType();
        this.issuingAuthority = template.getIssuingAuthority();
        this.identificationDocumentTemplateKey = template.getEncodedKey();
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param encodedKey
     *            the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public void setParentKey(String parentKey) {
        // The parent in the sorted list is the owning client.
        this.clientKey = parentKey;
    }

    public String getParentKey() {
        return this.clientKey;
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

    /**
     * @return the documentId
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * @param documentId
     *            the documentId to set
     */
    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public Integer getIndexInList() {
        return this.indexInList;
    }

    public Boolean isToBeDeleted() {
        return this.toBeDeleted;
    }

    @CaptureChanges(field = FieldChangeName.IDENTIFICATION_DOCUMENT)
    public String toSingleLineString() {
        // Passes the type then the id, in that order, to StringJoiner.joinElements with " - " as
        // the separator; the method is marked for change capture under IDENTIFICATION_DOCUMENT.
        List<String> elements = new ArrayList<String>();

        elements.add(documentType);
        elements.add(documentId);

        return StringJoiner.joinElements(elements, " - ");
    }

    public void setIndexInList(Integer newIndex) {
        this.indexInList = newIndex;
    }

    public void setToBeDeleted(Boolean deleteItem) {
        this.toBeDeleted = deleteItem;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setValidUntilDTOdate(DateDTO validUntilDTOdate) {
        this.validUntilDTOdate = validUntilDTOdate;
    }

    public DateDTO getValidUntilDTOdate() {
        return validUntilDTOdate;
    }

    public void setIdentificationDocumentTemplateKey(String identificationDocumentTemplateKey) {
        this.identificationDocumentTemplateKey = identificationDocumentTemplateKey;
    }

    public String getIdentificationDocumentTemplateKey() {
        return identificationDocumentTemplateKey;
    }

}
