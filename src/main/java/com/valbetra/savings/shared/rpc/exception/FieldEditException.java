package com.valbetra.savings.shared.rpc.exception;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

/**
 * Thrown when the new value of an edited savings account field is not allowed; it names the field.
 */
public class FieldEditException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * Null unless setAffectedField is called, since neither constructor sets it.
     */
    private FieldChangeName affectedField;

    public FieldEditException() {
        super();
    }

    /**
     * InvalidSavingsParametersException passes its reason text through here.
     */
    public FieldEditException(String message) {
        super(message);
    }

    public void setAffectedField(FieldChangeName affectedField) {
        this.affectedField = affectedField;
    }

    public FieldChangeName getAffectedField() {
        return affectedField;
    }
}
