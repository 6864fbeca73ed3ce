package com.valbetra.api.server.handler.indexratesources.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.IndexRate;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Represents the model class for the {@link IndexRate} JSON processing.
 * 
 */
public class JsonIndexRate implements IsJSONObject {

	/**
	 * Represents the {@link IndexRate} instance
	 */
	private IndexRate indexRate;

	/**
	 * @param indexRate
	 *            represents the {@link IndexRate} instance
	 */
	public JsonIndexRate(IndexRate indexRate) {
		setIndexRate(indexRate);
	}

	/**
	 * @return represents the {@link IndexRate} instance
	 */
	public IndexRate getIndexRate() {
		return indexRate;
	}

	/**
	 * @param indexRate
	 *            represents the {@link IndexRate} instance
	 */
	public void setIndexRate(IndexRate indexRate) {
		this.indexRate = indexRate;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valbetra.api.server.model.IsJSONObject#getEncodedKey()
	 */
	@Override
	public String getEncodedKey() {
		// Throws NullPointerException when no index rate is set; check isEntityPresent first.
		return indexRate.getEncodedKey();
	}

	/**
	 * Custom deserializer to support {@link IndexRate} {@link JsonObject}
	 * deserialization
	 */
	public static class IndexRateJsonDeserializer implements JsonDeserializer<IndexRate> {

		@Override
		public IndexRate deserialize(final JsonElement json, final Type type,
				final JsonDeserializationContext context) throws JsonParseException {

			// Throws IllegalStateException if the element is not a JSON object.
			final JsonObject jsonObject = json.getAsJsonObject();
			final GsonBuilder gsonBuilder = new GsonBuilder();

			// parse custom Date and BigDecimal values
			gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
			// Amounts go through JSONBigDecimalDeserializator instead of the Gson default.
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
			return gsonBuilder.create().fromJson(jsonObject, IndexRate.class);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.valbetra.api.server.model.IsJSONObject#isEntityPresent()
	 */
	@Override
	public boolean isEntityPresent() {
		return indexRate != null;
	}
}
