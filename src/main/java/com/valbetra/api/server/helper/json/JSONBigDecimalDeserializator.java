/*
 * Gson deserializer for BigDecimal. It delegates parsing to a default Gson instance and wraps a
 * JsonSyntaxException in a JsonParseException that carries an InvalidRequestParameterException
 * with INVALID_PARAMETERS.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Deserializes BigDecimal from JSON
 * 
 */
public class JSONBigDecimalDeserializator implements JsonDeserializer<BigDecimal> {

	/**
	 * Deserializes a single JSON element into a {@link BigDecimal}
	 */
	@Override
	public BigDecimal deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context)
	        throws JsonParseException {
		try{
			// A new default Gson has no adapter registered for this type, so the call does not
			// come back into this deserializer. "12.5" yields 12.5, while "abc" raises
			// JsonSyntaxException.
			return new GsonBuilder().create().fromJson(jsonElement, BigDecimal.class);
		}catch(JsonSyntaxException e){
			// The message holds the element's JSON text, for example invalid value:"abc".
			throw new JsonParseException(new InvalidRequestParameterException(ReturnCode.INVALID_PARAMETERS, "invalid value:"
			        + jsonElement));
		}
	}

}
