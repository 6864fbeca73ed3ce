package com.valbetra.activityfeed.shared.model;

/**
 * An entity referenced by a captured field: a change of the reference is recorded as one field
 * change item, holding the entity names.
 */
public interface FieldAuditableEntity {

    /**
     * @return the key that identifies the entity in the audit
     */
    String getEntityKey();

    /**
     * @return the name recorded as the field value
     */
    String getEntityName();

    /**
     * @return the field name used instead of the generic one when the field name is dynamic
     */
    String getDynamicFieldNameKey();

    /**
     * @return the field key recorded when the field name is dynamic: the entity's own key
     */
    default String getDynamicFieldKey() {
        // By default the dynamic field key is the entity key itself; an implementor returns a
        // different key only by overriding this.
        return getEntityKey();
    }
}
