package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.List;

/**
 * Leaves the named fields of one class out of the JSON; everything else is serialized.
 */
public class JsonFieldExclusionStrategy implements ExclusionStrategy {

    private final Class<?> type;

    private final List<String> excludedFields;

    /**
     * The list is kept as given. Later changes to it alter which fields are skipped.
     */
    public JsonFieldExclusionStrategy(Class<?> type, List<String> excludedFields) {
        this.type = type;
        this.excludedFields = excludedFields;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // The declaring class must be exactly the given type. A listed name on a superclass field
        // is still serialized.
        return f.getDeclaringClass() == type && excludedFields.contains(f.getName());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
