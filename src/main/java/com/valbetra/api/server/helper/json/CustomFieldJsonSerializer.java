/*
 * Serializes a custom field as its default JSON. When the field has no dependency, it adds a
 * "values" array of its selection option values in list order, and an "amounts" object mapping
 * each option value to its score.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class CustomFieldJsonSerializer extends BaseJsonSerializer<CustomField> {

	@Inject
	public CustomFieldJsonSerializer() {
	}

	@Override
	public JsonElement serialize(CustomField customField, Type typeOfSrc, JsonSerializationContext context) {
		// The temporary id is cleared on the caller's object before the default JSON is built, so
		// the output carries no temporary id and the object stays cleared afterwards.
		customField.setTemporaryId(null);
		JsonObject defaultJsonObject = getDefaultJsonObject(customField);
		if (!DependentCustomFieldUtils.hasDependency(customField)) {
			ValbetraGsonBuilderFactory gsonBuildFactory = getGsonBuildFactory();
			JsonElement valueJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionValues(customField.getCustomFieldSelectionOptions()),
					gsonBuildFactory);
			JsonElement scoreJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionScore(customField.getCustomFieldSelectionOptions()),
					gsonBuildFactory);
			defaultJsonObject.add("values", valueJsonElement);
			defaultJsonObject.add("amounts", scoreJsonElement);
		}
		return defaultJsonObject;

	}

	/**
	 * The options list must be non-null. Values are copied in list order, duplicates and nulls
	 * included.
	 */
	private List<String> getCustomFieldSelectionOptionValues(List<CustomFieldSelection> options) {
		List<String> values = new ArrayList<>();
		for (CustomFieldSelection customFieldSelection : options) {
			values.add(customFieldSelection.getValue());
		}
		return values;
	}
	/**
	 * Options with a null score are left out. When two options share a value, the later score
	 * wins, because put overwrites. HashMap keeps no order, so key order in "amounts" may vary.
	 */
	private Map<String, BigDecimal> getCustomFieldSelectionOptionScore(List<CustomFieldSelection> options) {
		Map<String, BigDecimal> score = new HashMap<>();
		for (CustomFieldSelection customFieldSelection : options) {
			if(customFieldSelection.getScore() != null){
				score.put(customFieldSelection.getValue(), customFieldSelection.getScore());
			}
		}
		return score;
	}
}
