/*
 * Reads a JSON string into a constant of the enum class given at construction, upper-casing the
 * input first, so "active" and "Active" both resolve to a constant named ACTIVE.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;

/**
 * Generic Enum deserializer for JSON requests.
 */
public class EnumJsonDeserializer<T extends Enum<T>> implements JsonDeserializer<T> {

    private Class<T> clazz;

    public EnumJsonDeserializer(Class<T> clazz) {
        this.clazz = clazz;

    }

    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        T result;
        try {
            String enumJSON = json.getAsString();
            // valueOf throws IllegalArgumentException when no constant has that name; only that
            // exception is mapped below, others propagate unchanged.
            result = Enum.valueOf(clazz, enumJSON.toUpperCase());

        } catch (IllegalArgumentException e) {
            InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(
                    ReturnCode.INVALID_PARAMETERS);

            // The request error with INVALID_PARAMETERS travels as the cause of a
            // JsonParseException, the one checked type this method declares.
            throw new JsonParseException(invalidDateException);
        }
        return result;
    }
}
