package com.valbetra.api.server.handler.guarantees.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * Container for the guarantees list. It is used for automatic Json conversion
 * 
 */
public class JSONGuarantees {

	/**
	 * list with all guarantees that are managed in one request
	 */
	private List<Guaranty> guarantees;

	/**
	 * Gets the list of the guarantees managed in the request
	 * 
	 * @return list of guarantees
	 */
	public List<Guaranty> getGuarantees() {
		return guarantees;
	}

	/**
	 * Sets the list of the guarantees managed in the request
	 * 
	 * @param guarantees
	 *            list of guarantees
	 */
	public void setGuarantees(List<Guaranty> guarantees) {
		this.guarantees = guarantees;
	}

	/**
	 * Custom deserializer to support BigDecimal for guarantees
	 */
	public static class GuarantyJsonDeserializer implements JsonDeserializer<Guaranty> {

		@Override
		public Guaranty deserialize(final JsonElement json, final Type typeOfT,
				final JsonDeserializationContext context) throws JsonParseException {

			// Throws IllegalStateException if the element is not a JSON object.
			final JsonObject jsonObject = json.getAsJsonObject();
			// A fresh Gson is built on each call so that the nested BigDecimal and enum adapters
			// apply; adapters registered on the outer context are not seen here.
			final GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
			gsonBuilder.registerTypeAdapter(Guaranty.SecurityType.class, new EnumJsonDeserializer<Guaranty.SecurityType>(
					Guaranty.SecurityType.class));
			return gsonBuilder.create().fromJson(jsonObject, Guaranty.class);
		}
	}
}
