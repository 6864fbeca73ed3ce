/*
 * Base for Gson serializers that start from an object's default JSON and then adjust it. That JSON
 * comes from a Gson the injected factory builds for the object's runtime class.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;

public abstract class BaseJsonSerializer<T> implements JsonSerializer<T> {
	private ValbetraGsonBuilderFactory gsonBuildFactory;

	public ValbetraGsonBuilderFactory getGsonBuildFactory() {
		return gsonBuildFactory;
	}

	public void setGsonBuildFactory(ValbetraGsonBuilderFactory gsonBuildFactory) {
		this.gsonBuildFactory = gsonBuildFactory;
	}

	/**
	 * The factory must be set before this call. The object must also serialize to a JSON object,
	 * because getAsJsonObject throws on a primitive, array or null result.
	 */
	protected JsonObject getDefaultJsonObject(T object) {
		GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(object.getClass());
		Gson gson = gsonBuilder.create();
		JsonElement defaultJsonElement = gson.toJsonTree(object);
		return defaultJsonElement.getAsJsonObject();
	}

}
