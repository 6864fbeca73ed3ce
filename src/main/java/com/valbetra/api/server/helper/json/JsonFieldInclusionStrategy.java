package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.Arrays;
import java.util.List;

/**
 * Serializes only the named fields of one class; the fields of other classes are left alone.
 */
public class JsonFieldInclusionStrategy implements ExclusionStrategy {

    private final Class<?> type;

    private final List<String> includedFields;

    public JsonFieldInclusionStrategy(Class<?> type, String... includedFields) {
        this.type = type;
        // Passing no names skips every field declared by the type. Names are matched
        // case-sensitively.
        this.includedFields = Arrays.asList(includedFields);
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Fields inherited from a superclass are always kept, even when they are not listed.
        return f.getDeclaringClass() == type && !includedFields.contains(f.getName());
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
