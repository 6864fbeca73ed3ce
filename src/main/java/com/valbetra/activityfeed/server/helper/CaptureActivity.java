package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to capture activity.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CaptureActivity {
    /**
     * {@link FieldChangeName}
     */
    FieldChangeName field();

    /**
     * Log values or not
     */
    boolean logFieldsValuesOnCreate() default false;

    /**
     * Log values on delete or not
     */
    boolean logFieldsValuesOnDelete() default false;
}
