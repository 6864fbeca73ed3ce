/*
 * Turns a CustomFieldValue into a JSON object by first trimming the value in place and then
 * serializing it with a Gson built for its class by the inherited factory. The trimming changes
 * the caller's object for good: the nested field set loses its field list, an empty field id is
 * filled from the linked field, and the linked entity summary is cleared.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.helper.APICustomFieldHelper;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * This custom Gson serializer converts a {@link CustomFieldValue} object to JSONObject.
 */
public class CustomFieldValuesJsonSerializer extends BaseJsonSerializer<CustomFieldValue> {

    @Override
    public JsonElement serialize(CustomFieldValue customFieldValue, Type type,
            JsonSerializationContext context) {

        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(customFieldValue.getClass());
        Gson gson = gsonBuilder.create();

        if (customFieldValue.getCustomField() != null) {
            if (customFieldValue.getCustomField().getCustomFieldSet() != null) {
                // Only the set's field list is cleared, so the set itself is still serialized,
                // just without its fields.
                customFieldValue.getCustomField().getCustomFieldSet().setCustomFields(null);
            }

            // An id that is already set is kept; the fill only happens when a custom field object
            // is attached.
            if (StringUtils.isEmpty(customFieldValue.getCustomFieldId())) {
                customFieldValue.setCustomFieldId(customFieldValue.getCustomField().getId());
            }
        }
        customFieldValue.setLinkedEntitySummary(null);

        APICustomFieldHelper.removeCustomFieldLinks(Arrays.asList(customFieldValue));

        JsonElement defaultJsonElement = gson.toJsonTree(customFieldValue);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        return defaultJsonObject;
    }

}
