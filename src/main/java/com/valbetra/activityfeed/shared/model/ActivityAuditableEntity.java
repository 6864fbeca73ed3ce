package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransactionTarget;

/**
 * An entity whose creation, edit and deletion are recorded as activities of their own (marked with
 * CaptureActivity on its owner).
 */
public interface ActivityAuditableEntity {

    /**
     * @return the key that identifies the entity in the audit
     */
    String getEntityKey();

    /**
     * @return the name shown for the entity in the activity
     */
    String getEntityName();

    /**
     * @return the type of the entity, recorded on its activities
     */
    GenericTransactionTarget.TargetType getEntityType();
}
