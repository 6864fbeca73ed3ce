package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

/**
 * The data of a CaptureActivity annotation that the activity factories need: the field name and
 * whether the field values are logged when the entity is created or deleted.
 */
public class CaptureChangesAnnotationData {

    private final FieldChangeName fieldChangeName;
    private final boolean logFieldsValuesOnCreate;
    private final boolean logFieldsValuesOnDelete;

    /**
     * Private, so instances come only from createInstance, and the three values never change once
     * built.
     */
    private CaptureChangesAnnotationData(FieldChangeName fieldChangeName, boolean logFieldsValuesOnCreate,
            boolean logFieldsValuesOnDelete) {
        this.fieldChangeName = fieldChangeName;
        this.logFieldsValuesOnCreate = logFieldsValuesOnCreate;
        this.logFieldsValuesOnDelete = logFieldsValuesOnDelete;
    }

    /**
     * Takes the field name and the two flags of a CaptureActivity annotation. The activity
     * factories read the flags to decide whether values are logged on create or delete.
     */
    public static CaptureChangesAnnotationData createInstance(FieldChangeName fieldChangeName,
            boolean logFieldsValuesOnCreate, boolean logFieldsValuesOnDelete) {
        return new CaptureChangesAnnotationData(fieldChangeName, logFieldsValuesOnCreate, logFieldsValuesOnDelete);
    }

    public FieldChangeName getFieldChangeName() {
        return fieldChangeName;
    }

    public boolean isLogFieldsValuesOnCreate() {
        return logFieldsValuesOnCreate;
    }

    public boolean isLogFieldsValuesOnDelete() {
        return logFieldsValuesOnDelete;
    }
}
