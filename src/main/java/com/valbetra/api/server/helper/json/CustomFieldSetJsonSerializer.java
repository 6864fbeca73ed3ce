/*
 * Serializes a custom field set as its default JSON, without its temporary id.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.CustomFieldSet;

import java.lang.reflect.Type;

@Singleton
public class CustomFieldSetJsonSerializer extends BaseJsonSerializer<CustomFieldSet> {

	@Override
	public JsonElement serialize(CustomFieldSet customFieldSet, Type typeOfSrc, JsonSerializationContext context) {
		// This mutates the caller's object and must run before the default JSON is built.
		customFieldSet.setTemporaryId(null);
		return getDefaultJsonObject(customFieldSet);
	}
}
