package com.valbetra.api.server.handler.linesofcredit.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetra.api.server.handler.linesofcredit.deserializer.LineOfCreditJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

import java.util.Map;

/**
 * JSON representation of {@link LineOfCredit} object and additional information
 * 
 * 
 */
public class JSONLineOfCredit implements IsJSONObject {

	/**
	 * Line of credit object
	 */
	protected LineOfCredit lineOfCredit;

	/**
	 * Constructor
	 * 
	 * @param lineOfCredit
	 *            entity that will be stored
	 */
	public JSONLineOfCredit(LineOfCredit lineOfCredit) {
		this.lineOfCredit = lineOfCredit;
	}

	/**
	 * Return the lineOfCredit object
	 * 
	 * @return lineOfCredit
	 */
	public LineOfCredit getLineOfCredit() {
		return lineOfCredit;
	}

	/**
	 * Set the lineOfCredit object for the LineOfCredit json container
	 * 
	 * @param lineOfCredit
	 *            lineOfCredit object
	 */
	public void setLineOfCredit(LineOfCredit lineOfCredit) {
		this.lineOfCredit = lineOfCredit;
	}

	/**
	 * Return the encoded key of the lineOfCredit object
	 * 
	 * @return encoded key of the lineOfCredit object
	 */
	@Override
	public String getEncodedKey() {
		if (lineOfCredit == null) {
			return null;
		}
		return lineOfCredit.getEncodedKey();
	}

	/**
	 * Creates a new instance of {@link JSONLineOfCredit} from the given request
	 * params
	 * 
	 * @param params
	 *            Request parameters
	 * @param lineOfCreditJsonDeserializer
	 *            deserialize line of credit
	 * 
	 * @return initialized instance of {@link JSONLineOfCredit}
	 */
	public static JSONLineOfCredit from(final Map<String, String[]> params,
			final LineOfCreditJsonDeserializer lineOfCreditJsonDeserializer) {

		// Get the JSON string which represents the entity
		final String jsonParam = params.get("json")[0];
		final GsonBuilder gsonBuilder = new GsonBuilder();

		// custom Deserializer for lineOfCredit object
		gsonBuilder.registerTypeAdapter(LineOfCredit.class, lineOfCreditJsonDeserializer);

		final Gson gson = gsonBuilder.create();
		JSONLineOfCredit result = null;
		try {
			// Null or empty JSON text makes fromJson return null rather than throw, so callers may
			// receive null.
			result = gson.fromJson(jsonParam, JSONLineOfCredit.class);
		} catch (Exception e) {
			// Any parse failure is turned into an empty wrapper, so isEntityPresent returns false
			// instead of propagating the exception.
			result = new JSONLineOfCredit(null);
		}

		return result;
	}

	@Override
	public boolean isEntityPresent() {
		return lineOfCredit != null;
	}

}
