package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.core.shared.model.CustomView;

import java.lang.reflect.Type;

/**
 * Custom JSON serializer for {@link CustomView} which can be used by GSON serializers.
 * Its purpose is to provide backwards compatibility for the rights-related fields of the CustomView
 * object. All the information is identical, but some fields are missing and some are renamed.
 * Hence the required backwards compatibility. 
 * 
 *
 */
public class CustomViewJsonSerializer implements JsonSerializer<CustomView> {

    private static final String DEPRECATED_VIEW_ROLE_KEYS = "deprecatedRoleKeys";

    private static final String VIEW_ROLE_KEYS = "roleKeys";

    private static final String SHARED = "shared";

    private static final String CONFIGURATION_INFO = "customConfigurationInfo";

    /**
     * {@inheritDoc} Ensures backwards compatibility for the roleKeys, accessibleByAllUsers fields
     */
    @Override
    public JsonElement serialize(CustomView customView, Type typeOfSrc, JsonSerializationContext context) {

        // We use the default builder to avoid infinite recursion when default serialization is needed
        GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(customView.getClass());

        Gson gson = gsonBuilder.create();
        // The fresh Gson lacks only the CustomView adapter, so nested fields of other registered
        // types still go through their own serializers.
        JsonElement defaultJsonElement = gson.toJsonTree(customView);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        // Result: deprecatedRoleKeys is dropped, roleKeys carries getRoleKeys, and
        // customConfigurationInfo.shared is overwritten with isAccessibleByAllUsers.
        maintainRightsCompatibility(customView, defaultJsonObject);

        return defaultJsonObject;
    }

    private void maintainRightsCompatibility(CustomView customView, JsonObject defaultJsonObject) {
        replaceField(defaultJsonObject, DEPRECATED_VIEW_ROLE_KEYS, VIEW_ROLE_KEYS, customView.getRoleKeys());

        replaceSharedField(defaultJsonObject, SHARED, customView.isAccessibleByAllUsers());
    }

    /**
     * Removing a missing field is a no-op, so the new field is added either way. When both names
     * are equal, the value is simply overwritten.
     */
    private void replaceField(JsonObject jsonObject, String fieldToReplace, String fieldToReplaceWith, Object value) {
        JsonElement jsonValue = JsonUtils.toJson(value);
        jsonObject.remove(fieldToReplace);
        jsonObject.add(fieldToReplaceWith, jsonValue);
    }

    private void replaceSharedField(JsonObject jsonObject, String fieldToUpdate, Object value) {
        // Requires the default output to hold customConfigurationInfo as a JSON object; when it is
        // absent, get returns null and the next line throws.
        JsonElement configurationInfoElement = jsonObject.get(CONFIGURATION_INFO);
        JsonObject configurationInfoObject = configurationInfoElement.getAsJsonObject();

        replaceField(configurationInfoObject, fieldToUpdate, fieldToUpdate, value);
    }
}
