/*
 * Serializes a CustomViewEntitiesSummaryWrapper by building a Gson from the inherited builder
 * factory for the wrapper's runtime class, turning the wrapper into a JSON tree with it, and
 * nesting that tree under one "summary" key.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.api.server.handler.customviews.model.CustomViewEntitiesSummaryWrapper;

import java.lang.reflect.Type;

/**
 * Custom serializer for {@link CustomViewEntitiesSummaryWrapper}. Adds a name on the json entity.
 *
 * Json response looks like:
 * <code>
 *     {
 *          "summary": { ... }
 *     }
 * </code>
 *
 */
public class JsonCustomViewEntitiesSummaryWrapperSerializer extends
        BaseJsonSerializer<CustomViewEntitiesSummaryWrapper> {

    private static final String SUMMARY = "summary";

    @Override
    public JsonElement serialize(CustomViewEntitiesSummaryWrapper jsonSummary, Type type,
            JsonSerializationContext context) {

        // jsonSummary must not be null, because getClass() on a null wrapper throws a
        // NullPointerException.
        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonSummary.getClass());

        Gson gson = gsonBuilder.create();
        JsonElement defaultJsonElement = gson.toJsonTree(jsonSummary);

        JsonObject jsonResult = new JsonObject();
        // The whole tree of the wrapper becomes the value of this single key.
        jsonResult.add(SUMMARY, defaultJsonElement);

        return jsonResult;
    }
}
