/*
 * Mutable holder for the details of a missing document: its creation date, the key and OwnerType
 * of the record that held it, its location and its original filename. Each value has its own
 * setter and getter and nothing else.
 */
package com.valbetra.docs.shared.model.missingdocuments;

import com.valbetra.docs.shared.model.OwnerType;

import java.util.Date;

/**
 * Model class containing details about the missing document.
 *
 */
public class DocumentDetails {
    private Date creationDate;
    private String documentHolderKey;
    /**
     * Some OwnerType constants, such as ID_DOCUMENT and GL_JOURNAL_ENTRY, have a null extension
     * location, so mapping this type to a view must handle null.
     */
    private OwnerType documentHolderType;
    private String location;
    private String originalFilename;

    /**
     * The Date reference is stored as given and returned as is, so a caller that later changes
     * that Date also changes what this holder reports.
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setDocumentHolderKey(String documentHolderKey) {
        this.documentHolderKey = documentHolderKey;
    }

    public void setDocumentHolderType(OwnerType documentHolderType) {
        this.documentHolderType = documentHolderType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOriginalFilename(String originalFilename) {
        this.originalFilename = originalFilename;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getDocumentHolderKey() {
        return documentHolderKey;
    }

    public OwnerType getDocumentHolderType() {
        return documentHolderType;
    }

    public String getLocation() {
        return location;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }
}
