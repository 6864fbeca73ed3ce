/*
 * Compares an old and a new instance of one class by reflection and turns members marked with
 * CaptureChanges or CaptureActivity into FieldChangeItem records or Activity records. The public
 * entry points build an ObjectCompareInput and reach addChanges, which scans the class's declared
 * no-argument methods first and then its fields. Each CaptureChanges member goes through
 * getFieldChangeItems, which turns both values into strings by FieldChangeType and drops unchanged
 * pairs. Each CaptureActivity member goes through getActivitiesForAuditableEntities, which pairs
 * list elements with equalsForAudit and marks each as created, edited or deleted. Results collect
 * in two lists created per compare call, and a member whose capture throws is logged and skipped.
 */
package com.valbetra.activityfeed.server.helper;

import com.google.gson.Gson;
import com.google.gwt.thirdparty.guava.common.collect.Sets;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.helper.AuditableEntityHelper;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.activityfeed.shared.model.FieldChangeType;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.server.helper.BeanUtils;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.helper.StringJoiner;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DateFormatType;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.loans.shared.model.CustomRepaymentsSchedule;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;
import com.valbetra.organization.shared.model.NonWorkingDay;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless helper made of static methods; the only static state is the logger and the read-only
 * merge set, so calls don't affect each other.
 */
public class FieldChangeItemUtils
{

    private static final Logger LOGGER = LoggerFactory.getLogger( FieldChangeItemUtils.class );

    /**
     * Holds the toString forms of the FieldChangeNames whose activity details are folded into the
     * parent activity; it is keyed by string so callers that only have a name string can query it
     * through fieldNameRequiresMergingToParentActivity.
     */
    private static Set<String> REQUIRE_MERGING_TO_PARENT_ACTIVITY = Sets.newHashSet( FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS.toString(),
            FieldChangeName.INTEREST_RATE_SETTINGS.toString(), FieldChangeName.TRANSACTION_DETAILS.toString(),
            FieldChangeName.FUNDER_INTEREST_COMMISSION.toString(), FieldChangeName.ORGANIZATION_INTEREST_COMMISSION.toString(),
            FieldChangeName.AMORTIZATION_INTERVAL_SETTINGS.toString() );

    /**
     * Compares two entities of the same class and returns a list of
     * {@link FieldChangeItem}s
     * 
     * @param objectClass
     *            this is the class of the two objects used to find out if and
     *            which fields have changes to show
     * @param originalObject
     *            this is the old object
     * @param changedObject
     *            this is the new object
     * @return (non-null) list of {@link FieldChangeItem}s
     */
    public static List<FieldChangeItem> getChanges( final Class objectClass,
            final Object originalObject,
            final Object changedObject )
    {
        // This input is built without a user key or timestamp, and only the field change items are
        // returned below; any activities gathered by the comparison are dropped.
        final ObjectCompareInput compareInput = new ObjectCompareInput( objectClass, originalObject, changedObject );
        final ObjectCompareResult compareResult = compare( compareInput );
        return compareResult.getFieldChangeItems();
    }

    /**
     * Each call creates its own pair of result lists, so results from separate comparisons never
     * mix.
     */
    public static ObjectCompareResult compare( final ObjectCompareInput input )
    {
        final ObjectCompareResult result = new ObjectCompareResult();
        final List<Activity> activityChanges = new ArrayList<Activity>();
        final List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();
        // Both lists are filled in place by the helpers below before they are attached to the
        // result.
        addChanges( input, activityChanges, changeItems );
        result.setActivityChanges( activityChanges );
        result.setFieldChangeItems( changeItems );
        return result;
    }

    private static void addChanges( final ObjectCompareInput input, final List<Activity> activityChanges,
            final List<FieldChangeItem> changeItems )
    {
        FieldChangeItemUtils.addChanges( input.getObjectClass(), input.getOriginalObject(), input.getChangedObject(),
                activityChanges,
                changeItems, input.getUserKey(), input.getTimestamp() );
    }

    /**
     * Method-based changes are added before field-based ones, so in the result lists items from
     * annotated getters come first, followed by items from annotated fields.
     */
    private static void addChanges( final Class<?> objectClass, final Object originalObject,
            final Object newObject,
            final List<Activity> activityChanges,
            final List<FieldChangeItem> changeItems,
            final String userKey,
            final Date timestamp )
    {
        FieldChangeItemUtils.addMethodChanges( objectClass, originalObject, newObject, changeItems, activityChanges, userKey, timestamp );
        FieldChangeItemUtils.addFieldChanges( objectClass, originalObject, newObject, changeItems, activityChanges, userKey,
                timestamp );
    }

    /**
     * 
     * @param list
     * @param entity
     * @return The entity from the list if the entity is found in the list, null
     *         otherwise
     */
    private static ActivityAuditableEntity findInList( final List<ActivityAuditableEntity> list,
            final ActivityAuditableEntity entity )
    {
        // A null or empty list is treated as "not found", so every element on the other side is
        // reported as created or deleted.
        if ( list == null || list.isEmpty() )
        {
            return null;
        }

        // Returns the first element that equalsForAudit matches; if the list holds several
        // matching elements, the later ones are never paired.
        for ( final ActivityAuditableEntity value : list )
        {
            if ( AuditableEntityHelper.equalsForAudit( value, entity ) )
            {
                return value;
            }
        }
        return null;
    }

    /**
     * Same lookup as the overload above, for field-level auditable entities; the two overloads
     * feed the field change path and the activity path respectively.
     */
    private static FieldAuditableEntity findInList( final List<FieldAuditableEntity> list,
            final FieldAuditableEntity entity )
    {
        if ( list == null || list.isEmpty() )
        {
            return null;
        }

        for ( final FieldAuditableEntity value : list )
        {
            if ( AuditableEntityHelper.equalsForAudit( value, entity ) )
            {
                return value;
            }
        }
        return null;
    }

    /**
     * Reads every field returned by BeanUtils.getAllFields and handles each CaptureChanges or
     * CaptureActivity annotation on it; a field carrying both annotations is processed once for
     * each.
     */
    @SuppressWarnings( "unchecked" )
    private static void addFieldChanges( final Class objectClass, final Object originalObject,
            final Object changedObject,
            final List<FieldChangeItem> changes,
            final List<Activity> activities,
            final String userKey,
            final Date timestamp )
    {
        final List<Field> fields = BeanUtils.getAllFields( objectClass );
        for ( final Field field : fields )
        {
            // Needed so private fields can be read with field.get below; without it the read
            // throws and the field is logged and skipped.
            field.setAccessible( true );

            // Are we capturing changes for this field?
            final Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            // Fields without annotations cannot carry a capture marker, so they are skipped before
            // the annotation loop.
            if ( declaredAnnotations == null || declaredAnnotations.length == 0 )
            {
                continue;
            }

            for ( final Annotation annotation : declaredAnnotations )
            {
                if ( annotation instanceof CaptureChanges )
                {
                    final CaptureChanges myAnnotation = (CaptureChanges)annotation;
                    final FieldChangeName fieldChangeName = myAnnotation.field();
                    final FieldChangeType type = fieldChangeName.getType();

                    List<FieldChangeItem> fieldChanges = null;

                    try
                    {
                        // A missing original or changed object is read as a null value, so
                        // comparing against null reports every captured field as added or removed.
                        final Object originalValue = originalObject == null ? null : field.get( originalObject );
                        final Object newValue = changedObject == null ? null : field.get( changedObject );
                        // The dynamicFieldName flag comes from the annotation here, whereas the
                        // method path always passes false.
                        fieldChanges = getFieldChangeItems( fieldChangeName, myAnnotation.dynamicFieldName(), type, originalValue,
                                newValue );
                    } catch ( final Exception e )
                    {
                        // A failing read or conversion only loses this field's changes; the loop
                        // goes on with the remaining annotations and fields.
                        LOGGER.error( "Exception while capturing field changes", e );
                    }

                    if ( !CollectionUtils.isEmpty( fieldChanges ) )
                    {
                        changes.addAll( fieldChanges );
                    }

                } else if ( annotation instanceof CaptureActivity && activities != null )
                {
                    // Activity capture is turned off entirely when the caller passes a null
                    // activities list; field change items are still collected.
                    final CaptureActivity myAnnotation = (CaptureActivity)annotation;
                    final FieldChangeName fieldChangeName = myAnnotation.field();
                    try
                    {
                        final Object originalValue = originalObject == null ? null : field.get( originalObject );
                        final Object newValue = changedObject == null ? null : field.get( changedObject );
                        // Bundles the field name with the create and delete logging flags so the
                        // activity factory can decide how much detail to record.
                        final CaptureChangesAnnotationData annotationData = CaptureChangesAnnotationData.createInstance( fieldChangeName,
                                myAnnotation.logFieldsValuesOnCreate(), myAnnotation.logFieldsValuesOnDelete() );

                        // A single annotated field can add several activities, one for each
                        // created, edited or deleted list element.
                        activities.addAll( getActivitiesForAuditableEntities(
                                originalValue, newValue, annotationData, userKey, timestamp ) );
                    } catch ( final Exception e )
                    {
                        LOGGER.error( "Exception while capturing field activities", e );
                    }
                }
            }
        }
    }

    /**
     * Gets the activity for auditable entities (either activity or simple
     * auditable entities)
     * 
     * @param originalObject
     * @param changedObject
     * @param annotationData
     * @param userKey
     * @param timestamp
     * @return
     */
    private static Activity getActivity( final ActivityAuditableEntity originalObject,
            final ActivityAuditableEntity changedObject,
            final CaptureChangesAnnotationData annotationData,
            final String userKey,
            final Date timestamp )
    {
        // The entity type is taken before the activity type so a deleted entity, whose changed
        // object is null, still reports its type from the original.
        final TargetType entityType = getEntityType( originalObject, changedObject );
        // Returns null only when both sides are null; in that case no factory is asked and this
        // method returns null.
        final ActivityType activityType = getActivityType( originalObject, changedObject );
        if ( activityType != null )
        {
            // The factory picks the activity builder by type, so the created, edited and deleted
            // cases can each build their activity differently.
            final IsCreateActivityForChange createActivityForChange = CreateActivityForChangeFactory
                    .create( activityType );
            final Activity activity = createActivityForChange.createActivityForChange( originalObject, changedObject, annotationData,
                    userKey, timestamp, entityType );
            // The builder may return null, for example when it finds nothing to record, and then
            // no activity is produced.
            if ( activity != null )
            {
                // merge to parent activity where is the case
                enhanceChangesWhenMergeToParent( annotationData.getFieldChangeName(), activity.getFieldChanges(),
                        activity.getActivityChanges() );
                // Set after the merge step so the activity itself carries the annotation's field
                // name, while any nested activities were relabelled by the merge step.
                activity.setFieldChangeName( annotationData.getFieldChangeName() );
                return activity;
            }
        }

        return null;
    }

    /**
     * Extracts the entity type of the original object or, if that is missing,
     * of the changed object
     * 
     * @param originalObject
     * @param changedObject
     * @return
     */
    private static TargetType getEntityType( final ActivityAuditableEntity originalObject,
            final ActivityAuditableEntity changedObject )
    {
        TargetType entityType = null;
        // The original object wins when both exist; for an edit both should report the same type.
        if ( originalObject != null )
        {
            entityType = originalObject.getEntityType();
        } else if ( changedObject != null )
        {
            entityType = changedObject.getEntityType();
        }
        return entityType;
    }

    /**
     * Determines whether the entity was edited, created or deleted, based on
     * which of the two objects exist
     * 
     * @param originalObject
     * @param changedObject
     * @return the activity type, or null if both objects are null
     */
    private static ActivityType getActivityType( final ActivityAuditableEntity originalObject,
            final ActivityAuditableEntity changedObject )
    {
        // Traced cases: both present gives ENTITY_EDITED, only the new one gives ENTITY_CREATED,
        // only the old one gives ENTITY_DELETED, and neither gives null.
        if ( originalObject != null && changedObject != null )
        {
            return ActivityType.ENTITY_EDITED;
        } else if ( originalObject == null && changedObject != null )
        {
            return ActivityType.ENTITY_CREATED;
        } else if ( originalObject != null && changedObject == null )
        {
            return ActivityType.ENTITY_DELETED;
        }
        return null;
    }

    /**
     * If the activity field changes have to be merged to the parent activity
     * extracts the changes from the changedItems and the activityChanges and
     * enhances them. If not does nothing
     * 
     * @param fieldChangeName
     * @param changedItems
     * @param activityChanges
     */
    private static void enhanceChangesWhenMergeToParent( final FieldChangeName fieldChangeName,
            final List<FieldChangeItem> changedItems,
            final List<Activity> activityChanges )
    {
        // Only names in the merge set are rewritten; for any other name both lists are left
        // untouched.
        if ( fieldNameRequiresMergingToParentActivity( fieldChangeName.toString() ) )
        {
            if ( !CollectionUtils.isEmpty( changedItems ) )
            {
                for ( final FieldChangeItem item : changedItems )
                {
                    // Each field change is tagged with the parent field name as its detail name,
                    // so the shown changes read as part of that parent setting.
                    item.setFieldDetailName( fieldChangeName.toString() );
                }
            }

            if ( !CollectionUtils.isEmpty( activityChanges ) )
            {
                // Nested activities take the parent's field name so they are grouped under the
                // same setting as the parent activity.
                for ( final Activity activityChange : activityChanges )
                {
                    // set the field change name from the capture changes
                    // annotation data
                    activityChange.setFieldChangeName( fieldChangeName );
                }
            }
        }
    }

    /**
     * Public so other code can check by name string whether a field's changes are folded into the
     * parent activity.
     */
    public static boolean fieldNameRequiresMergingToParentActivity( final String fieldChangeName )
    {
        return REQUIRE_MERGING_TO_PARENT_ACTIVITY.contains( fieldChangeName );
    }

    /**
     * Gets the activities for a single activity auditable entity or for two
     * lists of activity auditable entities
     * 
     * @param originalObject
     * @param changedObject
     * @param annotationData
     * @param userKey
     * @param timestamp
     * @return
     */
    @SuppressWarnings( "unchecked" )
    private static List<Activity> getActivitiesForAuditableEntities( final Object originalObject,
            final Object changedObject,
            final CaptureChangesAnnotationData annotationData,
            final String userKey,
            final Date timestamp )

    {
        // Any other FieldChangeType falls through to default and yields an empty list rather than
        // null, so callers can addAll the result directly.
        final List<Activity> resultActivities = new ArrayList<Activity>();
        Activity activity = null;

        final FieldChangeName fieldChangeName = annotationData.getFieldChangeName();
        switch ( fieldChangeName.getType() )
        {
            case ACTIVITY_AUDITABLE_ENTITY:
                // A single entity is cast directly; a value of another type fails here, and the
                // caller logs the exception and skips this member.
                activity = getActivity( (ActivityAuditableEntity)originalObject, (ActivityAuditableEntity)changedObject,
                        annotationData, userKey, timestamp );
                if ( activity != null )
                {
                    // Uses the original object, so a newly created entity (original null) is never
                    // relabelled as total due payment settings.
                    enhancePrincipalPaymentSettings( originalObject, activity );
                    resultActivities.add( activity );
                }
                break;
            case LIST_ACTIVITY_AUDITABLE_ENTITY:
                // Null lists become empty lists, so a list that appears gives only created
                // activities and a list that disappears gives only deleted ones.
                final List<ActivityAuditableEntity> originalList = originalObject != null ? (List<ActivityAuditableEntity>)originalObject : new ArrayList<ActivityAuditableEntity>();
                final List<ActivityAuditableEntity> newList = changedObject != null ? (List<ActivityAuditableEntity>)changedObject : new ArrayList<ActivityAuditableEntity>();
                // The removed and edited entities
                for ( final ActivityAuditableEntity oldValue : originalList )
                {
                    // Example: old [A, B] and new [B2, C], where B2 equalsForAudit B; this first
                    // loop yields A deleted and B edited, and the second loop yields C created.
                    final ActivityAuditableEntity newValue = FieldChangeItemUtils.findInList( newList, oldValue );

                    if ( newValue != null )
                    {
                        activity = getActivity( oldValue, newValue, annotationData, userKey, timestamp );
                    } else
                    {
                        // Passing null as the changed side makes getActivityType return
                        // ENTITY_DELETED for an element that was removed from the list.
                        activity = getActivity( oldValue, null, annotationData, userKey, timestamp );
                    }
                    if ( activity != null )
                    {
                        resultActivities.add( activity );
                    }
                }
                // the new entities
                for ( final ActivityAuditableEntity newValue : newList )
                {
                    // Only new elements with no match in the old list are handled here; matched
                    // ones were already handled as edits in the first loop.
                    final ActivityAuditableEntity oldValue = findInList( originalList, newValue );

                    if ( oldValue == null )
                    {
                        // The original side is null, so the activity type is ENTITY_CREATED.
                        activity = getActivity( null, newValue, annotationData, userKey, timestamp );

                        resultActivities.add( activity );
                    }
                }

                break;
            default:
                break;
        }
        return resultActivities;
    }

    // creates and returns only one item
    private static FieldChangeItem getFieldChangeItem( final FieldChangeName field,
            final boolean dynamicFieldName,
            final FieldAuditableEntity originalObject,
            final FieldAuditableEntity changedObject )
    {
        // If here, we assume the pre-requisite types are correct
        FieldChangeItem fieldChangeItem = null;
        // Records which side supplies the dynamic field name and key: the original when present,
        // otherwise the changed entity.
        FieldAuditableEntity referencedEntity = null;
        // Only the visible entity names are compared, so two different entities with the same name
        // produce no item.
        if ( originalObject != null && changedObject != null )
        {
            // The names are compared with a case-sensitive equals, so a change only in letter case
            // is still reported.
            if ( !originalObject.getEntityName().equals( changedObject.getEntityName() ) )
            {
                fieldChangeItem = new FieldChangeItem( field, originalObject.getEntityName(), changedObject.getEntityName() );
                referencedEntity = originalObject;
            }
        } else if ( originalObject != null && changedObject == null )
        {
            fieldChangeItem = new FieldChangeItem( field, originalObject.getEntityName(), null );
            referencedEntity = originalObject;
        } else if ( originalObject == null && changedObject != null )
        {
            fieldChangeItem = new FieldChangeItem( field, null, changedObject.getEntityName() );
            referencedEntity = changedObject;
        }

        // When dynamicFieldName is set, the item's detail name and key come from the referenced
        // entity rather than from the annotation alone.
        if ( ( fieldChangeItem != null ) && ( referencedEntity != null ) && dynamicFieldName )
        {
            fieldChangeItem.setFieldDetailName( referencedEntity.getDynamicFieldNameKey() );
            fieldChangeItem.setFieldDetailKey( referencedEntity.getDynamicFieldKey() );
        }

        return fieldChangeItem;
    }

    // extracts the change items for given list of field changes.
    private static List<FieldChangeItem> getFieldChangeItemsForAuditableEntities( final FieldChangeName field,
            final boolean dynamicFieldName,
            final Object originalObject,
            final Object changedObject )
    {
        final List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();
        FieldChangeItem fieldChangeItem = null;

        // Mirrors getActivitiesForAuditableEntities, but each pair yields at most one name-change
        // item instead of an activity.
        switch ( field.getType() )
        {
            case FIELD_AUDITABLE_ENTITY:
                fieldChangeItem = getFieldChangeItem( field, dynamicFieldName, (FieldAuditableEntity)originalObject,
                        (FieldAuditableEntity)changedObject );
                if ( fieldChangeItem != null )
                {
                    changeItems.add( fieldChangeItem );
                }
                break;
            case LIST_FIELD_AUDITABLE_ENTITY:
                // Null lists are read as empty, so a list that is new or gone reports every
                // element as added or removed.
                final List<FieldAuditableEntity> originalList = originalObject != null ? (List<FieldAuditableEntity>)originalObject : new ArrayList<FieldAuditableEntity>();
                final List<FieldAuditableEntity> newList = changedObject != null ? (List<FieldAuditableEntity>)changedObject : new ArrayList<FieldAuditableEntity>();
                // The removed and edited entities
                for ( final FieldAuditableEntity oldValue : originalList )
                {
                    // Example: old [X, Y] and new [Y, Z] with Y unchanged; X gives an item from X
                    // to null, Y gives none because its name is the same, and Z gives an item from
                    // null to Z in the next loop.
                    final FieldAuditableEntity newValue = FieldChangeItemUtils.findInList( newList, oldValue );

                    if ( newValue != null )
                    {
                        fieldChangeItem = getFieldChangeItem( field, dynamicFieldName, oldValue, newValue );
                    } else
                    {
                        fieldChangeItem = getFieldChangeItem( field, dynamicFieldName, oldValue, null );
                    }
                    if ( fieldChangeItem != null )
                    {
                        changeItems.add( fieldChangeItem );
                    }
                }
                // the new entities
                for ( final FieldAuditableEntity newValue : newList )
                {
                    // Only unmatched new elements count as additions; matched elements were
                    // compared in the loop above.
                    final FieldAuditableEntity oldValue = findInList( originalList, newValue );

                    if ( oldValue == null )
                    {
                        fieldChangeItem = getFieldChangeItem( field, dynamicFieldName, null, newValue );
                        changeItems.add( fieldChangeItem );
                    }
                }

                break;
            default:
                break;
        }
        return changeItems;
    }

    @SuppressWarnings( "unchecked" )
    private static void addMethodChanges( final Class objectClass,
            final Object originalObject,
            final Object changedObject,
            final List<FieldChangeItem> changes,
            final List<Activity> activities,
            final String userKey,
            final Date timestamp )
    {
        // getDeclaredMethods covers only methods declared on this class itself, not inherited
        // ones, unlike the field scan, which uses BeanUtils.getAllFields.
        final Method[] declaredMethods = objectClass.getDeclaredMethods();
        for ( final Method method : declaredMethods )
        {
            // Are we capturing changes? - see if exist annotation
            final Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
            if ( declaredAnnotations == null || declaredAnnotations.length == 0 )
            {
                continue;
            }
            for ( final Annotation annotation : declaredAnnotations )
            {
                if ( annotation instanceof CaptureChanges )
                {

                    final CaptureChanges myAnnotation = (CaptureChanges)annotation;
                    final FieldChangeName field = myAnnotation.field();
                    final FieldChangeType type = field.getType();
                    List<FieldChangeItem> fieldChanges = null;
                    try
                    {

                        // The annotated method is invoked with no arguments; a method that needs
                        // arguments or cannot be called throws, and the exception is logged below.
                        final Object originalValue = originalObject == null ? null : method.invoke( originalObject );
                        final Object newValue = changedObject == null ? null : method.invoke( changedObject );
                        // Method values never use dynamic field names, because false is always
                        // passed here.
                        fieldChanges = getFieldChangeItems( field, false, type, originalValue, newValue );
                    } catch ( final Exception e )
                    {
                        LOGGER.error( "Exception while capturing method changes", e );
                    }
                    // getFieldChangeItems returns null for "no change" and may return an empty
                    // list for date formats; both add nothing here.
                    if ( fieldChanges != null )
                    {
                        changes.addAll( fieldChanges );
                    }
                } else if ( annotation instanceof CaptureActivity && activities != null )
                {
                    final CaptureActivity myAnnotation = (CaptureActivity)annotation;
                    final FieldChangeName fieldChangeName = myAnnotation.field();
                    try
                    {
                        // As for fields, a null source object becomes a null value, so a
                        // whole-object creation or deletion shows up as created or deleted
                        // entities.
                        final Object originalValue = originalObject == null ? null : method.invoke( originalObject );
                        final Object newValue = changedObject == null ? null : method.invoke( changedObject );

                        final CaptureChangesAnnotationData annotationData = CaptureChangesAnnotationData.createInstance( fieldChangeName,
                                myAnnotation.logFieldsValuesOnCreate(), myAnnotation.logFieldsValuesOnDelete() );

                        activities.addAll( getActivitiesForAuditableEntities( originalValue, newValue, annotationData, userKey,
                                timestamp ) );
                    } catch ( final Exception e )
                    {
                        LOGGER.error( "Exception while capturing method activities", e );
                    }
                }
            }
        }
    }

    /**
     * 
     * @param field
     * @param dynamicFieldName
     * @param type
     * @param originalValue
     * @param newValue
     * @return one or more change items for a given change field, or null if
     *         there is no change
     */
    @SuppressWarnings( "unchecked" )
    private static List<FieldChangeItem> getFieldChangeItems( final FieldChangeName field,
            final boolean dynamicFieldName,
            final FieldChangeType type,
            final Object originalValue,
            final Object newValue )
    {

        // Returns null, not an empty list, when nothing changed; the date formats and auditable
        // entity types return their own lists instead.
        final List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        boolean change = false;

        // we can't capture changes if the objects are null
        if ( originalValue == null && newValue == null )
        {
            // When both sides are null there is nothing to compare, so no change is recorded.
            return null;
        }

        // both values exist, so they can be compared
        if ( originalValue != null && newValue != null )
        {
            // change stays true only when both raw values exist; fieldValuesAreTheSame trims and
            // compares the strings only in that case, because with a null side the trim would
            // fail.
            change = true;
        }

        // The item is created before the switch, but it is only added when the final comparison
        // finds a difference.
        final FieldChangeItem fieldChange = new FieldChangeItem( field );
        String newStringValue = null;
        String oldStringValue = null;

        // Each branch reduces both values to strings (or returns early), so a single comparison at
        // the end decides whether a change is recorded.
        switch ( type )
        {
            case FIELD_AUDITABLE_ENTITY:
            case LIST_FIELD_AUDITABLE_ENTITY:
                // Entity types do their own pairing by equalsForAudit and return their own list,
                // bypassing the string comparison below.
                return getFieldChangeItemsForAuditableEntities( field, dynamicFieldName, originalValue, newValue );
            case ENUM:
                oldStringValue = originalValue == null ? null : originalValue.toString();
                newStringValue = newValue == null ? null : newValue.toString();
                break;
            case DATE:
                // Dates become epoch millisecond strings, so two Date objects count as equal only
                // when they hold the same instant.
                oldStringValue = originalValue == null ? null : Long.toString( ((Date)originalValue).getTime() );
                newStringValue = newValue == null ? null : Long.toString( ((Date)newValue).getTime() );
                break;
            case DECIMAL:
                BigDecimal originalBDValue = (BigDecimal)originalValue;
                BigDecimal newlBDValue = (BigDecimal)newValue;

                // Zero values of any scale are replaced by BigDecimal.ZERO so that every zero
                // renders the same way, as "0".
                if ( BigDecimalUtils.isZero( originalBDValue ) )
                {
                    originalBDValue = BigDecimal.ZERO;
                }
                if ( BigDecimalUtils.isZero( newlBDValue ) )
                {
                    newlBDValue = BigDecimal.ZERO;
                }
                // stripTrailingZeros followed by toPlainString makes 1.50 and 1.5 both render as
                // "1.5", so a change of scale alone is not reported; the null checks use the raw
                // values, so a missing side stays null.
                oldStringValue = originalValue == null ? null : originalBDValue.stripTrailingZeros().toPlainString();
                newStringValue = newValue == null ? null : newlBDValue.stripTrailingZeros().toPlainString();
                break;
            case INTEGER:
                oldStringValue = originalValue == null ? null : ((Integer)originalValue).toString();
                newStringValue = newValue == null ? null : ((Integer)newValue).toString();
                break;
            case BOOLEAN:
                oldStringValue = originalValue == null ? null : ((Boolean)originalValue).toString();
                newStringValue = newValue == null ? null : ((Boolean)newValue).toString();
                break;
            case LIST_ENUM:
                List<Enum<?>> originalEnumsList;
                List<Enum<?>> newEnumsList;
                // Permissions are wrapped in an object, so their enum collection is copied into a
                // list before the same add and remove diff is applied.
                if ( field == FieldChangeName.PERMISSIONS )
                {
                    originalEnumsList = originalValue == null ? new ArrayList<Enum<?>>() : new ArrayList<Enum<?>>( ((Permissions)originalValue).getPermissions() );
                    newEnumsList = newValue == null ? new ArrayList<Enum<?>>() : new ArrayList<Enum<?>>( ((Permissions)newValue).getPermissions() );
                } else
                {
                    originalEnumsList = originalValue == null ? new ArrayList<Enum<?>>() : (List<Enum<?>>)originalValue;
                    newEnumsList = newValue == null ? new ArrayList<Enum<?>>() : (List<Enum<?>>)newValue;
                }
                final List<Enum<?>> addedEnumsList = new ArrayList<Enum<?>>();
                final List<Enum<?>> removedEnumsList = new ArrayList<Enum<?>>();

                // Only the differences are recorded: the original value becomes the removed
                // entries and the new value becomes the added entries, not the full lists.
                for ( final Enum<?> enumValue : originalEnumsList )
                {
                    if ( !newEnumsList.contains( enumValue ) )
                    {
                        removedEnumsList.add( enumValue );
                    }
                }
                for ( final Enum<?> enumValue : newEnumsList )
                {
                    if ( !originalEnumsList.contains( enumValue ) )
                    {
                        addedEnumsList.add( enumValue );
                    }
                }
                // Gson writes enum constants as their names, so old [A, B] and new [B, C] give the
                // original value ["A"] and the new value ["C"].
                final Gson gson = new Gson();
                oldStringValue = removedEnumsList.isEmpty() ? null : gson.toJson( removedEnumsList );
                newStringValue = addedEnumsList.isEmpty() ? null : gson.toJson( addedEnumsList );
                // No entries added or removed means the lists hold the same values, possibly in
                // another order, so no change is recorded.
                if ( ( oldStringValue == null ) && ( newStringValue == null ) )
                {
                    // nothing to do here, move on
                    return null;
                } else if ( !( ( oldStringValue != null ) && ( newStringValue != null ) ) )
                {
                    // With only one side filled the trimmed comparison is skipped, since it would
                    // dereference the null side; the emptiness rule then records the change.
                    change = false;
                }
                break;
            case LIST_INTEGER:
                // Unlike the other list cases, a null original list is kept as null and checked on
                // each use, but it still behaves like an empty list.
                final List<Integer> originalIntegerList = (List<Integer>)originalValue;
                final List<Integer> newIntegerList = newValue == null ? new ArrayList<Integer>() : (List<Integer>)newValue;
                final List<Integer> addedIntegerList = new ArrayList<Integer>();
                final List<Integer> removedIntegerList = new ArrayList<Integer>();

                // With no original list nothing can have been removed, and every element of the
                // new list counts as added in the next loop.
                if ( originalIntegerList != null )
                {
                    for ( final Integer intValue : originalIntegerList )
                    {
                        if ( !newIntegerList.contains( intValue ) )
                        {
                            removedIntegerList.add( intValue );
                        }
                    }
                }

                for ( final Integer intValue : newIntegerList )
                {
                    if ( originalIntegerList == null || !originalIntegerList.contains( intValue ) )
                    {
                        addedIntegerList.add( intValue );
                    }
                }
                final Gson integerGson = new Gson();
                oldStringValue = removedIntegerList.isEmpty() ? null : integerGson.toJson( removedIntegerList );
                newStringValue = addedIntegerList.isEmpty() ? null : integerGson.toJson( addedIntegerList );
                if ( ( oldStringValue == null ) && ( newStringValue == null ) )
                {
                    // nothing to do here, move on
                    return null;
                } else if ( !( ( oldStringValue != null ) && ( newStringValue != null ) ) )
                {
                    change = false;
                }
                break;
            case LIST_DATE_DTO:
                // Membership uses DateDTO's equals, so the diff depends on how that type defines
                // equality of two dates.
                final List<DateDTO> originalDateDTOList = originalValue == null ? new ArrayList<DateDTO>() : (List<DateDTO>)originalValue;
                final List<DateDTO> newDateDTOList = newValue == null ? new ArrayList<DateDTO>() : (List<DateDTO>)newValue;
                final List<String> addedDateDTOList = new ArrayList<String>();
                final List<String> removedDateDTOList = new ArrayList<String>();
                for ( final DateDTO value : originalDateDTOList )
                {
                    if ( !newDateDTOList.contains( value ) )
                    {
                        // Removed dates are rendered with the "MMMMM dd" pattern, which has no
                        // year field, so the stored text holds only month and day.
                        removedDateDTOList.add( DateUtils.formatDate( DateUtils.toDateMidnight( value ).toDate(), "MMMMM dd" ) );
                    }
                }
                for ( final DateDTO value : newDateDTOList )
                {
                    if ( !originalDateDTOList.contains( value ) )
                    {
                        addedDateDTOList.add( DateUtils.formatDate( DateUtils.toDateMidnight( value ).toDate(), "MMMMM dd" ) );
                    }
                }
                final Gson dateGson = new Gson();
                oldStringValue = removedDateDTOList.isEmpty() ? null : dateGson.toJson( removedDateDTOList );
                newStringValue = addedDateDTOList.isEmpty() ? null : dateGson.toJson( addedDateDTOList );
                if ( ( oldStringValue == null ) && ( newStringValue == null ) )
                {
                    // nothing to do here, move on
                    return null;
                } else if ( !( ( oldStringValue != null ) && ( newStringValue != null ) ) )
                {
                    change = false;
                }
                break;
            case ORDERED_LIST_ENUM:
                switch ( field )
                {
                    case REPAYMENT_ALLOCATION_ORDER:
                        // An ordered enum list is joined with commas, so a reordering alone counts
                        // as a change; for any other field of this type both strings stay null and
                        // nothing is recorded.
                        oldStringValue = originalValue == null ? null : StringJoiner.joinElements( (List<Enum>)originalValue, "," );
                        newStringValue = newValue == null ? null : StringJoiner.joinElements( (List<Enum>)newValue, "," );
                        break;
                    default:
                        break;
                }
                break;
            case ORDERED_LIST_OBJECTS:
                switch ( field )
                {
                    case NON_WORKING_DAYS:
                        // Non-working days are compared as an ordered comma-joined list of their
                        // days of week, so the same days in another order count as a change.
                        oldStringValue = originalValue == null ? null : joinNonWorkingDayElements( (List<NonWorkingDay>)originalValue );
                        newStringValue = newValue == null ? null : joinNonWorkingDayElements( (List<NonWorkingDay>)newValue );
                        break;
                    default:
                        break;
                }
                break;
            case MAP_ENUM_STRING:
                switch ( field )
                {
                    case DATES_FORMATS:
                        // Date formats are split into separate DATE_FORMAT and DATE_TIME_FORMAT
                        // items instead of one item for the whole map.
                        return getDateFormatsChanges( originalValue, newValue );
                    default:
                        break;
                }
                break;
            default:
                // Any other type is assumed to hold a String; a value of another type fails the
                // cast here, and the caller logs the exception and skips this member.
                oldStringValue = originalValue == null ? null : (String)originalValue;
                newStringValue = newValue == null ? null : (String)newValue;
                break;
        }

        // Both strings empty or null, or, when both values existed, equal after trimming and
        // ignoring case, means nothing worth recording.
        if ( fieldValuesAreTheSame( change, oldStringValue, newStringValue ) )
        {
            // there was no change, return null
            return null;
        }

        // add change to list
        fieldChange.setNewValue( newStringValue );
        // The item records the rendered strings, which for list types are the JSON lists of
        // removed and added entries.
        fieldChange.setOriginalValue( oldStringValue );
        changeItems.add( fieldChange );

        return changeItems;
    }

    /**
     * Generates sub-item field changes for the date formats field
     * (DATES_FORMATS): the date format and the date time format
     * 
     * @param originalValue
     * @param newValue
     * @return the changes, or null if a map is missing or the maps differ in
     *         size
     */
    private static List<FieldChangeItem> getDateFormatsChanges( final Object originalValue, final Object newValue )
    {
        final List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        // The unchecked casts assume the member's value is a map keyed by DateFormatType.
        final Map<DateFormatType, String> oldMap = (Map<DateFormatType, String>)originalValue;
        final Map<DateFormatType, String> newMap = (Map<DateFormatType, String>)newValue;

        // Returns null when either map is missing or their sizes differ; such a change produces no
        // items at all.
        if ( oldMap == null || newMap == null || oldMap.size() != newMap.size() )
        {
            return null;
        }

        // date format changes
        final String oldDateFormat = oldMap.get( DateFormatType.DATE_FORMAT );
        final String newDateFormat = newMap.get( DateFormatType.DATE_FORMAT );
        // Reuses getFieldChangeItems with the STRING type, which falls to the default branch: the
        // values are trimmed and compared ignoring case, and a missing key behaves as a null
        // value.
        final List<FieldChangeItem> dateFormatChanges = getFieldChangeItems( FieldChangeName.DATE_FORMAT, false, FieldChangeType.STRING, oldDateFormat, newDateFormat );
        if ( !CollectionUtils.isEmpty( dateFormatChanges ) )
        {
            changeItems.addAll( dateFormatChanges );
        }

        // date time format changes
        final String oldDateTimeFormat = oldMap.get( DateFormatType.DATE_TIME_FORMAT );
        final String newDateTimeFormat = newMap.get( DateFormatType.DATE_TIME_FORMAT );

        // Only these two keys are compared; any other entries in the maps are never inspected.
        final List<FieldChangeItem> dateTimeFormatChanges = getFieldChangeItems( FieldChangeName.DATE_TIME_FORMAT, false, FieldChangeType.STRING, oldDateTimeFormat, newDateTimeFormat );
        if ( !CollectionUtils.isEmpty( dateTimeFormatChanges ) )
        {
            changeItems.addAll( dateTimeFormatChanges );
        }

        // May return an empty list when neither format changed; callers that use
        // CollectionUtils.isEmpty skip it.
        return changeItems;
    }


    /**
     * Joins the days of week of the non working days in one String, separated
     * by commas. Null elements are skipped.
     * 
     * @param elements
     *            The non working days to be concatenated
     * @return String representation of the elements
     */
    public static String joinNonWorkingDayElements( final List<NonWorkingDay> elements )
    {
        // The output is order-sensitive, which is why NON_WORKING_DAYS changes are reported when
        // only the order of the days differs.
        final DelimiterStringBuilder builder = new DelimiterStringBuilder( "," );
        for ( final NonWorkingDay element : elements )
        {
            if ( element != null )
            {
                // Only the day of week of each entry enters the text, so other properties of a
                // NonWorkingDay never show up as a change.
                builder.append( element.getDayOfWeek().toString() );
            }
        }
        return builder.toString();
    }

    /**
     * Checks if the two values are the same, in which case no change should be
     * recorded
     * 
     * @param change
     * @param oldStringValue
     * @param newStringValue
     * @return
     */
    private static boolean fieldValuesAreTheSame( final boolean change, final String oldStringValue, final String newStringValue )
    {

        // Examples: change true with " Abc" and "abc" is the same; change false with null and "x"
        // is not the same; null and "" are the same in either case.
        return ( change && oldStringValue.trim().equalsIgnoreCase( newStringValue.trim() ) ) || ( StringUtils.isEmpty( oldStringValue ) && StringUtils.isEmpty( newStringValue ) );

    }


    /**
     * Gets the changes of a custom repayment schedule
     * 
     * @param timestamp
     * @param userKey
     * 
     * @return
     */
    public static ObjectCompareResult getScheduleChanges( final CustomRepaymentsSchedule oldSchedule, final CustomRepaymentsSchedule newSchedule, final String userKey, final Date timestamp )
    {
        // Unlike getChanges, this passes the user key and timestamp, so activities built for the
        // schedule carry them, and the full result with activities is returned.
        final ObjectCompareInput compareInput = new ObjectCompareInput( CustomRepaymentsSchedule.class, oldSchedule, newSchedule, userKey, timestamp );
        return compare( compareInput );
    }


    /**
     * When the principal payment method of the PrincipalPaymentAccountSettings
     * or PrincipalPaymentProductSettings is TOTAL_BALANCE_PERCENTAGE, the
     * activity is shown as total due payment settings and the principal payment
     * percentage change as {@link FieldChangeName#TOTAL_BALANCE_PERCENTAGE}
     * 
     * @param originalObject
     * @param activity
     */
    private static void enhancePrincipalPaymentSettings(
            final Object originalObject,
            final Activity activity )
    {
        // Called after getActivity has set the field change name, so when the method matches, the
        // settings below override that name and the entity type.
        if ( originalObject instanceof PrincipalPaymentAccountSettings || originalObject instanceof PrincipalPaymentProductSettings )
        {
            PrincipalPaymentMethod principalPaymentMethod = null;
            if ( originalObject instanceof PrincipalPaymentAccountSettings )
            {
                principalPaymentMethod = ((PrincipalPaymentAccountSettings)originalObject).getPrincipalPaymentMethod();
            }
            // These are separate checks rather than else-if; if an object matched both types, the
            // product settings value would be used.
            if ( originalObject instanceof PrincipalPaymentProductSettings )
            {
                principalPaymentMethod = ((PrincipalPaymentProductSettings)originalObject).getPrincipalPaymentMethod();
            }

            // equals on the constant handles a null payment method by simply not matching, so the
            // activity is left unchanged.
            if ( PrincipalPaymentMethod.TOTAL_BALANCE_PERCENTAGE.equals( principalPaymentMethod ) )
            {
                activity.setEntityType( TargetType.TOTAL_DUE_PAYMENT_SETTINGS );
                activity.setFieldChangeName( FieldChangeName.TOTAL_BALANCE_PERCENTAGE );
                // Only the principal payment percentage items are relabelled; every other field
                // change in the activity keeps its original field.
                for ( final FieldChangeItem fieldChangeItem : activity.getFieldChanges() )
                {
                    if ( FieldChangeName.PRINCIPAL_PAYMENT_PERCENTAGE.equals( fieldChangeItem.getField() ) )
                    {
                        fieldChangeItem.setField( FieldChangeName.TOTAL_BALANCE_PERCENTAGE );
                    }
                }
            }
        }

    }
}
