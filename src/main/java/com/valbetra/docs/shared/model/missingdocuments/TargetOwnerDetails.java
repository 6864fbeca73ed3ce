/*
 * Mutable holder for the encoded key and two identifiers of the object that owned a document.
 */
package com.valbetra.docs.shared.model.missingdocuments;

/**
 * Model class containing details about the target object that owned the document
 *
 */
public class TargetOwnerDetails {

    private String encodedKey;
    /**
     * Both identifiers are typed Object, so readers must cast them back to whatever was stored,
     * and either stays null until set.
     */
    private Object firstIdentifier;
    private Object secondIdentifier;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public Object getFirstIdentifier() {
        return firstIdentifier;
    }

    public void setFirstIdentifier(Object firstIdentifier) {
        this.firstIdentifier = firstIdentifier;
    }

    public Object getSecondIdentifier() {
        return secondIdentifier;
    }

    public void setSecondIdentifier(Object secondIdentifier) {
        this.secondIdentifier = secondIdentifier;
    }
}
