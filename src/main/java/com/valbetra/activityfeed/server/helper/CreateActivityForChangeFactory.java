/*
 * Maps an activity type to one of three builders, returned as method references that fit
 * IsCreateActivityForChange. The edit builder compares the two versions through
 * FieldChangeItemUtils and returns null when nothing changed. The create and delete builders
 * always return an activity, and add field changes against null only when the annotation data asks
 * for it. All three fill the shared fields through newActivity.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;

import java.util.Date;

/**
 * Gives the activity builder for an entity edit, creation or deletion.
 */
public class CreateActivityForChangeFactory {

    /**
     * Only static members are used, so no instance is ever made.
     */
    private CreateActivityForChangeFactory() {
    }

    /**
     * @param activityType ENTITY_EDITED, ENTITY_CREATED or ENTITY_DELETED
     */
    public static IsCreateActivityForChange create(ActivityType activityType) {
        // A null activityType throws NullPointerException at the switch; any other type than the
        // three below throws IllegalArgumentException.
        switch (activityType) {
            case ENTITY_EDITED:
                // These private methods fit IsCreateActivityForChange because their parameter
                // lists match createActivityForChange.
                return CreateActivityForChangeFactory::createForEdit;
            case ENTITY_CREATED:
                return CreateActivityForChangeFactory::createForCreate;
            case ENTITY_DELETED:
                return CreateActivityForChangeFactory::createForDelete;
            default:
                throw new IllegalArgumentException("No activity for change of type " + activityType);
        }
    }

    /**
     * The edited entity's own captured members are compared; the activity is made only if that finds
     * field changes or nested activities, which then get it as their parent.
     */
    private static Activity createForEdit(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject, CaptureChangesAnnotationData annotationData, String userKey,
            Date timestamp, TargetType entityType) {
        // The user key and timestamp go into the compare so that nested activities built during it
        // carry the same user and time.
        ObjectCompareResult result = FieldChangeItemUtils.compare(new ObjectCompareInput(originalObject.getClass(),
                originalObject, changedObject, userKey, timestamp));
        if (result.getFieldChangeItems().isEmpty() && result.getActivityChanges().isEmpty()) {
            // Null tells the caller there is nothing to record; the annotation data is not read on
            // this path.
            return null;
        }
        // Key and notes come from the original version, so a renamed entity is shown under its old
        // name.
        Activity activity = newActivity(ActivityType.ENTITY_EDITED, originalObject, userKey, timestamp, entityType);
        activity.setFieldChanges(result.getFieldChangeItems());
        // Each nested activity is pointed back at this edit before the list is attached.
        for (Activity activityChange : result.getActivityChanges()) {
            activityChange.setParent(activity);
        }
        activity.setActivityChanges(result.getActivityChanges());
        return activity;
    }

    /**
     * When the annotation asks for it, the created entity's values are logged as changes from nothing.
     */
    private static Activity createForCreate(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject, CaptureChangesAnnotationData annotationData, String userKey,
            Date timestamp, TargetType entityType) {
        // A created entity has no original, so its key and name come from changedObject, and
        // originalObject is not read.
        Activity activity = newActivity(ActivityType.ENTITY_CREATED, changedObject, userKey, timestamp, entityType);
        if (annotationData.isLogFieldsValuesOnCreate()) {
            // With null as the original, every captured value shows as a change from nothing;
            // without the flag the activity has no field changes set.
            activity.setFieldChanges(FieldChangeItemUtils.getChanges(changedObject.getClass(), null, changedObject));
        }
        return activity;
    }

    /**
     * When the annotation asks for it, the deleted entity's values are logged as changes to nothing.
     */
    private static Activity createForDelete(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject, CaptureChangesAnnotationData annotationData, String userKey,
            Date timestamp, TargetType entityType) {
        // For a deletion only originalObject is read; its values show as changes to nothing when
        // the flag is set.
        Activity activity = newActivity(ActivityType.ENTITY_DELETED, originalObject, userKey, timestamp, entityType);
        if (annotationData.isLogFieldsValuesOnDelete()) {
            activity.setFieldChanges(FieldChangeItemUtils.getChanges(originalObject.getClass(), originalObject, null));
        }
        return activity;
    }

    private static Activity newActivity(ActivityType type, ActivityAuditableEntity entity, String userKey,
            Date timestamp, TargetType entityType) {
        // The entity type is taken from the argument, not from entity.getEntityType().
        Activity activity = new Activity(userKey, type, timestamp);
        activity.setEntityKey(entity.getEntityKey());
        activity.setEntityType(entityType);
        activity.setNotes(entity.getEntityName());
        return activity;
    }
}
