package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;

import java.util.Date;

/**
 * Builds the activity for one change (edit, creation or deletion) of an activity auditable entity.
 */
public interface IsCreateActivityForChange {

    /**
     * @return the activity, or null if there is nothing to record
     */
    Activity createActivityForChange(ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject,
            CaptureChangesAnnotationData annotationData, String userKey, Date timestamp, TargetType entityType);
}
