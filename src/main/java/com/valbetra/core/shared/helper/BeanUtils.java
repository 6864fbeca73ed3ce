package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.collections.filter.CollectionsFilter;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utils class used for common operations upon JavaBeans. This class has nothing to do with Apache
 * Commons BeanUtils.
 */
public final class BeanUtils {

    /**
     * Prefix match, so any package whose name starts with this string counts as a domain package.
     */
    private static final String valbetraNamespace = "com.valbetra";

    private static final Logger LOGGER = LoggerFactory.getLogger(BeanUtils.class);

    /**
     * Sets all the fields with the specified name in the specified bean recursively to the
     * specified value.<br />
     * <br />
     * If there is a field in the specified bean (or any of its inner beans) having the specified
     * name, it will affect the value of that field by setting it to the specified fieldValue.<br />
     * <br />
     * Since there are no guaranties about the objects in the bean tree, the specified object needs
     * to care about;<br />
     * <br />
     * 1. Defining a specific field value in your inner beans will result in overriding the
     * fieldValue you want to set to all the fields with the same name.<br />
     * 2. When a bean directly/indirectly aggregates itself, you may end up with
     * StackOverflowError<br />
     * <br />
     * 
     * @param object - the bean reference that we're looking up the fields on
     * @param fieldName - the name of the field where if found the value should be set to the
     *            fieldValue passed as an argument
     * @param fieldValue - the new value for the field having 'fieldName' name
     * @return the specified java bean
     */
    public static Object setFieldByNameRecursive(Object object, String fieldName, Object fieldValue) {
        return setFieldByNameRecursive(object, fieldName, fieldValue, null);
    }

    /**
     * The same functionality as
     * {@link BeanUtils#setFieldByNameRecursive(Object, String, Object)} with possibility to specify
     * a list of classes to be skipped when iterating the bean recursively.
     * 
     * @param object - the bean reference that we're looking up the fields on
     * @param fieldName - the name of the field where if found the value should be set to the
     *            fieldValue passed as an argument
     * @param fieldValue - the new value for the field having 'fieldName' name
     * @param skippedClasses - list of class types that should not be iterated further when
     *            processing the root bean tree
     * @return the specified java bean
     */
    public static Object setFieldByNameRecursive(Object object,
                                                 String fieldName,
                                                 Object fieldValue,
                                                 List<Class<?>> skippedClasses) {

        if (object == null) {
            return null;
        }

        // The root bean is updated before its children. The skip list is matched by exact runtime
        // class, so subclasses of a skipped class are still processed.
        if (shouldSetFieldValue(object, skippedClasses)) {
            setValueByFieldName(object, fieldName, fieldValue);
        }

        // Only fields declared on the object's own class are walked; inherited fields are neither
        // updated nor descended into.
        for (Field innerField : getComplexTypeFields(object)) {
            Object innerObject = getFieldValue(object, innerField);
            // Elements of a collection field are recursed into if they are non-null and not
            // skipped; their type is not checked again. A Map is not a Collection and is not
            // walked.
            if (innerObject instanceof Collection) {
                for (Object collectionObject : (Collection<?>) innerObject) {
                    if (shouldSetFieldValue(collectionObject, skippedClasses)) {
                        setFieldByNameRecursive(collectionObject, fieldName, fieldValue, skippedClasses);
                    }
                }
            } else if (shouldSetFieldValue(innerObject, skippedClasses)) {
                setFieldByNameRecursive(innerObject, fieldName, fieldValue, skippedClasses);

            }
        }

        return object;
    }

    /**
     * Given an object and the name of a field, can update the value of that field
     * 
     * @param object The object for which the change will occur
     * @param name The field name on an object
     * @param fieldValue The target value of the field
     */
    public static void setValueByFieldName(Object object, final String name, final Object fieldValue) {
        // Declared fields only, and the name is matched ignoring case; the first match wins. With
        // no match the field is null and setFieldValue does nothing.
        List<Field> objectFields = Arrays.asList(object.getClass().getDeclaredFields());
        Field fieldToUpdate = CollectionsFilter.find(objectFields, new CollectionsFilter.Predicate<Field>() {

            @Override
            public boolean evaluate(Field objectField) {
                return objectField.getName().equalsIgnoreCase(name);
            }
        });
        setFieldValue(object, fieldToUpdate, fieldValue);
    }

    /**
     * Given an Object and the name of a field, returns the value corresponding to that field
     * 
     * @param object The object on which the field belongs
     * @param name The field name
     * 
     * @return the field value; may return <code>null</code> in case of reflective errors or null
     *         field value itself
     */
    public static Object getValueByFieldName(Object object, final String name) {
        List<Field> objectFields = Arrays.asList(object.getClass().getDeclaredFields());
        Field field = CollectionsFilter.find(objectFields, new CollectionsFilter.Predicate<Field>() {

            @Override
            public boolean evaluate(Field objectField) {
                return objectField.getName().equalsIgnoreCase(name);
            }
        });

        return getFieldValue(object, field);
    }

    /**
     * @param bean the instance on which to set the field
     * @param field the {@link Field} field reference to be set
     * @param value the new value
     */
    public static void setFieldValue(Object bean, Field field, Object value) {
        if (field != null) {
            try {
                // setAccessible lets private fields be written. Reflection errors are only logged,
                // so the caller cannot tell that the value was not set.
                field.setAccessible(true);
                field.set(bean, value);
            } catch (IllegalArgumentException
                    | IllegalAccessException e) {
                LOGGER.error(ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * @param bean the instance which field value should be returned
     * @param field the field reference which value should be returned
     * @return the value of the field following the {@link Field} java definition
     */
    public static Object getFieldValue(Object bean, Field field) {
        Object value = null;
        if (field != null) {
            try {
                field.setAccessible(true);
                // On a reflection error the value stays null, the same result as a field that
                // holds null.
                value = field.get(bean);
            } catch (IllegalArgumentException
                    | IllegalAccessException e) {
                LOGGER.error(ExceptionUtils.getStackTrace(e));
            }
        }
        return value;
    }

    /**
     * Retrieves a list of all the fields in the specified bean instance which are either have a
     * complex java bean type or a collection of such objects
     * 
     * @param bean the bean instance from which to retrieve the complex type fields
     * @return the list of fields having complex java bean types
     */
    public static List<Field> getComplexTypeFields(Object bean) {
        List<Field> objectFields = Arrays.asList(bean.getClass().getDeclaredFields());
        List<Field> complexInnerFields = CollectionsFilter.<Field> filter(objectFields,
                new CollectionsFilter.Predicate<Field>() {
                    @Override
                    public boolean evaluate(Field objectField) {
                        return isComplexType(objectField) || isCollectionOfComplexTypes(objectField);
                    }
                });

        return complexInnerFields;
    }

    /**
     * Checks whether the specified field has as type a complex type belonging to the Valbetra domain
     * classes
     * 
     * @param field the field that is supposed to have the type a Valbetra java bean
     * @return either true or false
     */
    public static boolean isComplexType(Field field) {
        // getPackage() is null for primitives and arrays, which excludes them. Fields typed Object
        // count as complex, so whatever they hold at runtime is walked too. Enums are excluded.
        return field.getType().getPackage() != null && !field.getType().isEnum()
                && (field.getType().getPackage().getName().startsWith(valbetraNamespace) || field.getType().equals(Object.class));
    }

    /**
     * Checks whether the specified field is of type collection of java beans belonging to the Valbetra
     * domain
     * 
     * @param field the field that should be checked
     * @return either true or false depeding on the check's result
     */
    public static boolean isCollectionOfComplexTypes(Field field) {
        // A raw Collection field has a plain Class as its generic type, not a ParameterizedType,
        // and is never treated as a collection of beans.
        if (Collection.class.isAssignableFrom(field.getType()) && ParameterizedType.class.isAssignableFrom(field.getGenericType().getClass())) {
            ParameterizedType parametrizedType = (ParameterizedType) field.getGenericType();
            // Only the first type argument is inspected.
            Type genericType = parametrizedType.getActualTypeArguments()[0];
            Class<?> clazz = null;

            if (genericType != null) {
                if (genericType instanceof Class) {
                    // A type-variable argument such as List<T> matches none of these branches, so
                    // clazz stays null and the method returns false.
                    clazz = (Class<?>) genericType;
                } else if (genericType instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) genericType).getRawType();
                    clazz = (Class<?>) rawType;
                } else if (genericType instanceof WildcardType) {
                    WildcardType wildcardType = ((WildcardType) genericType);
                    // For "? super X" the lower bound X is used; for "? extends X" the upper
                    // bound. A bare "?" gives Object, which fails the namespace test.
                    Type[] bounds = wildcardType.getLowerBounds();

                    if (bounds.length == 0) {
                        bounds = wildcardType.getUpperBounds();
                    }

                    if (bounds.length > 0) {
                        clazz = (Class<?>) bounds[0];
                    }
                }
            }

            if (clazz != null && clazz.getName().startsWith(valbetraNamespace) && !clazz.isEnum()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks that the specified object to have a not null reference and whether it should be
     * processed provided that its type is found among the skipedClasses list.
     * 
     * @param object - object to be processed
     * @param skipedClasses - skipped classes that should not be processed
     * @return either true or false depending on whether the specified object should be processed
     *         further
     */
    private static boolean shouldSetFieldValue(Object object, List<Class<?>> skipedClasses) {
        // contains() compares classes by equality, so only exact runtime classes are skipped.
        return (object != null && (skipedClasses == null || !skipedClasses.contains(object.getClass())));
    }

}
