package com.valbetra.core.server.helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reflection helpers over the fields of beans.
 */
public final class BeanUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(BeanUtils.class);

    private BeanUtils() {
        // it is not allowed to instantiate helper classes
    }

    /**
     * @param type the class to inspect
     * @return the fields declared by the class and by all its superclasses, the class's own first
     */
    public static List<Field> getAllFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            fields.addAll(Arrays.asList(current.getDeclaredFields()));
        }
        return fields;
    }

    /**
     * @param bean the instance whose field value is read
     * @param field the field to read, private ones included
     * @return the value of the field, or null if it cannot be read
     */
    public static Object getFieldValue(Object bean, Field field) {
        try {
            field.setAccessible(true);
            return field.get(bean);
        } catch (IllegalArgumentException | IllegalAccessException e) {
            LOGGER.error(e.getMessage(), e);
            return null;
        }
    }
}
