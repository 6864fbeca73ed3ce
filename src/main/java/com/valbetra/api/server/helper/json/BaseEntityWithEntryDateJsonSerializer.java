/*
 * Turns an entry date into the string that the factory's Gson writes for its runtime class, so
 * subclasses render dates the same way as the rest of their JSON; a null date gives null.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.Date;

abstract class BaseEntityWithEntryDateJsonSerializer<T> extends BaseJsonSerializer<T> {

	String getEntryDateSerialized(Date entryDate) {
		if (entryDate != null) {
			GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(entryDate.getClass());
			Gson gson = gsonBuilder.create();
			JsonElement jsonElement = gson.toJsonTree(entryDate);
			return jsonElement.getAsString();
		}

		return null;
	}
}
