/*
 * Pairs an encoded key with the key of its parent custom field. Both start null, and with no
 * equals override, instances compare by identity.
 */
package com.valbetra.core.shared.model;

public class CustomFieldSelectionKeyWithParentCustomFieldKey {

    private String encodedKey;
    private String customFieldKey;

    public String getCustomFieldKey() {
        return customFieldKey;
    }
    
    public String getEncodedKey() {
        return encodedKey;
    }
    
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public void setCustomFieldKey(String customFieldKey) {
        this.customFieldKey = customFieldKey;
    }
    
}
