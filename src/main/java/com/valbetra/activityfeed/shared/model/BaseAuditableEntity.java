package com.valbetra.activityfeed.shared.model;

/**
 * An entity that the activity feed follows by its key.
 */
public interface BaseAuditableEntity {

    /**
     * @return the entity's encoded key
     */
    String getEncodedKey();

    /**
     * @return the key that identifies the entity in the audit
     */
    String getEntityKey();

    /**
     * @return whether the given entity is this one, as far as the audit is concerned
     */
    boolean equalsForAudit(BaseAuditableEntity auditableEntity);
}
