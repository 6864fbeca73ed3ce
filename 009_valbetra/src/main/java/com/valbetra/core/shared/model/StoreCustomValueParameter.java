package com.valbetra.core.shared.model;

import java.io.Serializable;

public class StoreCustomValueParameter implements Serializable {

    /**
     * The serialVersionUID
     */
    private static final long serialVersionUID = 1165032882190579282L;

    private String value;
    /**
     * the index of the set in the grouped custom field which has that value
     */
    private Integer customFieldSetGroupIndex = CustomFieldValue.NO_SET_GROUP_INDEX;

    public StoreCustomValueParameter() {
    }

    public StoreCustomValueParameter(String value) {
        this.value = value;
    }

    /**
     * A null group index passed here replaces the default rather than keeping it.
     */
    public StoreCustomValueParameter(String value, Integer customFieldSetGroupIndex) {
        this.value = value;
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the customFieldSetGroupIndex
     */
    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    /**
     * @param customFieldSetGroupIndex
     *            the customFieldSetGroupIndex to set
     */
    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

}
