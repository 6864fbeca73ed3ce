/*
 * Holds an organization's custom wording for one kind of entity: the label type and its singular
 * and plural forms. All three are set once in the constructor and only read afterwards, since the
 * class has no setters.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The organization's name for one kind of entity, in the singular and the plural.
 */
public class ObjectLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    private ObjectLabelType type;

    private String singularValue;

    private String pluralValue;

    /**
     * Stores the values as given; nothing here checks for a null type or for empty singular or
     * plural forms.
     */
    public ObjectLabel(ObjectLabelType type, String singularValue, String pluralValue) {
        this.type = type;
        this.singularValue = singularValue;
        this.pluralValue = pluralValue;
    }

    public ObjectLabelType getType() {
        return type;
    }

    public String getSingularValue() {
        return singularValue;
    }

    public String getPluralValue() {
        return pluralValue;
    }
}
