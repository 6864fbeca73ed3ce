package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field or a getter whose changes are captured in the activity feed. Read by reflection in
 * {@link FieldChangeItemUtils}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface CaptureChanges {

    /**
     * {@link FieldChangeName} under which the change is recorded
     */
    FieldChangeName field();

    /**
     * Whether the change item takes its field name and key from the changed entity itself
     */
    boolean dynamicFieldName() default false;
}
