/*
 * Compares two versions of an object by reflection and turns the differences into audit records.
 * It reads the annotated no-argument methods of the given class first, then its annotated declared
 * fields; superclass members are not read. Members marked CaptureChanges become FieldChangeItem
 * entries holding old and new values as strings, formatted according to the member's
 * FieldChangeType. Members marked CaptureActivity, holding one ActivityAuditableEntity or a list
 * of them, become Activity records for created, edited or deleted entities. An edit recurses into
 * the entity's own class through the same addChanges walk. Each walk appends to lists created by
 * compare, and an exception while reading or converting one member is logged, so only that
 * member's result is lost.
 */
package com.valbetra.activityfeed.server.helper;

import com.google.gson.Gson;
import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.activityfeed.shared.model.FieldChangeType;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.helper.BeanUtils;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.StringJoiner;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Permissions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateMidnight;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extracts changes containing the differences between two versions of a specific instance of an
 * auditable class based upon its structure.
 * 
 */
public class FieldChangeItemUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(FieldChangeItemUtils.class);

    /**
     * Extracts changes containing the differences between two versions of a specific instance of an
     * auditable class based upon its structure.
     * 
     * @param objectClass class of the audited object
     * @param originalObject an object as original version of the specific instance of objectClass
     *            to be compared, <code>null</code> if changedObject is a new instance of
     *            objectClass
     * @param changedObject an object as changed version of the specific instance of objectClass to
     *            be compared, <code>null</code> if changedObject is to be removed
     * @return list of changes detected by comparing the originalObject and changedObject, an empty
     *         list if no differences are found
     */
    public static List<FieldChangeItem> getChanges(Class objectClass, Object originalObject,
            Object changedObject) {

        // The plain entry point builds the comparison input from the three arguments only and lets
        // compare do the work.
        ObjectCompareInput compareInput = new ObjectCompareInput(objectClass, originalObject,
                changedObject);

        ObjectCompareResult compareResult = compare(compareInput);

        // Only field-level items are returned here, so any activities that compare collects for
        // CaptureActivity members are dropped; callers that need them must call compare directly.
        return compareResult.getFieldChangeItems();
    }

    /**
     * Creates the two result lists, has the reflective walk fill both through addChanges, and
     * wraps them in one result, so the result lists are empty, never null, when nothing differs.
     */
    public static ObjectCompareResult compare(ObjectCompareInput input) {
        ObjectCompareResult result = new ObjectCompareResult();

        List<Activity> activityChanges = new ArrayList<>();
        List<FieldChangeItem> changeItems = new ArrayList<>();

        addChanges(input, activityChanges, changeItems);

        result.setActivityChanges(activityChanges);
        result.setFieldChangeItems(changeItems);

        return result;
    }

    private static void addChanges(ObjectCompareInput input, List<Activity> activityChanges,
            List<FieldChangeItem> changeItems) {
        // Unpacks the input so the recursive walk can be called again for nested entities with
        // their own class and objects but the same user key and timestamp.
        addChanges(input.getObjectClass(), input.getOriginalObject(), input.getChangedObject(),
                activityChanges, changeItems, input.getUserKey(), input.getTimestamp());
    }

    private static void addChanges(Class<?> objectClass, Object originalObject, Object newObject,
            List<Activity> activityChanges, List<FieldChangeItem> changeItems, String userKey,
            Date timestamp) {

        // Method changes go in before field changes, so within each list, items from annotated
        // getters come before items from annotated fields of the same class.
        addMethodChanges(objectClass, originalObject, newObject, changeItems, activityChanges,
                userKey, timestamp);

        addFieldChanges(objectClass, originalObject, newObject, changeItems, activityChanges,
                userKey, timestamp);

    }

    /**
     * Linear search that returns the first element equalsForAudit reports as the same entity, or
     * null when the list is null, empty or has no match; it pairs the old and new versions of an
     * entity in a list.
     */
    private static ActivityAuditableEntity findInList(List<ActivityAuditableEntity> list,
            ActivityAuditableEntity entity) {
        if (list != null && !list.isEmpty()) {
            for (ActivityAuditableEntity value : list) {
                if (value.equalsForAudit(entity)) {
                    return value;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Same search as the activity variant, used to pair old and new versions of field-auditable
     * entities in a list.
     */
    private static FieldAuditableEntity findInList(List<FieldAuditableEntity> list,
            FieldAuditableEntity entity) {
        if (list != null && !list.isEmpty()) {
            for (FieldAuditableEntity value : list) {
                if (value.equalsForAudit(entity)) {
                    return value;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Reads each declared field of objectClass (not inherited ones) from both objects and routes
     * it by annotation: CaptureChanges yields field change items, CaptureActivity yields
     * activities.
     */
    private static void addFieldChanges(Class objectClass, Object originalObject,
            Object changedObject, List<FieldChangeItem> changes, List<Activity> activities,
            String userKey, Date timestamp) {
        // check all the fields of this object for the annotation
        Field[] fields = objectClass.getDeclaredFields();
        for (Field field : fields) {
            // Needed so that private fields can be read with field.get; without it the read throws
            // and the field is only logged.
            field.setAccessible(true);
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            if (declaredAnnotations == null || declaredAnnotations.length == 0) {
                // no annotations
                continue;
            }
            for (Annotation annotation : declaredAnnotations) {
                if (annotation instanceof CaptureChanges) {

                    CaptureChanges myAnnotation = (CaptureChanges) annotation;

                    FieldChangeName fieldChangeName = myAnnotation.field();
                    FieldChangeType type = fieldChangeName.getType();

                    List<FieldChangeItem> fieldChanges = null;
                    try {
                        // A missing object counts as all-null values, so comparing against null
                        // reports every annotated value as added (new object) or removed (deleted
                        // object).
                        Object originalValue = originalObject == null ? null
                                : field.get(originalObject);
                        Object newValue = changedObject == null ? null : field.get(changedObject);
                        fieldChanges = getFieldChangeItems(fieldChangeName,
                                myAnnotation.dynamicFieldName(), type, originalValue, newValue);

                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                    if (fieldChanges != null) {
                        changes.addAll(fieldChanges);
                    }

                } else if (annotation instanceof CaptureActivity && activities != null) {
                    CaptureActivity myAnnotation = (CaptureActivity) annotation;

                    try {
                        Object originalValue = originalObject == null ? null
                                : field.get(originalObject);
                        Object newValue = changedObject == null ? null : field.get(changedObject);

                        // The annotation supplies the field name and whether a newly created
                        // entity should also list its field values.
                        activities
                                .addAll(getActivitiesForAuditableEntities(originalValue, newValue,
                                        myAnnotation.field(), myAnnotation
                                                .logFieldsValuesOnCreate(), userKey, timestamp));
                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                }
            }
        }
    }

    /**
     * Creates activity base upon {@code userKey},{@code type},{@code timestamp},{@code entityKey}
     * ,{@code entityType},{@code notes}
     * 
     * @param userKey is the user key
     * @param type of the activity
     * @param timestamp of the activity
     * @param entityKey of the activity
     * @param entityType of the activity
     * @param notes of the activity
     * 
     * @return the new created activity
     */
    private static Activity createActivity(String userKey, ActivityType type, Date timestamp,
            String entityKey, GenericTransactionTarget.TargetType entityType, String notes) {

        // The activity records who acted, what kind of action it was and when; the entity's key,
        // type and name are copied onto it so the record identifies the entity.
        Activity activity = new Activity(userKey, type, timestamp);
        activity.setEntityKey(entityKey);
        activity.setEntityType(entityType);
        activity.setNotes(notes);

        return activity;
    }

    /**
     * Chooses the activity from which side is present: both sides give an edit, only the original
     * gives a delete, only the changed object gives a create, and neither side gives null.
     */
    private static Activity getActivity(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject, boolean logFieldsValuesOnCreate, String userKey,
            Date timestamp) {
        Activity activity = null;

        if (originalObject != null && changedObject != null) {
            // MODIFY
            List<FieldChangeItem> changedItems = new ArrayList<>();
            List<Activity> activityChanges = new ArrayList<>();
            // Recurses over the runtime class of the original entity, so its own annotated members
            // decide what counts as a change; nested activities found here become children of the
            // edit activity.
            addChanges(originalObject.getClass(), originalObject, changedObject, activityChanges,
                    changedItems, userKey, timestamp);

            // An edit is recorded only if the recursive comparison found at least one field change
            // or nested activity; otherwise null is returned and the caller adds nothing.
            if (!changedItems.isEmpty() || !activityChanges.isEmpty()) {
                activity = createActivity(userKey, ActivityType.ENTITY_EDITED, timestamp,
                        originalObject.getEncodedKey(), originalObject.getEntityType(),
                        originalObject.getEntityName());
                activity.setFieldChanges(changedItems);

                for (Activity activityChange : activityChanges) {
                    // Each nested activity points back to this edit activity, and the edit also
                    // holds the nested list, so the link can be followed either way.
                    activityChange.setParent(activity);
                }
                activity.setActivityChanges(activityChanges);
            }

        } else if (originalObject != null && changedObject == null) {
            activity = createActivity(userKey, ActivityType.ENTITY_DELETED, timestamp,
                    originalObject.getEncodedKey(), originalObject.getEntityType(),
                    originalObject.getEntityName());
        } else if (originalObject == null && changedObject != null) {
            activity = createActivity(userKey, ActivityType.ENTITY_CREATED, timestamp,
                    changedObject.getEncodedKey(), changedObject.getEntityType(),
                    changedObject.getEntityName());

            // With logFieldsValuesOnCreate set, the created entity's values are listed as changes
            // from a blank instance, so the record shows the values it started with.
            if (logFieldsValuesOnCreate) {
                activity.setFieldChanges(getFieldChangeItemsDetailsForCreate(changedObject, userKey,
                        timestamp));
            }
        }

        return activity;
    }

    /**
     * Clears every field carrying either audit annotation, so values the no-argument constructor
     * may have set do not hide the new entity's values in the comparison.
     */
    private static void setAuditableFieldsToNull(Object object) throws IllegalArgumentException {
        Field[] fields = object.getClass().getDeclaredFields();

        CaptureChanges captureChangesAnnotation;
        CaptureActivity captureActivity;

        for (Field field : fields) {
            captureChangesAnnotation = field.getAnnotation(CaptureChanges.class);
            captureActivity = field.getAnnotation(CaptureActivity.class);

            if (captureChangesAnnotation != null || captureActivity != null) {
                BeanUtils.setFieldValue(object, field, null);
            }
        }
    }

    /**
     * Builds a blank baseline of the same class and compares the new entity against it, so each
     * non-empty audited value appears as a change from null; activities found along the way are
     * discarded and only field items are returned.
     */
    private static List<FieldChangeItem> getFieldChangeItemsDetailsForCreate(
            Object auditableObject, String userKey, Date timestamp) {
        List<FieldChangeItem> fieldDetails = new ArrayList<>();
        List<Activity> activityChanges = new ArrayList<>();

        Object emptyOriginalObject = null;

        try {
            // The entity class needs a no-argument constructor the reflection can call; otherwise
            // the exception is logged and rethrown unchecked, which ends the whole comparison.
            emptyOriginalObject = auditableObject.getClass().newInstance();
            setAuditableFieldsToNull(emptyOriginalObject);
        } catch (IllegalAccessException | InstantiationException e) {
            LOGGER.error(e.getMessage(), e);

            throw new RuntimeException(e);
        }

        addChanges(auditableObject.getClass(), emptyOriginalObject, auditableObject,
                activityChanges, fieldDetails, userKey, timestamp);

        return fieldDetails;
    }

    /**
     * Turns one CaptureActivity value into zero or more activities; field types other than the two
     * activity entity types give an empty list.
     */
    private static List<Activity> getActivitiesForAuditableEntities(Object originalObject,
            Object changedObject, FieldChangeName field, boolean logFieldsValuesOnCreate,
            String userKey, Date timestamp) {
        List<Activity> resultActivities = new ArrayList<>();

        Activity activity = null;

        switch (field.getType()) {
        case ACTIVITY_AUDITABLE_ENTITY:
            activity = getActivity((ActivityAuditableEntity) originalObject,
                    (ActivityAuditableEntity) changedObject, logFieldsValuesOnCreate, userKey,
                    timestamp);

            if (activity != null) {
                resultActivities.add(activity);
            }
            break;
        case LIST_ACTIVITY_AUDITABLE_ENTITY:

            // A null list on either side is treated as empty, so a list that goes from null to
            // holding entities reports only creations.
            List<ActivityAuditableEntity> originalList = originalObject != null ? (List<ActivityAuditableEntity>) originalObject
                    : new ArrayList<ActivityAuditableEntity>();
            List<ActivityAuditableEntity> newList = changedObject != null ? (List<ActivityAuditableEntity>) changedObject
                    : new ArrayList<ActivityAuditableEntity>();

            // Each original entity is paired with its counterpart in the new list by
            // equalsForAudit. A match becomes an edit, added only if something changed, and a
            // missing match becomes a delete. Example: original [A, B] and new [B', C], where B'
            // is the same entity as B, give a delete for A, a possible edit for B, and then a
            // create for C from the next loop.
            for (ActivityAuditableEntity oldValue : originalList) {
                ActivityAuditableEntity newValue = findInList(newList, oldValue);
                if (newValue != null) {
                    activity = getActivity(oldValue, newValue, logFieldsValuesOnCreate, userKey,
                            timestamp);
                } else {
                    activity = getActivity(oldValue, null, logFieldsValuesOnCreate, userKey,
                            timestamp);
                }
                if (activity != null) {
                    resultActivities.add(activity);
                }
            }

            // New entities with no counterpart in the original list are creations; getActivity
            // always returns an activity when only the changed side is present, so no null check
            // is needed.
            for (ActivityAuditableEntity newValue : newList) {
                if (findInList(originalList, newValue) == null) {
                    activity = getActivity(null, newValue, logFieldsValuesOnCreate, userKey,
                            timestamp);
                    resultActivities.add(activity);
                }
            }
            break;
        default:
            break;
        }

        return resultActivities;
    }

    /**
     * Compares two field-auditable entities by entity name only: equal names give null even if
     * other properties differ, and different names, or one missing side, give an item holding the
     * names.
     */
    private static FieldChangeItem getFieldChangeItem(FieldChangeName field,
            boolean dynamicFieldName, FieldAuditableEntity originalObject,
            FieldAuditableEntity changedObject) {

        FieldChangeItem fieldChangeItem = null;
        FieldAuditableEntity referencedEntity = null;

        if (originalObject != null && changedObject != null) {
            if (!originalObject.getEntityName().equals(changedObject.getEntityName())) {
                fieldChangeItem = new FieldChangeItem(field, originalObject.getEntityName(),
                        changedObject.getEntityName());
                referencedEntity = originalObject;
            }
        } else if (originalObject != null && changedObject == null) {
            fieldChangeItem = new FieldChangeItem(field, originalObject.getEntityName(), null);
            referencedEntity = originalObject;
        } else if (originalObject == null && changedObject != null) {
            fieldChangeItem = new FieldChangeItem(field, null, changedObject.getEntityName());
            referencedEntity = changedObject;
        }

        // With a dynamic field name, the detail name comes from the entity being described: the
        // original one for edits and removals, the new one for additions.
        if (fieldChangeItem != null && referencedEntity != null && dynamicFieldName) {
            fieldChangeItem.setFieldDetailName(referencedEntity.getDynamicFieldNameKey());
        }

        return fieldChangeItem;
    }

    /**
     * Dispatches on the field type so one referenced entity yields at most one item and a list
     * yields one item per added, removed or renamed entity; other types yield an empty list.
     */
    private static List<FieldChangeItem> getFieldChangeItemsForAuditableEntities(
            FieldChangeName field, boolean dynamicFieldName, Object originalObject,
            Object changedObject) {
        List<FieldChangeItem> changeItems = new ArrayList<>();

        FieldChangeItem fieldChangeItem = null;

        switch (field.getType()) {
        case FIELD_AUDITABLE_ENTITY:
            fieldChangeItem = getFieldChangeItem(field, dynamicFieldName,
                    (FieldAuditableEntity) originalObject, (FieldAuditableEntity) changedObject);

            if (fieldChangeItem != null) {
                changeItems.add(fieldChangeItem);
            }
            break;
        case LIST_FIELD_AUDITABLE_ENTITY:
            // As with the activity list, null lists are treated as empty ones here.
            List<FieldAuditableEntity> originalList = originalObject != null ? (List<FieldAuditableEntity>) originalObject
                    : new ArrayList<FieldAuditableEntity>();
            List<FieldAuditableEntity> newList = changedObject != null ? (List<FieldAuditableEntity>) changedObject
                    : new ArrayList<FieldAuditableEntity>();

            // Pairs entities by equalsForAudit: a matched pair is reported only if its name
            // changed, and an unmatched original is reported as removed with a null new value.
            for (FieldAuditableEntity oldValue : originalList) {
                FieldAuditableEntity newValue = findInList(newList, oldValue);
                if (newValue != null) {
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, oldValue,
                            newValue);
                } else {
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, oldValue, null);
                }
                if (fieldChangeItem != null) {
                    changeItems.add(fieldChangeItem);
                }
            }

            // Entities only in the new list are reported as added; getFieldChangeItem never
            // returns null when only the new side is present, so the item is added directly.
            for (FieldAuditableEntity newValue : newList) {
                if (findInList(originalList, newValue) == null) {
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, null, newValue);
                    changeItems.add(fieldChangeItem);
                }
            }
            break;
        default:
            break;
        }

        return changeItems;
    }

    /**
     * Calls each annotated method declared on objectClass with no arguments on both objects, then
     * handles the returned values the same way addFieldChanges handles field values.
     */
    private static void addMethodChanges(Class objectClass, Object originalObject,
            Object changedObject, List<FieldChangeItem> changes, List<Activity> activities,
            String userKey, Date timestamp) {
        // analyze all methods declared in this class
        Method[] declaredMethods = objectClass.getDeclaredMethods();
        for (Method method : declaredMethods) {
            Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
            if (declaredAnnotations == null || declaredAnnotations.length == 0) {
                // no annotations
                continue;
            }
            for (Annotation annotation : declaredAnnotations) {
                if (annotation instanceof CaptureChanges) {

                    CaptureChanges myAnnotation = (CaptureChanges) annotation;

                    FieldChangeName field = myAnnotation.field();
                    FieldChangeType type = field.getType();

                    List<FieldChangeItem> fieldChanges = null;
                    try {
                        // A method that needs arguments or cannot be called reflectively makes
                        // invoke throw, and the catch below only logs it and moves on to the next
                        // method.
                        Object originalValue = originalObject == null ? null : method
                                .invoke(originalObject);
                        Object newValue = changedObject == null ? null : method
                                .invoke(changedObject);

                        // method annotations do not have the dynamic aspect,
                        // therefore
                        // always set to false
                        fieldChanges = getFieldChangeItems(field, false, type, originalValue,
                                newValue);
                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                    if (fieldChanges != null) {
                        changes.addAll(fieldChanges);
                    }

                } else if (annotation instanceof CaptureActivity && activities != null) {
                    CaptureActivity myAnnotation = (CaptureActivity) annotation;

                    try {
                        Object originalValue = originalObject == null ? null : method
                                .invoke(originalObject);
                        Object newValue = changedObject == null ? null : method
                                .invoke(changedObject);

                        activities
                                .addAll(getActivitiesForAuditableEntities(originalValue, newValue,
                                        myAnnotation.field(), myAnnotation
                                                .logFieldsValuesOnCreate(), userKey, timestamp));
                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                }
            }
        }
    }

    /**
     * Converts one pair of values into at most one change item, or into the entity-based items for
     * entity types. Returns null, not an empty list, when both values are null or when the values
     * count as unchanged.
     */
    private static List<FieldChangeItem> getFieldChangeItems(FieldChangeName field,
            boolean dynamicFieldName, FieldChangeType type, Object originalValue, Object newValue) {
        List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();
        boolean change = false;

        if (originalValue == null && newValue == null) {
            return null;
        }

        // The change flag marks that both sides exist, which lets the final check compare the two
        // strings directly without a null check.
        if (originalValue != null && newValue != null) {
            change = true;
        }

        FieldChangeItem fieldChange = new FieldChangeItem(field);

        String newStringValue = null;
        String oldStringValue = null;

        // First we see the value -be it null or different- else pick same
        switch (type) {
        case FIELD_AUDITABLE_ENTITY:
        case LIST_FIELD_AUDITABLE_ENTITY:
            // Entity types are handled by a separate path that returns its own list, possibly
            // empty, and skips the string comparison below.
            return getFieldChangeItemsForAuditableEntities(field, dynamicFieldName, originalValue,
                    newValue);
        case ENUM:
            oldStringValue = originalValue == null ? null : originalValue.toString();
            newStringValue = newValue == null ? null : newValue.toString();
            break;
        case DATE:
            // Dates are compared as epoch milliseconds, so two Date objects for the same instant
            // produce the same string, for example "1000", and give no change.
            oldStringValue = originalValue == null ? null : Long.toString(((java.util.Date) originalValue)
                    .getTime());
            newStringValue = newValue == null ? null : Long.toString(((java.util.Date) newValue)
                    .getTime());
            break;
        case DECIMAL:
            BigDecimal originalBDValue = (BigDecimal) originalValue;
            BigDecimal newlBDValue = (BigDecimal) newValue;
            // Do not change this, here we are setting value to pure ZERO if a
            // BigDecimal
            // has zero value but different scales, like 0 = 0.00, it can be
            // readjusted in this
            // way as a pure ZERO has Scale = 0, fact that affect only the
            // print() method,
            // however to compare two values stripTrailingZeros() should be used
            if (BigDecimalUtils.isZero(originalBDValue)) {
                originalBDValue = BigDecimal.ZERO;
            }
            if (BigDecimalUtils.isZero(newlBDValue)) {
                newlBDValue = BigDecimal.ZERO;
            }
            // After the zero normalization above, stripping trailing zeros makes 2.500 and 2.5
            // both "2.5", and toPlainString keeps 100 as "100" instead of exponent form, so equal
            // amounts written with different scales are not reported.
            oldStringValue = originalValue == null ? null : originalBDValue.stripTrailingZeros()
                    .toPlainString();
            newStringValue = newValue == null ? null : newlBDValue.stripTrailingZeros()
                    .toPlainString();
            break;
        case INTEGER:
            oldStringValue = originalValue == null ? null : ((Integer) originalValue).toString();
            newStringValue = newValue == null ? null : ((Integer) newValue).toString();
            break;
        case BOOLEAN:
            oldStringValue = originalValue == null ? null : ((Boolean) originalValue).toString();
            newStringValue = newValue == null ? null : ((Boolean) newValue).toString();
            break;
        case LIST_ENUM:
            final List<Enum<?>> originalEnumsList;
            final List<Enum<?>> newEnumsList;
            // PERMISSIONS holds a Permissions wrapper and not a List, so its enums are copied into
            // lists first. A null value on either side is treated as an empty list, and the same
            // holds for other LIST_ENUM fields.
            if (field == FieldChangeName.PERMISSIONS) {
                originalEnumsList = originalValue == null ? new ArrayList<Enum<?>>()
                        : new ArrayList<Enum<?>>(((Permissions) originalValue).getPermissions());
                newEnumsList = newValue == null ? new ArrayList<Enum<?>>()
                        : new ArrayList<Enum<?>>(((Permissions) newValue).getPermissions());
            } else {
                originalEnumsList = originalValue == null ? new ArrayList<Enum<?>>()
                        : (List<Enum<?>>) originalValue;
                newEnumsList = newValue == null ? new ArrayList<Enum<?>>()
                        : (List<Enum<?>>) newValue;
            }

            // Builds set-style differences with contains, so a pure reordering gives no change.
            // Example: original [A, B] and new [B, C] give removed [A] and added [C], stored by
            // Gson as ["A"] for the original value and ["C"] for the new value.
            List<Enum<?>> addedEnumsList = new ArrayList<Enum<?>>();
            List<Enum<?>> removedEnumsList = new ArrayList<Enum<?>>();

            for (Enum<?> enumValue : originalEnumsList) {
                if (!newEnumsList.contains(enumValue)) {
                    removedEnumsList.add(enumValue);
                }
            }
            for (Enum<?> enumValue : newEnumsList) {
                if (!originalEnumsList.contains(enumValue)) {
                    addedEnumsList.add(enumValue);
                }
            }

            Gson gson = new Gson();

            oldStringValue = removedEnumsList.isEmpty() ? null : gson.toJson(removedEnumsList);
            newStringValue = addedEnumsList.isEmpty() ? null : gson.toJson(addedEnumsList);

            // No differences means no item. When only one side has entries, change is cleared so
            // the final check, which would otherwise trim a null string, only checks for emptiness
            // and the item is kept.
            if (oldStringValue == null && newStringValue == null) {
                return null;
            } else if (oldStringValue != null && newStringValue != null) {

            } else {
                change = false;
            }

            break;
        case LIST_INTEGER:
            // Same removed/added difference as for enum lists, using the raw lists; a null
            // original list counts as having no elements, so every new integer is reported as
            // added.
            final List<Integer> originalIntegerList = (List<Integer>) originalValue;
            final List<Integer> newIntegerList = (List<Integer>) newValue;
            final List<Integer> addedIntegerList = new ArrayList<Integer>();
            final List<Integer> removedIntegerList = new ArrayList<Integer>();

            if (originalIntegerList != null) {
                for (Integer intValue : originalIntegerList) {
                    if (!newIntegerList.contains(intValue)) {
                        removedIntegerList.add(intValue);
                    }
                }
            }

            for (Integer intValue : newIntegerList) {
                if (originalIntegerList == null || !originalIntegerList.contains(intValue)) {
                    addedIntegerList.add(intValue);
                }
            }

            final Gson integerGson = new Gson();

            oldStringValue = removedIntegerList.isEmpty() ? null : integerGson
                    .toJson(removedIntegerList);
            newStringValue = addedIntegerList.isEmpty() ? null : integerGson
                    .toJson(addedIntegerList);

            // Mirrors the enum list rule: nothing added or removed gives null, and a one-sided
            // difference clears change so the final trimmed comparison is not reached with a null
            // string.
            if (oldStringValue == null && newStringValue == null) {
                return null;
            } else if (oldStringValue != null && newStringValue != null) {

            } else {
                change = false;
            }

            break;
        case LIST_DATE_DTO:

            // Null date lists count as empty, and DateDTO entries are matched with contains, which
            // relies on DateDTO's equals.
            List<DateDTO> originalDateDTOList = originalValue == null ? new ArrayList<DateDTO>()
                    : (List<DateDTO>) originalValue;
            List<DateDTO> newDateDTOList = newValue == null ? new ArrayList<DateDTO>()
                    : (List<DateDTO>) newValue;

            List<String> addedDateDTOList = new ArrayList<String>();
            List<String> removedDateDTOList = new ArrayList<String>();

            for (DateDTO value : originalDateDTOList) {
                if (!newDateDTOList.contains(value)) {
                    DateMidnight date = DateUtils.toDateMidnight(value);
                    // Each difference is stored as text formatted with the "MMMMM dd" pattern,
                    // which has no year, so the stored value shows the day and month but not the
                    // year.
                    removedDateDTOList.add(DateUtils.formatDate(date.toDate(), "MMMMM dd"));
                }
            }
            for (DateDTO value : newDateDTOList) {
                if (!originalDateDTOList.contains(value)) {
                    DateMidnight date = DateUtils.toDateMidnight(value);
                    addedDateDTOList.add(DateUtils.formatDate(date.toDate(), "MMMMM dd"));
                }
            }

            final Gson dateGson = new Gson();

            oldStringValue = removedDateDTOList.isEmpty() ? null : dateGson
                    .toJson(removedDateDTOList);
            newStringValue = addedDateDTOList.isEmpty() ? null : dateGson.toJson(addedDateDTOList);

            if (oldStringValue == null && newStringValue == null) {
                return null;
            } else if (oldStringValue != null && newStringValue != null) {

            } else {
                change = false;
            }

            break;
        case ORDERED_LIST_ENUM:
            // Only these two field names are joined, in list order with commas, so reordering the
            // same enums counts as a change. For other field names both strings stay null and the
            // emptiness check below returns null.
            switch (field) {
            case REPAYMENT_ALLOCATION_ORDER:
            case NON_WORKING_DAYS:
                oldStringValue = originalValue == null ? null : StringJoiner.joinElements(
                        ((List<Enum<?>>) originalValue), ",");
                newStringValue = newValue == null ? null : StringJoiner.joinElements(
                        ((List<Enum<?>>) newValue), ",");
                break;
            default:
                break;
            }
            break;
        default:
            // Every other type is expected to hold String values; any other type fails the cast,
            // and the caller logs the error and skips the member.
            oldStringValue = originalValue == null ? null : (String) originalValue;
            newStringValue = newValue == null ? null : (String) newValue;
        }

        // The condition reads as (change and trimmed strings equal ignoring case) or (both strings
        // empty). Example: "abc" against " ABC " is no change, null against "" is no change, and
        // null against "x" is logged.
        if ((change) && (oldStringValue.trim().equalsIgnoreCase(newStringValue.trim()))
                || (StringUtils.isEmpty(oldStringValue) && StringUtils.isEmpty(newStringValue))) {
            // data is the same so no log
            return null;
        }

        // The item takes the string forms computed above, which for list types are the JSON of the
        // removed entries (original) and the added entries (new) rather than the full lists.
        fieldChange.setNewValue(newStringValue);
        fieldChange.setOriginalValue(oldStringValue);
        changeItems.add(fieldChange);

        return changeItems;
    }
}
