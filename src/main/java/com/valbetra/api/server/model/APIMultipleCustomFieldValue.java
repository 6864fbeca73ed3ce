/*
 * Holds a list of CustomFieldValue read from a request body and supplies a Gson deserializer that
 * builds it from a "customInformation" array. The deserializer walks the array, fills a new
 * CustomFieldValue from each object's group index, field ID and value, and passes the collected
 * list to the constructor. Equality and hashing compare only that list.
 */
package com.valbetra.api.server.model;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * Simple POJO for api endpoints that receive customInformation List- {@link CustomFieldValue} as body parameter.
 *
 * The contract of those requests is: { "customInformation" : [ ...CustomFieldValues ] }
 *
 */
public class APIMultipleCustomFieldValue {

    /**
     * Stays null when the no-argument constructor is used.
     */
    private List<CustomFieldValue> customInformation;

    public APIMultipleCustomFieldValue() {

    }

    public APIMultipleCustomFieldValue(final List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }


    /**
     * Each missing required key raises a JsonParseException whose message is that key's name, e.g.
     * "customFieldID".
     */
    public static class APIMultipleCustomFieldValueJsonDeserializer implements JsonDeserializer<APIMultipleCustomFieldValue> {

        private final static String CUSTOM_INFORMATION = "customInformation";
        private final static String CUSTOM_FIELD_SET_GROUP_INDEX = "customFieldSetGroupIndex";
        private final static String CUSTOM_FIELD_ID = "customFieldID";
        private final static String VALUE = "value";


        @Override
        public APIMultipleCustomFieldValue deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
                throws JsonParseException {

            JsonObject jsonObject = json.getAsJsonObject();
            if (!jsonObject.has(CUSTOM_INFORMATION)) {
                throw new JsonParseException(CUSTOM_INFORMATION);
            }
            // Gson's getAsJsonArray throws IllegalStateException if "customInformation" holds
            // something other than an array, such as a string.
            JsonArray jsonCustomInformation = jsonObject.get(CUSTOM_INFORMATION).getAsJsonArray();
            List<CustomFieldValue> customFieldValues = Lists.newArrayList();
            // Elements that are not JSON objects are skipped without error, so [1, {...}] yields
            // one value; order follows the array.
            for (JsonElement element : jsonCustomInformation) {
                if (element.isJsonObject()) {
                    JsonObject object = (JsonObject) element;
                    CustomFieldValue customFieldValue = new CustomFieldValue();
                    // The group index is optional; a non-numeric text such as "abc" makes getAsInt
                    // throw NumberFormatException, which is rethrown as a JsonParseException
                    // naming the index key.
                    try {
                        JsonElement indexElement = object.get(CUSTOM_FIELD_SET_GROUP_INDEX);
                        if (indexElement != null) {
                            int index = indexElement.getAsInt();
                            customFieldValue.setCustomFieldSetGroupIndex(index);
                        }
                    } catch (NumberFormatException e) {
                        throw new JsonParseException(CUSTOM_FIELD_SET_GROUP_INDEX);
                    }
                    // Field ID and value are both required; getAsString turns a number into its
                    // text, so 5 becomes "5".
                    if (!object.has(CUSTOM_FIELD_ID)) {
                        throw new JsonParseException(CUSTOM_FIELD_ID);
                    }
                    customFieldValue.setCustomFieldId(object.get(CUSTOM_FIELD_ID).getAsString());
                    if (!object.has(VALUE)) {
                        throw new JsonParseException(VALUE);
                    }
                    customFieldValue.setValue(object.get(VALUE).getAsString());
                    customFieldValues.add(customFieldValue);
                }
            }

            // An empty array gives an empty list, not an error.
            return new APIMultipleCustomFieldValue(customFieldValues);
        }

    }

    /**
     * Hashes the same single field that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(customInformation);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof APIMultipleCustomFieldValue)) {
            return false;
        }
        APIMultipleCustomFieldValue other = (APIMultipleCustomFieldValue) obj;
        return Objects.equals(customInformation, other.customInformation);
    }

}
