package com.valbetra.core.server.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells when a field of an entity may be edited.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EditMode {

    /**
     * Has no default, so each use must name a value; NEVER is the only one.
     */
    IsEditable isEditable();

    public enum IsEditable {
        /** the field is set by the system and never edited */
        NEVER
    }
}
