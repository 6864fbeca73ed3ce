package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * <p>
 * This class will hold the parameter for custom values which should be stored
 *
 */
public class StoreCustomValueParameter implements Serializable {

    /**
     * Fixed so serialized instances stay compatible while the field set stays the same.
     */
    private static final long serialVersionUID = 1165032882190579282L;

    /**
     * The value of custom field.
     */
    private String value;

    /**
     * The custom field set group index.
     */
    private Integer customFieldSetGroupIndex;

    /**
     * Default constructor.
     */
    public StoreCustomValueParameter() {
    }

    /**
     * @param value the value of custom field
     */
    public StoreCustomValueParameter(String value) {
        // The group index stays null with this constructor, so a null index means no group index
        // was given.
        this.value = value;
    }

    /**
     * @param value the value of custom field
     * @param customFieldSetGroupIndex the custom field set group index
     */
    public StoreCustomValueParameter(String value, Integer customFieldSetGroupIndex) {
        // Either argument may be null; nothing here checks the index range or the value content,
        // so checks are left to the code that stores the value.
        this.value = value;
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

    /**
     * Gets the value
     * 
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value
     * 
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the customFieldSetGroupIndex
     * 
     * @return the customFieldSetGroupIndex
     */
    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    /**
     * Sets the customFieldSetGroupIndex
     * 
     * @param customFieldSetGroupIndex the customFieldSetGroupIndex to set
     */
    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }
}
