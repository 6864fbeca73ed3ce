/*
 * Serializes a CustomField for Gson: the field is first turned into JSON with a builder from
 * ValbetraGsonBuilderFactory for its runtime class. Then, unless
 * DependentCustomFieldUtils.hasDependency returns true, two keys built from its selection options
 * are added. "values" lists option values in option order, and "amounts" maps each value to its
 * score.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomFieldJsonSerializer implements JsonSerializer<CustomField> {

    @Override
    public JsonElement serialize(CustomField customField, Type type, JsonSerializationContext context) {

        GsonBuilder gsonBuilder = ValbetraGsonBuilderFactory.createGsonBuilder(customField.getClass());

        Gson gson = gsonBuilder.create();
        JsonElement defaultJsonElement = gson.toJsonTree(customField);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        // Fields with a dependency keep the default JSON only and get neither key.
        if (!DependentCustomFieldUtils.hasDependency(customField)) {

            JsonElement valueJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionValues(customField.getCustomFieldSelectionOptions()));
            JsonElement scoreJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionScore(customField.getCustomFieldSelectionOptions()));

            defaultJsonObject.add("values", valueJsonElement);
            defaultJsonObject.add("amounts", scoreJsonElement);
        }

        return defaultJsonObject;
    }

    private List<String> getCustomFieldSelectionOptionValues(List<CustomFieldSelection> options) {

        List<String> values = new ArrayList<String>();

        // An empty option list gives an empty array under "values".
        for (CustomFieldSelection customFieldSelection : options) {

            values.add(customFieldSelection.getValue());
        }

        return values;
    }

    private Map<String, BigDecimal> getCustomFieldSelectionOptionScore(List<CustomFieldSelection> options) {

        Map<String, BigDecimal> score = new HashMap<String, BigDecimal>();

        for (CustomFieldSelection customFieldSelection : options) {

            // Options without a score are left out of "amounts"; if two options share a value, the
            // later score overwrites the earlier, so scores 1 then 2 for "A" leave "A" mapped to
            // 2.
            if(customFieldSelection.getScore() != null){
                score.put(customFieldSelection.getValue(), customFieldSelection.getScore());
            }
        }

        return score;
    }

}
